// Stand-in for aigestudio downloader DLManager (not served): downloads a URL into a folder with OkHttp 3.
package cn.aigestudio.downloader.bizs;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import cn.aigestudio.downloader.interfaces.DLTaskListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One download per URL, each on its own thread. The file is named after the URL's last path
 * segment and written into the folder; a stopped or failed download leaves no file.
 */
public final class DLManager {

    private static DLManager instance;

    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Call> calls = new ConcurrentHashMap<>();

    private DLManager() {
    }

    public static synchronized DLManager getInstance(Context context) {
        if (instance == null) {
            instance = new DLManager();
        }
        return instance;
    }

    public void dlStart(String url, String dirPath, DLTaskListener listener) {
        if (url == null || calls.containsKey(url)) return;
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(dirPath, name == null || name.isEmpty() ? "download" : name);
        Call call = client.newCall(new Request.Builder().url(url).build());
        calls.put(url, call);
        main.post(() -> listener.onStart(file.getName(), url));
        new Thread(() -> {
            try (Response response = call.execute()) {
                if (!response.isSuccessful() || response.body() == null) {
                    throw new java.io.IOException("HTTP " + response.code());
                }
                long total = response.body().contentLength();
                String etag = response.header("ETag");
                if (!listener.onConnect((int) total, etag == null ? "" : etag)) {
                    calls.remove(url);
                    return;
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) dir.mkdirs();
                long done = 0;
                int reported = -1;
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) != -1; ) {
                        out.write(buffer, 0, n);
                        done += n;
                        int percent = total > 0 ? (int) (done * 100 / total) : -1;
                        if (percent > reported) {
                            reported = percent;
                            main.post(() -> listener.onProgress(percent));
                        }
                    }
                }
                calls.remove(url);
                main.post(() -> listener.onFinish(file));
            } catch (Exception e) {
                calls.remove(url);
                file.delete();
                String message = call.isCanceled() ? "stopped" : String.valueOf(e.getMessage());
                main.post(() -> listener.onError(message));
            }
        }, "DLManager").start();
    }

    /** Cancels the download of this URL, if one runs. */
    public void dlStop(String url) {
        Call call = calls.remove(url);
        if (call != null) call.cancel();
    }
}

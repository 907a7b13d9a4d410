// Stand-in for aigestudio downloader DLTaskListener (not served): hears a download's start, progress and end.
package cn.aigestudio.downloader.interfaces;

import java.io.File;

/**
 * onConnect runs on the download thread; the others on the main looper. Every method has an
 * empty default, so a listener overrides only what it needs.
 */
public class DLTaskListener {

    /** The file name the download is saved under, and the URL fetched. */
    public void onStart(String fileName, String realUrl) {
    }

    /**
     * The server answered: total is the length in bytes (-1 if unknown), version its ETag (or
     * ""). Returning false cancels the download.
     */
    public boolean onConnect(int total, String version) {
        return true;
    }

    /** Percent done, 0 to 100; only reported when the length is known. */
    public void onProgress(int progress) {
    }

    public void onFinish(File file) {
    }

    public void onError(String msg) {
    }
}

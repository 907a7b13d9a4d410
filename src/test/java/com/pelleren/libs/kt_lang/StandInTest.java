package com.pelleren.libs.kt_lang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.utils.UserPref;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/**
 * Presenter tests against the stand-in server on a free port: the caller's Context and base URL,
 * a signed-in device, and views that record what the presenters tell them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class StandInTest {

    protected StubServer server;
    protected String base;
    protected Context context;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port() + "/";
        context = RuntimeEnvironment.getApplication();
        UserPref.initial(context);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Posts a form (key, value, ...) to the stand-in, as a caller's sign-in does, and returns the body. */
    protected JsonObject post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + path).post(body.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** GETs a path of the stand-in and returns the body. */
    protected JsonObject get(String path) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(base + path).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Signs a device in (api/auth/device_login) and returns its token, also kept as the library's UserPref token. */
    protected String login(String uuid) throws Exception {
        String token = post("api/auth/device_login", "uuid", uuid).get("token").getAsString();
        UserPref.Put.tokenBuzz(token);
        return token;
    }

    /** Idles the main looper until the stand-in's store meets the condition (checked under its lock). */
    protected void until(java.util.function.BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (server.store()) {
                if (condition.getAsBoolean()) return;
            }
            Thread.sleep(10);
        }
        fail("the stand-in never reached the expected state");
    }

    /** A view of type V that records each call, for await. */
    protected static <V> Calls<V> view(Class<V> type) {
        return new Calls<>(type);
    }

    /** The calls a recorded view received, oldest first. */
    protected static final class Calls<V> {
        public final V view;
        private final List<Object[]> calls = new ArrayList<>();   // {name, args}

        @SuppressWarnings("unchecked")
        Calls(Class<V> type) {
            view = (V) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, m, args) -> {
                if (m.getDeclaringClass() == Object.class) {
                    return m.getName().equals("equals") ? proxy == args[0] : m.getName().equals("hashCode") ? 0 : type.getName();
                }
                calls.add(new Object[]{m.getName(), args == null ? new Object[0] : args});
                return null;
            });
        }

        /** Idles the main looper until the view gets a call named one of names; returns its name and arguments. */
        public Object[] await(String... names) throws InterruptedException {
            long end = System.currentTimeMillis() + 15000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                for (int i = 0; i < calls.size(); i++) {
                    for (String name : names) {
                        if (calls.get(i)[0].equals(name)) {
                            Object[] c = calls.remove(i);
                            Object[] out = new Object[1 + ((Object[]) c[1]).length];
                            out[0] = c[0];
                            System.arraycopy((Object[]) c[1], 0, out, 1, out.length - 1);
                            return out;
                        }
                    }
                }
                Thread.sleep(10);
            }
            fail("no call " + String.join("/", names) + " in " + names());
            return null;
        }

        /** The names of the calls not yet awaited. */
        public List<String> names() {
            List<String> out = new ArrayList<>();
            for (Object[] c : calls) out.add((String) c[0]);
            return out;
        }
    }
}

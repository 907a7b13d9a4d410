package com.pelleren.libs.kt_lang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelleren.libs.utils.UserPref;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Store;
import stubserver.StubServer;

/**
 * A library caller's set-up: the stand-in server on a free port as urlBzbs, an Activity as the
 * presenters' Context with the library's preferences initialised, and a device user signed in as
 * the app signs in first.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class StandInTest {

    protected StubServer server;
    protected String urlBzbs;
    protected Activity context;
    protected String token;

    @Before
    public void startStandIn() throws Exception {
        server = StubServer.start(0);
        urlBzbs = "http://127.0.0.1:" + server.port() + "/";
        context = Robolectric.buildActivity(Activity.class).setup().get();
        UserPref.initial(context);
        Request login = new Request.Builder().url(urlBzbs + "api/auth/device_login")
                .post(new FormBody.Builder().add("uuid", "lib-test-device").add("client_version", "lib_1.0").build()).build();
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            token = JsonParser.parseString(response.body().string()).getAsJsonObject().get("token").getAsString();
        }
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** The signed-in user as the stand-in's store holds it. */
    protected Store.User user() {
        return server.store().userByToken(token);
    }

    /** Posts a form (key, value, ...) to the stand-in, as a caller's own sign-in does, and returns the body. */
    protected JsonObject post(String path, String... form) throws Exception {
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) body.add(form[i], form[i + 1]);
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(urlBzbs + path).post(body.build()).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    protected JsonObject get(String path) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(urlBzbs + path).build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** Signs another device in and returns its token, kept too as the library's UserPref token. */
    protected String login(String uuid) throws Exception {
        String t = post("api/auth/device_login", "uuid", uuid).get("token").getAsString();
        UserPref.Put.tokenBuzz(t);
        return t;
    }

    /** Runs the main looper until the stand-in's store meets the condition (read under its lock). */
    protected void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (server.store()) {
                if (condition.getAsBoolean()) return;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("the stand-in never reached the expected state");
    }

    /** A View of the given MVP type that records every call made on it. */
    protected static <V> Recorder<V> record(Class<V> type) {
        return new Recorder<>(type);
    }

    public static final class Recorder<V> implements InvocationHandler {
        public final V view;
        private final List<Object[]> calls = new ArrayList<>();
        private final List<String> names = new ArrayList<>();

        Recorder(Class<V> type) {
            view = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, this));
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "Recorder";
            }
            synchronized (calls) {
                names.add(method.getName());
                calls.add(args == null ? new Object[0] : args);
            }
            return null;
        }

        /** Runs the main looper until the next unseen call of the named method, for at most ten seconds. */
        public Object[] await(String method) throws InterruptedException {
            long end = System.currentTimeMillis() + 10000;
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                synchronized (calls) {
                    int i = names.indexOf(method);
                    if (i >= 0) {
                        names.set(i, "seen:" + method);
                        return calls.get(i);
                    }
                }
                Thread.sleep(10);
            }
            throw new AssertionError("the view got no " + method + "; it got " + names);
        }

        /** The names of the calls so far, in order. */
        public List<String> calls() {
            synchronized (calls) {
                return new ArrayList<>(names);
            }
        }
    }
}

/*
 * Sends requests through the v2 HttpRequest builder, plus HttpRequestWithOutActivity and
 * BackupHttpRequest for PUT, to a MockWebServer. It checks the URL, headers and body sent, and
 * which ResponseListener method hears the answer. Each test queues responses in order and calls
 * build(); take() then pulls the request the server recorded, while await() idles the Robolectric
 * main looper until the Recorder listener holds a result. setUp gives each test a fresh server and
 * a resumed activity, and the status test destroys that activity to show an answer arriving
 * afterwards is not delivered.
 */
package com.pelleren.libs.v2.http.okhttp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Looper;

import com.pelleren.libs.v2.R;
import com.pelleren.libs.v2.http.okhttp.backup.BackupHttpRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The v2 request against a loopback server: what it sends, and which listener hears the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpRequestTest {

    /**
     * Answers requests in the order responses were queued and records each request it gets.
     */
    private MockWebServer server;
    /**
     * Kept so a test can pause, stop and destroy the activity.
     */
    private ActivityController<Activity> controller;
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // setup() takes the activity through create, start and resume, the state the requests are
        // built in.
        controller = Robolectric.buildActivity(Activity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        // Frees the server's port after each test.
        server.shutdown();
    }

    @Test
    public void appendsDeviceAppIdUnlessPresent() throws Exception {
        // device_app_id comes from the facebook_app_id string, which this wrapper returns as 123.
        Context context = withAppId(activity, "123");
        assertEquals("/a?device_app_id=123",
                send(new HttpRequest.Builder().with(context).load(server.url("/a").toString())).getPath());
        // When a query is already present, the id is joined with & instead of ?.
        assertEquals("/b?x=1&device_app_id=123",
                send(new HttpRequest.Builder().with(context).load(server.url("/b?x=1").toString())).getPath());
        // An existing device_app_id is left as it is and not added a second time.
        assertEquals("/c?device_app_id=9",
                send(new HttpRequest.Builder().with(context).load(server.url("/c?device_app_id=9").toString())).getPath());
    }

    @Test
    public void sendsTokenHeaderUnlessEmpty() throws Exception {
        // The token is sent in the Authorization header with a "token " prefix.
        assertEquals("token abc", send(new HttpRequest.Builder().with(activity).load(server.url("/a").toString())
                .tokenHeader("abc")).getHeader("Authorization"));
        // An empty token sends no Authorization header at all.
        assertNull(send(new HttpRequest.Builder().with(activity).load(server.url("/b").toString())
                .tokenHeader("")).getHeader("Authorization"));
    }

    @Test
    public void sendsParamsAsFormBodyForPostAndDeleteOnly() throws Exception {
        HttpParams params = new HttpParams().addPart("name", "a b").addPart("n", 2);
        // With no method set the request is a GET, and the params add no body.
        RecordedRequest get = send(new HttpRequest.Builder().with(activity).load(server.url("/get").toString())
                .params(params));
        assertEquals("GET", get.getMethod());
        assertEquals(0, get.getBodySize());
        for (HttpRequest.HttpMethod method : new HttpRequest.HttpMethod[]{HttpRequest.HttpMethod.POST, HttpRequest.HttpMethod.DELETE}) {
            RecordedRequest request = send(new HttpRequest.Builder().with(activity).load(server.url("/form").toString())
                    .params(params).method(method));
            assertEquals(method.name(), request.getMethod());
            assertTrue(request.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));
            // Spaces are encoded as %20 rather than +, and the number goes in as its text.
            assertEquals("name=a%20b&n=2", request.getBody().readUtf8());
        }
    }

    @Test
    public void sendsPutWithParamsAsFormBody() throws Exception {
        HttpParams params = new HttpParams().addPart("name", "a b");
        server.enqueue(new MockResponse().setBody("{}"));
        // HttpRequestWithOutActivity takes the application context, while BackupHttpRequest below
        // takes the activity.
        Recorder fromContext = new Recorder();
        new HttpRequestWithOutActivity.Builder().with(activity.getApplicationContext()).load(server.url("/put").toString())
                .params(params).method(HttpRequestWithOutActivity.HttpMethod.PUT).callback(fromContext).build();
        // take() waits on the server side; await then makes sure the answer reached the listener
        // before the next exchange is queued.
        RecordedRequest request = take();
        await(fromContext);
        assertEquals("PUT", request.getMethod());
        assertEquals("name=a%20b", request.getBody().readUtf8());

        server.enqueue(new MockResponse().setBody("{}"));
        Recorder fromActivity = new Recorder();
        new BackupHttpRequest.Builder().with(activity).load(server.url("/put").toString()).params(params)
                .method(BackupHttpRequest.HttpMethod.PUT).callback(fromActivity).build();
        request = take();
        await(fromActivity);
        assertEquals("PUT", request.getMethod());
        assertEquals("name=a%20b", request.getBody().readUtf8());
    }

    @Test
    public void reportsAUrlWithoutSchemeAsAFailure() throws Exception {
        String url = server.url("/a").toString().replace("http://", "");
        Recorder fromActivity = new Recorder();
        new HttpRequest.Builder().with(activity).load(url).tag("t").callback(fromActivity).build();
        await(fromActivity);
        // Code 0 and an empty message mark a failure with no HTTP answer, and the tag still comes
        // through.
        assertEquals("failure t 0 ", fromActivity.result);

        Recorder fromContext = new Recorder();
        // The application context reports the same failure as the activity.
        new HttpRequest.Builder().with(activity.getApplicationContext()).load(url).tag("t").callback(fromContext).build();
        await(fromContext);
        assertEquals("failure t 0 ", fromContext.result);
    }

    @Test
    public void uploadsFileAsMultipartWithParams() throws Exception {
        // A temp file with known bytes, so its name and content can be found in the body.
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("image-bytes".getBytes("UTF-8"));
        }
        Recorder recorder = new Recorder();
        RecordedRequest request = send(new HttpRequest.Builder().with(activity).load(server.url("/upload").toString())
                .params(new HttpParams().addPart("message", "hi"))
                .postImage("source", file).callback(recorder));
        await(recorder);
        String body = request.getBody().readUtf8();
        assertEquals("POST", request.getMethod());
        assertTrue(request.getHeader("Content-Type").startsWith("multipart/form-data"));
        // The params travel as their own part beside the file part.
        assertTrue(body.contains("name=\"message\"") && body.contains("hi"));
        assertTrue(body.contains("name=\"source\"; filename=\"" + file.getName() + "\""));
        assertTrue(body.contains("Content-Type: image/*") && body.contains("image-bytes"));
        // The last progress call reports the whole file length as sent.
        assertEquals(file.length(), recorder.uploaded);
    }

    @Test
    public void routesStatusToSuccessfullyOrFailureUntilTheActivityIsDestroyed() throws Exception {
        // These answers are consumed in order, one per request below.
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"ok\":true}"));
        server.enqueue(new MockResponse().setResponseCode(404).setBody("{\"error\":{}}"));
        server.enqueue(new MockResponse().setResponseCode(200).setBody("{\"ok\":true}"));

        Recorder ok = new Recorder();
        new HttpRequest.Builder().with(activity).load(server.url("/ok").toString()).tag("t1").callback(ok).build();
        await(ok);
        assertEquals("success t1 200 {\"ok\":true}", ok.result);

        Recorder missing = new Recorder();
        new HttpRequest.Builder().with(activity).load(server.url("/missing").toString()).tag("t2").callback(missing).build();
        await(missing);
        // A 404 goes to failure, with the response body as the message.
        assertEquals("failure t2 404 {\"error\":{}}", missing.result);

        Recorder late = new Recorder();
        new HttpRequest.Builder().with(activity).load(server.url("/late").toString()).callback(late).build();
        // The activity is destroyed right after the request starts, before its answer can be
        // delivered.
        controller.pause().stop().destroy();
        // Taking the request shows it was still sent.
        take();
        // Idling for 300 ms gives a late answer time to arrive, and the listener still hearing
        // nothing shows it was dropped.
        idleFor(300);
        assertNull(late.result);
    }

    @Test
    public void offersCachedGetBodyBeforeTheNetworkAnswer() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"value\":\"first\"}"));
        server.enqueue(new MockResponse().setBody("{\"value\":\"second\"}"));
        String url = server.url("/cached").toString();

        Recorder first = new Recorder();
        new HttpRequest.Builder().with(activity).load(url).cache().callback(first).build();
        await(first);
        // The first GET finds nothing cached.
        assertNull(first.cached);

        Recorder second = new Recorder();
        new HttpRequest.Builder().with(activity).load(url).cache().callback(second).build();
        await(second);
        // The second GET gets the first body through cache(), then the new body through
        // successfully.
        assertEquals("{\"value\":\"first\"}", second.cached);
        // With no tag set, the tag prints as empty, hence the two spaces.
        assertEquals("success  200 {\"value\":\"second\"}", second.result);
    }

    /** Sends with an empty 200 answer queued, and returns the request as the server got it. */
    private RecordedRequest send(HttpRequest.Builder builder) throws InterruptedException {
        // Each send queues exactly one answer, so one request is taken per call.
        server.enqueue(new MockResponse().setBody("{}"));
        builder.build();
        return take();
    }

    private RecordedRequest take() throws InterruptedException {
        // A null result after five seconds means the request never reached the server.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        if (request == null) throw new AssertionError("no request reached the server");
        return request;
    }

    /** Runs the main looper until the listener heard a result, for at most five seconds. */
    private static void await(Recorder recorder) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        // Loops in 10 ms idle steps until a result is set or five seconds pass.
        while (recorder.result == null && System.currentTimeMillis() < end) {
            idleFor(10);
        }
        if (recorder.result == null) throw new AssertionError("no result reached the listener");
    }

    private static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        // The do-while idles at least once, even for a zero wait.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        } while (System.currentTimeMillis() < end);
    }

    /** A Context whose facebook_app_id reads as the given value. */
    private static Context withAppId(final Context base, final String appId) {
        // Builds Resources on the same assets, metrics and configuration, overriding only
        // getString for facebook_app_id.
        final Resources resources = new Resources(base.getAssets(), base.getResources().getDisplayMetrics(),
                base.getResources().getConfiguration()) {
            @Override
            public String getString(int id) {
                return id == R.string.facebook_app_id ? appId : super.getString(id);
            }
        };
        // The wrapper hands out those resources, while everything else comes from the base
        // context.
        return new ContextWrapper(base) {
            @Override
            public Resources getResources() {
                return resources;
            }
        };
    }

    /**
     * Records what each ResponseListener method received; result holds the last success or failure
     * as kind, tag, code and message joined by spaces.
     */
    private static class Recorder extends ResponseListener {
        /**
         * Marked volatile so a write from whichever thread calls the listener is seen by the
         * polling loop.
         */
        volatile String result;
        volatile String cached;
        volatile long uploaded;

        @Override
        public void successfully(String tag, int code, Headers headers, String message) {
            result = "success " + tag + " " + code + " " + message;
        }

        @Override
        public void failure(String tag, int code, Headers headers, String message) {
            result = "failure " + tag + " " + code + " " + message;
        }

        @Override
        public void cache(String tag, String cache) {
            cached = cache;
        }

        @Override
        public void progress(long num, long totalSize, float progress) {
            // Holds the latest progress count, so after an upload it is the total number of bytes
            // sent.
            uploaded = num;
        }
    }
}

/*
 * Wraps the Logger library and android.util.Log behind static calls. The level methods and json
 * log only when isDebug reads true from UserPref. That flag is written by the init(boolean, ...)
 * overloads, while init(Context, ...) configures Logger output and leaves the flag unchanged, so
 * output needs both. l writes long bodies straight to Log without the debug check, and toast shows
 * a message on the main thread.
 */
package com.pelleren.libs.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.orhanobut.logger.LogLevel;
import com.orhanobut.logger.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * <h1>Logger Build</h1>
 **/
public class Logg {


    /**
     * A null message is logged as the text "null" instead of being passed on.
     */
    public static void i(Object message) {
        if (isDebug()) {
            Logger.i(message == null ? "null" : message.toString());
        }
    }

    public static void d(Object message) {
        if (isDebug()) {
            Logger.d(message == null ? "null" : message.toString());
        }
    }

    public static void e(Object message) {
        if (isDebug()) {
            Logger.e(message == null ? "null" : message.toString());
        }
    }

    /**
     * Logs at debug level, the same as d.
     */
    public static void t(Object message) {
        if (isDebug()) {
            Logger.d(message == null ? "null" : message.toString());
        }
    }

    public static void w(Object message) {
        if (isDebug()) {
            Logger.w(message == null ? "null" : message.toString());
        }
    }

    /**
     * Parsing object to json string.
     * This methods uses Gson object internally.
     *
     * @param object the object to json string.
     */
    public static void json(Object object) {
        // A null object is reported through e as "null", so it also appears only in debug mode.
        if (object == null) {
            e(null);
            return;
        } else {
            if (isDebug()) {
                // Strings and Integers go to Logger.json unchanged; any other type is first
                // serialized with Gson.
                if (object instanceof String) {
                    Logger.json(object.toString());
                    return;
                }
                if (object instanceof Integer) {
                    Logger.json(object.toString());
                    return;
                }
                Logger.json(new Gson().toJson(object));
            }
        }
    }

    /**
     * Logs the object's string form as json under the given tag.
     *
     * @param object the object whose string is logged.
     */

    public static void json(String tag, Object object) {
        if (object == null) {
            e(null);
            return;
        } else {
            if (isDebug()) {
                // Unlike json(Object), this logs toString() with no Gson step, under a tag used
                // for this one call.
                Logger.t(tag).json(object.toString());
            }
        }
    }

    public static void init(boolean isDebug, String app) {
        UserPref.Put.isDebug(isDebug);
        Logger.init(app);
    }

    public static void init(boolean isDebug) {
        UserPref.Put.isDebug(isDebug);
        Logger.init();
    }

    public static void init(Context context) {
         // Delegates with a null app, which selects the no-argument Logger.init.
         init(context, null);
    }

    public static void init(Context context, String app) {
        if (app == null) {
            // Each entry shows three stack-trace method lines, starting at offset 0, at the full
            // log level.
            Logger.init().setMethodCount(3).setLogLevel(LogLevel.FULL).setMethodOffset(0);
        } else {
            Logger.init(app).setMethodCount(3).setLogLevel(LogLevel.FULL).setMethodOffset(0);
        }
    }

    // Logs long text in chunks of 4000 characters, URL-decoded where possible
    public static void l(String tag, String body) throws UnsupportedEncodingException {
        int i;
        // Chunk i covers [i*4000, (i+1)*4000), clipped to the body length. A 9000-character body
        // gives i = 0, 1, 2 and chunks of 4000, 4000 and 1000 characters.
        for (i = 0; i <= body.length() / 4000; i++) {
            int start = i * 4000;
            int end = (i + 1) * 4000;
            end = end > body.length() ? body.length() : end;
            // Each chunk is URL-decoded separately, and if decoding throws, the raw chunk is
            // logged instead. In both cases, backslash-quote sequences become plain quotes.
            try {
                Log.i(tag, URLDecoder.decode(body.substring(start, end), "UTF-8").replace("\\\"", "\""));
            } catch (Exception e) {
                Log.i(tag, body.substring(start, end).replace("\\\"", "\""));
            }
        }
    }

    public static void toast(Context mContext, Object msg) {
        // Posting to the main Looper lets callers on any thread show the toast. msg.toString()
        // runs on the main thread when the Runnable executes.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, msg.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * isDebug
     *
     * @return whether debug logging is enabled
     */
    public static boolean isDebug() {
        // Read on each log call rather than cached in this class.
        return UserPref.Get.isDebug();
    }

}

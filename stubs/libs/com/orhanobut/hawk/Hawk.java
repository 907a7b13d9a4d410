// Stand-in for Hawk 1.x (not served): a key-value store of objects kept as JSON in SharedPreferences.
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Collection;

import rx.Observable;

/**
 * Each value is stored as "class##element class##json", so get() gives back the type that was
 * put, lists included (their element class is taken from the first element). Values are kept as
 * plain JSON: the encryption settings of HawkBuilder are accepted and not applied.
 */
public final class Hawk {

    private static final String SEPARATOR = "##";
    private static final Gson GSON = new Gson();
    private static SharedPreferences preferences;
    private static LogLevel logLevel;

    private Hawk() {
    }

    /** Starts the set-up; nothing can be read or written before build() is called on the result. */
    public static HawkBuilder init(Context context) {
        return new HawkBuilder(context);
    }

    static void build(Context context, LogLevel level) {
        preferences = context.getApplicationContext().getSharedPreferences("Hawk", Context.MODE_PRIVATE);
        logLevel = level;
    }

    /** A null value removes the key. */
    public static <T> boolean put(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        String element = "";
        if (value instanceof Collection && !((Collection<?>) value).isEmpty()) {
            Object first = ((Collection<?>) value).iterator().next();
            element = first == null ? "" : typeName(first);
        }
        String stored = typeName(value) + SEPARATOR + element + SEPARATOR + GSON.toJson(value);
        log("put " + key);
        return prefs().edit().putString(key, stored).commit();
    }

    /** Stores the value when subscribed, then emits whether it was stored and completes. */
    public static <T> Observable<Boolean> putObservable(String key, T value) {
        return Observable.fromCallable(() -> put(key, value));
    }

    /** The stored value, or null when the key is missing. */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key) {
        String stored = prefs().getString(key, null);
        if (stored == null) {
            return null;
        }
        String[] parts = stored.split(SEPARATOR, 3);
        try {
            Class<?> type = Class.forName(parts[0]);
            Type full = parts[1].isEmpty() ? type
                    : TypeToken.getParameterized(type, Class.forName(parts[1])).getType();
            log("get " + key);
            return (T) GSON.fromJson(parts[2], full);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Hawk: unknown stored type for " + key, e);
        }
    }

    /** The stored value, or the default when the key is missing. */
    public static <T> T get(String key, T defaultValue) {
        T value = get(key);
        return value == null ? defaultValue : value;
    }

    public static boolean remove(String... keys) {
        SharedPreferences.Editor editor = prefs().edit();
        for (String key : keys) {
            editor.remove(key);
        }
        log("remove " + keys.length + " keys");
        return editor.commit();
    }

    /** An enum constant with a body has its own class; its enum type is stored instead. */
    private static String typeName(Object value) {
        return value instanceof Enum ? ((Enum<?>) value).getDeclaringClass().getName() : value.getClass().getName();
    }

    private static SharedPreferences prefs() {
        if (preferences == null) {
            throw new IllegalStateException("Hawk.init(context)...build() must run first");
        }
        return preferences;
    }

    private static void log(String message) {
        if (logLevel == LogLevel.FULL) {
            Log.d("Hawk", message);
        }
    }
}

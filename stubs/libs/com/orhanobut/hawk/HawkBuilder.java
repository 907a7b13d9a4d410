// Stand-in for Hawk 1.x HawkBuilder (not served): collects Hawk's settings.
package com.orhanobut.hawk;

import android.content.Context;

/**
 * Settings for Hawk.init. The encryption method and password are kept but not applied: the
 * stand-in stores plain JSON.
 */
public class HawkBuilder {

    public enum EncryptionMethod {
        HIGHEST
    }

    private final Context context;
    private EncryptionMethod encryptionMethod;
    private String password;
    private LogLevel logLevel;

    HawkBuilder(Context context) {
        this.context = context;
    }

    public HawkBuilder setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
        return this;
    }

    public HawkBuilder setPassword(String password) {
        this.password = password;
        return this;
    }

    public HawkBuilder setLogLevel(LogLevel logLevel) {
        this.logLevel = logLevel;
        return this;
    }

    /** Opens the store; Hawk can be used from here on. */
    public void build() {
        Hawk.build(context, logLevel);
    }
}

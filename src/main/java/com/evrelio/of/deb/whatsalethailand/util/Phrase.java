/*
 * Builds text from a template by replacing "{key}" placeholders through chained put calls, then
 * returns the result with commit. Each put rewrites the held string and replaces every occurrence
 * of the placeholder; a key that is absent leaves the string unchanged. For example, "Hi {name},
 * {n} left" with put("name","Ann") and put("n",3) gives "Hi Ann, 3 left"; numbers use
 * String.valueOf, so a double 2 becomes "2.0".
 */
package com.evrelio.of.deb.whatsalethailand.util;

public final class Phrase {
    private String path;

    public Phrase(String path) {
        this.path = path;
    }

    public static Phrase init(String value) {
        return new Phrase(value);
    }

    public Phrase put(String key, String value) {
        String s = this.path;
        key = "{" + key + "}";
        this.path = s.replace(key, value);
        return this;
    }

    public Phrase put(String key, int value) {
        String s = this.path;
        key = "{" + key + "}";
        this.path = s.replace(key, String.valueOf(value));
        return this;
    }

    public Phrase put(String key, double value) {
        String s = this.path;
        key = "{" + key + "}";
        this.path = s.replace(key, String.valueOf(value));
        return this;
    }

    public Phrase put(String key, float value) {
        String s = this.path;
        key = "{" + key + "}";
        this.path = s.replace(key, String.valueOf(value));
        return this;
    }

    public String commit() {
        return path;
    }
}

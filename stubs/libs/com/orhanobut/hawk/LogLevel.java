// Stand-in for Hawk 1.x LogLevel (not served): FULL logs every put, get and remove.
package com.orhanobut.hawk;

public enum LogLevel {
    FULL
}

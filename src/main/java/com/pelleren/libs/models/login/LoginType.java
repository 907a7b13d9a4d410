package com.pelleren.libs.models.login;

/**
 * How the user signed in; kept with the stored login.
 */
public enum LoginType {
    Device, Facebook, Username, Line, Skip
}

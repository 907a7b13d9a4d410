package com.evrelio.of.deb.whatsalethailand.model;

/**
 * The code the server gives a help request ({"code": ...}).
 */
public class CodeModel {
    String code;

    public String getCode() {
        return code;
    }
}

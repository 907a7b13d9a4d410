/*
 * Holds a header string and a values string, both null until set; setVelues writes the values
 * field.
 */
package com.evrelio.of.deb.whatsalethailand.model;

public class SplitUrlQueryModel {

    private String header;
    private String values;

    public void setHeader(String header) {
        this.header = header;
    }

    public void setVelues(String velues) {
        this.values = velues;
    }

    public String getHeader() {
        return header;
    }

    public String getValues() {
        return values;
    }
}

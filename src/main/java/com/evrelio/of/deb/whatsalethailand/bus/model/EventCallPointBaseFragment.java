/*
 * Holds an isCall flag and a Test string, both supplied by the only constructor.
 */
package com.evrelio.of.deb.whatsalethailand.bus.model;

public class EventCallPointBaseFragment {
    boolean isCall;
    /**
     * The "Test" initializer is always replaced, because the only constructor assigns this field,
     * even when it is given null.
     */
    String Test = "Test";
    public EventCallPointBaseFragment(boolean isCall,String Test) {
        this.isCall = isCall;
        this.Test = Test;
    }

    public boolean isCall() {
        return isCall;
    }

    public void setIsCall(boolean isCall) {
        this.isCall = isCall;
    }

    public String getTest() {
        return Test;
    }

    public void setTest(String test) {
        Test = test;
    }
}

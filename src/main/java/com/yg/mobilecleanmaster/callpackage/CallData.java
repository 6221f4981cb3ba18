package com.yg.mobilecleanmaster.callpackage;

import java.util.Date;

/**
 * One call-log entry as CallActivity reads it. The type is "OUTGOING", "INCOMING", "MISSED" or
 * null, the phone image holds the contact id as text, and the selection flag starts false.
 */
public class CallData {
    String calltype, callnumber, callduration, name, phoneImage;
    Date calldatetime;
    boolean isSeleted = false;

    public CallData(String calltype, String callnumber, Date calldatetime, String callduration, String name, String phoneImage) {
        this.calltype = calltype;
        this.callnumber = callnumber;
        this.calldatetime = calldatetime;
        this.callduration = callduration;
        this.name = name;
        this.phoneImage = phoneImage;
    }

    public String getCalltype() {
        return calltype;
    }

    public String getCallnumber() {
        return callnumber;
    }

    public String getName() {
        return name;
    }

    public String getPhoneImage() {
        return phoneImage;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean isSeleted) {
        this.isSeleted = isSeleted;
    }
}

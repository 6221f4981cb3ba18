package com.yg.mobilecleanmaster.callpackage;

import java.util.Date;

/**
 * One call-log entry as CallActivity reads it. The type is "OUTGOING", "INCOMING", "MISSED" or
 * null, the contact id is held as text, and the selection flag starts false.
 */
public class CallData {
    String calltype, callnumber, callduration, name, contactId;
    Date calldatetime;
    boolean isSeleted = false;

    public CallData(String calltype, String callnumber, Date calldatetime, String callduration, String name, String contactId) {
        this.calltype = calltype;
        this.callnumber = callnumber;
        this.calldatetime = calldatetime;
        this.callduration = callduration;
        this.name = name;
        this.contactId = contactId;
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

    public String getContactId() {
        return contactId;
    }

    public boolean isSeleted() {
        return isSeleted;
    }

    public void setSeleted(boolean isSeleted) {
        this.isSeleted = isSeleted;
    }
}

// Stand-in for the Play services API call status: a is success, e is failure.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status a = new Status(0);
    public static final Status e = new Status(13);

    private final int code;

    private Status(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "Status{" + code + "}";
    }
}

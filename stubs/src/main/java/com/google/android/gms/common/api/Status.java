package com.google.android.gms.common.api;

// Stand-in for Play services' API call status: a code, success when it is 0 or less.
public final class Status {
    public final int statusCode;

    public Status(int statusCode) {
        this.statusCode = statusCode;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }
}

package com.google.android.gms.common.api;

// Stand-in for Play services' API call status: a code, success when it is 0 or less.
public final class Status {
    public final int a;

    public Status(int a) {
        this.a = a;
    }

    public boolean b() {
        return a <= 0;
    }
}

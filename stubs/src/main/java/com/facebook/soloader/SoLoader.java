package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;

// Stand-in for SoLoader, the native library loader: no libraries are loaded here.
public class SoLoader {
    public static boolean initialized;
    public static Object soMapping;

    public static void init(Context context, int flags) throws IOException {
        initialized = true;
    }
}

package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

// Stand-in for React Native's context: the Android context with no React instance behind it.
public class ReactContext extends ContextWrapper {
    public ReactContext(Context base) {
        super(base);
    }
}

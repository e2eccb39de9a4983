package com.facebook.react;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.facebook.react.bridge.ReactMarker;

// Stand-in for React Native's host: runs no JavaScript, shows an empty root view and reports it.
public class ReactHost {
    public final Context context;

    public ReactHost(Context context) {
        this.context = context;
    }

    public void show(Activity activity) {
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.post(() -> ReactMarker.logMarker("CONTENT_APPEARED"));
    }
}

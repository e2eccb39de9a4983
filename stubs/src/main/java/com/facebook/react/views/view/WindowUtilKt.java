package com.facebook.react.views.view;

// Stand-in for React Native's window helpers: keeps the edge-to-edge flag.
public final class WindowUtilKt {
    public static boolean isEdgeToEdgeFeatureFlagOn;

    public static void setEdgeToEdgeFeatureFlagOn() {
        isEdgeToEdgeFeatureFlagOn = true;
    }
}

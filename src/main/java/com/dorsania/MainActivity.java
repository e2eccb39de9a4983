/*
 * Picks a splash controller by OS version, with a separate controller class for Android 12 and
 * later. It installs the controller and registers a React marker listener and a pre-draw listener
 * on the content view. It then sets the condition that keeps the splash shown, and only after that
 * creates the React host activity. On Android 11 and earlier, back moves the task to the
 * background.
 */
package com.dorsania;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.facebook.react.bridge.ReactMarker;

import unnamed.DrawListener;
import unnamed.ReactHostActivity;
import unnamed.ReactMetrics;
import unnamed.SplashCondition;
import unnamed.SplashController;
import unnamed.SplashControllerApi31;

public final class MainActivity extends ReactHostActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashController delegate;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            delegate = new SplashControllerApi31(this);
        } else {
            delegate = new SplashController(this);
        }
        delegate.install();
        ReactMarker.addListener(ReactMetrics.markerListener);
        View contentView = findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnPreDrawListener(new DrawListener(4, contentView));
        delegate.keepWhile(new SplashCondition(12));
        // Passing null rather than savedInstanceState means the superclass always starts without
        // the saved instance state.
        super.onCreate(null);
    }

    @Override
    public final void onDefaultBack() {
        // Up to Android 11 the task is moved to the back; the default handling
        // only runs if that move fails.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            boolean moved = moveTaskToBack(false);
            if (!moved) {
                super.onDefaultBack();
            }
            return;
        }
        super.onDefaultBack();
    }
}

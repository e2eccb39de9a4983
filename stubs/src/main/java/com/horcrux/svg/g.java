package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import unnamed.LayoutContext;

// Stand-in for react-native-svg's group view: joins its children's paths and draws them in turn.
public class g extends ViewGroup {
    public Path mPath;
    public ReadableMap p;
    public LayoutContext layoutContext;

    public g(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void s(Canvas canvas) {
        layoutContext = new LayoutContext();
    }

    // The layout context of the outermost text node around this one.
    public LayoutContext p() {
        g root = this;
        while (root.getParent() instanceof z0) {
            root = (g) root.getParent();
        }
        return root.layoutContext;
    }

    public void r() {
        p().beginPush(this, p);
        p().finishPush();
    }

    public void q() {
        p().pop();
    }

    // No clip path is modelled.
    public void clip(Canvas canvas, Paint paint) {
    }

    public void draw(Canvas canvas, Paint paint, float opacity) {
        m(canvas, paint, opacity);
    }

    public void m(Canvas canvas, Paint paint, float opacity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof g) {
                ((g) child).draw(canvas, paint, opacity);
            }
        }
    }

    public Path getPath(Canvas canvas, Paint paint) {
        mPath = new Path();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof g) {
                mPath.addPath(((g) child).getPath(canvas, paint));
            }
        }
        return mPath;
    }

    public Path o(Canvas canvas, Paint paint) {
        return getPath(canvas, paint);
    }

    public void clearCache() {
        mPath = null;
    }

    public void clearChildCache() {
        clearCache();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof g) {
                ((g) child).clearChildCache();
            }
        }
    }
}

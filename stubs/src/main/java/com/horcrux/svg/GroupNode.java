/*
 * Walks its GroupNode children to draw them or merge their paths into mPath, skipping other views.
 * getLayoutContext climbs through enclosing TextNode parents, so push and pop need
 * setupLayoutContext called on that outermost node first.
 */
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
public class GroupNode extends ViewGroup {
    public Path mPath;
    public ReadableMap font;
    public LayoutContext layoutContext;

    public GroupNode(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void setupLayoutContext(Canvas canvas) {
        layoutContext = new LayoutContext();
    }

    // The layout context of the outermost text node around this one.
    public LayoutContext getLayoutContext() {
        GroupNode root = this;
        while (root.getParent() instanceof TextNode) {
            root = (GroupNode) root.getParent();
        }
        return root.layoutContext;
    }

    public void pushLayoutContext() {
        getLayoutContext().beginPush(this, font);
        getLayoutContext().finishPush();
    }

    public void popLayoutContext() {
        getLayoutContext().pop();
    }

    // No clip path is modelled.
    public void clip(Canvas canvas, Paint paint) {
    }

    public void draw(Canvas canvas, Paint paint, float opacity) {
        drawChildren(canvas, paint, opacity);
    }

    public void drawChildren(Canvas canvas, Paint paint, float opacity) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof GroupNode) {
                ((GroupNode) child).draw(canvas, paint, opacity);
            }
        }
    }

    public Path getPath(Canvas canvas, Paint paint) {
        mPath = new Path();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof GroupNode) {
                mPath.addPath(((GroupNode) child).getPath(canvas, paint));
            }
        }
        return mPath;
    }

    public Path getGroupPath(Canvas canvas, Paint paint) {
        return getPath(canvas, paint);
    }

    public void clearCache() {
        mPath = null;
    }

    public void clearChildCache() {
        clearCache();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof GroupNode) {
                ((GroupNode) child).clearChildCache();
            }
        }
    }
}

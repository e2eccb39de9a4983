package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;

import unnamed.LayoutContext;
import unnamed.Length;
import unnamed.TextAdjust;
import unnamed.TextSpanNode;

/**
 * Text node that caches its built path in mPath and its summed child length in E, and clears
 * caches from the outermost z0 ancestor down.
 */
public class z0 extends g {
    public ArrayList A;
    public ArrayList B;
    public ArrayList C;
    public ArrayList D;
    public TextAdjust y;
    public ArrayList z;
    public Length u = null;
    public Length v = null;
    public String w = null;
    public int x = 1;
    /**
     * NaN means "not yet computed"; any number, 0.0 included, is a cached result returned by u.
     */
    public double E = Double.NaN;

    public z0(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public void clearCache() {
        // Back to NaN so the next u call sums the children again instead of returning a stale
        // total.
        E = Double.NaN;
        super.clearCache();
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float opacity) {
        // t runs r and q around the path build only when mPath is empty, so r is called again here
        // to bracket m with this node's positions.
        s(canvas);
        clip(canvas, paint);
        t(canvas, paint);
        r();
        m(canvas, paint, opacity);
        q();
    }

    @Override
    public Path getPath(Canvas canvas, Paint paint) {
        // A cached path is returned without touching the layout context at all.
        if (mPath != null) {
            return mPath;
        }

        s(canvas);
        return t(canvas, paint);
    }

    @Override
    public void invalidate() {
        // Nothing cached yet, so there is nothing to drop and the walk up is skipped.
        if (mPath == null) {
            return;
        }

        super.invalidate();

        // Climbs to the outermost z0 ancestor so its whole subtree's child caches are cleared, not
        // only this node's.
        z0 root = this;
        ViewParent parent = getParent();
        while (parent instanceof z0) {
            root = (z0) parent;
            parent = root.getParent();
        }

        root.clearChildCache();
    }

    @Override
    public final Path o(Canvas canvas, Paint paint) {
        return getPath(canvas, paint);
    }

    // Nodes that are neither TextSpanNode nor y0 start from a reset layout context.
    @Override
    public void r() {
        boolean attached = !(this instanceof TextSpanNode) && !(this instanceof y0);
        LayoutContext context = p();
        ReadableMap props = this.p;
        // Whatever the local names say, z feeds the x stack, A the y stack, C dx, D dy and B
        // rotate.
        ArrayList segments = this.z;
        ArrayList sequences = this.A;
        ArrayList controlPoints = this.C;
        ArrayList handlePoints = this.D;
        ArrayList dashes = this.B;
        if (attached) {
            context.rotateDepth = 0;
            context.dyDepth = 0;
            context.dxDepth = 0;
            context.yDepth = 0;
            context.xDepth = 0;
            context.rotateIndex = -1;
            context.dyIndex = -1;
            context.dxIndex = -1;
            context.yIndex = -1;
            context.xIndex = -1;
            context.dy = 0.0;
            context.dx = 0.0;
            context.y = 0.0;
            context.x = 0.0;
        }
        context.beginPush(this, props);
        // Each non-empty list opens a new level: its depth rises, its index restarts at -1, and
        // the array goes on its stack. A null or empty list leaves that axis untouched here.
        if (segments != null && !segments.isEmpty()) {
            context.xDepth++;
            context.xIndex = -1;
            context.xIndices.add(Integer.valueOf(context.xIndex));
            Length[] a = LayoutContext.toLengths(segments);
            context.xs = a;
            context.xsStack.add(a);
        }
        if (sequences != null && !sequences.isEmpty()) {
            context.yDepth++;
            context.yIndex = -1;
            context.yIndices.add(Integer.valueOf(context.yIndex));
            Length[] a = LayoutContext.toLengths(sequences);
            context.ys = a;
            context.ysStack.add(a);
        }
        if (controlPoints != null && !controlPoints.isEmpty()) {
            context.dxDepth++;
            context.dxIndex = -1;
            context.dxIndices.add(Integer.valueOf(context.dxIndex));
            Length[] a = LayoutContext.toLengths(controlPoints);
            context.dxs = a;
            context.dxsStack.add(a);
        }
        if (handlePoints != null && !handlePoints.isEmpty()) {
            context.dyDepth++;
            context.dyIndex = -1;
            context.dyIndices.add(Integer.valueOf(context.dyIndex));
            Length[] a = LayoutContext.toLengths(handlePoints);
            context.dys = a;
            context.dysStack.add(a);
        }
        // Rotate values keep only each Length's raw value, with no toLengths conversion; for
        // example [10, 20] gives rotates {10.0, 20.0}.
        if (dashes != null && dashes.size() != 0) {
            context.rotateDepth++;
            context.rotateIndex = -1;
            context.rotateIndices.add(Integer.valueOf(context.rotateIndex));
            int len = dashes.size();
            double[] m = new double[len];
            for (int i = 0; i < len; i++) {
                m[i] = ((Length) dashes.get(i)).value;
            }
            context.rotates = m;
            context.rotatesStack.add(m);
        }
        context.finishPush();
    }

    /**
     * Builds the path once and caches it. Later calls skip r and q entirely until mPath is
     * cleared.
     */
    public final Path t(Canvas canvas, Paint paint) {
        if (mPath != null) {
            return mPath;
        }

        r();
        mPath = super.getPath(canvas, paint);

        q();
        return mPath;
    }

    /**
     * Sum of u over direct z0 children, cached in E. Other children add nothing, and no children
     * gives 0.0. For example, 12.5 + 7.5 caches 20.0 until clearCache.
     */
    public double u(Paint paint) {
        if (!Double.isNaN(E)) {
            return E;
        }
        double length = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof z0) {
                z0 path = (z0) child;
                length = path.u(paint) + length;
            }
        }
        E = length;
        return length;
    }

    /**
     * The invalidate call only has an effect once a path has been built.
     */
    public void v(String units) {
        this.y = TextAdjust.fromString(units);
        invalidate();
    }
}

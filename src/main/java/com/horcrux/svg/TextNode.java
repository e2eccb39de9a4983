package com.horcrux.svg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;
import android.view.ViewParent;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;

import unnamed.LayoutContext;
import unnamed.Length;
import unnamed.TextAdjust;
import unnamed.TextSpanNode;

/**
 * Text node that caches its built path in mPath and its summed child length in cachedLength, and
 * clears caches from the outermost TextNode ancestor down.
 */
public class TextNode extends GroupNode {
    public ArrayList ys;
    public ArrayList rotates;
    public ArrayList dxs;
    public ArrayList dys;
    public TextAdjust lengthAdjust;
    public ArrayList xs;
    public Length u = null;
    public Length v = null;
    public String w = null;
    public int x = 1;
    /**
     * NaN means "not yet computed"; any number, 0.0 included, is a cached result returned by
     * measureLength.
     */
    public double cachedLength = Double.NaN;

    public TextNode(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public void clearCache() {
        // Back to NaN so the next measureLength call sums the children again instead of returning a
        // stale total.
        cachedLength = Double.NaN;
        super.clearCache();
    }

    @Override
    public void draw(Canvas canvas, Paint paint, float opacity) {
        // buildPath pushes and pops the layout context around the path build only when mPath is
        // empty, so it is pushed again here to bracket drawChildren with this node's positions.
        setupLayoutContext(canvas);
        clip(canvas, paint);
        buildPath(canvas, paint);
        pushLayoutContext();
        drawChildren(canvas, paint, opacity);
        popLayoutContext();
    }

    @Override
    public Path getPath(Canvas canvas, Paint paint) {
        // A cached path is returned without touching the layout context at all.
        if (mPath != null) {
            return mPath;
        }

        setupLayoutContext(canvas);
        return buildPath(canvas, paint);
    }

    @Override
    public void invalidate() {
        // Nothing cached yet, so there is nothing to drop and the walk up is skipped.
        if (mPath == null) {
            return;
        }

        super.invalidate();

        // Climbs to the outermost TextNode ancestor so its whole subtree's child caches are
        // cleared, not only this node's.
        TextNode root = this;
        ViewParent parent = getParent();
        while (parent instanceof TextNode) {
            root = (TextNode) parent;
            parent = root.getParent();
        }

        root.clearChildCache();
    }

    @Override
    public final Path getGroupPath(Canvas canvas, Paint paint) {
        return getPath(canvas, paint);
    }

    // Nodes that are neither TextSpanNode nor TextPathNode start from a reset layout context.
    @Override
    public void pushLayoutContext() {
        boolean textRoot = !(this instanceof TextSpanNode) && !(this instanceof TextPathNode);
        LayoutContext context = getLayoutContext();
        if (textRoot) {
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
        context.beginPush(this, font);
        // Each non-empty list opens a new level: its depth rises, its index restarts at -1, and
        // the array goes on its stack. A null or empty list leaves that axis untouched here.
        if (xs != null && !xs.isEmpty()) {
            context.xDepth++;
            context.xIndex = -1;
            context.xIndices.add(context.xIndex);
            Length[] a = LayoutContext.toLengths(xs);
            context.xs = a;
            context.xsStack.add(a);
        }
        if (ys != null && !ys.isEmpty()) {
            context.yDepth++;
            context.yIndex = -1;
            context.yIndices.add(context.yIndex);
            Length[] a = LayoutContext.toLengths(ys);
            context.ys = a;
            context.ysStack.add(a);
        }
        if (dxs != null && !dxs.isEmpty()) {
            context.dxDepth++;
            context.dxIndex = -1;
            context.dxIndices.add(context.dxIndex);
            Length[] a = LayoutContext.toLengths(dxs);
            context.dxs = a;
            context.dxsStack.add(a);
        }
        if (dys != null && !dys.isEmpty()) {
            context.dyDepth++;
            context.dyIndex = -1;
            context.dyIndices.add(context.dyIndex);
            Length[] a = LayoutContext.toLengths(dys);
            context.dys = a;
            context.dysStack.add(a);
        }
        // Rotate values keep only each Length's raw value, with no toLengths conversion; for
        // example [10, 20] gives rotates {10.0, 20.0}.
        if (rotates != null && rotates.size() != 0) {
            context.rotateDepth++;
            context.rotateIndex = -1;
            context.rotateIndices.add(context.rotateIndex);
            int len = rotates.size();
            double[] m = new double[len];
            for (int i = 0; i < len; i++) {
                m[i] = ((Length) rotates.get(i)).value;
            }
            context.rotates = m;
            context.rotatesStack.add(m);
        }
        context.finishPush();
    }

    /**
     * Builds the path once and caches it. Later calls skip the layout context push and pop entirely
     * until mPath is cleared.
     */
    public final Path buildPath(Canvas canvas, Paint paint) {
        if (mPath != null) {
            return mPath;
        }

        pushLayoutContext();
        mPath = super.getPath(canvas, paint);

        popLayoutContext();
        return mPath;
    }

    /**
     * Sum of measureLength over direct TextNode children, cached in cachedLength. Other children
     * add nothing, and no children gives 0.0. For example, 12.5 + 7.5 caches 20.0 until clearCache.
     */
    public double measureLength(Paint paint) {
        if (!Double.isNaN(cachedLength)) {
            return cachedLength;
        }
        double length = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextNode) {
                TextNode node = (TextNode) child;
                length = node.measureLength(paint) + length;
            }
        }
        cachedLength = length;
        return length;
    }

    /**
     * The invalidate call only has an effect once a path has been built.
     */
    public void setLengthAdjust(String lengthAdjust) {
        this.lengthAdjust = TextAdjust.fromString(lengthAdjust);
        invalidate();
    }
}

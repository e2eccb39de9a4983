/*
 * Checks TextNode as the root of a one-span SVG text tree. The tests cover how drawing pushes and
 * pops x levels on the shared LayoutContext, which fields a text root resets that a span carries
 * on, and how the path and measured length are cached until cleared or invalidated. JUnit builds a
 * new instance for each test, so each test gets a freshly wired text and span.
 */
package com.horcrux.svg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.facebook.react.bridge.ReactContext;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LayoutContext;
import unnamed.Length;
import unnamed.TextAdjust;
import unnamed.TextSpanNode;

@RunWith(RobolectricTestRunner.class)
public class TextNodeTest {
    private final ReactContext context = new ReactContext(RuntimeEnvironment.getApplication());
    private final Canvas canvas = new Canvas();
    private final Paint paint = new Paint();
    private final ArrayList<String> seen = new ArrayList<>();
    private final TextNode text = new TextNode(context);
    // Records the root's x levels when it is drawn and when it draws its own children.
    private final TextSpanNode span = new TextSpanNode(context) {
        @Override
        public void draw(Canvas c, Paint paint, float opacity) {
            // Recorded before super.draw pushes the span's own level, so this shows the level that
            // the text root pushed.
            seen.add(levels(getLayoutContext()));
            super.draw(c, paint, opacity);
        }

        @Override
        public void drawChildren(Canvas c, Paint paint, float opacity) {
            // Overridden without calling super, so the span only records the level it pushed and
            // draws no glyphs.
            seen.add(levels(getLayoutContext()));
        }
    };

    /**
     * The text root has x positions 10 and 20; its span has x 5 and the text "abcd".
     */
    public TextNodeTest() {
        text.xs = lengths(10, 20);
        span.xs = lengths(5);
        span.text = "abcd";
        text.addView(span);
    }

    private static ArrayList lengths(double... values) {
        ArrayList list = new ArrayList();
        for (double value : values) {
            list.add(new Length(value));
        }
        return list;
    }

    /**
     * Formats the levels as "depth index [xs] top". The last part is true when the xs array is the
     * very object at the top of xsStack.
     */
    private static String levels(LayoutContext c) {
        double[] xs = Arrays.stream(c.xs).mapToDouble(l -> l.value).toArray();
        return c.xDepth + " " + c.xIndex + " " + Arrays.toString(xs) + " " + (c.xsStack.get(c.xDepth) == c.xs);
    }

    @Test
    public void drawPushesTextLevelsForChildrenAndPopsThem() {
        text.draw(canvas, paint, 1f);
        // Drawing the text pushes level 1 with [10, 20]; the span then pushes level 2 with [5]. At
        // both levels the index is -1, because no position has been used yet.
        assertEquals(Arrays.asList("1 -1 [10.0, 20.0] true", "2 -1 [5.0] true"), seen);
        // After drawing, every push has been popped, back to depth 0 with empty xs.
        assertEquals("0 -1 [] true", levels(text.getLayoutContext()));
        assertEquals(1, text.getLayoutContext().depths.size());
    }

    @Test
    public void textRootResetsLevelsThatSpansContinue() {
        // The layout context is set up on the canvas first, so the fields changed below exist
        // before the push.
        text.setupLayoutContext(canvas);
        LayoutContext c = text.getLayoutContext();
        c.dxDepth = 3;
        c.yIndex = 3;
        c.x = 7;
        // A text root starts a new layout, so it clears dxDepth, yIndex and x.
        text.pushLayoutContext();
        assertEquals(0, c.dxDepth);
        assertEquals(-1, c.yIndex);
        assertEquals(0, c.x, 0);
        c.x = 7;
        span.pushLayoutContext();
        // A span continues the current position, so x = 7 survives its push while the depth rises
        // to 2.
        assertEquals(7, c.x, 0);
        assertEquals(2, c.xDepth);
        span.popLayoutContext();
        // Popping the span brings back the text's level with its [10, 20] array.
        assertEquals("1 -1 [10.0, 20.0] true", levels(c));
    }

    @Test
    public void pathAndLengthAreCachedUntilCleared() {
        // The second call returns the cached path object; building it left one depth entry.
        assertSame(text.getPath(canvas, paint), text.getPath(canvas, paint));
        assertEquals(1, text.getLayoutContext().depths.size());
        double length = text.measureLength(paint);
        assertEquals(paint.measureText("abcd"), length, 0);
        span.text = "abcdefgh";
        // The length stays cached, so changing the span's text has no effect until the cache is
        // cleared.
        assertEquals(length, text.measureLength(paint), 0);
        text.clearCache();
        // After clearCache the length is measured again from the new eight-character text.
        assertEquals(paint.measureText("abcdefgh"), text.measureLength(paint), 0);
    }

    @Test
    public void invalidateClearsOutermostTextSubtreeOnceBuilt() {
        text.measureLength(paint);
        span.invalidate();
        // With only a length measured and no path built yet, invalidating the span leaves the
        // cached length in place.
        assertEquals(paint.measureText("abcd"), text.cachedLength, 0);
        text.getPath(canvas, paint);
        assertNotNull(span.mPath);
        span.invalidate();
        // Once the path exists, invalidating the span clears the paths of both the span and the
        // root and resets the length to NaN.
        assertNull(text.mPath);
        assertNull(span.mPath);
        // JUnit's double comparison treats NaN as equal to NaN, so this assertion checks for NaN.
        assertEquals(Double.NaN, text.cachedLength, 0);
        text.setLengthAdjust("spacingAndGlyphs");
        // The attribute string maps to the TextAdjust constant with the same name.
        assertEquals(TextAdjust.spacingAndGlyphs, text.lengthAdjust);
    }
}

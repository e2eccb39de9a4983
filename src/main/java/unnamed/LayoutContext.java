package unnamed;

import com.facebook.react.bridge.ReadableMap;
import com.horcrux.svg.GroupNode;

import java.util.ArrayList;

/**
 * Glyph position stacks of a text root. Each axis keeps a stack of position arrays with the glyph
 * index reached in each; depth is the current level. Level 0 is empty.
 */
public final class LayoutContext {
    public final ArrayList<GroupNode> nodes = new ArrayList<>();
    public final ArrayList<ReadableMap> fonts = new ArrayList<>();
    // The depths x, y, dx, dy and rotate of each push level.
    public final ArrayList<int[]> depths = new ArrayList<>();
    public int xDepth, yDepth, dxDepth, dyDepth, rotateDepth;
    public int xIndex = -1, yIndex = -1, dxIndex = -1, dyIndex = -1, rotateIndex = -1;
    public double x, y, dx, dy;
    public Length[] xs = {}, ys = {}, dxs = {}, dys = {};
    public double[] rotates = {};
    public final ArrayList<Integer> xIndices = new ArrayList<>(), yIndices = new ArrayList<>(),
            dxIndices = new ArrayList<>(), dyIndices = new ArrayList<>(), rotateIndices = new ArrayList<>();
    public final ArrayList<Length[]> xsStack = new ArrayList<>(), ysStack = new ArrayList<>(),
            dxsStack = new ArrayList<>(), dysStack = new ArrayList<>();
    public final ArrayList<double[]> rotatesStack = new ArrayList<>();

    public LayoutContext() {
        xIndices.add(-1);
        yIndices.add(-1);
        dxIndices.add(-1);
        dyIndices.add(-1);
        rotateIndices.add(-1);
        xsStack.add(xs);
        ysStack.add(ys);
        dxsStack.add(dxs);
        dysStack.add(dys);
        rotatesStack.add(rotates);
        finishPush();
    }

    public void beginPush(GroupNode node, ReadableMap props) {
        nodes.add(node);
        fonts.add(props);
    }

    public void finishPush() {
        depths.add(new int[] {xDepth, yDepth, dxDepth, dyDepth, rotateDepth});
    }

    // Drops the last push level and returns each axis to the level before it.
    public void pop() {
        nodes.remove(nodes.size() - 1);
        fonts.remove(fonts.size() - 1);
        depths.remove(depths.size() - 1);
        int[] d = depths.get(depths.size() - 1);
        if (xDepth != d[0]) {
            xDepth = d[0];
            xs = trim(xsStack, xDepth);
            xIndex = trim(xIndices, xDepth);
        }
        if (yDepth != d[1]) {
            yDepth = d[1];
            ys = trim(ysStack, yDepth);
            yIndex = trim(yIndices, yDepth);
        }
        if (dxDepth != d[2]) {
            dxDepth = d[2];
            dxs = trim(dxsStack, dxDepth);
            dxIndex = trim(dxIndices, dxDepth);
        }
        if (dyDepth != d[3]) {
            dyDepth = d[3];
            dys = trim(dysStack, dyDepth);
            dyIndex = trim(dyIndices, dyDepth);
        }
        if (rotateDepth != d[4]) {
            rotateDepth = d[4];
            rotates = trim(rotatesStack, rotateDepth);
            rotateIndex = trim(rotateIndices, rotateDepth);
        }
    }

    // Drops the levels above depth from a stack and returns the one at depth.
    private static <T> T trim(ArrayList<T> stack, int depth) {
        while (stack.size() > depth + 1) {
            stack.remove(stack.size() - 1);
        }
        return stack.get(depth);
    }

    public static Length[] toLengths(ArrayList list) {
        return (Length[]) list.toArray(new Length[0]);
    }
}

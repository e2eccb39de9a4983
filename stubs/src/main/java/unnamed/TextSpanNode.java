package unnamed;

import android.graphics.Paint;

import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.TextNode;

// Stand-in for react-native-svg's text span node: holds its text and measures it.
public class TextSpanNode extends TextNode {
    public String text;

    public TextSpanNode(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public double measureLength(Paint paint) {
        return paint.measureText(text);
    }
}

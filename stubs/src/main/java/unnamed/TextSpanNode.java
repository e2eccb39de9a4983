package unnamed;

import android.graphics.Paint;

import com.facebook.react.bridge.ReactContext;
import com.horcrux.svg.z0;

// Stand-in for react-native-svg's text span node: holds its text and measures it.
public class TextSpanNode extends z0 {
    public String text;

    public TextSpanNode(ReactContext reactContext) {
        super(reactContext);
    }

    @Override
    public double u(Paint paint) {
        return paint.measureText(text);
    }
}

package com.horcrux.svg;

import com.facebook.react.bridge.ReactContext;

// Stand-in for react-native-svg's text path node.
public class y0 extends z0 {
    public y0(ReactContext reactContext) {
        super(reactContext);
    }
}

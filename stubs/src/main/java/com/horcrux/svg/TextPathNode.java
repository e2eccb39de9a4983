package com.horcrux.svg;

import com.facebook.react.bridge.ReactContext;

// Stand-in for react-native-svg's text path node.
public class TextPathNode extends TextNode {
    public TextPathNode(ReactContext reactContext) {
        super(reactContext);
    }
}

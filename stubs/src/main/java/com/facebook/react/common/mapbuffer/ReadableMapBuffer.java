package com.facebook.react.common.mapbuffer;

// Stand-in for React Native's map buffer.
public class ReadableMapBuffer {
}

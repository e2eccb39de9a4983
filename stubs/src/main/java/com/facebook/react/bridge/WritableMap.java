package com.facebook.react.bridge;

// Stand-in for React Native's writable map.
public interface WritableMap extends ReadableMap {
}

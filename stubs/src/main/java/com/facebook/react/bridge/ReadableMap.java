package com.facebook.react.bridge;

// Stand-in for React Native's read-only map of JavaScript props.
public interface ReadableMap {
}

package com.facebook.react.bridge;

// Stand-in for React Native's natively backed map.
public class ReadableNativeMap implements ReadableMap {
}

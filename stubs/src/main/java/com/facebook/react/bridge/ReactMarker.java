/*
 * Passes each logged name to every added listener, duplicates ignored.
 */
package com.facebook.react.bridge;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

// Stand-in for React Native's performance marker log.
public final class ReactMarker {
    public interface MarkerListener {
        void logMarker(String name);
    }

    public static final Set<MarkerListener> listeners = new CopyOnWriteArraySet<>();

    public static void addListener(MarkerListener listener) {
        listeners.add(listener);
    }

    public static void logMarker(String name) {
        for (MarkerListener listener : listeners) {
            listener.logMarker(name);
        }
    }
}

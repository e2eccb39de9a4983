/*
 * Sets contentAppeared to true when a CONTENT_APPEARED React marker arrives; volatile makes the
 * change visible to other threads.
 */
package unnamed;

import com.facebook.react.bridge.ReactMarker;

public final class ReactMetrics {
    public static volatile boolean contentAppeared;
    public static final ReactMarker.MarkerListener markerListener = name -> {
        if ("CONTENT_APPEARED".equals(name)) {
            contentAppeared = true;
        }
    };
}

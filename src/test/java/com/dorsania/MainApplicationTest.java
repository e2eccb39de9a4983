/*
 * Checks MainApplication.onCreate and onConfigurationChanged against the static state they touch.
 * onCreate is expected to set the release level, initialise SoLoader with the merged mapping,
 * install FlagOverrides as the flag provider, load the architecture entry and turn on the
 * edge-to-edge flag. It also builds an empty Shared.lifecycleListeners and a single reused
 * ReactHost. onConfigurationChanged must reuse an existing listener collection, build one when it
 * is null, and still pass the configuration to registered callbacks.
 */
package com.dorsania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks;
import android.content.res.Configuration;

import com.facebook.react.ReactHost;
import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ArchitectureEntry;
import unnamed.FlagOverrides;
import unnamed.ReleaseConfig;
import unnamed.ReleaseLevel;
import unnamed.Shared;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {
    /**
     * The cast holds only because the manifest makes MainApplication the application that
     * Robolectric creates.
     */
    private final MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();

    @Test
    public void startSetsUpReactNativeForTheStableLevel() {
        // Static state outlives an application in this sandbox, so the start runs again on a clean one.
        ReleaseConfig.level = null;
        SoLoader.initialized = false;
        SoLoader.soMapping = null;
        ReactNativeFeatureFlagsCxxInterop.provider = null;
        ArchitectureEntry.loaded = false;
        WindowUtilKt.isEdgeToEdgeFeatureFlagOn = false;
        Shared.lifecycleListeners = null;
        // Every field asserted below was cleared just above, so each assertion proves that this
        // one onCreate call set it.
        app.onCreate();
        assertEquals(ReleaseLevel.STABLE, ReleaseConfig.level);
        assertTrue(SoLoader.initialized);
        assertSame(OpenSourceMergedSoMapping.INSTANCE, SoLoader.soMapping);
        // The installed provider must be a FlagOverrides, and its set counter reads 1 after this
        // single start.
        assertEquals(1, ((FlagOverrides) ReactNativeFeatureFlagsCxxInterop.provider).set);
        assertTrue(ArchitectureEntry.loaded);
        assertTrue(WindowUtilKt.isEdgeToEdgeFeatureFlagOn);
        // The listener collection is created by the start, and it holds no listeners.
        assertFalse(Shared.lifecycleListeners.iterator().hasNext());
        assertTrue(app.host.getValue() instanceof ReactHost);
        // Repeated reads of host give the same ReactHost, so the host is built once and then kept.
        assertSame(app.host.getValue(), app.host.getValue());
    }

    @Test
    public void configurationChangeReusesListenersAndPassesConfigOn() {
        ArrayList<Configuration> received = new ArrayList<>();
        // Records each configuration that reaches registered component callbacks, to show the
        // application passes the change on.
        app.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration config) {
                received.add(config);
            }

            @Override
            public void onLowMemory() {
            }
        });
        Iterable cached = new ArrayList();
        // A preset collection lets the test check that the existing collection is kept rather than
        // rebuilt.
        Shared.lifecycleListeners = cached;
        Configuration config = new Configuration();
        app.onConfigurationChanged(config);
        assertSame(cached, Shared.lifecycleListeners);
        // The one change so far reached the callback exactly once, as the same Configuration
        // object.
        assertEquals(Collections.singletonList(config), received);
        Shared.lifecycleListeners = null;
        app.onConfigurationChanged(config);
        // When the collection is null, a configuration change creates an empty one.
        assertFalse(Shared.lifecycleListeners.iterator().hasNext());
        // A null configuration is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> app.onConfigurationChanged(null));
        Shared.lifecycleListeners = Collections.singletonList("listener");
        // An element that is not a listener makes the change fail with ClassCastException, so
        // every element is cast to the listener type.
        assertThrows(ClassCastException.class, () -> app.onConfigurationChanged(config));
        // Reset so later tests in this sandbox start without a collection.
        Shared.lifecycleListeners = null;
    }
}

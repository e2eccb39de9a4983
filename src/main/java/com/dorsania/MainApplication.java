/*
 * Sets up the React Native runtime when the process starts and holds the host in a lazily
 * evaluated value. onCreate runs in a fixed order: it sets the release level, sets the SoLoader
 * mapping and initialises SoLoader, installs the feature-flag overrides chosen by that level,
 * loads the architecture entry and turns on the edge-to-edge flag. Both onCreate and
 * onConfigurationChanged get the application lifecycle listeners from the package list. The
 * listeners are cached in a shared static field, so the packages are asked only the first time.
 */
package com.dorsania;

import android.app.Application;
import android.content.res.Configuration;

import com.facebook.react.internal.featureflags.ReactNativeFeatureFlagsCxxInterop;
import com.facebook.react.soloader.OpenSourceMergedSoMapping;
import com.facebook.react.views.view.WindowUtilKt;
import com.facebook.soloader.SoLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.ArchitectureEntry;
import unnamed.BaseFlagOverrides;
import unnamed.CollectionHelpers;
import unnamed.Failures;
import unnamed.FeatureFlagsHolder;
import unnamed.FlagOverrides;
import unnamed.Helpers;
import unnamed.HostInitializer;
import unnamed.LazyValue;
import unnamed.LifecyclePackage;
import unnamed.PackageList;
import unnamed.ReleaseConfig;
import unnamed.ReleaseLevel;
import unnamed.Shared;

public final class MainApplication extends Application {

  public static final int RESERVED = 0;

  public final LazyValue host;

  public MainApplication() {
    HostInitializer initializer = new HostInitializer(25, this);
    // The host is not built here; the HostInitializer is handed to LazyValue, which decides when
    // it runs.
    host = new LazyValue(initializer);
  }

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    // getClass() acts as a null check: a null configuration throws NullPointerException before the
    // superclass is called.
    newConfig.getClass();
    super.onConfigurationChanged(newConfig);
    // Lifecycle listeners are collected once from all packages and cached.
    Iterable listeners = Shared.lifecycleListeners;
    // Whichever lifecycle method runs first builds the list, and every later call in either method
    // reuses it.
    if (listeners == null) {
      Iterable<LifecyclePackage> list = PackageList.getPackages();
      ArrayList arrayList = new ArrayList();
      for (LifecyclePackage it : list) {
        List created = it.createApplicationLifecycleListeners(this);
        // Each package's result is null-checked the same way before its items are appended.
        created.getClass();
        CollectionHelpers.addAll(arrayList, created);
      }
      Shared.lifecycleListeners = arrayList;
      listeners = arrayList;
    }
    Iterator iterator = listeners.iterator();
    // With no listeners the method returns normally; if any listener is present, the failure built
    // by castFailure is thrown.
    if (iterator.hasNext()) {
      throw Helpers.castFailure(iterator);
    }
  }

  @Override
  public final void onCreate() {
    super.onCreate();

    ReleaseLevel releaseLevel;
    try {
      // Locale.ROOT keeps the upper-casing independent of the device locale, so "stable" becomes
      // "STABLE" for valueOf; an unknown name falls back to STABLE.
      String upperCase = "stable".toUpperCase(Locale.ROOT);
      releaseLevel = ReleaseLevel.valueOf(upperCase);
    } catch (IllegalArgumentException unused) {
      releaseLevel = ReleaseLevel.STABLE;
    }
    ReleaseConfig.level = releaseLevel;

    try {
      OpenSourceMergedSoMapping mapping = OpenSourceMergedSoMapping.INSTANCE;
      // The mapping is assigned while holding the SoLoader class lock, and before init is called.
      synchronized (SoLoader.class) {
        SoLoader.soMapping = mapping;
      }
      SoLoader.init(this, 0);
    } catch (IOException e) {
      // An I/O failure in init goes to Failures.propagate, and the rest of setup is skipped.
      Failures.propagate(e);
      return;
    }

    // Feature flag overrides depend on the release level.
    int ordinal = ReleaseConfig.level.ordinal();
    // Ordinal 0 installs BaseFlagOverrides(0), ordinal 1 installs FlagOverrides(0) and ordinal 2
    // installs FlagOverrides(1); any other ordinal goes to noMatchingBranch and setup stops there.
    if (ordinal != 0) {
      if (ordinal != 1) {
        if (ordinal != 2) {
          Failures.noMatchingBranch();
          return;
        }
        FlagOverrides javaOverride = new FlagOverrides(1);
        // getClass() null-checks the holder instance before the override is applied.
        FeatureFlagsHolder.instance.getClass();
        ReactNativeFeatureFlagsCxxInterop.override(javaOverride);

      } else {
        FlagOverrides javaOverride = new FlagOverrides(0);
        FeatureFlagsHolder.instance.getClass();
        ReactNativeFeatureFlagsCxxInterop.override(javaOverride);
      }
    } else {
      BaseFlagOverrides javaOverride = new BaseFlagOverrides(0);
      FeatureFlagsHolder.instance.getClass();
      ReactNativeFeatureFlagsCxxInterop.override(javaOverride);
    }

    ArchitectureEntry.load();
    WindowUtilKt.setEdgeToEdgeFeatureFlagOn();

    // This is the same cached listener collection as in onConfigurationChanged, run here only
    // after the flag overrides are in place.
    Iterable listeners = Shared.lifecycleListeners;
    if (listeners == null) {
      Iterable<LifecyclePackage> list = PackageList.getPackages();
      ArrayList arrayList = new ArrayList();
      for (LifecyclePackage it : list) {
        List created = it.createApplicationLifecycleListeners(this);
        created.getClass();
        CollectionHelpers.addAll(arrayList, created);
      }
      Shared.lifecycleListeners = arrayList;
      listeners = arrayList;
    }
    Iterator iterator = listeners.iterator();
    if (iterator.hasNext()) {
      throw Helpers.castFailure(iterator);
    }
  }
}

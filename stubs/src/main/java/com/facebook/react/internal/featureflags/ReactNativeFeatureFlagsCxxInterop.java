package com.facebook.react.internal.featureflags;

// Stand-in for React Native's native feature flag bridge: keeps the override provider.
public final class ReactNativeFeatureFlagsCxxInterop {
    public static Object provider;

    public static void override(Object provider) {
        ReactNativeFeatureFlagsCxxInterop.provider = provider;
    }
}

package unnamed;

// Stand-in for React Native's feature flag accessor singleton.
public final class FeatureFlagsHolder {
    public static final FeatureFlagsHolder instance = new FeatureFlagsHolder();
}

package unnamed;

// Stand-in for React Native's feature flag overrides of a release level.
public final class FlagOverrides extends BaseFlagOverrides {
    public FlagOverrides(int set) {
        super(set);
    }
}

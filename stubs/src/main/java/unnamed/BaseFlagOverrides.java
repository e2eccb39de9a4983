package unnamed;

// Stand-in for React Native's feature flag defaults; set picks the override set.
public class BaseFlagOverrides {
    public final int set;

    public BaseFlagOverrides(int set) {
        this.set = set;
    }
}

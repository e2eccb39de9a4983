package unnamed;

// Stand-in for React Native's build config holding the release level.
public final class ReleaseConfig {
    public static ReleaseLevel level;
}

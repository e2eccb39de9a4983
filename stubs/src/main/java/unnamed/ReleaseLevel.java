package unnamed;

// Stand-in for React Native's release level enum.
public enum ReleaseLevel {
    EXPERIMENTAL,
    CANARY,
    STABLE
}

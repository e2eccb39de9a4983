package unnamed;

// Stand-in for React Native's new architecture entry point; records that it was loaded.
public final class ArchitectureEntry {
    public static boolean loaded;

    public static void load() {
        loaded = true;
    }
}

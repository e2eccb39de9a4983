package unnamed;

// Stand-in for the lazily built package registry.
public final class PackageRegistry {
    public static final LazyValue lazyPackages = new LazyValue(PackageList::getPackages);
}

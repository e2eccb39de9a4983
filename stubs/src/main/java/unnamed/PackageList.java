package unnamed;

import java.util.Collections;
import java.util.List;

// Stand-in for the generated list of installed React Native packages: one package, no listeners.
public final class PackageList {
    public static List<LifecyclePackage> getPackages() {
        LifecyclePackage main = context -> Collections.emptyList();
        return Collections.singletonList(main);
    }
}

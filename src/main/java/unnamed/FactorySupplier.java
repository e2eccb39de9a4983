/*
 * Supplies a new object picked by a fixed mode: a fresh StringScratch for mode 0, or a Trampoline
 * factory result otherwise.
 */
package unnamed;

import io.github.expo.kolibri.binary.StringScratch;
import io.github.expo.modules.v2.args.Trampoline;

import java.util.function.Supplier;

public final class FactorySupplier implements Supplier<Object> {
    public final int mode;

    public FactorySupplier(int mode) {
        this.mode = mode;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        switch (this.mode) {
            case 0:
                return new StringScratch();
            case 1:
                return Trampoline.b();
            case 2:
                return Trampoline.c();
            // Any mode other than 0, 1 or 2, negatives included, falls through to Trampoline.a().
            default:
                return Trampoline.a();
        }
    }
}

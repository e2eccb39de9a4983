package unnamed;

import java.util.Iterator;

public final class Helpers {
    // The next listener is not one the application can call.
    public static ClassCastException castFailure(Iterator iterator) {
        return new ClassCastException("not an application lifecycle listener: " + iterator.next());
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}

/*
 * CookieStore that wraps a CookieHandlerAdapter, which is a platform CookieManager subclass.
 */
package unnamed;

public final class JavaCookieStore implements CookieStore {
    public final CookieHandlerAdapter handler;

    public JavaCookieStore(CookieHandlerAdapter handler) {
        this.handler = handler;
    }
}

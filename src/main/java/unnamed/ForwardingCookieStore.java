/*
 * CookieStore with a mutable delegate store; HttpClientProvider creates one with the delegate left
 * null.
 */
package unnamed;

public final class ForwardingCookieStore implements CookieStore {
    public CookieStore delegate;
}

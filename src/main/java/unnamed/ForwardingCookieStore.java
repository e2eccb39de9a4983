package unnamed;

public final class ForwardingCookieStore implements CookieStore, CookieStoreContainer {
    public CookieStore delegate;
}

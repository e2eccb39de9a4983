package unnamed;

public interface CookieStoreContainer {
}

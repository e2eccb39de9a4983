/*
 * CookieManager subclass that adds nothing, so it behaves as the platform cookie manager.
 */
package unnamed;

import java.net.CookieManager;

public final class CookieHandlerAdapter extends CookieManager {
}

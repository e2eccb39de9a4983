/*
 * HttpNetworkFetcher subclass that adds nothing and passes its builder straight to the parent.
 */
package unnamed;

public final class ReactHttpNetworkFetcher extends HttpNetworkFetcher {
    public ReactHttpNetworkFetcher(HttpClientBuilder builder) {
        super(builder);
    }
}

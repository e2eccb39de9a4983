/*
 * Network fetcher that keeps the HttpClientBuilder it was constructed with.
 */
package unnamed;

public class HttpNetworkFetcher {
    public final HttpClientBuilder builder;

    public HttpNetworkFetcher(HttpClientBuilder builder) {
        this.builder = builder;
    }
}

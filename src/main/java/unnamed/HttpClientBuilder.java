/*
 * Builder started from an existing HttpClient; it copies that client's cookie store into a field
 * that can then be replaced.
 */
package unnamed;

public final class HttpClientBuilder {
    public final HttpClient client;
    public CookieStore cookieJar;

    public HttpClientBuilder(HttpClient client) {
        this.client = client;
        this.cookieJar = client.cookieJar;
    }
}

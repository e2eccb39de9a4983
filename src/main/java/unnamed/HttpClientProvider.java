/*
 * Creates an HttpClient backed by a new ForwardingCookieStore whose delegate is still unset.
 */
package unnamed;

public final class HttpClientProvider {
    public static HttpClient createClient() {
        return new HttpClient(new ForwardingCookieStore());
    }
}

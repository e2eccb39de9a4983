/*
 * Client object that only keeps the CookieStore passed to its constructor.
 */
package unnamed;

public final class HttpClient {
    public final CookieStore cookieJar;

    public HttpClient(CookieStore cookieJar) {
        this.cookieJar = cookieJar;
    }
}

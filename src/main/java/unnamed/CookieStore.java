/*
 * Interface with no methods, implemented by ForwardingCookieStore and JavaCookieStore and held by
 * HttpClient.
 */
package unnamed;

public interface CookieStore {
}

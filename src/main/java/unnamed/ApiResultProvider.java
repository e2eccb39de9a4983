/*
 * Interface whose only method, getResult, returns a result typed as a plain Object.
 */
package unnamed;

public interface ApiResultProvider {
    Object getResult();
}

/*
 * Interface that converts one result object into another, both typed as Object.
 */
package unnamed;

public interface ResultConverter {
    Object convert(Object result);
}

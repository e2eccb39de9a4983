/*
 * Image request listener class with no fields or methods.
 */
package unnamed;

public final class ImageRequestListener {
}

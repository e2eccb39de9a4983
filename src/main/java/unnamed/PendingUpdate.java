/*
 * Abstract update whose apply method hands it to a given UpdateReceiver.
 */
package unnamed;

public abstract class PendingUpdate {
    public abstract void apply(UpdateReceiver receiver);
}

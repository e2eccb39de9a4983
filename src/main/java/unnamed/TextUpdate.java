/*
 * Queued update carrying a view tag, a count and text, which apply passes on to the receiver's
 * onTextUpdate.
 */
package unnamed;

public final class TextUpdate extends PendingUpdate {
    public final int viewTag;
    public final String text;
    public final int count;

    /**
     * The constructor takes count before text, the same order apply passes them in.
     */
    public TextUpdate(int viewTag, int count, String text) {
        this.viewTag = viewTag;
        this.text = text;
        this.count = count;
    }

    @Override // unnamed.PendingUpdate
    public void apply(UpdateReceiver receiver) {
        receiver.onTextUpdate(this.viewTag, this.count, this.text);
    }
}

package unnamed;

public final class TextUpdate extends PendingUpdate {
    public final int viewTag;
    public final String text;
    public final int count;

    /**
     * The arguments arrive as tag, count, text, and apply forwards them in that order.
     */
    public TextUpdate(int i, int i2, String str) {
        this.viewTag = i;
        this.text = str;
        this.count = i2;
    }

    @Override // unnamed.PendingUpdate
    public void apply(UpdateReceiver receiver) {
        receiver.onTextUpdate(this.viewTag, this.count, this.text);
    }
}

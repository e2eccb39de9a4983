package unnamed;

public final class ThreadLink {
    /**
     * Built with the constructor that records no thread, so its owner stays null.
     */
    public static final ThreadLink EMPTY = new ThreadLink(0);
    public volatile Thread owner;
    public volatile ThreadLink next;

    public ThreadLink() {
        ResolvableFuture.helper.putThread(this, Thread.currentThread());
    }

    // Creates a link without recording the current thread.
    public ThreadLink(int i) {
    }
}

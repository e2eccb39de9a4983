package unnamed;

public final class ResolvableFuture {
    public static final Helper helper = new Helper();

    // Writes the fields of a future's waiter links.
    public static final class Helper {
        public void putThread(ThreadLink link, Thread thread) {
            link.owner = thread;
        }
    }
}

package unnamed;

// Completes the caller's future.
public interface TaskCompleter {
    void setException(Throwable t);
}

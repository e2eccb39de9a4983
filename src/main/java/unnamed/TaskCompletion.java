/*
 * Plain holder for a task's result or exception; each setter only stores its value and clears
 * neither field.
 */
package unnamed;

public final class TaskCompletion {
    public Object result;
    public Exception exception;

    public void setResult(Object result) {
        this.result = result;
    }

    public void setException(Exception exception) {
        this.exception = exception;
    }
}

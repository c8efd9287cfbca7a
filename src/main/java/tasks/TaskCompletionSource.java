/*
 * Completes its one task by setting its result and marking it complete.
 */
package tasks;

/** Completes its task. */
public class TaskCompletionSource {
    public final Task task = new Task();

    public void setResult(Object result) {
        task.result = result;
        task.complete = true;
    }
}

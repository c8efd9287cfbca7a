/*
 * Receives a task once it completes.
 */
package tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}

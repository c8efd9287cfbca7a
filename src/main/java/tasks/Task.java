package tasks;

/** The result of work that completes later. */
public class Task {
    public boolean complete;
    public Object result;
}

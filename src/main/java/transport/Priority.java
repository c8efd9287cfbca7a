/*
 * The priorities that work can be scheduled with.
 */
package transport;

public enum Priority {
    DEFAULT,
    HIGHEST,
    VERY_LOW
}

/*
 * Gives the current time as a long.
 */
package time;

public interface Clock {
    long getTime();
}

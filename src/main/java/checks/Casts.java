/*
 * Casts unchecked; a wrong type fails only where the result is used.
 */
package checks;

public final class Casts {
    @SuppressWarnings("unchecked")
    public static <T> T cast(Object value) {
        return (T) value;
    }
}

package viewcompat;

/** The window insets a view receives. */
public class InsetsCompat {
    public final int top;

    public InsetsCompat(int top) {
        this.top = top;
    }
}

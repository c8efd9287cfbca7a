package androidx.appcompat.widget;

/** Stand-in for AppCompat's toolbar menu listener type. */
public interface h3_2 {
}

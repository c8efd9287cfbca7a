/*
 * Callback contract for handling the window insets delivered to a view.
 */
package viewcompat;

import android.view.View;

public interface InsetsListener {
    InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets);
}

/*
 * Reads whether a view fits system windows, straight from the View.
 */
package viewcompat;

import android.view.View;

public final class ViewFlags {
    public static boolean getFitsSystemWindows(View view) {
        return view.getFitsSystemWindows();
    }
}

/*
 * Loads a drawable by id with the context's resources and theme.
 */
package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class ResourceCompat {
    public static Drawable getDrawable(Context context, int id) {
        return context.getDrawable(id);
    }
}

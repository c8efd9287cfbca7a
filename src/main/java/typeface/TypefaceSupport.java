/*
 * Shares one style-matching implementation and a cache of at most 16 typefaces.
 */
package typeface;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

import shared.VariantHolder;

public final class TypefaceSupport {
    public static final VariantHolder impl = new VariantHolder(4);
    public static final LruCache<String, Typeface> cache = new LruCache<>(16);

    public static String createResourceUid(Resources resources, int id, int style) {
        // For example, package "app", id 5 and style 1 give the key "app-5-1".
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }
}

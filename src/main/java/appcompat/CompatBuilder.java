/*
 * Collects scheduling values set straight on its fields and turns them into a ConfigValue with
 * build, or holds a committed content URI, description and link URI.
 */
package appcompat;

import android.content.ClipDescription;
import android.net.Uri;

import java.util.Set;

import scheduling.ConfigValue;

/** Builds a scheduling ConfigValue, or holds committed content below API 25. */
public class CompatBuilder {
    public Set flags;
    public long delta;
    public long maxDelay;
    public Uri uri;
    public ClipDescription description;
    public Uri linkUri;

    /**
     * capacity is not stored; fields stay null or 0 until set.
     */
    public CompatBuilder(int capacity) {
    }

    public CompatBuilder(Uri uri, ClipDescription description, Uri linkUri, int flags, int extras) {
        this.uri = uri;
        this.description = description;
        this.linkUri = linkUri;
    }

    /**
     * The flags Set is passed on as it is.
     */
    public ConfigValue build() {
        return new ConfigValue(delta, maxDelay, flags);
    }
}

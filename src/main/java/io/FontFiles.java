/*
 * Makes temporary files in the app's cache folder and copies font data into them from a stream or
 * a raw resource. Failures come back as null or false instead of an exception.
 */
package io;

import android.content.Context;
import android.content.res.Resources;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Temporary font files in the cache folder. */
public final class FontFiles {
    public static File getTempFile(Context context) {
        try {
            // A null suffix makes the name end in ".tmp".
            return File.createTempFile(".font", null, context.getCacheDir());
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The file is truncated; the caller keeps ownership of in, which is not closed here.
     */
    public static boolean copyStreamToFile(File file, InputStream in) {
        try (OutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * The resource stream is closed in every outcome, and a missing id gives false.
     */
    public static boolean copyResourceToFile(File file, Resources res, int id) {
        InputStream in = null;
        try {
            in = res.openRawResource(id);
            return copyStreamToFile(file, in);
        } catch (Resources.NotFoundException e) {
            return false;
        } finally {
            closeQuietly(in);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}

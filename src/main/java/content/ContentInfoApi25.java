package content;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** Committed content, kept as the platform's InputContentInfo (API 25 and up). */
public class ContentInfoApi25 {
    public final InputContentInfo info;

    public ContentInfoApi25(Uri uri, ClipDescription description, Uri linkUri) {
        info = new InputContentInfo(uri, description, linkUri);
    }
}

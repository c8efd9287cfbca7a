/*
 * Opens the reader with the texts under extra "item" and the start position under "index".
 */
package nav;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

import tard.aljin.wasswass.activity.DetailsActivity;

public class Navigator {
    /** Opens the reader at position of the given texts. */
    public static void openDetails(Activity activity, int position, ArrayList contents) {
        Intent intent = new Intent(activity, DetailsActivity.class);
        intent.putExtra("index", position);
        // contents should hold only Strings, since it goes out as a string list.
        intent.putStringArrayListExtra("item", contents);
        activity.startActivity(intent);
    }
}

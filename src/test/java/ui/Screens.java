/*
 * Helpers shared by the UI tests. start builds an activity through Robolectric's lifecycle up to
 * resume. items and titles read rows out of the RecyclerView stub's view tree, and answer presses
 * a button on the newest dialog.
 */
package ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import tard.aljin.wasswass.R;

/** What the tests read off a screen and how they answer its dialogs. */
final class Screens {
    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The item views of a RecyclerView, row by row. */
    static List<View> items(View list) {
        List<View> items = new ArrayList<>();
        // The list's only child is the stub's vertical column, and each child of that column is a
        // row of up to span-count item views. Walking rows and then cells gives the items in
        // adapter order.
        ViewGroup column = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) column.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                items.add(row.getChildAt(j));
            }
        }
        return items;
    }

    static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        for (View item : items(list)) {
            // Assumes every item holds a TextView with id title; the text is trimmed before it is
            // compared.
            titles.add(((TextView) item.findViewById(R.id.title)).getText().toString().trim());
        }
        return titles;
    }

    static void answer(boolean yes) {
        // The first idle lets a dialog posted by the earlier click appear before it is looked up.
        // The second idle runs whatever the pressed button posted.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(yes ? AlertDialog.BUTTON_POSITIVE : AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

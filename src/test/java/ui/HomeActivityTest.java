package ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tard.aljin.wasswass.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /** The texts of the rows a RecyclerView shows. */
    static java.util.List<String> rows(View list) {
        java.util.List<String> texts = new java.util.ArrayList<>();
        ViewGroup column = (ViewGroup) ((ViewGroup) list).getChildAt(0);
        for (int i = 0; i < column.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) column.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                texts.add(((TextView) row.getChildAt(j).findViewById(R.id.title)).getText().toString());
            }
        }
        return texts;
    }

    @Test
    public void startsWithTheCategoriesOfTheDataFile() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("Reader", home.getActionBar().getTitle().toString());
        assertEquals(java.util.List.of("Wisdom", "Friendship"), rows(home.findViewById(R.id.rvContent)));
    }
}

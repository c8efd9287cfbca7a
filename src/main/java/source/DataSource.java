/*
 * Parses the raw categories resource in one pass into CategoryItems, then their ContentGroups,
 * then their HTML strings, keeping the file's order. The whole file is read into memory and
 * decoded as UTF-8. Any read or JSON error, such as a missing "title", "items" or "contents" key,
 * becomes an IllegalStateException, so no partial list is ever returned.
 */
package source;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import model.CategoryItem;
import model.ContentGroup;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tard.aljin.wasswass.R;

/** Reads the categories, their groups and texts from the data file res/raw/categories.json. */
public class DataSource {
    private final Context context;

    public DataSource(Context context) {
        this.context = context;
    }

    public ArrayList<CategoryItem> getCategories() {
        // try-with-resources closes the stream even when parsing fails.
        try (InputStream in = context.getResources().openRawResource(R.raw.categories)) {
            // The top level must be an array, such as
            // [{"title":"A","items":[{"title":"G","contents":["<b>x</b>"]}]}], which gives one
            // category holding one group with one text.
            JSONArray categories = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            ArrayList<CategoryItem> result = new ArrayList<>();
            for (int i = 0; i < categories.length(); i++) {
                JSONObject category = categories.getJSONObject(i);
                JSONArray groups = category.getJSONArray("items");
                ArrayList<ContentGroup> items = new ArrayList<>();
                for (int j = 0; j < groups.length(); j++) {
                    JSONObject group = groups.getJSONObject(j);
                    JSONArray texts = group.getJSONArray("contents");
                    ArrayList<String> contents = new ArrayList<>();
                    for (int k = 0; k < texts.length(); k++) {
                        contents.add(texts.getString(k));
                    }
                    items.add(new ContentGroup(group.getString("title"), contents));
                }
                result.add(new CategoryItem(category.getString("title"), items));
            }
            return result;
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Could not read the categories", e);
        }
    }
}

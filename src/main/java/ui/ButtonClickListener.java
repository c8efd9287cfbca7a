/*
 * Runs one reader button, picked by action, on the page the pager shows: it toggles that page in
 * the favourites table, shares or copies the activity's plain text, or steps one page. An action
 * outside 0 to 4 does nothing.
 */
package ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.Toast;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.DetailsActivity;

/** The reader's buttons: 0 favourite, 1 share, 2 copy, 3 previous page, 4 next page. */
public class ButtonClickListener implements View.OnClickListener
{
	private final DetailsActivity activity;
	private final int action;

	public ButtonClickListener(DetailsActivity activity, int action)
	{
		this.activity = activity;
		this.action = action;
	}

	@Override
	public void onClick(View view)
	{
		DetailsActivity a = activity;
		int current = a.pager.getCurrentItem();
		switch (action)
		{
			case 0:
			{
				SQLiteDatabase db = a.favoriteStore.database;
				String text = a.items.get(current);
				// isFavorite chooses the step; the delete removes every row with equal text, so
				// duplicates go together.
				if (a.isFavorite)
				{
					db.delete("favorite", "post_details=?", new String[]{ text });
				}
				else
				{
					ContentValues values = new ContentValues();
					values.put("post_details", text);
					db.insert("favorite", null, values);
				}
				// The flag flips and the list reloads from the table before the icon updates, so
				// all three match.
				a.isFavorite = !a.isFavorite;
				a.favorites.clear();
				a.favorites.addAll(a.favoriteStore.getAll());
				a.updateFavoriteIcon();
				break;
			}
			case 1:
			{
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/plain");
				intent.putExtra(Intent.EXTRA_TEXT, a.plainText);
				a.startActivity(Intent.createChooser(intent, a.getString(R.string.share)));
				break;
			}
			case 2:
			{
				ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(ClipData.newPlainText(a.getString(R.string.app_name), a.plainText));
				Toast.makeText(a, R.string.copied, Toast.LENGTH_SHORT).show();
				break;
			}
			case 3:
				// On page 0 the pager stays where it is.
				if (current > 0) a.pager.setCurrentItem(current - 1);
				break;
			case 4:
				// With 5 texts, page 3 moves to 4, and page 4, the last, stays.
				if (current < a.items.size() - 1) a.pager.setCurrentItem(current + 1);
				break;
		}
	}
}

/*
 * Shows stored favorites as a vertical list and lets the user delete all of them after a confirm
 * dialog, or one at a time by position. reloadFavorites creates favoriteStore on first use,
 * rebuilds favorites and the parallel favoriteIds list from the store, refreshes the adapter and
 * toggles the delete-all menu item. Reloads run when the options menu is created, on each resume
 * and after a confirmed delete. onDialogResult uses the dialog tag to decide which rows of the
 * favorite table to remove.
 */
package tard.aljin.wasswass.activity;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import ui.BaseActivity;

import adapters.ContentAdapter;

import ads.AdManager;

import java.util.ArrayList;

import favorite.FavoriteItem;

import util.ConfirmDialog;

import data.FavoriteStore;

import tard.aljin.wasswass.R;

public class FavoriteListActivity extends BaseActivity
{
	public FavoriteListActivity activity;
	public RecyclerView recyclerView;
	public ContentAdapter adapter = null;
	
	public ArrayList<FavoriteItem> favorites;
	/**
	 * postDetails of each favorite, index-aligned with favorites; this is the list the adapter is
	 * built on.
	 */
	public ArrayList<String> favoriteIds;
	public FavoriteStore favoriteStore;
	/**
	 * Must be a valid index into favoriteIds when a delete_each_fav confirmation arrives.
	 */
	public int selectedPosition;
	
	/**
	 * Null until onCreateOptionsMenu runs, hence the null checks in reloadFavorites.
	 */
	public MenuItem deleteAllItem;
	public Context appContext;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		appContext = getApplicationContext();

		favorites = new ArrayList<>();
		favoriteIds = new ArrayList<>();

		setContentView(R.layout.activity_favorite_list);

		recyclerView = findViewById(R.id.rvFavorite);
		
		LinearLayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		// reloadFavorites clears and refills this same list rather than assigning a new one, then
		// notifies the adapter.
		adapter = new ContentAdapter(appContext, favoriteIds, 2);
		recyclerView.setAdapter(adapter);

		showHomeButton(true);
		setToolbarTitle(getString(R.string.site_menu_fav));

		styleHomeButton();
		styleToolbar();
		setupToolbar();
		
		// Ads:
		AdManager.getInstance(appContext).loadBanner((AdView) findViewById(R.id.adsView));
		
		adapter.setOnItemClickListener(new FavoriteStore(24, this));
	}

	@Override
	public final void onDialogResult(Boolean accept, String tag)
	{
		if(accept == true)
		{
			// A null where clause deletes every row of the favorite table.
			if( tag.equals("delete_all_fav") ) favoriteStore.database.delete("favorite", null, null);
			else if( tag.equals("delete_each_fav") ) 
			{
				// Rows are matched by post_details against the selected item's text, so every row
				// with that same text is removed.
				String[] whereArgs = { favoriteIds.get(selectedPosition) };
				favoriteStore.database.delete("favorite", "post_details=?", whereArgs);
			} 
			else return;
			reloadFavorites();
		}
	}
	
	@Override
	public final boolean onCreateOptionsMenu(Menu menu)
	{
		getMenuInflater().inflate(R.menu.menu_delete_all, menu);
		deleteAllItem = menu.findItem(R.id.menus_delete_all);
		
		// Reloading here, once deleteAllItem exists, sets its visibility from the current count.
		reloadFavorites();
		return true;
	}
	
	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == android.R.id.home)
		{
			finish();
			return true;
		}
		else if(id == R.id.menus_delete_all)
		{
			FragmentManager fm = getFragmentManager();
			ConfirmDialog dialog = ConfirmDialog.newInstance(
				getString(R.string.site_menu_fav),
				getString(R.string.delete_all_fav_item),
				getString(R.string.yes),
				getString(R.string.no),
				"delete_all_fav");
			dialog.show(fm, "dialog_fragment");
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();
		// adapter is set in onCreate, so each resume reloads the list from the store.
		if(adapter != null) reloadFavorites();
	}
	
	public final void reloadFavorites() {
		showProgress();
		if( favoriteStore == null ) favoriteStore = new FavoriteStore(appContext);
		favorites.clear();
		favoriteIds.clear();
		
		favorites.addAll( favoriteStore.getAll() );
		for(int i = 0; i < favorites.size(); i++)
		{
			favoriteIds.add(favorites.get(i).postDetails);
		}
		adapter.notifyDataSetChanged();
		hideProgress();
		
		// An empty store shows the empty view and hides delete-all; otherwise delete-all is shown.
		if(favorites.size() == 0) {
			showEmptyView();
			if(deleteAllItem != null) deleteAllItem.setVisible( false );
		} else {
			if(deleteAllItem != null) deleteAllItem.setVisible( true );
		}
	}
}

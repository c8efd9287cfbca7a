/*
 * Shows the items of a CategoryItem, passed as the item extra, in a three-column grid titled with
 * the category's title, with a banner ad below. Item clicks go to a VariantListener built around
 * this activity, and the home button closes the screen.
 */
package tard.aljin.wasswass.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.VariantListener;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import ui.BaseActivity;

import adapters.ContentAdapter;

import ads.AdManager;

import model.CategoryItem;

import java.util.ArrayList;

import tard.aljin.wasswass.R;

public class ItemListActivity extends BaseActivity
{
	public ItemListActivity activity;
	public RecyclerView recyclerView;
	public ContentAdapter adapter = null;
	
	public CategoryItem category;
	public ArrayList items;
	public Context appContext;
	
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		appContext = getApplicationContext();

		Intent intent = getIntent();
		if (intent != null)
		{
			// onCreate assumes this extra is present, since its items and title are read without a
			// check.
			category = intent.getParcelableExtra("item");
			items = category.items;
		}

		setContentView(R.layout.activity_item_list);

		recyclerView = findViewById(R.id.rvContent);
		
		GridLayoutManager layoutManager = new GridLayoutManager(3);
		recyclerView.setLayoutManager(layoutManager);

		setupToolbar();
		showHomeButton(true);
		setToolbarTitle(category.title);
		
		styleHomeButton();
		styleToolbar();
		showProgress();

		adapter = new ContentAdapter(appContext, items, 3);
		recyclerView.setAdapter(adapter);

		hideProgress();

		// Ads:
		AdManager.getInstance(appContext).loadBanner((AdView) findViewById(R.id.adsView));
		
		adapter.setOnItemClickListener(new VariantListener(27, this));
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
		return super.onOptionsItemSelected(item);
	}
}

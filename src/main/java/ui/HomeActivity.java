/*
 * Shows the categories returned by DataSource in a vertical list and hosts a navigation drawer.
 * onCreate builds the toolbar and fills the list. A tapped category is sent to ItemListActivity as
 * the "item" extra. Drawer menu picks are handed to a VariantHolder that wraps the drawer, and the
 * toolbar's home button opens the drawer. A confirmed dialog tagged "exit" ends the app's task
 * through finishAffinity.
 */
package ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;

import adapters.ContentAdapter;

import ads.AdManager;

import java.util.ArrayList;

import menu.MenuModel;

import model.CategoryItem;

import navigation.NavigationListener;

import shared.VariantHolder;

import source.DataSource;

import tard.aljin.wasswass.R;
import tard.aljin.wasswass.activity.ItemListActivity;

/** The start: the categories of the data file, and the drawer. */
public class HomeActivity extends BaseActivity implements NavigationListener
{
	/**
	 * Points to this instance once onCreate has run; it is null before then.
	 */
	public HomeActivity activity;
	public DrawerLayout drawerLayout;
	public NavigationView navigationView;
	/**
	 * The adapter shows this list and the click listener indexes the same list by position, so the
	 * two must stay in step.
	 */
	public ArrayList<CategoryItem> categories;

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		activity = this;
		setContentView(R.layout.activity_home);

		drawerLayout = findViewById(R.id.drawer_layout);
		navigationView = findViewById(R.id.nav_view);
		navigationView.inflateMenu(R.menu.menu_drawer);
		// Drawer selections come back to onNavigationItemSelected below.
		navigationView.listener = this;

		setupToolbar();
		showHomeButton(true);
		setToolbarTitle(getString(R.string.app_name));
		styleHomeButton();
		styleToolbar();

		categories = new DataSource(this).getCategories();
		RecyclerView recyclerView = findViewById(R.id.rvContent);
		recyclerView.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
		ContentAdapter adapter = new ContentAdapter(this, categories, 4);
		recyclerView.setAdapter(adapter);
		// The clicked position indexes categories directly. The item is put whole into the Intent,
		// so CategoryItem has to be a type that Intent extras accept.
		adapter.setOnItemClickListener((view, position) ->
			startActivity(new Intent(this, ItemListActivity.class).putExtra("item", categories.get(position))));

		// Ads:
		AdManager.getInstance(this).loadBanner((AdView) findViewById(R.id.adsView));
	}

	@Override
	public final boolean onNavigationItemSelected(MenuModel menu, MenuItem item)
	{
		// Each selection builds a new VariantHolder around the drawer view, and its answer is
		// returned as whether the item was handled.
		return new VariantHolder(1, navigationView).onMenuItemSelected(menu, item);
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		// The home button opens the drawer.
		if (item.getItemId() == android.R.id.home)
		{
			// START is the leading edge, which is the left side in left-to-right layouts.
			drawerLayout.openDrawer(Gravity.START);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public final void onDialogResult(Boolean accept, String tag)
	{
		// Only a positive answer to the dialog tagged "exit" does anything here; other tags and
		// negative answers are ignored.
		if (accept && tag.equals("exit")) finishAffinity();
	}
}

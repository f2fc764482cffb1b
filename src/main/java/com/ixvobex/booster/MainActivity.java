/*
 * Main navigation screen that builds a twelve-entry drawer and swaps a fragment into the content
 * frame for the chosen section. Purchase state is kept as booleans in the shared "prefs" file. Its
 * static fields (activityContext, currentSection, activeItem, drawerLayout, bp) are read by
 * MovieScreen and its listeners, so onCreate has to run before those screens use them. The
 * purchase callbacks write one flag per product id; the ad-removal product also sets removeads,
 * which refreshes the options menu and lets drawer position 10 skip the interstitial. Leaving by
 * back key needs two presses within two seconds.
 */
package com.ixvobex.booster;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.facebook.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
		public class MainActivity extends a.a.b.a.b_2 implements b.b.a.a.a.d.a_2 {

	/**
	 * Set in onCreate; MovieScreen's exit runnable starts MainActivity from it, and the listeners
	 * skip posting that runnable while it is still null.
	 */
	public static Context activityContext = null;
	/**
	 * Section being shown or activated; written by selectItem, the drawer listener and MovieScreen
	 * when it parses its mode.
	 */
	public static int currentSection = 0;
	private static final String LICENSE_KEY =	"YOUR_LICENSE_KEY";
	private InterstitialAd interstitialAd;
	/**
	 * Section persisted under "active"; its default of 2 matches the default used by the prefs
	 * lookup in onCreate.
	 */
	public static int activeItem = 2;
	CharSequence title;
	private String[] drawerTitles;
	public static DrawerLayout drawerLayout;
	private ListView drawerList;
	SharedPreferences prefs;
	private a.a.a.a.b_2 actionBarDrawerToggle;
	DrawerItem[] drawers;
	static b.b.a.a.a.d bp;
	/**
	 * Set by the first back press and cleared by a runnable posted 2000 ms later.
	 */
	boolean backPressedOnce = false;
	/**
	 * Mirror of the "removeads" preference, also set to true by both purchase callbacks.
	 */
	boolean removeads = false;
	Menu menu;

	// billing initialized
	@Override
	public void c() {
	}

	// product purchased
	@Override
	public void a(String productId, b.b.a.a.a.i details) {
		
		// Each recognised product id is stored as a true boolean under the same key; an unknown id
		// writes nothing, though commit still runs.
		SharedPreferences.Editor edit = prefs.edit();
		if (productId.equals("com.ixvobex.booster.speed"))
			edit.putBoolean("com.ixvobex.booster.speed",true);
		if (productId.equals("com.ixvobex.booster.battery"))
			edit.putBoolean("com.ixvobex.booster.battery",true);
		if (productId.equals("com.ixvobex.booster.stability"))
			edit.putBoolean("com.ixvobex.booster.stability",true);

		if (productId.equals("com.ixvobex.booster.removeads")) {
			removeads = true;
			edit.putBoolean("removeads",true);
			invalidateOptionsMenu();
		}	
		edit.commit();

		// After any purchase, the activate label is reset on MainFragment's static button, but
		// only when that button exists.
		if(MainFragment.activateButton!=null)
			MainFragment.activateButton.setText(MainActivity.this.getResources().getString(R.string.activate));

		// Sends the widget update broadcast only after the flags have been committed.
		MovieScreen.notifyWidgetUpdate(MainActivity.this);
	}

	// purchase history restored
	@Override
	public void a() {
		// Asks bp.c about each of the four product ids and sets the matching flag for each that
		// answers true; flags that are already true are never cleared here.
		SharedPreferences.Editor edit = prefs.edit();
		System.out.println("onPurchaseHistoryRestored");
		if(bp.c("com.ixvobex.booster.speed"))
			edit.putBoolean("com.ixvobex.booster.speed",true);
		if(bp.c("com.ixvobex.booster.battery"))
			edit.putBoolean("com.ixvobex.booster.battery",true);
		if(bp.c("com.ixvobex.booster.stability"))
			edit.putBoolean("com.ixvobex.booster.stability",true);

		if(bp.c("com.ixvobex.booster.removeads")) {
			removeads = true;
			edit.putBoolean("removeads",true);
			invalidateOptionsMenu();
		}
		edit.commit();

		MovieScreen.notifyWidgetUpdate(MainActivity.this);
	}

	// billing error
	@Override
	public void a(int errorCode, Throwable error) {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// bp.a sees the result first, and the activity's own handling runs only when it returns
		// false.
		if (bp.a(requestCode, resultCode, data)) {
			// handled by the billing processor
		} else{
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	@Override
	public void onBackPressed() {
		  // A press at 0 ms shows the toast, a press at 1500 ms exits, and a press at 2500 ms only
		  // shows the toast again.
		  if (backPressedOnce) {
		        super.onBackPressed();
		        return;
		    }
		    this.backPressedOnce = true;
		   
		    Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();

		    new Handler().postDelayed(new Runnable() {

		        @Override
		        public void run() {
		            backPressedOnce=false;
		        }
		    }, 2000);
	}
 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
		if (!removeads) {
			interstitialAd = new InterstitialAd(this, getString(R.string.interstitial_ad));			
			interstitialAd.setAdListener(new AdLogListener(MainActivity.this));
			interstitialAd.loadAd();
		}
		
		setContentView(R.layout.activity_main);
		// Published here so MovieScreen's exit runnable can bring this activity back.
		activityContext = this;
		new GovernorBackup(this);
		title = this.getTitle();
		drawerTitles = getResources().getStringArray(R.array.navigation_drawer_items_array);
		// The same "prefs" file is shared with MovieScreen and its listeners.
		this.prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		removeads = prefs.getBoolean("removeads", false);
		
		// Rebuilt on every onCreate and stored statically; onDestroy calls bp.c() on it.
		bp = new b.b.a.a.a.d(this,LICENSE_KEY,this);
		
		DialogHelper.showDialogIfNeeded(this, prefs);
		// Both section fields start from the persisted active section, defaulting to 2.
		currentSection = activeItem = prefs.getInt("active", 2);

		drawerList = (ListView) findViewById(R.id.left_drawer);

		// Twelve entries matching drawerTitles by index; selectItem ignores 0, 1, 5 and 9, and
		// entry 9 has no icon (0).
		drawers = new DrawerItem[12];
		drawers[0] = new DrawerItem(R.drawable.ic_launcher,drawerTitles[0]);
		drawers[1] = new DrawerItem(R.drawable.ic_launcher,drawerTitles[1]);
		drawers[2] = new DrawerItem(R.drawable.speed,drawerTitles[2]);
		drawers[3] = new DrawerItem(R.drawable.triangle,drawerTitles[3]);
		drawers[4] = new DrawerItem(R.drawable.stability,drawerTitles[4]);
		drawers[5] = new DrawerItem(R.drawable.ic_launcher,drawerTitles[5]);
		drawers[6] = new DrawerItem(R.drawable.speed,drawerTitles[6]);
		drawers[7] = new DrawerItem(R.drawable.triangle,drawerTitles[7]);
		drawers[8] = new DrawerItem(R.drawable.stability,drawerTitles[8]);
		drawers[9] = new DrawerItem(0,drawerTitles[9]);
		drawers[10] = new DrawerItem(R.drawable.bulb,drawerTitles[10]);
		drawers[11] = new DrawerItem(R.drawable.star,drawerTitles[11]);

		ModeListAdapter adapter = new ModeListAdapter(this, R.layout.drawner_list_item, drawers);

		drawerList.setAdapter(adapter);
		drawerList.setOnItemClickListener(new DrawerItemClickListener());

		drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		
		actionBarDrawerToggle = new DrawerToggleListener(this, this,
				drawerLayout,
				R.drawable.ic_drawer, 
				R.string.drawer_open, 
				R.string.drawer_close 
				);
		drawerLayout.setDrawerListener(actionBarDrawerToggle);
		
		// show the "up" affordance on the action bar
		j().a(true);
		
		// Always opens section 2 on creation, whatever section was persisted.
		selectItem(2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu, menu);
		this.menu=menu;
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onDestroy() {
		if (interstitialAd != null) {
			interstitialAd.destroy();
		}
		if (bp != null)
			bp.c();
		super.onDestroy();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem) {
		if (menuItem.getItemId() == R.id.open_menu) {
			// The posted action opens the drawer; the item then falls through to default handling.
			new Handler().postDelayed(createOpenMenuAction(false), 1);
			return super.onOptionsItemSelected(menuItem);
		
		}
		if (menuItem.getItemId() == R.id.remove) {
			// The purchase flow starts only when bp.d() returns true; the item counts as handled
			// either way.
			if(bp.d())
				bp.a(this,"com.ixvobex.booster.removeads");
			return true;
		}
		// Items claimed by actionBarDrawerToggle.a are consumed before default handling.
		if (actionBarDrawerToggle.a(menuItem)) { 
			return true;
		}
		return super.onOptionsItemSelected(menuItem);
	}

	private Runnable createOpenMenuAction(final Boolean b) {
		return new OpenDrawerRunnable(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		actionBarDrawerToggle.b();
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		// The remove entry is made visible only while ads are not removed; otherwise its
		// visibility is left as inflated.
		if (!removeads) menu.findItem(R.id.remove).setVisible(true); 
		return super.onPrepareOptionsMenu(menu);
	}

	private class DrawerItemClickListener implements ListView.OnItemClickListener{
		@Override
		public void onItemClick(AdapterView<?> parent, View view,int position, long id) {		
			
			// Position 10 first shows an interstitial unless ads are removed, and the tutorial
			// then opens only if currentSection is still 10 after showInterstitial returns.
			if (position == 10) {				
				currentSection=position;
				if (removeads) {
					selectItem(position);
					return;
				}
					showInterstitial();
				if (currentSection != 10)
					return;
			}

			selectItem(position);
		}
	}

	private void selectItem(int position) {

		// Positions 0, 1, 5 and 9 return early, so currentSection, the fragment and the title keep
		// their previous values.
		if (position == 0 || position == 1 || position == 5 || position == 9) return;

		currentSection=position;

		a.a.a.a.k fragment;

		// Position 10 gets TutorialFragment and 11 gets AboutFragment; every other accepted
		// position (2-4, 6-8) gets MainFragment after currentSection has already been updated.
		if(position == 10) { 
			fragment=new TutorialFragment();	
		}
		else 
			if (currentSection==11) {
				fragment=new AboutFragment();
			} else {
				fragment=new MainFragment();
			}

		// put the chosen fragment into the content frame
		a.a.a.a.x transaction = e().a();
		transaction.a(R.id.content_frame, fragment);
		transaction.a();		

		// Checks the row and sets the bar text twice, first through setTitle and then from the
		// DrawerItem title; both come from drawerTitles at the same index.
		drawerList.setItemChecked(position, true);
		drawerList.setSelection(position);
		setTitle(drawerTitles[position]);
		j().a(drawers[position].title);
		drawerLayout.a(drawerList);
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		j().a(this.title);
	}

	private void showInterstitial() {
		// Same rule as AdShowRunnable: an invalidated ad is reloaded, a valid loaded ad is shown,
		// and no loaded ad means nothing happens.
		if (interstitialAd != null && interstitialAd.isAdLoaded()) {
			if (interstitialAd.isAdInvalidated()) {
				interstitialAd.loadAd();
			} else {
				interstitialAd.show();
			}
		}
	}
}

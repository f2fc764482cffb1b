/*
 * Screen that plays a scripted text sequence while a mode is applied. onCreate maps the mode extra
 * to a section, picks that section's string array and product id, and builds three ModeInfo
 * entries from /proc/cpuinfo, memory figures and running service names. showItem starts the
 * sequence and schedules ProcessCleanupRunnable on step 0 before handing over to PairScanRunnable;
 * showTitle continues through ScanStepRunnable. The static activeProduct set here decides what
 * that cleanup applies. The back key is disabled, so the screen closes only through the activate
 * and rate-dialog listeners.
 */
package com.ixvobex.booster;

import android.app.Activity;
import android.app.ActivityManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class MovieScreen extends Activity {
	ArrayList<ModeInfo> items;
	TextView titleView;
	Button activateButton;
	ArrayAdapter<String> adapter;
	/**
	 * Gate read by ActivateClickListener; onCreate starts it as false.
	 */
	boolean canActivate;
	SharedPreferences prefs;
	/**
	 * Holds the rate dialog once showRateDialog has run, so ExitClickListener can call a() on it.
	 */
	c.a.a.b_2 dialog = null;
	/**
	 * Static product id chosen in onCreate and read by ProcessCleanupRunnable when cleanup runs
	 * 300 ms later.
	 */
	static String activeProduct = "";
	/**
	 * From the "camefromMain" extra; StartMovieClickListener sends false, and only true lets
	 * ActivateClickListener queue the interstitial.
	 */
	Boolean cameFromMain = false;
	InterstitialAd interstitial;

	private static String buildMemoryInfo(final Context context) {

		// Shifting right by 10 and 20 converts bytes to KiB and MiB: 3221225472 free bytes prints
		// as 3145728k and 3072M.
		final StringBuffer b = new StringBuffer();
		final ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		final ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);

		b.append("\nTotal Available Memory :").append((mi.availMem >> 10)).append("k").
		append("\nTotal Available Memory :").append((mi.availMem >> 20)).append("M").
		append("\nIn low memory situation:").append(mi.lowMemory);

		final ShellRunner r = new ShellRunner();
		String commandResult = null;
		// If cat fails, the IOException is logged and the returned text ends in "null" after the
		// header lines.
		try {
			commandResult = r.runCommand(new String[] { "/system/bin/cat", "/proc/meminfo" }, ("/system/bin/"));
		} catch (IOException e) {
			Log.i("fetch_process_info", "ex=" + e.toString());
		}

		commandResult = b.toString() + "\n\n" + commandResult;

		return commandResult;
	}

	/**
	 * Sends ACTION_APPWIDGET_UPDATE to Widget, carrying every id currently placed for that
	 * provider.
	 */
	public static void notifyWidgetUpdate(Activity activity) {

		Intent intent = new Intent(activity, Widget.class);

		intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);

		int ids[] = AppWidgetManager.getInstance(activity.getApplication()).getAppWidgetIds(new ComponentName(activity.getApplication(), Widget.class));

		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);

		activity.sendBroadcast(intent);		
	}

	/**
	 * Empty body, so the back key does nothing on this screen.
	 */
	@Override  
	public void onBackPressed() {
	}
	
	@Override
	public void onDestroy() {
	    if(interstitial != null) interstitial.destroy();	   
	    
	    super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the mode extra so that onCreate can read it from the bundle after recreation.
		outState.putSerializable("mode", getIntent().getStringExtra("mode"));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.movie_screen);
		
		prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);
		
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		MovieScreenCustomListView list = (MovieScreenCustomListView)findViewById(R.id.lv);
		adapter = new MovieListAdapter(MovieScreen.this, R.layout.movie_screen_list_item, new ArrayList<String>());

		activateButton = (Button)findViewById(R.id.button);
		canActivate=false;
		titleView = (TextView)findViewById(R.id.title);
		Typeface font = Typeface.createFromAsset(getAssets(), "windows_command_prompt.ttf");
		titleView.setTypeface(font);

		list.setAdapter(adapter);
		list.setClickable(false);

		int currentSection = 0;
		
		final Bundle extras = getIntent().getExtras();
		// The intent must carry extras; StartMovieClickListener supplies both "mode" and
		// "camefromMain".
		cameFromMain = extras.getBoolean("camefromMain");
		
		interstitial = new InterstitialAd(this, getString(R.string.interstitial_ad));
		interstitial.loadAd();

		if (cameFromMain) {
			// test-device ad request, built but not used
			com.google.android.gms.ads.b.a_2 adRequestBuilder = new com.google.android.gms.ads.b.a_2();
			adRequestBuilder.a("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID");
			adRequestBuilder.a();
		}
		
		String mode = null;

		// After recreation, the saved mode takes precedence over the intent extra.
		if (savedInstanceState == null) {
			if(extras == null)
				mode = null;
			else
				mode = extras.getString("mode");

		} else 					 
			mode = (String) savedInstanceState.getSerializable("mode");

		// A null or non-numeric mode throws NumberFormatException, leaving currentSection at 0 and
		// MainActivity.currentSection unchanged; 0 then falls through to the stock branch.
		try {
			currentSection = Integer.parseInt(mode);
			MainActivity.currentSection = currentSection;

		}  catch (final NumberFormatException e) {
		}

		String [] commands;

		// 2/6 get "speed", 3/7 "battery", 8 "stability", and every other value ends as "stock".
		if (currentSection == 2 || currentSection==6) {
			commands = getResources().getStringArray(R.array.speed_movie);
			activeProduct = "com.ixvobex.booster.speed";
		}
		else if (currentSection == 3 || currentSection==7) { // battery
			commands = getResources().getStringArray(R.array.battery_movie);
			activeProduct = "com.ixvobex.booster.battery";
		}
		else if (currentSection == 8 )
		{
			commands = getResources().getStringArray(R.array.stability_movie);
			activeProduct = "com.ixvobex.booster.stability";
		} else
		{
			commands = getResources().getStringArray(R.array.stability_movie); // stock
			activeProduct = "com.ixvobex.booster.stock";
		}

		items = new ArrayList<ModeInfo>();
		// Each ModeInfo pairs one source split into lines with two consecutive strings from
		// commands, so the chosen array needs at least six entries (pairs 0-1, 2-3, 4-5).
		items.add(new ModeInfo(readCpuInfo().split("[\n]"), commands[0], commands[1]));
		items.add(new ModeInfo(buildMemoryInfo(MovieScreen.this).split("[\n]"), commands[2], commands[3]));
		items.add(new ModeInfo(listRunningServices().split("[\n]"), commands[4], commands[5]));
		
		adapter.clear();

		// Starts at item 0 with step 0, which also schedules the cleanup.
		showItem(items.get(0), 0, 0, this);

		activateButton.setOnClickListener(new ActivateClickListener(this));
	}

	final Runnable createAdRunnable(){
		return new AdShowRunnable(this);
	}
	
	final void showItem(final ModeInfo item, int index, int step, final Context context) {

		titleView.setText(item.description);

		// Cleanup runs only for the first item and only when a context is given.
		if (step == 0) { if (context != null) runCleanup(context); }

		// The 1 ms post defers the scan until after the current call returns.
		new Handler().postDelayed(new PairScanRunnable(this, index, item, step),1);
	}

	final void showTitle(ModeInfo item, int i) {
		titleView.setText(item.label);

		// ScanStepRunnable takes over 3000 ms after the label is shown.
		new Handler().postDelayed(new ScanStepRunnable(this, i),3000);
	}

	private void runCleanup(Context context) {
		// Delay of 300 ms; the runnable reads activeProduct only when it fires.
		new Handler().postDelayed(new ProcessCleanupRunnable(this, context), 300);
	}

	private static String readCpuInfo() {
		final ShellRunner r = new ShellRunner();
		String commandResult = null;
		try {
			// Same command pattern as buildMemoryInfo; on IOException the stack trace is printed
			// and null is returned.
			commandResult = r.runCommand(new String[] {"/system/bin/cat", "/proc/cpuinfo" },("/system/bin/"));
			Log.i("result", "result=" + commandResult);
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		
		return commandResult;
	}

	/**
	 * The yes button goes to RateClickListener and the no button to ExitClickListener; the builder
	 * is kept in dialog so the listeners can reach it.
	 */
	final void showRateDialog(Context context) {
		c.a.a.b_2 builder = new c.a.a.b_2(context);
		builder.b(context.getResources().getString(R.string.r_title));
		builder.a(context.getResources().getString(R.string.r_text));
		builder.b(context.getResources().getString(R.string.r_yes_dia), new RateClickListener(this));
		builder.a(context.getResources().getString(R.string.r_no_dia), new ExitClickListener(this));

		dialog = builder;
		dialog.b();
	}

	private String listRunningServices() {
		final ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		final Iterator<ActivityManager.RunningServiceInfo> iter = manager.getRunningServices(Integer.MAX_VALUE).iterator();
		String result = "";

		// count runs from 0 through 50, so at most 51 class names are appended, one per line;
		// fewer services end the loop early.
		for (int count = 0; count <= 50; count++) {
			if (iter.hasNext()) {
				final ActivityManager.RunningServiceInfo element = iter.next();
				result += element.service.getClassName() + "\n";
			} else break;
		}
		return result;
	}

	/**
	 * REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a new one; the
	 * runnable reads the static activityContext, so callers check it for null before posting.
	 */
	final Runnable createExitRunnable(){
		return new Runnable() {									
			public void run() {

				Intent i = new Intent(MainActivity.activityContext, MainActivity.class);				
				i.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);				
				MainActivity.activityContext.startActivity(i);	
			}			
		};
	}
}

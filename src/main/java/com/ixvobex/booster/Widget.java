/*
 * Home-screen widget with speed, battery and stability buttons. onUpdate draws the active mode
 * name and the three button labels as bitmaps in custom fonts, choosing each label by a boolean in
 * "prefs". Each button fires a broadcast back to this class. onReceive maps that broadcast to a
 * mode number and starts TransparentActivity with the number as the "mode" extra. The numbers
 * index R.array.navigation_drawer_items_array: 2 or 6 for speed, 3 or 7 for battery, 4 or 8 for
 * stability, the higher one when the matching flag is set.
 */
package com.ixvobex.booster;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.RemoteViews;

public class Widget extends AppWidgetProvider {
    public static String speedAction = "SpeedAction";
    public static String batteryAction = "BatteryAction";
    /**
     * These fields are reloaded on every callback, so no value carries over between broadcasts.
     */
    private SharedPreferences prefs;
    public static String stabilityAction = "StabilityAction";
    private String[] navItems;
    private Boolean speedEnabled, batteryEnabled, stabilityEnabled;

    /**
     * Converts dp to pixels with the display metrics, and the cast truncates: 40 dp at density 2.0
     * gives 80.
     */
    private int dpToPx(Context c, float dp) {
        DisplayMetrics metrics = c.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }

    /**
     * The size is converted as dp. The margin is one ninth of the pixel size and the height is
     * size / 0.75. For a pixel size of 80, that gives margin 8, height 106 and a text baseline at
     * y = 80.
     */
    private Bitmap renderLabel(Context c, String text, int color, float sizeSP, Boolean thinTypeface) {
        int textSize = dpToPx(c, sizeSP);
        int margin = textSize / 9;
        Paint paint = new Paint();
        Typeface typeface = Typeface.createFromAsset(c.getAssets(), thinTypeface ? "Roboto-Thin.ttf" : "RobotoCondensed-Regular.ttf");
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setColor(color);
        paint.setTextSize(textSize);
        // Width is the measured text plus a margin on each side, so the glyphs drawn at x = margin
        // are not clipped.
        int textWidth = (int) (paint.measureText(text) + 2 * margin);
        int textHeight = (int) ((double) textSize / 0.75);
        Bitmap bm = Bitmap.createBitmap(textWidth, textHeight, Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(bm);
        canvas.drawText(text, margin, textSize, paint);

        return bm;
    }

    private void launchModeActivity(Context context, String mode) {
        Intent intent = new Intent();
        intent.setClassName("com.ixvobex.booster", "com.ixvobex.booster.TransparentActivity");
        intent.putExtra("mode", mode);
        // NEW_TASK is needed to start an activity from a broadcast receiver's context, and
        // CLEAR_TASK clears any existing task for it first.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    protected PendingIntent buildActionIntent(Context c, String action) {

        Intent active = new Intent(c, Widget.class);
        active.setAction(action);

        // All three intents use request code 0 and differ only in action, so intent matching keeps
        // them as separate pending intents.
        return PendingIntent.getBroadcast(c, 0, active, 0);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The super call lets AppWidgetProvider dispatch the standard widget actions before the
        // custom ones are checked.
        super.onReceive(context, intent);

        String action = intent.getAction();

        prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        speedEnabled = prefs.getBoolean("com.ixvobex.booster.speed", false);
        batteryEnabled = prefs.getBoolean("com.ixvobex.booster.battery", false);
        stabilityEnabled = prefs.getBoolean("com.ixvobex.booster.stability", false);


        String mode = "";
        if (action.equals(speedAction)) {
            // Example: the speed button with the speed flag false launches mode "2"; with the flag
            // true, mode "6".
            mode = speedEnabled ? "6" : "2";
        } else if (action.equals(stabilityAction)) {
            mode = stabilityEnabled ? "8" : "4";
        } else if (action.equals(batteryAction)) {
            mode = batteryEnabled ? "7" : "3";
        } else {
            // Any other action, including the standard ones handled by super, stops here without
            // launching anything.
            return;
        }
        launchModeActivity(context, mode);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        this.prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        int count = appWidgetIds.length;
        for (int i = 0; i < count; i++) {
            int widgetId = appWidgetIds[i];
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
            remoteViews.setOnClickPendingIntent(R.id.speed, buildActionIntent(context, speedAction));
            remoteViews.setOnClickPendingIntent(R.id.battery, buildActionIntent(context, batteryAction));
            remoteViews.setOnClickPendingIntent(R.id.stability, buildActionIntent(context, stabilityAction));
            Boolean thin = false;
            navItems =  context.getResources().getStringArray(R.array.navigation_drawer_items_array);
            prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
            // Falls back to index 4 when no active mode is stored.
            int activeMode = prefs.getInt("active", 4);
            Bitmap activeBitmap = renderLabel(context, navItems[activeMode], Color.parseColor("#ffffff"), 40, true);
            remoteViews.setImageViewBitmap(R.id.currMode, activeBitmap);
            speedEnabled = prefs.getBoolean("com.ixvobex.booster.speed", false);
            batteryEnabled = prefs.getBoolean("com.ixvobex.booster.battery", false);
            stabilityEnabled = prefs.getBoolean("com.ixvobex.booster.stability", false);
            int mode = speedEnabled? 6:2;
            // #A0000000 is black with alpha 0xA0, so the labels render semi-transparent.
            Bitmap bitmap = renderLabel(context, navItems[mode], Color.parseColor("#A0000000"), 15, thin);
            remoteViews.setImageViewBitmap(R.id.text1, bitmap);
            mode = batteryEnabled? 7:3;
            bitmap = renderLabel(context, navItems[mode], Color.parseColor("#A0000000"), 15, thin);
            remoteViews.setImageViewBitmap(R.id.text2, bitmap);
            mode = stabilityEnabled? 8:4;
            bitmap = renderLabel(context, navItems[mode], Color.parseColor("#A0000000"), 15, thin);
            remoteViews.setImageViewBitmap(R.id.text3, bitmap);

            // Each widget id gets its own freshly built RemoteViews with the same content.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);

        }
    }

}

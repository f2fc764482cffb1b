/*
 * Unlike the other test classes, this one asserts nothing and does not reset the device folder; it
 * fails only when resolving the launcher, a cast or the file write throws.
 */
package com.ixvobex.booster;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in its host: the manifest's launcher activity, driven through its lifecycle, then
 * prints what the screen shows and saves a screenshot to target/start-screen.png.
 * Run with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // Limited to this package, so the query returns only the app's own launcher entries;
        // get(0) throws IndexOutOfBoundsException when there are none.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The cast assumes the launcher activity is MainActivity.
        MainActivity main = (MainActivity) activity;
        System.out.println("Title: " + activity.getActionBar().getTitle());
        for (DrawerItem row : main.drawers) System.out.println("Drawer: " + row.title);
        MainFragment fragment = (MainFragment) activity.getFragmentManager().findFragmentById(R.id.content_frame);
        // Newlines become spaces so each item prints on one line.
        for (ListItem item : fragment.items) System.out.println("Text: " + item.getTitle().toString().replace('\n', ' '));
        System.out.println("Button: " + MainFragment.activateButton.getText());

        View decor = activity.getWindow().getDecorView();
        // Sized from the decor view after layout; createBitmap throws for a zero width or height.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        // A relative path, resolved against the working directory; the target folder must already
        // exist or the stream fails to open.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}

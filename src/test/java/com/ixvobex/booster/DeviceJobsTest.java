/*
 * Checks the device work done outside the screens. The first launch saves the default governor and
 * the two heap properties into prefs and into a backup file on external storage. A launch with
 * empty prefs reads them back from that file. The boot broadcast starts BootService, and
 * BootService applies the mode saved under active and stops some push apps. Each test resets the
 * device folder and marks external storage mounted before it runs.
 */
package com.ixvobex.booster;

import static com.ixvobex.booster.MainActivityTest.prefs;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {
    /**
     * The tests read and write this file directly to check the app's backup format and its
     * restore.
     */
    private final File backup = new File(Environment.getExternalStorageDirectory(), "RootBoosterBackupData");

    @Before
    public void setUp() throws Exception {
        TestDevice.reset();
        // Marks external storage as mounted before the app runs, so the backup file in the
        // external storage directory can be written and read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void firstLaunchBacksUpGovernorAndHeap() throws Exception {
        // Prefs are empty, so this launch takes the values from the freshly reset device and saves
        // them.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("ondemand", prefs().getString("defaultGovernor", null));
        assertEquals("64", prefs().getString("getprop dalvik.vm.heapsize", null));
        assertEquals("48", prefs().getString("getprop dalvik.vm.heapgrowthlimit", null));
        // One key:value line per entry, each ending with a newline, in the order governor,
        // heapsize, heapgrowthlimit; the keys are the same strings as the prefs keys, including
        // the whole getprop command.
        assertEquals("defaultGovernor:ondemand\ngetprop dalvik.vm.heapsize:64\ngetprop dalvik.vm.heapgrowthlimit:48\n",
                new String(Files.readAllBytes(backup.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void launchWithEmptyPrefsRestoresFromBackupFile() throws Exception {
        // Holds only two lines, and values that differ from what the reset device reports, so the
        // asserts prove the file was read rather than the device.
        Files.write(backup.toPath(), "defaultGovernor:interactive\ngetprop dalvik.vm.heapsize:128\n".getBytes());
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals("interactive", prefs().getString("defaultGovernor", null));
        assertEquals("128", prefs().getString("getprop dalvik.vm.heapsize", null));
    }

    /**
     * processName is set equal to the package name so the package can be matched against the
     * running-process list; flags carries values such as FLAG_SYSTEM; push adds the granted c2dm
     * RECEIVE permission.
     */
    private static void install(String name, int flags, boolean push) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.processName = name;
        info.applicationInfo.flags = flags;
        if (push) {
            info.requestedPermissions = new String[]{"com.google.android.c2dm.permission.RECEIVE"};
            info.requestedPermissionsFlags = new int[]{PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    @Test
    public void bootAppliesSavedModeAndStopsIdlePushApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        MainActivityTest.idle(10);
        // The boot broadcast reaches BootReceiver, and the started service it leaves behind must
        // be BootService.
        assertEquals(BootService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Of these four packages only push.idle should be stopped: push.running is in the process
        // list, push.system has FLAG_SYSTEM, and plain.idle lacks the push permission.
        install("push.idle", 0, true);
        install("push.running", 0, true);
        install("push.system", ApplicationInfo.FLAG_SYSTEM, true);
        install("plain.idle", 0, false);
        ActivityManager.RunningAppProcessInfo running = new ActivityManager.RunningAppProcessInfo();
        running.processName = "push.running";
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setProcesses(Collections.singletonList(running));

        // No active mode is stored yet, so the governor ends at ondemand and nothing is written to
        // force-stopped; read also returns the empty string for a missing file.
        Robolectric.buildService(BootService.class).create().startCommand(0, 1);
        assertEquals("ondemand", TestDevice.read(TestDevice.GOVERNOR));
        assertEquals("", TestDevice.read("force-stopped"));

        // Stored mode 7 is Extreme Battery, which sets conservative and stops only push.idle.
        prefs().edit().putInt("active", 7).commit();
        Robolectric.buildService(BootService.class).create().startCommand(0, 1);
        assertEquals("conservative", TestDevice.read(TestDevice.GOVERNOR));
        assertEquals("push.idle", TestDevice.read("force-stopped"));
    }
}

/*
 * Force-stops installed apps by running commands through b.e.a.a_2. getKillableApps walks every
 * installed application and keeps a package name only if four things hold: it is not a system app,
 * it is not this app, its process name matches no running process, and it holds the
 * com.google.android.c2dm RECEIVE permission. forceStopBackgroundApps then issues "am force-stop
 * <package>" for each kept name in turn. Each command's failure is logged and swallowed, so one
 * failed stop never halts the rest.
 */
package com.ixvobex.booster;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeoutException;

    public class BackgroundAppKiller {

        /**
         * Hands one command to b.e.a.a_2.b(true). The plain "EVENT" line is logged only when that
         * call returns without throwing. Each of the three caught exceptions gets its own log
         * prefix.
         */
        private static void runRootCommand(String command) {

            try {
                b.e.a.a_2.b(true).a(new b.e.a.b.c_2(0, new String[]{command}));
                Log.e("EVENT", command + "\n");
            } catch (IOException e) {
                Log.e("EVENT", "failed to " + command + "\n");
                e.printStackTrace();
            } catch (TimeoutException e) {
                Log.e("EVENT", "timeout " + command + "\n");
                e.printStackTrace();
            } catch (b.e.a.a.a_2 e) {
                Log.e("EVENT", "rootDenied " + command + "\n");
                e.printStackTrace();
            }
        }

        /**
         * Scans the running process list for an exact process-name match and returns false when no
         * entry matches.
         */
        private static boolean isProcessRunning(String processName, Context context) {
            final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            final List<ActivityManager.RunningAppProcessInfo> processes = activityManager.getRunningAppProcesses();

            for (final ActivityManager.RunningAppProcessInfo process : processes) {
                if (processName.equals(process.processName)) {
                    return true;
                }
            }

            return false;
        }

        /**
         * True only when the package manager reports the C2DM receive permission as granted to the
         * package.
         */
        public static boolean hasC2dmPermission(String packageName, PackageManager packageManager) {

            return packageManager.checkPermission("com.google.android.c2dm.permission.RECEIVE", packageName) == PackageManager.PERMISSION_GRANTED;

        }

        private static List<String> getKillableApps(Context context) {
            final PackageManager packageManager = context.getPackageManager();
            List<String> killable = new ArrayList<String>();

            final List<ApplicationInfo> packages = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);

            for (final ApplicationInfo app : packages) {
                boolean isSystemApp = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
                // Treating this app's own package as running keeps it off the list, so it never
                // force-stops itself.
                boolean isRunning = context.getPackageName().equals(app.packageName) || isProcessRunning(app.processName, context);
                boolean isPushApp = hasC2dmPermission(app.packageName, packageManager);

                if (!isSystemApp && !isRunning && isPushApp) {
                    // Packages reported more than once are added only once.
                    if (!killable.contains(app.packageName)) {
                        killable.add(app.packageName);
                    }
                }
            }

            return killable;
        }

        /**
         * Commands run one after another in list order; an empty list issues none.
         */
        public static void forceStopBackgroundApps(Context context) {
            List<String> killable = getKillableApps(context);
            for (String packageName : killable) {
                runRootCommand("am force-stop " + packageName);
            }
        }
    }

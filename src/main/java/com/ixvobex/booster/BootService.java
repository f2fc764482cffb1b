/*
 * On each start, reads the "active" mode from the "prefs" file. For modes 2 or 6, 3 or 7, and 8,
 * it calls the matching GovernorController method and then
 * BackgroundAppKiller.forceStopBackgroundApps. Any other mode returns before either call. onBind
 * returns null, so the service cannot be bound, and both return paths give START_NOT_STICKY.
 */
package com.ixvobex.booster;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class BootService extends Service {

    public BootService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {

        final SharedPreferences prefs = getSharedPreferences("prefs", Context.MODE_PRIVATE);

        // The default of 4 matches no case, so when nothing has been saved the switch takes the
        // default branch and neither method is called.
        int mode = prefs.getInt("active",4);
        switch(mode)
        {
            case 2:
            case 6:
                GovernorController.applyPerformanceGovernor(this);

                break;


            case 3:
            case 7:
                GovernorController.applyPreferredGovernor(this);

                break;

            case 8:
                GovernorController.applySecondaryGovernor(this);

                break;
            default:
                // no governor mode saved: nothing else to do
                return Service.START_NOT_STICKY;
        }

        BackgroundAppKiller.forceStopBackgroundApps(this);

        return Service.START_NOT_STICKY;
    }



    @Override
    public void onDestroy() {
    }

}

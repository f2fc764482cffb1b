/*
 * Keeps the CPU governor name and two dalvik heap properties both in the "prefs" preferences and
 * in a text file on external storage, so that either copy can refill the other. The constructor
 * runs initGovernorState at once. With neither a stored governor nor the file, it captures the
 * current governor and issues two getprop commands, whose output CommandResultLogger writes back
 * into this object's prefs and file. With the file but no stored governor, it copies the file into
 * preferences. When a governor is already stored, nothing happens.
 */
package com.ixvobex.booster;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.TimeoutException;

public class GovernorBackup {

    private Context context;
    File backupFile;
    /**
     * Package-private so that CommandResultLogger can write through it.
     */
    SharedPreferences prefs;

    public GovernorBackup(Context context) {
        this.prefs = context.getSharedPreferences("prefs", Context.MODE_PRIVATE);
        this.context = context;
        // Fixed path under the external storage root, the same for every instance.
        backupFile = new File(Environment.getExternalStorageDirectory()+"/RootBoosterBackupData");
        initGovernorState();
    }

    private boolean isBackupAvailable() {
        boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        // Requires both mounted storage and an existing file.
        return isSDPresent && backupFile.exists();
    }

    private void initGovernorState() {
        if (!hasSavedGovernor() && !isBackupAvailable()) {
        	Log.e("EVENT", "NO SP and NO FILE\n");
            // Runs first, so the "defaultGovernor:" line is appended before the getprop commands
            // are issued.
            saveGovernorToBackup();
            runAndLog(context,"getprop dalvik.vm.heapsize");
            runAndLog(context,"getprop dalvik.vm.heapgrowthlimit");
        } else if (!hasSavedGovernor() && isBackupAvailable()) {
            Log.e("EVENT", "SAVE TO SP FROM FILE\n");
            restoreFromBackup();
        }
    }

    private boolean hasSavedGovernor() {
        // "crash" is the sentinel default. Any other stored string, even an empty one, counts as a
        // saved governor.
        String previousGovernor = prefs.getString("defaultGovernor", "crash");
        return !previousGovernor.equals("crash");
    }

    public void runAndLog(Context context, String command)
    {
        // When b.e.a.a_2.b() returns false, no command is issued and nothing is recorded.
        if (!b.e.a.a_2.b())
        {
        } else
        {
            // The command string doubles as the preference key. Output of "getprop
            // dalvik.vm.heapsize" therefore lands under that exact key, the same key
            // restoreFromBackup writes.
            final CommandResultLogger logger = new CommandResultLogger(this,0,new String[] {
                    command
            }, command);
            try
            {
                b.e.a.a_2.b(true).a(logger);
            }
            catch(IOException e)
            {

                e.printStackTrace();

            }
            catch(TimeoutException e)
            {

                e.printStackTrace();

            }
            catch(b.e.a.a.a_2 e)
            {

                e.printStackTrace();

            }
        }
    }

    /**
     * Reads the backup file line by line and copies the three known "key:value" lines into
     * preferences, ignoring any other line. When a key appears more than once, the last line wins
     * because each put overwrites the last. Returns true only when storage is mounted and the
     * whole file was read. A missing file or a read error lands in the catch and returns false
     * without committing.
     */
    public boolean restoreFromBackup () {
    boolean result = false;
        try {
            boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isSDPresent) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(backupFile)));
                SharedPreferences.Editor editor = prefs.edit();
                String line = "";
                do {
                    line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    if (line.contains("defaultGovernor:")) {
                        // Removing the prefix keeps the value, e.g. "defaultGovernor:ondemand"
                        // stores "ondemand".
                        editor.putString("defaultGovernor", line.replace("defaultGovernor:", ""));
                    } else if (line.contains("getprop dalvik.vm.heapsize:")) {
                        editor.putString("getprop dalvik.vm.heapsize", line.replace("getprop dalvik.vm.heapsize:", ""));
                    } else if (line.contains("getprop dalvik.vm.heapgrowthlimit:")) {
                        editor.putString("getprop dalvik.vm.heapgrowthlimit", line.replace("getprop dalvik.vm.heapgrowthlimit:", ""));
                    }
                    Log.e("EVENT", "RESTORE" + line + "\n");
                } while (line != null && line != "");
                reader.close();
                result = true;
                // Edits are committed only after the whole file is read, so a failure partway
                // through leaves preferences unchanged.
                editor.commit();
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return result;
        }
    }

    /**
     * Stores the live governor from GovernorController in preferences first, then appends it to
     * the file only when storage is mounted. A file error is logged, but the preference value
     * stays.
     */
    public void saveGovernorToBackup() {
        String defaultGovernor = GovernorController.getCurrentGovernor();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("defaultGovernor", defaultGovernor);
        editor.commit();
        Log.e("EVENT", "Governor saved to SP\n");
        try {
            boolean isSDPresent = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
            if (isSDPresent) {
                FileOutputStream fileoutputstream = new FileOutputStream(backupFile, true);
                fileoutputstream.write(("defaultGovernor:" + defaultGovernor + "\n").getBytes());
                fileoutputstream.close();
            } else Log.e("EVENT", "no SD card (governor)\n");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("EVENT", "unable to write to fle (governor)\n");
        }

    }
}

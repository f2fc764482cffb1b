/*
 * Takes the output lines of one command through its a(int, String) override and records each line
 * under a fixed key. Each line has every "m" removed, is committed to the GovernorBackup's
 * preferences, and is logged. When external storage is mounted, the line is also appended to the
 * backup file as "key:value", the form GovernorBackup.restoreFromBackup parses.
 */
package com.ixvobex.booster;

import android.content.SharedPreferences;
import android.os.Environment;
import android.util.Log;

import java.io.FileOutputStream;

class CommandResultLogger extends b.e.a.b.c_2 {
    final String key;
    final GovernorBackup backup;

    @Override
    public void a(int id, int exitCode) {
    }

    @Override
    public void a(int id, String line) {
        SharedPreferences.Editor editor = backup.prefs.edit();
        // Removing every "m" turns a value such as "256m" into "256". The same stripped text goes
        // to preferences, log and file.
        editor.putString(key, line.replace("m", ""));
        editor.commit();
        Log.e("EVENT", key + ":" + line.replace("m", "") + "\n");
        try {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                // Opened in append mode, so each call adds a line instead of replacing the file.
                // On restore, a later line for the same key overrides an earlier one.
                FileOutputStream fileoutputstream = new FileOutputStream(backup.backupFile, true);
                try {
                    fileoutputstream.write((key + ":" + line.replace("m", "") + "\n").getBytes());
                } finally {
                    fileoutputstream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void b(int id, String reason) {
    }

    /**
     * key serves as both the preference name and the file-line prefix; GovernorBackup passes the
     * command text itself.
     */
    CommandResultLogger(GovernorBackup backup, int id, String[] lines, String key) {
        super(id, lines);
        this.backup = backup;
        this.key = key;
    }
}

/*
 * Reads and sets the cpu0 scaling governor. It writes shell commands to a process started with
 * "su" and gathers that process's standard output. Each apply method first reads the
 * available-governors list. It then picks the first name from its fixed priority list that the
 * list contains and echoes that name into scaling_governor. When none matches, it falls back to
 * restoreDefaultGovernor, which writes the governor saved in "prefs", or "ondemand" when none is
 * saved.
 */
package com.ixvobex.booster;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class GovernorController {

    public static String getCurrentGovernor() {
        String command = "cat /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        // Output lines are joined without separators, so the file's trailing newline is not kept.
        return runRootCommand(command);
    }

    /**
     * Writes the command and "exit" to the shell's stdin, waits for the process to end, then reads
     * everything it printed. On success the result is the concatenated stdout lines, or "" when
     * there was no output. If the wait is interrupted, the result starts with "failed" followed by
     * any output read. An IOException returns whatever was gathered so far.
     */
    private static String runRootCommand(String command) {

        String output = "";

        try {
            Process process = Runtime.getRuntime().exec("su");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            os.writeBytes(command);
            // Without "exit" the shell would keep reading stdin, and waitFor would not return.
            os.writeBytes("exit\n");
            os.flush();

            try {
                process.waitFor();
                output = "";
            } catch (InterruptedException e) {
                output = "failed";
                e.printStackTrace();
            }

            //read the output from the command
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            while (true) {
                String line = reader.readLine();
                // At end of stream the process is destroyed and the gathered text is returned.
                if (line == null || line == "") {
                    process.destroy();
                    return output;
                }
                output = output + line;
            }

        } catch (IOException e) {
            e.printStackTrace();
            return output;
        }
    }

    public static void applyPreferredGovernor(Context context) {
        String availableGovernors = getAvailableGovernors();
        String command;

        // Order is priority: conservative is chosen whenever listed, and smartassV2 only when none
        // of the six before it are.
        if (availableGovernors.contains("conservative"))
            command = "echo \"conservative\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("wheatley"))
            command = "echo \"wheatley\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("ondemandx"))
            command = "echo \"ondemandx\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("smoothass"))
            command = "echo \"smoothass\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("lagfree"))
            command = "echo \"lagfree\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("scary"))
            command = "echo \"scary\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("smartassV2"))
            command = "echo \"smartassV2\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else {
            // No listed name matched, so the stored default is written instead, and the return
            // skips the write below.
            restoreDefaultGovernor(context);
            return;
        }
        runRootCommand(command);
    }

    public static String getAvailableGovernors() {
        String command = "cat /sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors\n";
        return runRootCommand(command);
    }

    /**
     * Writes "performance" only when it is listed; otherwise it restores the stored default.
     */
    public static void applyPerformanceGovernor(Context context) {
        String availableGovernors = getAvailableGovernors();
        String command;
        if (availableGovernors.contains("performance")) {
            command = "echo \"performance\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
            runRootCommand(command);
        } else {
            restoreDefaultGovernor(context);
        }
    }

    /**
     * Tries the second list in priority order. It falls back to the stored default.
     */
    public static void applySecondaryGovernor(Context context) {
        String availableGovernors = getAvailableGovernors();
        String command;
        // Longer names are tested before their prefixes, smartassV2 before smartass and
        // interactivex before interactive, because contains would also accept the shorter name
        // inside the longer one.
        if (availableGovernors.contains("smartassV2"))
            command = "echo \"smartassV2\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("interactivex"))
            command = "echo \"interactivex\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("smartass"))
            command = "echo \"smartass\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("interactive"))
            command = "echo \"interactive\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("intellidemand"))
            command = "echo \"intellidemand\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("savagedzen"))
            command = "echo \"savagedzen\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("hotplug"))
            command = "echo \"hotplug\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else if (availableGovernors.contains("pegasusq"))
            command = "echo \"pegasusq\" > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        else {
            restoreDefaultGovernor(context);
            return;
        }
        runRootCommand(command);
    }

    public static void restoreDefaultGovernor(Context context) {
        // "ondemand" is used when no governor was ever saved.
        String defaultGovernor = context.getSharedPreferences("prefs", Context.MODE_PRIVATE).
                getString("defaultGovernor", "ondemand");
        // single-quote the stored value so it cannot inject shell commands
        String command = "echo '" + defaultGovernor.replace("'", "'\\''") +
                "' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor\n";
        // A saved value such as ondemand becomes echo 'ondemand' > scaling_governor, and x'y is
        // written as 'x'\''y'.
        runRootCommand(command);
        Log.e("EVENT","stock:"+defaultGovernor+"\n");
    }
}

package com.ixvobex.booster;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class HeapSizeTuner {

    /**
     * Method for change memory heap size depending on activated mode
     *
     * @param context     context used to read the stored prop values
     * @param productId product id of the activated mode
     */
    public static void tuneHeapSize(Context context, String productId) {
        final SharedPreferences prefs = context.getSharedPreferences(
                "prefs", Context.MODE_PRIVATE);
        try {
            //load from sharedpreferences machine values
            int heapsize = Integer.parseInt(prefs.getString("getprop dalvik.vm.heapsize", "exception"));
            int heapgrowth = Integer.parseInt(prefs.getString("getprop dalvik.vm.heapgrowthlimit", "exception"));

            // The target adds 20% rounded down to a multiple of 4. For heapsize 64: 64*0.2 = 12.8,
            // cut to 12, 12 % 4 = 0, so 76 is compared with heapgrowth.
            if (productId.equals("com.ixvobex.booster.speed") &&
                    heapsize + (int) (heapsize * 0.2) - ((int) (heapsize * 0.2)) % 4 < heapgrowth) {
                return;
            } else if (productId.equals("com.ixvobex.booster.battery")) {
                b.e.a.b.c_2 cmd = null;
                String[] heapParam = null;

                if (b.e.a.a_2.b()) {
                    // The remount to rw must come before the sed edits and the ro remount after them,
                    // so /system is writable only while build.prop changes.
                    heapParam = new String[]{
                            "mount -o remount,rw -t yaffs2 /dev/block/mtdblock3 /system",
                            "sed -i -r 's/^.*(wifi.supplicant_scan_interval=).*$/wifi.supplicant_scan_interval=150/g' /system/build.prop",
                            "sed -i -r 's/^.*(dalvik.vm.heapsize=).*$/dalvik.vm.heapsize=" + (heapsize + (int) (heapsize * 0.1) - ((int) (heapsize * 0.1)) % 4) + "m/g' /system/build.prop",
                            "mount -o remount,ro -t yaffs2 /dev/block/mtdblock3 /system",
                    };

                    cmd = new b.e.a.b.c_2(0, heapParam);

                }
                // Shell failures are only logged, so the caller gets no sign that the edit did not
                // happen.
                try {
                    b.e.a.a_2.b(true).a(cmd);
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (TimeoutException e) {
                    e.printStackTrace();
                } catch (b.e.a.a.a_2 e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
        }
    }
}

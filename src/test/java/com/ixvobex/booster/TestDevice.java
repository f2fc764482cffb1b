/*
 * Every test class calls reset from its @Before. read and write take paths relative to ROOT.
 */
package com.ixvobex.booster;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Comparator;
import java.util.stream.Stream;

/**
 * The device folder that the su stand-in works on, laid anew from stubs/device/data before each
 * test, and the billing stand-in set back to unpaid.
 */
final class TestDevice {
    /**
     * getenv returns null when DEVICE_ROOT is unset, and new File then throws
     * NullPointerException.
     */
    static final Path ROOT = new File(System.getenv("DEVICE_ROOT")).toPath();
    static final String GOVERNOR = "sys/devices/system/cpu/cpu0/cpufreq/scaling_governor";
    static final String AVAILABLE = "sys/devices/system/cpu/cpu0/cpufreq/scaling_available_governors";

    static void reset() throws IOException {
        b.b.a.a.a.d.setReady(false);
        b.b.a.a.a.d.setPurchased(null);
        // Also clears this static field, so it does not carry over between tests.
        MainActivity.activityContext = null;
        try (Stream<Path> old = Files.walk(ROOT)) {
            // Reverse order deletes children before their parents; ROOT itself is kept.
            old.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(ROOT)).forEach(p -> p.toFile().delete());
        }
        Path data = new File("stubs/device/data").toPath();
        try (Stream<Path> files = Files.walk(data)) {
            // The walk lists each directory before its contents, so directories are created before
            // the files copied into them.
            for (Path p : (Iterable<Path>) files::iterator) {
                Files.copy(p, ROOT.resolve(data.relativize(p).toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String read(String path) throws IOException {
        Path file = ROOT.resolve(path);
        // Trimming drops the newline that write adds; a missing file reads as the empty string.
        return Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim() : "";
    }

    static void write(String path, String text) throws IOException {
        Files.write(ROOT.resolve(path), (text + "\n").getBytes(StandardCharsets.UTF_8));
    }
}

package com.ixvobex.booster;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Runs a command and returns its combined stdout and stderr.
 */
class ProcessRunner {

    /**
     * Any failure is printed and the output collected so far is returned, possibly empty. Each
     * chunk is decoded on its own, so a multibyte character split across reads may garble.
     */
    public String runCommand(String[] command, String directory) throws IOException {
        String output = "";
        ProcessBuilder processBuilder = new ProcessBuilder(command);
        Process process = null;
        try {
            if (directory != null)
                processBuilder.directory(new File(directory));
            processBuilder.redirectErrorStream(true);

            process = processBuilder.start();
            InputStream in = process.getInputStream();
            byte[] buffer = new byte[1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                System.out.println(new String(buffer, 0, read));
                output = output + new String(buffer, 0, read);
            }
            in.close();

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return output;
    }
}

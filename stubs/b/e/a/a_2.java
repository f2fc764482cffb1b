/*
 * Stand-in for the root-shell library, as the app calls it under its shrunk name: finds su on
 * PATH and runs commands through it (or through sh without root), reporting each output line and
 * the exit code to the command.
 */
package b.e.a;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class a_2 {
    private static final long TIMEOUT_SECONDS = 30;
    private final String program;

    private a_2(String program) {
        this.program = program;
    }

    /** Whether root is available: an su is found on PATH. */
    public static boolean b() {
        String path = System.getenv("PATH");
        if (path == null) {
            return false;
        }
        for (String dir : path.split(File.pathSeparator)) {
            if (new File(dir, "su").canExecute()) {
                return true;
            }
        }
        return false;
    }

    /** Whether root access is given: su runs id as uid 0. */
    public static boolean c() {
        try {
            final StringBuilder out = new StringBuilder();
            b(true).a(new b.e.a.b.c_2(0, new String[]{"id"}) {
                @Override
                public void a(int id, String line) {
                    out.append(line);
                }
            });
            return out.toString().contains("uid=0");
        } catch (Exception e) {
            return false;
        }
    }

    /** A shell, through su when root is asked for. */
    public static a_2 b(boolean root) throws IOException, TimeoutException, b.e.a.a.a_2 {
        if (root && !b()) {
            throw new b.e.a.a.a_2("su not found");
        }
        return new a_2(root ? "su" : "sh");
    }

    /** Runs the command's lines, reporting each output line and then the exit code. */
    public b.e.a.b.c_2 a(b.e.a.b.c_2 command) throws IOException, TimeoutException, b.e.a.a.a_2 {
        Process process = new ProcessBuilder(program).redirectErrorStream(true).start();
        Writer in = new OutputStreamWriter(process.getOutputStream());
        for (String line : command.getLines()) {
            in.write(line + "\n");
        }
        in.write("exit\n");
        in.close();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        for (String line = out.readLine(); line != null; line = out.readLine()) {
            command.a(command.getId(), line);
        }
        try {
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroy();
                command.b(command.getId(), "timeout");
                throw new TimeoutException(program + " timed out");
            }
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        command.a(command.getId(), process.exitValue());
        return command;
    }
}

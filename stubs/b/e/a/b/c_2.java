/*
 * Stand-in for the root-shell library's command, as the app calls it under its shrunk name: an id,
 * the lines to run, and callbacks that do nothing until overridden.
 */
package b.e.a.b;

public class c_2 {
    final int id;
    final String[] lines;

    public c_2(int id, String[] lines) {
        this.id = id;
        this.lines = lines;
    }

    public int getId() {
        return id;
    }

    public String[] getLines() {
        return lines;
    }

    /** An output line. */
    public void a(int id, String line) {
    }

    /** The command ended with this exit code. */
    public void a(int id, int exitCode) {
    }

    /** The command was stopped. */
    public void b(int id, String reason) {
    }
}

/*
 * Stand-in for the root-shell library's "root denied" exception, as the app calls it under its
 * shrunk name.
 */
package b.e.a.a;

public class a_2 extends Exception {
    public a_2(String message) {
        super(message);
    }
}

/*
 * Stand-in for the expanding-rows library's callback, as the app calls it under its shrunk name:
 * told the position of each row it toggles.
 */
package b.d.a.a;

public interface d {
    void a(int position);
}

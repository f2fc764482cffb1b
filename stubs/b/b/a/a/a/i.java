/*
 * Stand-in for the billing library's transaction details, as the app calls it under its shrunk
 * name. The app reads nothing from them.
 */
package b.b.a.a.a;

public class i {
}

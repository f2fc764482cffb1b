/*
 * Stand-in for the billing library's transaction details, as the app calls it under its shrunk
 * name.
 */
package b.b.a.a.a;

public class i {
    public final String productId;

    i(String productId) {
        this.productId = productId;
    }
}

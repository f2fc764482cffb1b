/*
 * Stand-in for the expanding-rows library's row item, as the app calls it under its shrunk name:
 * a collapsed and an expanded height and the row's state.
 */
package b.d.a.a;

public class e {
    private int collapsedHeight;
    private int expandedHeight;
    private int currentHeight;
    private boolean expanded;
    f holder;

    /** Sets both heights and the state. */
    public void a(int collapsedHeight, int expandedHeight, boolean expanded) {
        this.collapsedHeight = collapsedHeight;
        this.expandedHeight = expandedHeight;
        this.expanded = expanded;
        currentHeight = expanded ? expandedHeight : collapsedHeight;
    }

    /** The current height. */
    public int b() {
        return currentHeight;
    }

    /** Whether the row is expanded. */
    public boolean e() {
        return expanded;
    }

    /** Binds the row's holder. */
    public void a(f holder) {
        this.holder = holder;
    }

    int targetHeight() {
        return expanded ? expandedHeight : collapsedHeight;
    }

    void toggle() {
        expanded = !expanded;
    }

    void setCurrentHeight(int height) {
        currentHeight = height;
    }
}

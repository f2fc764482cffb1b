/*
 * Stand-in for the bar of the bar-graph library the app calls under its shrunk name: a coloured
 * bar whose value animates towards its goal value.
 */
package com.echo.holographlibrary;

public class a_2 {
    int color;
    String name = "";
    float value;
    float goalValue;
    String valueString = "";
    String prefix = "";
    String suffix = "";

    /** Colour. */
    public void b(int color) {
        this.color = color;
    }

    /** Name, drawn under the bar. */
    public void a(String name) {
        this.name = name;
    }

    /** Value: the bar's height in percent. */
    public void c(float value) {
        this.value = value;
    }

    /** Value text, drawn over the bar. */
    public void c(String valueString) {
        this.valueString = valueString;
    }

    /** Goal value, reached by BarGraph.a(). */
    public void a(float goalValue) {
        this.goalValue = goalValue;
    }

    /** Prefix of the value text. */
    public void b(String prefix) {
        this.prefix = prefix;
    }

    /** Suffix of the value text. */
    public void d(String suffix) {
        this.suffix = suffix;
    }

    public float getValue() {
        return value;
    }
}

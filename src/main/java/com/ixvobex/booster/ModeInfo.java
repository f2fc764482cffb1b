/*
 * Holds a label, a description and a text array set in the constructor; other classes read the
 * package-private fields directly.
 */
package com.ixvobex.booster;

public class ModeInfo {

    String label;
    String[] texts;
    String description;

    public ModeInfo(String[] texts, String description, String label) {
        this.label = label;
        this.texts = texts;
        this.description = description;
    }


}

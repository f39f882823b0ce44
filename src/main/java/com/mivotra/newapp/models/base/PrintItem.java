/*
 * Describes one line to print: its text, a style code and an alignment code, with constants for
 * each.
 */
package com.mivotra.newapp.models.base;

public class PrintItem {
    public String text;
    public int style = STYLE_BOLD;
    public int align = ALIGN_LEFT;

    public static final int STYLE_BOLD = 1;
    public static final int STYLE_NORMAL = 2;
    public static final int ALIGN_RIGHT  = 3;
    public static final int ALIGN_CENTER = 4;
    public static final int ALIGN_LEFT   = 5;

    public PrintItem(String text, int style, int align) {
        this.text = text;
        this.style = style;
        this.align = align;
    }

    /**
     * Alignment keeps its default ALIGN_LEFT; the one-argument constructor also keeps the default
     * STYLE_BOLD.
     */
    public PrintItem(String text, int style) {
        this.text = text;
        this.style = style;
    }

    public PrintItem(String text) {
        this.text = text;
    }
}

// Stand-in for the Bluetooth printer library's font choice (FontProperty) used by PrintGraphics.
package com.printer.bluetooth.android;

import android.graphics.Typeface;

public class FontProperty {

    boolean bold;
    boolean italic;
    boolean underline;
    boolean strikeThrough;
    int size = 24;
    Typeface typeface;

    public void setFont(boolean bold, boolean italic, boolean underline, boolean strikeThrough, int size, Typeface typeface) {
        this.bold = bold;
        this.italic = italic;
        this.underline = underline;
        this.strikeThrough = strikeThrough;
        this.size = size;
        this.typeface = typeface;
    }
}

package com.mivotra.newapp.printer.models;

/**
 * Numeric alignment codes, 0 RIGHT, 1 CENTER and 2 LEFT, the same numbers that mapAlignment turns
 * into Pax alignments.
 */
enum TextAlignment {

    RIGHT(0), CENTER(1), LEFT(2);

    int alignment = 0;

    TextAlignment(int alignment) {
        this.alignment = alignment;
    }

    public int getAlignment() {
        return alignment;
    }
}

/*
 * Declares what a receipt printer implements: hooks for each receipt section, a line-level string
 * writer, a logo hook, and the public initPrinting and print entry points.
 */
package com.mivotra.newapp.printer;

import com.mivotra.newapp.printer.models.Receipt;

public abstract class RecieptPrinter {

    abstract void printTitle(Receipt item);
    abstract void printBody(Receipt item);
    abstract void printHeader(Receipt item);
    abstract void printFooter(Receipt item);
    abstract void printDisclaimer(Receipt item);
    abstract String getLine();

    abstract boolean printString(String data, Boolean isBold, Integer size, Integer align, int... optional);
    abstract boolean printImage();

    public  abstract void print();
    public  abstract void initPrinting();

}

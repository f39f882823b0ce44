/*
 * Subclass of the printer library's PrintGraphics that adds no members.
 */
package com.mivotra.newapp.utils;

import com.printer.bluetooth.android.PrintGraphics;

public class PrintGraphicsSub  extends PrintGraphics {
}

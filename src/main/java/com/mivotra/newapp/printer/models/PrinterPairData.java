package com.mivotra.newapp.printer.models;

import com.mivotra.newapp.models.requests.PairData;

/**
 * One line of a receipt's header or body: the same key/name/value entry as PairData, under the
 * name the printer models use.
 */
public class PrinterPairData extends PairData {
}

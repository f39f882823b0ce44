/*
 * Prints receipts on a handheld's built-in printer through the mobiprint3 Printer singleton. A
 * receipt is passed in alone or as a list, and print runs printGeneral once per receipt, setting
 * printingDataObject to each one in turn. printGeneral checks paper and voltage, then prints the
 * logo, title, header, body, disclaimer and footer, with a separator after each of the first four
 * that is present, one always after the footer, and blank lines at the end. Text longer than a
 * line is split by NewPrinterHelperUtils.printLongDataOld, and printTitle and printFooter share
 * the sprite field for their split pieces.
 */
package com.mivotra.newapp.printer;

import android.content.Context;
import android.util.Log;

import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.printer.models.PrinterPairData;
import com.mivotra.newapp.printer.models.Receipt;
import com.nbbse.mobiprint3.Printer;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class MobiwireReceiptPrinter extends RecieptPrinter {

    private Printer printer = Printer.getInstance();
    Receipt receiptData;
    ArrayList<Receipt> printingData;
    Receipt printingDataObject;
    Context mContext;
    private static final String TAG = "MobiwireReceiptPrinter";

    SharedPreferencesManager sharedPreferencesManager;


    /**
     * This constructor sets printingDataObject, which printGeneral reads; print sets it to each
     * receipt of a list in turn.
     */
    public MobiwireReceiptPrinter(Context context, Receipt printingData){
        this.mContext = context;
        this.printingDataObject = printingData;
        this.sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

    }


    /**
     * Leaves printingDataObject null until print assigns each receipt of the list.
     */
    public MobiwireReceiptPrinter(Context mContext, ArrayList<Receipt> printingData) {
        this.mContext = mContext;
        this.printingData = printingData;
        this.sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;

    }

    // True when the text holds a code point between U+0600 and U+06E0
    private boolean isArabicCharacters(String text) {
        // The loop steps by code point, so a surrogate pair is read as one character.
        for (int i = 0; i < text.length();) {
            int codePoint = text.codePointAt(i);
            if (codePoint >= 0x0600 && codePoint <= 0x06E0) return true;
            i += Character.charCount(codePoint);
        }
        return false;
    }

    @Override
    String getLine() {
        return null;
    }

    public String printGeneral() {
       // Only status 1 prints anything. Statuses 0 and 2 return a message, and any other code
       // returns "success" without printing.
       int printerStatusCode = printer.getPaperStatus();

        // 0: no paper, 1: ready, 2: printing error
        switch (printerStatusCode) {
            case 0:
                return "No paper";
            case 1:
                // When the voltage check fails, nothing is printed and the low-battery text is
                // returned.
                boolean voltageCheck = printer.voltageCheck();
                 if (!voltageCheck){
                     return "Low baterry";
                } else {
                    printImage();
                    printTitle(printingDataObject);
                    if (printingDataObject.getTitle() !=null && printingDataObject.getTitle().getServiceName() != null && !printingDataObject.getTitle().getServiceName().isEmpty())
                        printLine();
                    printHeader(printingDataObject);
                    if (printingDataObject.getHeader()!=null)
                        printLine();
                    printBody(printingDataObject);
                    if (printingDataObject.getBody() !=null)
                        printLine();
                    printDisclaimer(printingDataObject);
                    if (printingDataObject.getDisclaimer() !=null && !printingDataObject.getDisclaimer().isEmpty())
                        printLine();
                    printFooter(printingDataObject);
                    printLine();
                    printEndLine();
                    return "success";
                }
            case 2:
                return "Printing error";
            default:
                return "success";
        }
    }

    @Override
    public void initPrinting() {

    }


    @Override
    public void print() {

        // print drops the status strings, and each receipt of a list runs the paper and voltage
        // checks again.
        if (printingData != null) for (Receipt receipt : printingData) { printingDataObject = receipt; printGeneral(); }
        else printGeneral();

    }


    @Override
    void printTitle(Receipt printingDataObject) {
        if(printingDataObject.getTitle() != null && NewPrinterHelperUtils.returnNullOrValue(printingDataObject.getTitle().getServiceName())!=null) {
            // This tests for a literal backslash followed by n, and the regex splits on that same
            // two-character sequence, so "A\nB" written with a real backslash prints "A" and "B"
            // as separate title lines.
            if (printingDataObject.getTitle().getServiceName().contains("\\n")) {
                try {
                   sprite = printingDataObject.getTitle().getServiceName().split("\\\\n");

                   for (String m : sprite) {
                       printStringTitle(m, true, 1, 1);
                   }
                } catch (Exception e) {
                    Log.e(TAG, "printTitle: "+e.getMessage() );
                }

            } else {
               printStringTitle(printingDataObject.getTitle().getServiceName(), true, 1, 1);
            }
        }

    }
    /**
     * Holds whatever the last printTitle or printFooter split produced.
     */
    String []sprite;
    String[]subSprite;
    @Override
    void printBody(Receipt printingDataObject) {
        if(printingDataObject.getBody() != null && NewPrinterHelperUtils.returnNullOrValue(printingDataObject.getBody().getData())!=null) {
            for (PrinterPairData d : printingDataObject.getBody().getData()) {
                // An entry keyed "pin" prints its name, indented four spaces, and its value on
                // separate lines at size 2; every other entry prints "name value" at size 1.
                if(d.key.equals("pin")){
                    printer.printText(printSpaces(4)+d.name, 2,true);
                    printer.printText(d.value, 2, false);
                    continue;
                }
                printString(d.name + " " +  d.value, true, 1, 2);
            }
        }


     }

    @Override
    void printHeader(Receipt printingDataObject) {
        if(printingDataObject.getHeader() != null && NewPrinterHelperUtils.returnNullOrValue(printingDataObject.getHeader().getData())!=null) {
            for (PrinterPairData d : printingDataObject.getHeader().getData()) {
                printString(d.name + " " +  d.value, true, 1, 2);
            }
        }

    }

    @Override
    void printDisclaimer(Receipt printingDataObject) {
        if(NewPrinterHelperUtils.returnNullOrValue(printingDataObject.getDisclaimer())!=null) {
            printString(printingDataObject.getDisclaimer(), true, 1, 2);
        }
    }

    @Override
    void printFooter(Receipt printingDataObject) {
        if(NewPrinterHelperUtils.returnNullOrValue(printingDataObject.getFooter())!=null) {
            try {
                // The footer is split on a literal backslash-r-backslash-n sequence, so
                // "Thanks\r\nBye" written with real backslashes prints two lines.
                sprite = printingDataObject.getFooter().split("\\\\r\\\\n");

                for (String m : sprite) {
                    printStringTitle(m, true, 1, 1);
                }
            } catch (Exception e) {
                Log.e(TAG, "printFooter: "+e.getMessage() );
            }
        }
    }


    @Override
    boolean printString(String text, Boolean boldDecision, Integer size, Integer align, int... spaces) {
                // Texts over 30 characters are wrapped into pieces, and each piece loses its first
                // slash that stands alone, together with the whitespace around it, so "A / B"
                // becomes "AB".
                if (text.length() > 30) {
                     for (String m: NewPrinterHelperUtils.printLongDataOld(text)) {
                         m = m.replaceFirst("(?:^|\\s)\\/(?:$|\\s)", "");
                      // Each value in spaces prints the piece once more with that many leading
                      // spaces, so passing 2 and 4 prints it twice.
                      if (spaces != null && spaces.length > 0){
                           for (int i : spaces) {
                                printer.printText(printSpaces(i) + m, size, false);
                          }
                      }else printer.printText(m, size, true);
                     }
                    } else {
                    if(spaces != null && spaces.length > 0)
                        for (int i : spaces) {

                            printer.printText(printSpaces(i) + text, size, true);
                        }
                    else
                      printer.printText(text,size, true);
                }
                return false;
    }


    boolean printStringTitle(String text, Boolean boldDecision, Integer size, Integer align) {
            // The title is split on newlines and semicolons, and each wrapped piece is prefixed
            // with the padding that printSpacesNew returns for it.
            String[] parts= text.split("[\\n;]");
            for (String s1 :parts) {
                for (String m: NewPrinterHelperUtils.printLongDataOld(s1)) {
                    printer.printText(NewPrinterHelperUtils.printSpacesNew(m) + m, size, false);
                 }
            }
            return false;
    }



    void printEndLine(){
        // Three newlines feed paper past the last printed line.
        printer.printText("\n\n\n");
    }

    void printLine(){
        printer.printText("================================", 1, true);
    }

     @Override
     boolean printImage() {
       InputStream in = null;
       try {
            in = mContext.getResources().openRawResource(R.raw.mivotra);
            printer.printBitmap(in);
           return true;
        } catch (Exception e) {return false;}
        finally {
            if (in != null) {
                try { in.close(); } catch (IOException ignored) {}
            }
        }
    }


    /**
     * Returns count spaces, so printSpaces(4) is four spaces. Zero or a negative count gives an
     * empty string.
     */
    public static String printSpaces(int count){
        String spaces = "";
        for (int i = 0; i < count ; i++) {
            spaces += " ";
        }
        return spaces;
    }



}

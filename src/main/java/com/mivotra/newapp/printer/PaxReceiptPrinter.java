/*
 * Lays out receipts with a PAX terminal's page library and sends them to the built-in printer as
 * one bitmap. initPrinting must run first: it gets the device access layer, creates the page and
 * fetches the printer, all held in static fields shared by every instance. print then starts a
 * worker thread whose printGeneral adds each receipt's logo, title, header, body, disclaimer and
 * footer as lines on that page. It then renders the page to an 800-pixel-wide bitmap and prints
 * it. Printer status problems are shown as toasts posted back through a handler.
 */
package com.mivotra.newapp.printer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.printer.models.NewPrinterHelperUtils;
import com.mivotra.newapp.printer.models.PrinterPairData;
import com.mivotra.newapp.printer.models.Receipt;
import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;
import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.util.ArrayList;

public class PaxReceiptPrinter extends RecieptPrinter  {


    Context mContext;
    ArrayList<Receipt> printingData;
    private static final String TAG = "PrintingPax";
    //pax
    public static IDAL dal;
    public static NeptuneLiteUser neptuneLiteUser;
    public static PaxGLPage paxGLPage;
    SharedPreferencesManager sharedPreferencesManager;
    public static IPage page;
    public static IPrinter printer;
    /**
     * Created with the constructing thread's looper; onShowMessage posts through it so toasts are
     * shown there rather than on the print worker thread.
     */
    private Handler handler = new Handler();
    DialogShowMessage dialogShowMessage;
    /**
     * Scratch array reused by printTitle and printFooter to hold the split lines.
     */
    String[] sprite;

    @Override
    public void initPrinting() {

        intiprintpax();
    }

    @Override
    public void print() {
        //printThread

           Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
               printGeneral();
                }
          });
            thread.start();
        }

  @Override
    void printTitle(Receipt data) {

        if (data.getTitle() != null && NewPrinterHelperUtils.returnNullOrValue(data.getTitle().getServiceName()) !=null){
           // contains checks for the two-character text backslash-n, not a newline, and the split
           // regex matches that same text, so a name written literally as A\nB prints as lines A
           // and B.
           if(data.getTitle().getServiceName().contains("\\n")) {
                     try {
        sprite = data.getTitle().getServiceName().split("\\\\n");

        for (String s : sprite){
            printString(s, true, 45, 1);
        }
                     }catch (Exception e) {
            Log.e(TAG, "printFooter: " + e.getMessage() );
                     }
           }
            else {
                printString(data.getTitle().getServiceName(), true, 45, 1);
            }
        }
    }

    @Override
    void printBody(Receipt data) {

        if (data.getBody() != null && NewPrinterHelperUtils.returnNullOrValue(data.getBody().getData()) != null) {
    for (PrinterPairData item : data.getBody().getData()) {
        // Entries keyed "pin" get their name and value on separate, larger lines (sizes 70 and
        // 80). Every other entry is name and value joined by a space on one size-45 line.
        if(item.key.equals("pin")){
            printString(item.name, true, 70, 1);
            printString(item.value, true, 80, 1);
        }else {
            printString(item.name + " " + item.value, true, 45, 2);
        }
}
        }    }

    @Override
    void printHeader(Receipt data) {

        if (data.getHeader() != null && NewPrinterHelperUtils.returnNullOrValue(data.getHeader().getData())!= null) {
            for (PrinterPairData item : data.getHeader().getData()) {
                printString(item.name + " " + item.value, true, 45, 2);
            }
        }
    }

    @Override
    void printFooter(Receipt data) {

        if (NewPrinterHelperUtils.returnNullOrValue(data.getFooter()) !=null) {
            try {
                // The regex matches the literal text backslash-r-backslash-n, not real CR/LF
                // characters.
                sprite = data.getFooter().split("\\\\r\\\\n");

                for (String s : sprite){
                    printString(s, true, 45, 1);
                }
            }catch (Exception e) {
                Log.e(TAG, "printFooter: " + e.getMessage() );
            }
        }
    }

    @Override
    void printDisclaimer(Receipt data) {
        if (NewPrinterHelperUtils.returnNullOrValue(data.getDisclaimer())!= null) {
            printString(data.getDisclaimer(), true, 45, 1);
        }
    }

    @Override
    String getLine() {

        return "=============================";
    }


    void printLine(){

        page.addLine().addUnit("=========================", 50,
                IPage.EAlign.CENTER);

    }


    @Override
    boolean printString(String data, Boolean isBold, Integer size, Integer align, int... optional) {


        // Text over 35 characters is split by printLongDataOld, and each returned piece becomes
        // its own page line.
        if (data.length() > 35) {
            String[] temp = NewPrinterHelperUtils.printLongDataOld(data).toArray(new String[0]);
            for (String string : temp) {
                // Drops the first slash that stands alone between whitespace or line ends,
                // together with that whitespace, so "12 / 5" becomes "125".
                string = string.replaceFirst("(?:^|\\s)\\/(?:$|\\s)", "");
                page.addLine().addUnit(string, size,
                        NewPrinterHelperUtils.mapAlignment(align),
                        isBold ? 1 : 0);

            }

        } else {

            page.addLine().addUnit(data, size,
                        NewPrinterHelperUtils.mapAlignment(align),
                        isBold ? 1 : 0);
        }

        return false;
    }




    @Override
    boolean printImage() {


        try {

            // The logo is decoded from a raw resource on every call. An exception here returns
            // false and adds no logo line.
            Bitmap bitmap= BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);

            page.addLine().addUnit(bitmap,
                    IPage.EAlign.CENTER);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }

    public PaxReceiptPrinter(Context mContext, ArrayList<Receipt> updatePrintingData) {
        dialogShowMessage = new DialogShowMessage(mContext);
        this.mContext = mContext;
        this.printingData =updatePrintingData;
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
    }


    public void intiprintpax() {

        neptuneLiteUser = NeptuneLiteUser.getInstance();

        try {
        dal = neptuneLiteUser.getDal(mContext);
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("getDal", e.toString());
        }

        // page is static, so each initPrinting call replaces the page that every instance draws
        // on.
        paxGLPage = PaxGLPage.getInstance(mContext);
       page = paxGLPage.createPage();

        page.adjustLineSpace(1);

        printer = dal.getPrinter();

    }



    public void init() {

        try {
            printer.init();

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.d("init", e.toString());
        }

    }

    //printBitmap
    protected  void printBitmap(Bitmap bitmap){


        // Each bitmap job initialises the printer first and queues the bitmap; start then drives
        // the actual printing.
        init();
        try {
            printer.printBitmap(bitmap);

        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.d("printBitmap", e.toString());
        }

        start(printer);

    }

    private int start(IPrinter printer) {


        try {

            int ret;

            // status 1 means the printer is busy; poll until it finishes
            while((ret = printer.start()) == 1) {
                SystemClock.sleep(100);
            }

            // Statuses 2, 8 and 9 show out-of-paper, overheating and low-voltage toasts; any other
            // nonzero status returns -1 with no message.
            if (ret == 2) {
                onShowMessage("Printer is Out of Paper");
                return -1;
            } else if (ret == 8) {
                onShowMessage("Printer is too hot");
                return -1;
            } else if (ret == 9) {
                onShowMessage("Voltage is too low!");
                return -1;
            } else if (ret != 0) {
                return -1;
            }

        } catch (PrinterDevException e) {
            e.printStackTrace();
            return 0;
        }
        return 0;
    }



    public void onShowMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }


    void printGeneral() {
if (printingData!=null){
    for (Receipt item :printingData){


        printImage();
        printTitle(item);
        // A separator follows the title only when the service name is non-empty. It follows the
        // header and body whenever those objects exist, even if they hold no rows.
        if (item.getTitle()!=null && item.getTitle().getServiceName()!=null && !item.getTitle().getServiceName().isEmpty())
        printLine();
        printHeader(item);
        if (item.getHeader()!=null)
        printLine();
        printBody(item);
        if (item.getBody()!=null)
        printLine();
        printDisclaimer(item);
        if (item.getDisclaimer()!=null && !item.getDisclaimer().isEmpty())
        printLine();
        printFooter(item);
        // A blank feed separates receipts, since all receipts in the list go onto the one shared
        // page.
        page.addLine().addUnit("\n\n", 40);

    }

    // Nothing reaches paper until here: the whole page is rendered at width 800 and printed as a
    // single bitmap job.
    printBitmap(paxGLPage.pageToBitmap(page,800));


}


        Log.e(TAG, "printGeneral: " );
    }

}

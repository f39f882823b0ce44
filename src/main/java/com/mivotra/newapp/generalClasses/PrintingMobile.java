/*
 * Prints transaction receipts as images on a Bluetooth printer chosen from the phone's bonded
 * devices. The constructor gives null text fields of the shared PrintingData default values.
 * printProcess lists the matching bonded devices in a dialog, and picking one opens a
 * BluetoothPrinter that reports to mHandler. When mHandler gets message 101 it calls the layout
 * method selected by mFlag. That layout draws rows onto the shared canvas pg with the shared font
 * fp, moving y down row by row. At checks between rows it sends the canvas with printImage once y
 * reaches 410 and carries on with a fresh canvas at y=35.
 */
package com.mivotra.newapp.generalClasses;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TopUp.Topup_DTO;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.requests.PairData;
import com.printer.bluetooth.android.BluetoothPrinter;
import com.printer.bluetooth.android.FontProperty;
import com.printer.bluetooth.android.PrintGraphics;
import com.printer.bluetooth.android.PrinterType;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PrintingMobile {
    /**
     * Supplies resource strings, asset fonts, toasts and the picker dialog. When the connection
     * fails (message 102), the handler casts it to Activity and finishes it, so at that point it
     * must be an Activity instance or the cast throws.
     */
    Context mContext;
    /**
     * The canvas being filled. Each flush prints it and stores a new PrintGraphics here, so rows
     * drawn after a flush land on the new canvas. Every layout creates its own canvas at the
     * start, so nothing drawn in one run carries into the next.
     */
    private PrintGraphics pg;
    /**
     * Font settings shared by every row of a layout. A font change here is a setFont call followed
     * by pg.setFontProperty(fp). After a flush the new canvas gets this same object, so the font
     * chosen before the flush stays in effect after it.
     */
    private FontProperty fp;
    /**
     * The application-wide preferences instance taken in the constructor. Every layout reads its
     * "center_id" value for the center code row, so that row does not come from PrintingData.
     */
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * mFlag selects the layout method in mHandler and mSubFlag the variant rows inside it. The
     * constructor writes defaults into this same object, so other holders of the reference see
     * them too.
     */
    PrintingData printingData;

    private static final String TAG = "PRINTINGMOBILE";

    /**
     * Must run on a thread with a Looper, because the mHandler field initialiser runs as part of
     * construction. The passed PrintingData is modified in place rather than copied, so the
     * defaults set below are visible to the caller.
     */
    public PrintingMobile(Context mContext, PrintingData printingData) {
            this.mContext = mContext;
            this.printingData = printingData;
            sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
            // Null text fields become "" so that the later equals, contains, split, trim and
            // length calls on them cannot throw, and so that concatenations print nothing instead
            // of "null". For example, a null mFees prints as only the fixed suffix appended to it.
            printingData.mServName = printingData.mServName==null?"":printingData.mServName;
            printingData.mAmount = printingData.mAmount==null?"":printingData.mAmount;
            printingData.mAnotherVal = printingData.mAnotherVal==null?"":printingData.mAnotherVal;
            printingData.mCodeService = printingData.mCodeService==null?"":printingData.mCodeService;
            printingData.mCustomerNum = printingData.mCustomerNum==null?"":printingData.mCustomerNum;
            printingData.mCustomerName = printingData.mCustomerName==null?"":printingData.mCustomerName;
            printingData.mExpireDate = printingData.mExpireDate==null?"":printingData.mExpireDate;
            printingData.mFees = printingData.mFees==null?"":printingData.mFees;
            printingData.mSerialNum = printingData.mSerialNum==null?"":printingData.mSerialNum;
            printingData.mInvoiceNum = printingData.mInvoiceNum==null?"":printingData.mInvoiceNum;
            printingData.mTotalMoney = printingData.mTotalMoney==null?"":printingData.mTotalMoney;
            printingData.mTime = printingData.mTime==null?"":printingData.mTime;
            printingData.mSubFlag = printingData.mSubFlag==null?"":printingData.mSubFlag;
            // The "false" default keeps every equals("true") reprint-marker test off. printOne's
            // government case also reads this field, switching on it as a code.
            printingData.mReprint = printingData.mReprint==null?"false":printingData.mReprint;
            // With an empty list, printBasic's size() test skips the extra rows and their
            // separator without needing a null check.
            printingData.extraBodyData = printingData.extraBodyData == null ? new ArrayList<>() : printingData.extraBodyData;
        Log.e("PrintinData" + printingData.toString(), "de el printing data");
    }

    /**
     * The 10-slot arrays bD and name are filled in step by printProcess. Slot k holds the k-th
     * matching device and its name, and the dialog's item index selects that slot. Ten is also the
     * cap checked in the scan loop.
     */
    private BluetoothDevice[] bD = new BluetoothDevice[10];
    private String address[] = new String[10];
    private String name[] = new String[10];
    /**
     * Fetched again from BluetoothAdapter.getDefaultAdapter on every printProcess call.
     */
    private BluetoothAdapter bAdapter;
    /**
     * Null until a device is picked in the dialog. Each pick replaces it with a new
     * BluetoothPrinter. The layouts run only from mHandler, after openConnection has been called
     * on the instance stored here.
     */
    private BluetoothPrinter mPrinter = null;
    /**
     * Working reference to the bonded device being examined in the scan loop.
     */
    private BluetoothDevice bDevice;
    /**
     * Names shown in the picker: exactly the first f entries of name, so no empty slot reaches the
     * dialog.
     */
    private String[] dialogList;
    private AlertDialog alertDialog;

    /**
     * Starts a print run by scanning bonded devices, then either toasting that none were found or
     * showing a picker. Nothing prints here. Printing starts later from mHandler, once the chosen
     * printer's connection sends message 101. A second call rescans from slot 0 and overwrites the
     * arrays.
     */
    public void printProcess() {
        // f counts the devices that match and is also the next free slot in name and bD.
        int f = 0;
        try {
            // getDefaultAdapter returns null where the hardware has no Bluetooth, which throws
            // inside this try; a bonded device whose getName returns null is skipped. The catch
            // keeps whatever was collected before the throw, so f may be 0 and the toast below is shown.
            bAdapter = BluetoothAdapter.getDefaultAdapter();
            Set<BluetoothDevice> pairedDevices = bAdapter.getBondedDevices();
            // The iteration order of the bonded set decides which devices take the 10 slots when
            // more than 10 match.
            for (BluetoothDevice bt : pairedDevices) {
                bDevice = bt;
                address[f] = bt.getAddress();
                // A device is kept only if its name contains one of the three substrings. contains
                // is case-sensitive, so a name with lower-case "pos" is skipped, while any name
                // containing "RM" anywhere, such as "FIRMWARE", is kept. The trim changes nothing
                // in the match, because none of the substrings has spaces.
                if (bDevice.getName() != null && (bDevice.getName().trim().contains("POS")|| bDevice.getName().trim().contains("Razy") || bDevice.getName().trim().contains("RM"))){
                    name[f] = bDevice.getName();
                    bD[f] = bDevice;
                    f++;
                }
                // Stops at 10 because the arrays have 10 slots. With 12 matching devices, the
                // picker lists the first 10 visited.
                if (f == 10)
                    break;
            }
        } catch (Exception e) {
            // Logged under the literal tag "TAG". The scan simply ends here, and the f == 0 test
            // below decides what the user sees.
            Log.e("TAG","printProcess Exception -->  " + e.getMessage());
        }
        if (f == 0) {
            Toast.makeText(mContext, mContext.getResources().getString(R.string.unableToFindPairedDevices), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // Copies the first f names in order. For example, f=3 gives a three-item list taken
            // from name[0] to name[2].
            dialogList = new String[f];
            for (int k = 0; k < f; k++) {
                dialogList[k] = name[k];
            }
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
            alertDialogBuilder.setTitle(mContext.getResources().getString(R.string.pairedDevices));
            // Cancelling does nothing: mPrinter keeps its previous value and no connection is
            // opened, so nothing prints until printProcess is called again.
            alertDialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {

                public void onCancel(DialogInterface dialog) {

                }
            });
            // On selection of paired device try to connect to the device.
            alertDialogBuilder.setItems(dialogList, new DialogInterface.OnClickListener() {
                // which is the tapped row. It is also the index into name and bD, because
                // dialogList was copied from name in the same order.
                public void onClick(DialogInterface dialog, final int which) {
                    try {
                        if (name[which].contains("POS") || name[which].contains("Razy") || name[which].contains("RM")) {
                            // The printer is configured before openConnection: printer type, GBK
                            // text encoding, and mHandler as the receiver of connection messages.
                            // A layout runs only when message 101 reaches mHandler.
                            mPrinter = new BluetoothPrinter(bD[which]);
                            mPrinter.setCurrentPrintType(PrinterType.TIII);
                            mPrinter.setEncoding("GBK");
                            mPrinter.setHandler(mHandler);
                            mPrinter.openConnection(); // Connect to paired Printer
                        }
                    } catch (Exception e) {
                        // Exceptions from creating or opening the connection show as a long toast
                        // with their message. mPrinter may already hold the new instance when this
                        // happens.
                        Toast.makeText(mContext, e.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }
            });
            alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
    }


    /**
     * Scratch arrays shared by printBasic, printVoucher, printVouchers and education. Each use
     * assigns them before reading them. printBasic's inner locals named subSprite shadow the field
     * inside their blocks.
     */
    String[] subSprite;
    String[] sprite;
    /**
     * Layout for mFlag "TWO". It draws the image, then rows whose set depends on mSubFlag, a
     * ';'-separated customer block, optional extra rows, the customer number row, the amounts and
     * the footer. y holds the top of the next row on the current canvas.
     */
    private String printBasic() {

        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(0, 0, mContext, R.drawable.mobile);
            fp = new FontProperty();
            // tf, loaded here, is used for labels and tf2 for values. Both fonts are loaded from
            // assets on every call; a missing asset file throws, which mHandler's catch reports as
            // a toast.
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");
            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            // y=255 is the first text row, below the image drawn at (0,0). Rows then step by 35,
            // with one 55 step after the total.
            int y = 255;
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            // One variant adds a fixed 30-point label row at x=165 above the service name.
            if (printingData.mSubFlag.equals("we")) {
                pg.drawText(165, y, "\u0648\u064a");
                y+=35;
            }
            // For "Elec" and "sport", mAnotherVal takes its own row at x=0 above the service name,
            // in the 30-point font.
            if (printingData.mSubFlag.equals("Elec") || printingData.mSubFlag.equals("sport")) {
                pg.drawText(0, y, printingData.mAnotherVal);
                y+=35;
            }
            Common.showLog("getFieldName --> "+printingData.mCustomerName);
            Common.showLog("getFieldName --> "+printingData.mCustomerNum);
            Common.showLog("getFieldName --> "+printingData.mServName);
            Common.showLog("getFieldName --> "+printingData.mInvoiceNum);
            // A service name with a newline prints as two rows using the first two parts of
            // split("\n", -1). A name whose only newline is at its end prints an empty second
            // row.
            if (printingData.mServName.contains("\n")){
                String[] strs = printingData.mServName.split("\n", -1);
                pg.drawText(100, y, strs[0]);
                y+=35;
                pg.drawText(100, y, strs[1]);
            }else {
                // Single-line names shorter than 18 characters print at x=100. Longer ones use the
                // x returned by Common.getXPosByNameMobile for the full name.
                if (printingData.mServName.length()<18)
                    pg.drawText(100, y,printingData.mServName);
                else
                    pg.drawText(Common.getXPosByNameMobile(printingData.mServName), y,printingData.mServName);
            }

            // One step after the name block. A two-row name already stepped once inside the block,
            // so it takes 70 in all, against 35 for a single-row name.
            y+=35;
            // For "MLI", mAnotherVal prints at x=80 below the service name, still in the 30-point
            // font.
            if (printingData.mSubFlag.equals("MLI")) {
                pg.drawText(80, y, printingData.mAnotherVal);
                y+=35;
            }
            // Rows are 20-point from here on. Each data row draws its label in tf at a larger x
            // and its value in tf2 at x=50 on the same y, switching fp before each drawText.
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, y, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mTime);
            y+=35;
            // Flush check. Once y reaches 410, the canvas is sent to the printer as one image and
            // drawing carries on from y=35 on a new canvas, so a long receipt prints as several
            // strips; the image is not drawn again. Traced for a plain receipt: name at 255 and
            // date at 290, so y is 325 here and nothing flushes yet.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                // The new canvas gets the current fp, so rows after the flush keep the font chosen
                // before it.
                pg.setFontProperty(fp);
                y=35;
            }
            // This variant prints two rows: the transaction label with mAnotherVal, then a fixed
            // label with mInvoiceNum, in place of the single transaction row used by the other
            // variants.
            if (printingData.mSubFlag.equals("we")){
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(270, y, mContext.getString(R.string.trx_ID));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mAnotherVal);
                y+=35;
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(270, y, "\u0631\u0642\u0645 \u0627\u0644\u062d\u0631\u0643\u0629");
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mInvoiceNum);
                y+=35;
            }else {
                // For "Uni", mReprint is printed as the value of a reference row above the
                // transaction row. The reprint marker at the end still appears only if that value
                // equals "true".
                if (printingData.mSubFlag.equals("Uni")) {
                    fp.setFont(false, false, false, false, 20, tf);
                    pg.setFontProperty(fp);
                    pg.drawText(270, y, mContext.getString(R.string.ref_num));
                    fp.setFont(false, false, false, false, 20, tf2);
                    pg.setFontProperty(fp);
                    pg.drawText(50, y, printingData.mReprint);
                    y+=35;
                }
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(270, y, mContext.getString(R.string.trx_ID));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mInvoiceNum);
                y+=35;
                // For "TopUp" with additionalData set, additionalData must be a Topup_DTO. Any
                // other type throws ClassCastException, which ends the run in mHandler's catch.
                if (printingData.mSubFlag.equals("TopUp") && printingData.additionalData != null){
                    Topup_DTO topup_dto = (Topup_DTO) printingData.additionalData;
                    fp.setFont(false, false, false, false, 20, tf);
                    pg.setFontProperty(fp);
                    pg.drawText(270, y, "\u0631\u0642\u0645 \u0627\u0644\u062d\u0631\u0643\u0629");
                    fp.setFont(false, false, false, false, 20, tf2);
                    pg.setFontProperty(fp);
                    pg.drawText(50, y, topup_dto.getProviderTransactionId());
                    y+=35;
                }
            }

            // Plain receipt: the transaction row at 325 leaves y at 360, so the center code row
            // still goes on the first canvas.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(270, y, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, sharedPreferencesManager.getStringValue("center_id"));
            y+=35;

            // Plain receipt: the center code at 360 leaves y at 395, still below 410, so the
            // separator below also goes on the first canvas.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(0, y, "==========================================");
            y+=35;
            // Plain receipt: the separator at 395 brings y to 430, so the first strip is printed
            // here and the customer block starts at y=35 on a new canvas.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);

            // The customer block prints only when mCustomerName has text other than spaces. A
            // blank name skips both the block's header and its closing separator. "Uni" uses its
            // own header label and x.
            if (!printingData.mCustomerName.trim().isEmpty()) {
                if (!printingData.mSubFlag.equals("Uni"))
                    pg.drawText(260, y, "\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0639\u0645\u064a\u0644");
                else
                    pg.drawText(250, y, "\u0627\u0633\u0645 \u0627\u0644\u0637\u0627\u0644\u0628");
                y += 35;

                pg.drawText(0, y, "==========================================");
                y += 35;
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);

                // For these two variants, the header and both separators still print, but the name
                // rows do not.
                if (!printingData.mSubFlag.equals("we") && !printingData.mSubFlag.equals("Btech")) {
                    // mCustomerName holds rows separated by ';'. For example, "Name:Ali;Plan:Gold"
                    // gives two rows. An empty segment such as the middle of "A;;B" becomes an
                    // empty row that still moves y down by 35.
                    sprite = printingData.mCustomerName.split(";");
                    // Line wrapping
                    for (int lineIndex = 0; lineIndex < sprite.length; lineIndex++) {
                        // This 410 is a character count, not the y limit. A row over 410
                        // characters is printed one space-separated word per row at x=0.
                        if (sprite[lineIndex].length() > 410) {
                            subSprite = sprite[lineIndex].split(" ");
                            for (int j = 0; j < subSprite.length; j++) {
                                pg.drawText(0, y, subSprite[j]);
                                y += 35;
                            }
                        } else {
                            // Rows containing ':' are label/value pairs. Rows without one print
                            // whole on a single row.
                            if (sprite[lineIndex].contains(":")) {
                                // For service code "223", the whole row is wrapped by words
                                // instead of being split at ':'. If the row contains the fixed
                                // substring tested below, the fixed phrase is removed from the
                                // text and printed once as its own heading above the wrapped
                                // lines.
                                if (printingData.mCodeService.equals("223")){
                                    String[] subSprite;
                                    if (sprite[lineIndex].contains("\u0648\u0635\u0641")){
                                        subSprite = sprite[lineIndex].replace("\u0648\u0635\u0641 \u0627\u0644\u0631\u062d\u0644\u0629", " ").split("\\s+");
                                    }else {
                                        subSprite = sprite[lineIndex].split("\\s+");
                                    }
                                    // Wrap the words into lines of at most 40 characters
                                    List<String> chunks = new ArrayList<>();
                                    StringBuilder currentChunk = new StringBuilder();
                                    // A word starts a new chunk when adding it would pass 40
                                    // characters, and each word is stored with a trailing space.
                                    // With 10-letter words the chunk grows 11, 22, 33; then
                                    // 33+10=43>40, so the chunk "w1 w2 w3 " (33 characters) is
                                    // closed and the fourth word starts the next one.
                                    for (String word : subSprite) {
                                        if (currentChunk.length() + word.length() > 40) {
                                            chunks.add(currentChunk.toString());
                                            currentChunk.setLength(0);
                                        }
                                        currentChunk.append(word).append(" ");
                                    }
                                    // Keeps the words left over after the last break as a final,
                                    // shorter chunk.
                                    if (currentChunk.length() > 0) {
                                        chunks.add(currentChunk.toString());
                                    }
                                    if (sprite[lineIndex].contains("\u0648\u0635\u0641")){
                                        // The heading is drawn in tf and fp is not switched back,
                                        // so the chunks below also print in tf.
                                        fp.setFont(false, false, false, false, 20, tf);
                                        pg.setFontProperty(fp);
                                        pg.drawText(270, y, "\u0648\u0635\u0641 \u0627\u0644\u0631\u062d\u0644\u0629");
                                        y+=35;
                                    }
                                    for (String chunk : chunks) {
                                        // Each chunk runs a flush check before drawing, so a long
                                        // description can run across strips.
                                        if (y>=410)
                                        {
                                            mPrinter.printImage(pg.getCanvasImage());
                                            pg = new PrintGraphics();
                                            // In case printing Bitmaps, set Canvas image size as shown below
                                            pg.initCanvas(576);
                                            pg.initPaint();
                                            pg.setFontProperty(fp);
                                            y=35;
                                        }
                                        pg.drawText(5, y, chunk);
                                        y += 35;
                                    }

                                }else {
                                    // Other ':' rows print the label at x=250 and the value on the
                                    // next row at x=5. A row like "Plan:" splits into one part,
                                    // because split drops trailing empties, and prints nothing.
                                    String[] subSprite = sprite[lineIndex].split(":");
                                    if (subSprite.length>1){
                                        pg.drawText(250, y, subSprite[0]);
                                        y += 35;
                                        pg.drawText(5, y, subSprite[1]);
                                        y += 35;
                                    }
                                }
                            } else {
                                // Rows without ':' print unchanged at x=5 and take one step.
                                pg.drawText(5, y, sprite[lineIndex]);
                                y += 35;
                            }
                        }
                    }
                }
                pg.drawText(0, y, "==========================================");
                y += 35;
            }
            // Each extraBodyData entry is one row at x=0, or one word per row when it is over 410
            // characters. A non-empty list ends with a separator; the constructor's empty default
            // skips the whole block, separator included.
            if (printingData.extraBodyData.size() != 0){
                for (int i =0 ; i<printingData.extraBodyData.size() ; i++){
                    if (printingData.extraBodyData.get(i).length() > 410) {
                        subSprite = printingData.extraBodyData.get(i).split(" ");
                        for (int j = 0; j < subSprite.length; j++) {
                            pg.drawText(0, y, subSprite[j]);
                            y += 35;
                        }
                    }else {
                        pg.drawText(0, y, printingData.extraBodyData.get(i));
                        y += 35;
                    }
                }
                pg.drawText(0, y, "==========================================");
                y += 35;
            }

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);

            Log.d("Reprint", "mSubFlag --> "+printingData.mSubFlag);
            // Chooses the label for the customer number row from mSubFlag. Most cases draw it at
            // x=276 without moving y, so the value prefix lands on the same row. "cashin" puts its
            // label on a row of its own. "Reprint" with any code other than "176" draws an empty
            // row.
            switch (printingData.mSubFlag) {
                case "CashU":
                    pg.drawText(276, y,mContext.getString(R.string.accountnumber));
                    break;
                case "MLI":
                    pg.drawText(276, y, mContext.getString(R.string.custNum));
                    break;
                case "Uni":
                    pg.drawText(276, y, "\u0631\u0642\u0645 \u0627\u0644\u0637\u0627\u0644\u0628");
                    break;
                case "cashin":
                    pg.drawText(150, y, "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a \u0644\u0644\u0633\u062f\u0627\u062f");
                    y += 35;
                    break;
                case "Elec":
                    pg.drawText(276, y, mContext.getString(R.string.electric_meter_ID));
                    break;

                case "Btech":
                    pg.drawText(276, y, "\u0643\u0648\u062f \u0627\u0644\u062f\u0641\u0639");
                    break;
                case "PETRO":
                    pg.drawText(276, y, mContext.getString(R.string.CustomerCode));
                    break;
                case "Reprint":
                    if (!printingData.mCodeService.equals("176")) {
                        pg.drawText(100, y, "");
                        y += 35;
                    }
                    break;
                default:
                    pg.drawText(276, y, mContext.getString(R.string.phoneNumber));
                    break;
            }
            // A "Reprint" run with code "176" prints no customer number. Below, it also skips the
            // separator before the amounts.
            if (printingData.mSubFlag.equals("Reprint") && printingData.mCodeService.equals("176")) {

            } else {
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                // The lookahead matches just before any digit, so find() tests whether
                // mCustomerNum contains a digit at all. With no digit, nothing more is drawn for
                // this row.
                Pattern pattern  = Pattern.compile("(?=\\d+)");
                Matcher matcher = pattern.matcher(printingData.mCustomerNum);
                if (matcher.find()) {
                    // Splitting before every digit leaves the text ahead of the first digit in
                    // chunkReprint[0]. For "Meter 12345", that is "Meter ". It is drawn on the
                    // label's row at x=220, or at 230 when it contains the fixed substring tested
                    // below. The rest, "12345", goes on the next row at x=5.
                    String[] chunkReprint = printingData.mCustomerNum.split("(?=\\d+)");
                    if (chunkReprint[0].contains("\u0644\u0643\u062a\u0631\u0648\u0646\u064a")) {
                        pg.drawText(230, y, chunkReprint[0]);
                        Log.d("Reprint", "chunkReprint[0] in if --> "+chunkReprint[0]);
                        y += 35;
                    }else {
                        Log.d("Reprint", "chunkReprint[0] in else --> "+chunkReprint[0]);
                        pg.drawText(220, y, chunkReprint[0]);
                        y += 35;
                    }
                    Log.d("Reprint", "chunkReprint[0] --> "+chunkReprint[0]);

                    pg.drawText(5, y, printingData.mCustomerNum.replace(chunkReprint[0], ""));
                    y += 35;
                }
            }

            // For the payment variant tested here, one more row shows mAnotherVal under a fixed
            // label after the customer number.
            if (printingData.mSubFlag.equals("PETRO")) {
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(276, y,"\u0631\u0642\u0645 \u0627\u0644\u0633\u062f\u0627\u062f");
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y,printingData.mAnotherVal);
                y+=35;
            }
            // For "Uni", mCodeService is printed as a value beside one fixed label. A second fixed
            // label takes a row of its own, with mAnotherVal on the row below it.
            if (printingData.mSubFlag.equals("Uni")){
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(260, y, "\u0627\u0633\u0645 \u0627\u0644\u062c\u0627\u0645\u0639\u0629");
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mCodeService);
                y+=35;

                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(260, y, "\u0627\u0633\u0645 \u0627\u0644\u0643\u0644\u064a\u0629");
                y+=35;
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mAnotherVal);
                y+=35;
            }
            // The negation of the condition above: the separator is left out only for a "Reprint"
            // run with code "176".
            if (!printingData.mSubFlag.equals("Reprint") || !printingData.mCodeService.equals("176")) {
                pg.drawText(0, y, "==========================================");
                y += 35;
            }
            // The amount, fees and total rows append a fixed suffix to their values, so an empty
            // value prints the suffix alone.
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(250, y, mContext.getString(R.string.amount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAmount + "\u062c\u0646\u064a\u0647");
            y += 35;

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, y, mContext.getString(R.string.fees));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mFees + "\u062c\u0646\u064a\u0647");
            y += 35;

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, y, mContext.getString(R.string.totalAmount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mTotalMoney + "\u062c\u0646\u064a\u0647");
            // A step of 55 instead of 35 leaves a wider gap before the separator under the total.
            y += 55;
            pg.drawText(0, y, "==========================================");
            y += 35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            // Flushes if the amounts pushed y to 410 or beyond, so the footer starts on a fresh
            // strip.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // Footer: customer service label, hotline and website strings from resources. A flush
            // check runs before each later footer row.
            pg.drawText(119, y, mContext.getString(R.string.customerService));
            y += 35;

            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y += 35;

            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // The website row does not move y. The next step comes below, shared by the optional
            // note rows.
            pg.drawText(100, y, mContext.getString(R.string.webside));

            // This variant adds two fixed note rows after the website row, each with a flush check
            // before it.
            if (printingData.mSubFlag.equals("we")) {
                y += 35;
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
                pg.drawText(100, y, "\u0641\u0649 \u062d\u0627\u0644\u0629 \u0648\u062c\u0648\u062f \u0645\u0634\u0643\u0644\u0629 \u0633\u064a\u062a\u0645");
                y += 35;

                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
                pg.drawText(80, y, "\u062a\u0633\u0648\u064a\u0629 \u0627\u0644\u0639\u0645\u0644\u064a\u0647 \u0641\u0649 \u062e\u0644\u0627\u0644 24 \u0633\u0627\u0639\u0629");
            }


            // One step for the last row, then a flush check, so the branding text and the reprint
            // marker share that row.
            y += 35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // The branding text for "Uni", "Elec" and "sport" and the reprint marker use the same
            // y, at x=100 and x=150.
            if (printingData.mSubFlag.equals("Uni")||printingData.mSubFlag.equals("Elec")||printingData.mSubFlag.equals("sport")){
                pg.drawText(100, y, "Powered by eKhales");
            }
            // The marker shows only when mReprint is exactly "true"; the constructor's "false"
            // default keeps it off.
            if(printingData.mReprint.equals("true")){
                pg.drawText(150, y, "\u0646\u0633\u062e\u0647 \u0645\u0643\u0631\u0631\u0647");
            }
        }
        // Prints what is left on the current canvas, sends setPrinter(1, 3) and closes the
        // connection. openConnection is only called from the picker, so printing again needs
        // another printProcess selection.
        mPrinter.printImage(pg.getCanvasImage());
        mPrinter.setPrinter(1, 3);
        mPrinter.closeConnection();

        // mHandler ignores the returned string.
        return "success";
    }



    /**
     * Layout for mFlag "THREE". The image sits at (80,0), and rows go at fixed positions from 160
     * to 405; y tracks the rows only from the mAnotherVal row on. Only the variant tested below
     * changes the layout: the name's x and labels for the code and school-name rows.
     */
    private String printThree() {

        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(80, 0, mContext, R.drawable.logo);
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");

            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");

            // The service name prints at x=50 for this variant and at x=135 for all others.
            switch (printingData.mSubFlag) {
                case "Orman":
                    pg.drawText(50, 160,printingData.mServName);
                    break;
                default:
                    pg.drawText(135, 160,printingData.mServName);
                    break;
            }

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, 195, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 195, printingData.mTime);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 230, mContext.getString(R.string.trx_ID));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 230, printingData.mInvoiceNum);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 265, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 265, sharedPreferencesManager.getStringValue("center_id"));
            pg.drawText(0, 300, "==========================================");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(276, 335, mContext.getString(R.string.customerName));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 335, printingData.mCustomerName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            // Only this variant draws a label on this row. The others print mCustomerNum at 370
            // with no label.
            switch (printingData.mSubFlag) {
                case "Orman":
                    pg.drawText(276, 370, mContext.getString(R.string.CustomerCode));
                    break;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 370, printingData.mCustomerNum);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            // mAnotherVal goes at y=405. The labelled variant first draws its label at 405, which
            // moves the value down to 440.
            int y=405;
            switch (printingData.mSubFlag) {
                case "Orman":
                    pg.drawText(276, y, mContext.getString(R.string.school_name));
                    y+=35;
                    break;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAnotherVal);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            // The y+=40 inside the call moves y before drawing. Without the label the amount row
            // is at 445, with it at 480, and the fees and total rows follow 35 apart.
            pg.drawText(276, y+=40, mContext.getString(R.string.amount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAmount + "\u062c\u0646\u064a\u0647");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, y+=35, mContext.getString(R.string.fees));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mFees + "\u062c\u0646\u064a\u0647");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, y+=35, mContext.getString(R.string.totalAmount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mTotalMoney + "\u062c\u0646\u064a\u0647");
            // Without the label, the separator lands at 515+55=570 and y becomes 605. The check
            // below then flushes the whole body as one strip, and the footer starts at 35.
            pg.drawText(0, y+=55, "==========================================");
            y+=35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));
        }
        mPrinter.printImage(pg.getCanvasImage());
        mPrinter.setPrinter(1, 3);
        mPrinter.closeConnection();

        return "success";
    }


    /**
     * Layout for mFlag "ONE". It draws the image, fixed rows from 160 to 265, rows from y=300
     * chosen by mSubFlag, the amount rows with variant extras, the serial row, and the footer.
     */
    private String printOne() {

        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(80, 0, mContext, R.drawable.logo);
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");

            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            pg.drawText(5, 160,printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, 195, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 195, printingData.mTime);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 230, mContext.getString(R.string.trx_ID));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 230, printingData.mInvoiceNum);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 265, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 265, sharedPreferencesManager.getStringValue("center_id"));

            // From here y tracks the rows; the fixed header rows above end at 265.
            int y=300;

                    // For "GENERAL", a row of two fixed strings is drawn at 300 and y moves past
                    // it.
                    if (printingData.mSubFlag.equals("GENERAL")) {
                        pg.drawText(276, 300, "\u062c\u0647\u0629 \u0627\u0644\u062a\u0645\u0648\u064a\u0644");
                        fp.setFont(false, false, false, false, 20, tf2);
                        pg.setFontProperty(fp);
                        pg.drawText(50, 300, "\u0627\u0644\u0623\u0647\u0644\u064a \u062a\u0645\u0643\u064a\u0646");
                        y+=35;
                    }
                    // For "SOCIAL", mAnotherVal is shown under a fixed label on its own row.
                    if (printingData.mSubFlag.equals("SOCIAL")) {
                        pg.drawText(276, y, "\u0643\u0648\u062f \u0627\u0644\u062e\u062f\u0645\u0629");
                        fp.setFont(false, false, false, false, 20, tf2);
                        pg.setFontProperty(fp);
                        pg.drawText(50, y, printingData.mAnotherVal);
                        y+=35;
                    }
            // y is 300 or 335 here, depending on whether one of the two extra rows above was
            // drawn.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }

                    pg.drawText(0, y, "==========================================");
                    y+=35;

                    if (y>=410)
                    {
                        mPrinter.printImage(pg.getCanvasImage());
                        pg = new PrintGraphics();
                        // In case printing Bitmaps, set Canvas image size as shown below
                        pg.initCanvas(576);
                        pg.initPaint();
                        pg.setFontProperty(fp);
                        y=35;
                    }
                    fp.setFont(false, false, false, false, 20, tf);
                    pg.setFontProperty(fp);
                    // Customer rows by mSubFlag. The default prints mCustomerNum under the
                    // customer number label; the other cases add their own labels and values.
                    switch (printingData.mSubFlag) {
                        case "VodCash":
                            pg.drawText(276, y, mContext.getString(R.string.custNum));
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mCustomerNum);
                            y+=35;
                            pg.drawText(276, y, mContext.getString(R.string.refrence_number));
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mAnotherVal);
                            y+=35;
                            break;
                        case "SOCIAL":
                            pg.drawText(276, y, "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0642\u0648\u0645\u064a");
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mCustomerNum);
                            y+=35;
                            break;
                        case "GOV":
                            // In the government case mReprint carries a code. For "99991" or
                            // "99990", the customer name row is printed with no label.
                            switch (printingData.mReprint) {
                                case "99991":
                                case "99990":
                                    break;
                                default:
                                    pg.drawText(276, y, "\u0627\u0633\u0645 \u0627\u0644\u0639\u0645\u064a\u0644");
                                    break;
                            }
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mCustomerName);
                            y+=35;
                            pg.drawText(276, y, "\u0631\u0642\u0645 \u0627\u0644\u0645\u062f\u0641\u0648\u0639\u0629");
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mCustomerNum);
                            y+=35;
                            break;
                        case "TARBIA_W_T3LEEM":
                        case "GENERAL":
                            // For these two variants, additionalData must be a List of PairData.
                            // Each pair prints its key at x=276 and its value at x=50 on one row.
                            // For "GENERAL", a first value with exactly one '-' is swapped around
                            // it: "12-34" prints as "34 - 12". "1-2-3" (three parts) and "12-"
                            // (one part) print unchanged.
                            List<PairData> pairData = (ArrayList<PairData>) printingData.additionalData;
                            for (int i =0 ;i<pairData.size();i++) {
                                pg.drawText(276, y, pairData.get(i).key);
                                fp.setFont(false, false, false, false, 20, tf2);
                                pg.setFontProperty(fp);
                                if (i == 0 && printingData.mSubFlag.equals("GENERAL")) {
                                    String value = pairData.get(i).value;
                                    String[] splitValue = value.split("-");
                                    if (splitValue.length == 2) {
                                        value = String.format("%s - %s", splitValue[1], splitValue[0]);
                                    }
                                    pg.drawText(50, y, value);
                                } else {
                                    pg.drawText(50, y, pairData.get(i).value);
                                }
                                y += 35;
                            }
                            break;
                        default:
                            pg.drawText(276, y, mContext.getString(R.string.custNum));
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mCustomerNum);
                            y+=35;
                            break;
                    }

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
                    // Label for the amount row. "TopUp" and "GENERAL" have their own labels;
                    // "Bills" and every other value share the same bill label.
                    switch (printingData.mSubFlag) {
                        case "TopUp":
                            pg.drawText(260, y, mContext.getString(R.string.amount_topUp));
                            break;
                        case "Bills":
                            pg.drawText(270, y, mContext.getString(R.string.amount_BillMobile));
                            break;
                        case "GENERAL":
                            pg.drawText(270, y, "\u0642\u064a\u0645\u0629 \u0627\u0644\u0642\u0633\u0637");
                            break;
                        default:
                            pg.drawText(270, y, mContext.getString(R.string.amount_BillMobile));

                            break;
                    }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAmount + "\u062c\u0646\u064a\u0647");
            y+=35;
                    // For "GENERAL", mSerialNum is printed as a second amount, with the fixed
                    // suffix, under a fixed label.
                    if (printingData.mSubFlag.equals("GENERAL")) {
                        pg.drawText(270, y, "\u0627\u0644\u0642\u064a\u0645\u0629 \u0627\u0644\u0645\u062f\u0641\u0648\u0639\u0629");
                        fp.setFont(false, false, false, false, 20, tf2);
                        pg.setFontProperty(fp);
                        pg.drawText(50, y, printingData.mSerialNum + "\u062c\u0646\u064a\u0647");
                        y+=35;
                    }


                    // For "TopUp", mAnotherVal is printed with the fixed suffix as a tax row.
                    switch (printingData.mSubFlag) {
                        case "TopUp":
                            pg.drawText(276, y, mContext.getString(R.string.tax_topUp));
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mAnotherVal + "\u062c\u0646\u064a\u0647");
                            y+=35;
                            break;
                    }

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, y, mContext.getString(R.string.fees));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mFees + "\u062c\u0646\u064a\u0647");
            y+=35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, y, mContext.getString(R.string.totalAmount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mTotalMoney + "\u062c\u0646\u064a\u0647");
            y+=35;

                    // For "GENERAL", mAnotherVal is printed under a fixed label after the total.
                    if (printingData.mSubFlag.equals("GENERAL")) {
                        fp.setFont(false, false, false, false, 20, tf);
                        pg.setFontProperty(fp);
                        pg.drawText(260, y, "\u0631\u0642\u0645 \u0627\u0644\u0641\u0627\u062a\u0648\u0631\u0629");
                        fp.setFont(false, false, false, false, 20, tf2);
                        pg.setFontProperty(fp);
                        pg.drawText(50, y, printingData.mAnotherVal);
                        y+=35;
                    }
                    // Serial row. One variant prints mSerialNum. The other uses a 25-point label
                    // and prints mCustomerName as the value.
                    switch (printingData.mSubFlag) {
                        case "ONECARD":
                            fp.setFont(false, false, false, false, 20, tf);
                            pg.setFontProperty(fp);
                            pg.drawText(300, y, mContext.getString(R.string.serial));
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mSerialNum);
                            y+=35;
                            break;
                        case "VodCash":
                            fp.setFont(false, false, false, false, 25, tf);
                            pg.setFontProperty(fp);
                            pg.drawText(300, y, mContext.getString(R.string.serial));
                            fp.setFont(false, false, false, false, 20, tf2);
                            pg.setFontProperty(fp);
                            pg.drawText(50, y, printingData.mCustomerName);
                            y+=35;
                            break;
                    }

            pg.drawText(0, y, "==========================================");
            y+=35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            // Default variant traced: separator at 300, customer number at 335, amount at 370,
            // fees at 405 and total at 440. The separator above is then at 475 and y becomes 510,
            // so the footer starts on a new canvas here.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // For "SOCIAL", a fixed note row follows the website row.
            if (printingData.mSubFlag.equals("SOCIAL")){
                pg.drawText(100, y, "\u0646\u0633\u062e\u0629 \u0627\u0644\u0639\u0645\u064a\u0644");
                y+=35;
            }

            // Service code "4" adds a resource text at x=0. The branding check below draws at
            // x=100 on the same y, since y does not move after either row.
            if (printingData.mCodeService.equals("4")) {
                pg.drawText(0, y, mContext.getString(R.string.problem_we_reciept));
            }
                if(printingData.mSubFlag.equals("GOV")||printingData.mSubFlag.equals("TARBIA_W_T3LEEM")){
                    pg.drawText(100, y, "Powered by eKhales");
                }
        }
        mPrinter.printImage(pg.getCanvasImage());
        mPrinter.setPrinter(1, 3);
        mPrinter.closeConnection();
        return "success";
    }

    /**
     * Layout for mFlag "REPORTS". It prints fixed rows from 205 to 450: the amount, then two rows
     * under fixed labels holding mFees and mTotalMoney. An optional customer number row and the
     * footer follow.
     */
    private String report() {
        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(80, 0, mContext, R.drawable.logo);
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");

            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            pg.drawText(135, 205,printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, 240, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 240, printingData.mTime);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 275, mContext.getString(R.string.trx_ID));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 275, printingData.mInvoiceNum);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 310, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 310, sharedPreferencesManager.getStringValue("center_id"));
            pg.drawText(0, 345, "==========================================");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 380, mContext.getResources().getString(R.string.amount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 380, printingData.mAmount + "\u062c\u0646\u064a\u0647");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 415, "\u0631\u0635\u064a\u062f\u0643 \u0642\u0628\u0644 ");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 415, printingData.mFees + "\u062c\u0646\u064a\u0647");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 450, "\u0631\u0635\u064a\u062f\u0643 \u0628\u0639\u062f");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 450, printingData.mTotalMoney + "\u062c\u0646\u064a\u0647");
            // Both paths leave y past 410: 485 for "detailsProfit", or 575 after the customer
            // number at 485 and a separator at 540. The check below therefore flushes the body as
            // one strip, and the footer starts at 35 on a new canvas.
            int y=485;
            if (!printingData.mSubFlag.equals("detailsProfit")) {
                pg.drawText(276, 485, mContext.getString(R.string.custNum));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, 485, printingData.mCustomerNum);
                pg.drawText(0, 540, "==========================================");
                y=575;
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));

        }
        mPrinter.printImage(pg.getCanvasImage());
        mPrinter.setPrinter(1, 3);
        mPrinter.closeConnection();

        return "success";
    }

    /**
     * Layout for mFlag "VOUCHER": one recharge card showing the code from mAnotherVal, its amount
     * and serial, and instruction lines from mCustomerNum. The guard calls
     * mPrinter.isPrinterNull(), so mPrinter itself must be set. The connection is closed whether
     * or not the guard passes.
     */
    private String printVoucher() {
        if (!mPrinter.isPrinterNull()) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(0, 0, mContext, R.drawable.mobile);
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");

            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            pg.drawText(135, 255, printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, 290, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 290, printingData.mTime);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 325, mContext.getString(R.string.trx_ID));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 325, printingData.mInvoiceNum);
            int y=360;
            // A provider transaction row is added only when ProviderTransactionId is non-null; the
            // constructor gives it no default. With it, the center code lands at 395 and the first
            // flush happens right after it. Without it, the center code is at 360, the separator
            // at 395, and the flush follows the separator.
            if (printingData.ProviderTransactionId!=null) {
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(280, y, mContext.getString(R.string.provider_trx_id));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.ProviderTransactionId);
                y+=35;
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, y, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, sharedPreferencesManager.getStringValue("center_id"));
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(0, y, "==========================================");
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // The recharge code label is 30-point and the code itself 35-point, each followed by a
            // step of 55 to make room for the taller text.
            fp.setFont(false, false, false, false, 30, tf2);
            pg.setFontProperty(fp);
            pg.drawText(230, y, mContext.getString(R.string.rechargeCode));
            y+=55;

            fp.setFont(false, false, false, false, 35, tf2);
            pg.setFontProperty(fp);
            pg.drawText(0, y, printingData.mAnotherVal);
            y+=55;

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(276, y, mContext.getString(R.string.amount_card));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAmount + "\u062c\u0646\u064a\u0647");
            y+=35;

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(230, y, mContext.getString(R.string.SN));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mSerialNum);
            y+=35;
            pg.drawText(0, y, "==========================================");
            y+=35;
            fp.setFont(false, false, false, false, 25, tf2);
            pg.setFontProperty(fp);
            // mCustomerNum holds instruction lines separated by newlines. Lines that are empty or
            // only spaces are skipped without moving y. Every other line prints at x=0 in 25-point
            // tf2, and all three branches below make the same drawText call.
            sprite = printingData.mCustomerNum.split("\n");
            // Line wrapping
            for (int lineIndex = 0; lineIndex < sprite.length; lineIndex++) {
                if (sprite[lineIndex].trim().length() > 0) {
                    Character charAt = sprite[lineIndex].trim().charAt(0);
                    if (charAt >= 'A' && charAt <= '\u0084') {
                        pg.drawText(0, y, sprite[lineIndex]);
                    } else if (charAt == '*' || charAt == '#') {
                        pg.drawText(0, y, sprite[lineIndex]);
                    } else {
                        pg.drawText(0, y, sprite[lineIndex]);
                    }
                    y += 35;
                }
            }
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(0, y, "==========================================");
            y+=35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));


            y+=35;
            // Service code "4" adds two fixed rows after the website row.
            if (printingData.mCodeService.equals("4")) {
                pg.drawText(0, y, "\u0639\u0646\u062f \u0627\u0644\u0628\u0637\u0626 \u0641\u0649 \u0627\u0644\u0634\u0628\u0643\u0627\u062a \u0642\u062f \u064a\u0633\u062a\u063a\u0631\u0642");
                y+=35;
                pg.drawText(0, y, "\u062a\u0646\u0641\u064a\u0630 \u0627\u0644\u0639\u0645\u0644\u064a\u0647 24 \u0633\u0627\u0639\u0647");
                y+=35;
            }
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // The marker is drawn after the last flush check, then the canvas is printed.
            // setPrinter(1, 3) runs only inside the guard.
            if(printingData.mReprint.equals("true")){
                pg.drawText(150, y, "\u0646\u0633\u062e\u0647 \u0645\u0643\u0631\u0631\u0647");
            }
            mPrinter.printImage(pg.getCanvasImage());
            mPrinter.setPrinter(1, 3);
        }
        mPrinter.closeConnection();

        return "success";
    }
    /**
     * Layout for mFlag "VOUCHERS": one complete receipt per entry in vouchers. Each receipt is
     * printed, with setPrinter(1, 3), before the next begins, and the connection closes once after
     * the loop. An empty list prints nothing and only closes the connection. vouchers must be
     * non-null, because the constructor leaves it as given.
     */
    private String printVouchers() {
        for (int i =0 ; i<printingData.vouchers.size(); i++) {
            if (!mPrinter.isPrinterNull()) {
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                int y;
                // Service code "4" leaves out the image and starts text at y=55. Otherwise the
                // image fills the top and text starts at 255.
                if (!printingData.mCodeService.equals("4")) {
                    pg.drawImage(0, 0, mContext, R.drawable.mobile);
                    y = 255;
                } else {
                    y = 55;
                }
                fp = new FontProperty();
                Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");

                fp.setFont(false, false, false, false, 30, tf);
                pg.setFontProperty(fp);
                Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
                pg.drawText(135, y, printingData.mServName);
                y += 35;
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(330, y, mContext.getString(R.string.date));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mTime);

                y += 35;
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(280, y, mContext.getString(R.string.trx_ID));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.vouchers.get(i).getTransactionId());

                y += 35;
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(280, y, mContext.getString(R.string.centerCode));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, sharedPreferencesManager.getStringValue("center_id"));
                y += 35;
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                pg.drawText(0, y, "==========================================");
                y += 35;
                // With the image, the name is at 255, date 290, transaction 325, center code 360
                // and separator 395. y reaches 430 here, so each voucher's first strip ends and
                // the recharge code starts at 35. With code "4" the separator is at 195 and
                // nothing flushes here.
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                fp.setFont(false, false, false, false, 30, tf);
                pg.setFontProperty(fp);
                pg.drawText(230, y, mContext.getString(R.string.rechargeCode));
                y += 55;

                fp.setFont(false, false, false, false, 35, tf2);
                pg.setFontProperty(fp);
                // Each voucher entry supplies its own transaction id, PIN and serial. The amount,
                // time, service name and instruction template are shared by every voucher in the
                // list.
                pg.drawText(5, y, printingData.vouchers.get(i).getPin());
                y += 55;

                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(276, y, mContext.getString(R.string.amount_card));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mAmount + "\u062c\u0646\u064a\u0647");
                y += 35;

                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(230, y, mContext.getString(R.string.SN));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.vouchers.get(i).getSerial());
                y += 35;
                pg.drawText(0, y, "==========================================");
                y += 35;
                fp.setFont(false, false, false, false, 25, tf2);
                pg.setFontProperty(fp);
                // Each occurrence of the text "voucher" in the mCustomerNum template is replaced
                // by this voucher's PIN before the split into lines. For PIN 5566, "Dial
                // *100*voucher#" becomes "Dial *100*5566#".
                sprite = printingData.mCustomerNum.replace("voucher", printingData.vouchers.get(i).getPin()).split("\n");
                // Line wrapping
                for (int lineIndex = 0; lineIndex < sprite.length; lineIndex++) {
                    if (sprite[lineIndex].trim().length() > 0) {
                        Character charAt = sprite[lineIndex].trim().charAt(0);
                        if (charAt >= 'A' && charAt <= '\u0084') {
                            pg.drawText(0, y, sprite[lineIndex]);
                        } else if (charAt == '*' || charAt == '#') {
                            pg.drawText(0, y, sprite[lineIndex]);
                        } else {
                            pg.drawText(0, y, sprite[lineIndex]);
                        }
                        y += 35;
                    }
                }
                y += 35;
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                pg.drawText(0, y, "==========================================");
                y += 35;
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                pg.drawText(119, y, mContext.getString(R.string.customerService));

                y += 35;
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(165, y, mContext.getString(R.string.hotline));

                y += 35;
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                pg.drawText(100, y, mContext.getString(R.string.webside));


                y += 35;
                if (y >= 410) {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y = 35;
                }
                if (printingData.mReprint.equals("true")) {
                    pg.drawText(150, y, "\u0646\u0633\u062e\u0647 \u0645\u0643\u0631\u0631\u0647");
                }
                mPrinter.printImage(pg.getCanvasImage());
                mPrinter.setPrinter(1, 3);
            }
        }
        mPrinter.closeConnection();

        return "success";
    }

    /**
     * Layout for mFlag "Online". It prints fixed rows down to 460, with amounts that carry no
     * suffix. PIN, package name, expiry and serial rows follow, and which of them appear depends
     * on mSubFlag.
     */
    private String printOnLineServices() {
        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(60, 0, mContext, R.drawable.logo);
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            pg.drawText(35, 160,printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, 195, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 195, printingData.mTime);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 230, mContext.getString(R.string.trx_ID));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 230, printingData.mInvoiceNum);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 265, mContext.getString(R.string.centerCode));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 265, sharedPreferencesManager.getStringValue("center_id"));

            pg.drawText(0, 300, "==========================================");

            // Both branches print the same PIN label. One variant takes the value from
            // mCustomerNum, and every other variant from mAnotherVal.
            if (printingData.mSubFlag.equals("CashU")) {
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(275, 335, mContext.getString(R.string.PIN));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, 335, printingData.mCustomerNum);
            } else {
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(275, 335, mContext.getString(R.string.PIN));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, 335, printingData.mAnotherVal);
            }

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 390, mContext.getString(R.string.amount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 390, printingData.mAmount);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 425, mContext.getString(R.string.fees));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 425, printingData.mFees);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 460, mContext.getString(R.string.totalAmount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 460, printingData.mTotalMoney);
            int y=495;
            // The package row is skipped for two variants. When shown, its value goes on its own
            // row at x=0 and y continues from 565. The expiry row is skipped for only one of those
            // two variants.
            if (!printingData.mSubFlag.equals("CashU") && !printingData.mSubFlag.equals("ONECARD")) {
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(260, 495, mContext.getString(R.string.name_pakage));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(0, 530, printingData.mCustomerName);
                y=565;
            }
            if (!printingData.mSubFlag.equals("ONECARD")) {
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(260, y, mContext.getString(R.string.expireDate));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mExpireDate);
                y+=35;
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(250, y, mContext.getString(R.string.SN));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mSerialNum);
            y+=35;
            pg.drawText(0, y, "==========================================");


            // The variant tested here adds three fixed note rows after the separator, with a flush
            // check first.
            if (printingData.mSubFlag.equals("ITUNES")) {
                y+=35;
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(0, y, "\u0628\u0631\u062c\u0627\u0621 \u0627\u0644\u0627\u062d\u062a\u0641\u0627\u0638 \u0628\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0647 \u0627\u0630\u0627 \u0627\u0631\u062f\u062a \u0627\u0633\u062a\u0631\u062c\u0627\u0639 \u0627\u0644\u0645\u0646\u062a\u062c");
                y+=35;
                pg.drawText(0, y, " \u0644\u0644\u0627\u0633\u062a\u0639\u0644\u0627\u0645 \u0639\u0646 \u0627\u0644\u0645\u0646\u062a\u062c \u0645\u0646 \u0641\u0636\u0644\u0643 \u0632\u064a\u0627\u0631\u0647 \u0647\u0630\u0627 \u0627\u0644\u0645\u0648\u0642\u0639 ");
                y+=35;
                pg.drawText(100, y, "support.apple.com/giftca ");
            }
            // For the variant that skips both optional rows, the serial is at 495 and the
            // separator at 530. y becomes 565 here, so the footer starts on a new canvas at 35.
            y += 35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y += 35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y += 35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));
            // The reprint marker shares the website row, at x=150.
            if(printingData.mReprint.equals("true")){
                pg.drawText(150, y, "\u0646\u0633\u062e\u0647 \u0645\u0643\u0631\u0631\u0647");
            }
            mPrinter.printImage(pg.getCanvasImage());
            mPrinter.setPrinter(1, 3);
        }
        mPrinter.closeConnection();

        return "success";
    }

    /**
     * Layout for this mFlag: three strips at fixed positions. The first holds the receipt rows,
     * with English labels at x=0 beside resource labels at 260. The second holds redemption steps,
     * and the third the terms and the footer. Each strip ends with an unconditional printImage.
     */
    private String printSpotifyService() {

        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(60, 0, mContext, R.drawable.logo);
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            pg.drawText(70, 160,printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, 195, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 195, printingData.mTime);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 230, mContext.getString(R.string.trx_ID));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 230, printingData.mInvoiceNum);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 265, mContext.getString(R.string.centerCode));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 265, sharedPreferencesManager.getStringValue("center_id"));

            pg.drawText(0, 300, "==========================================");
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(0, 335, "Pin Code");
            pg.drawText(260, 335, mContext.getString(R.string.PIN));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            // The PIN value from mCustomerNum goes on its own row at 370, under the two labels
            // drawn at 335.
            pg.drawText(80, 370, printingData.mCustomerNum);
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 425, mContext.getString(R.string.amount));
            pg.drawText(0, 425, "Amount");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(150, 425, printingData.mAmount);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 460, mContext.getString(R.string.fees));
            pg.drawText(0, 460, "Fees");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(150, 460, printingData.mFees);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 495, mContext.getString(R.string.totalAmount));
            pg.drawText(0, 495, "Total Amount");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(150, 495, printingData.mTotalMoney);
            pg.drawText(0, 530, "==========================================");
            // The first strip ends after the separator at 530, and the next canvas restarts at
            // y=35 regardless of the 410 check.
            mPrinter.printImage(pg.getCanvasImage());
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.setFontProperty(fp);

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(0, 35, " To redeem your Spotify Premium code");
            pg.drawText(0, 70, " 1. Log in to spotify.com/redeem");
            pg.drawText(0, 105, " 2. Enter the PIN code on this receipt ");
            pg.drawText(0, 140, " 3. Click Redeem ");


            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(10, 175, " \u0644\u0625\u0633\u062a\u0631\u062f\u0627\u062f \u0631\u0645\u0632 Spotify Premium \u0627\u0644\u062e\u0627\u0635 \u0628\u0643 ");
            pg.drawText(30, 210, " 1- \u0642\u0645 \u0628\u062a\u0633\u062c\u064a\u0644 \u0627\u0644\u062f\u062e\u0648\u0644 \u0639\u0644\u0649 \u0647\u0630\u0627 \u0627\u0644\u0631\u0627\u0628\u0637 ");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(100, 245, " spotify.com/redeem ");
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);

            pg.drawText(0, 280, " 2- \u0627\u062f\u062e\u0644 \u0631\u0642\u0645 \u0627\u0644\u062a\u0639\u0631\u064a\u0641 \u0627\u0644\u0634\u062e\u0635\u064a \u0627\u0644\u0645\u0628\u064a\u0646 \u0639\u0644\u0649  ");
            pg.drawText(130, 315, " \u0647\u0630\u0627 \u0627\u0644\u0627\u064a\u0635\u0627\u0644 ");

            pg.drawText(100, 350, " 3- \u0625\u0636\u063a\u0637 \u0639\u0644\u0649 \u0625\u0633\u062a\u0631\u062f\u0627\u062f ");

            pg.drawText(0, 385, "==========================================");
            // The second strip ends after its separator at 385; the third holds the terms rows and
            // the footer.
            mPrinter.printImage(pg.getCanvasImage());
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.setFontProperty(fp);
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(0, 35, " Spotify Gift Cards Terms & Conditions:");
            pg.drawText(0, 70, " Please visit www.spotify.com/gift-card");
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(0, 105, " \u0627\u0644\u0634\u0631\u0648\u0637 \u0648 \u0627\u0644\u0627\u062d\u0643\u0627\u0645 \u0627\u0644\u062e\u0627\u0635\u0629 \u0628\u0628\u0637\u0627\u0642\u0627\u062a \u0647\u062f\u0627\u064a\u0627");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(130, 140, " Spotify:  ");
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(120, 175, " \u0642\u0645 \u0628\u0632\u064a\u0627\u0631\u0629 \u0645\u0648\u0642\u0639\u0646\u0627");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(80, 210, " www.spotify.com/gift-card");

            pg.drawText(0, 245, "==========================================");
            pg.drawText(119, 280, mContext.getString(R.string.customerService));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, 315, mContext.getString(R.string.hotline));
            pg.drawText(100, 350, mContext.getString(R.string.webside));
            // The marker shares the website row at 350.
            if (printingData.mReprint.equals("true")) {
                pg.drawText(150, 350, "\u0646\u0633\u062e\u0647 \u0645\u0643\u0631\u0631\u0647");
            }
            mPrinter.printImage(pg.getCanvasImage());
            mPrinter.setPrinter(1, 3);
        }
        mPrinter.closeConnection();

        return "success";
    }

    /**
     * Layout for mFlag "education". It draws no image and uses only tf2, labels included. Fixed
     * rows run to 335, followed by customer rows from mCustomerName split on ';', the amounts and
     * the footer.
     */
    private String education() {
        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();

            fp = new FontProperty();

            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            fp.setFont(false, false, false, false, 25, tf2);
            pg.setFontProperty(fp);
            pg.drawText(100, 55, "\u0648\u0632\u0627\u0631\u0647 \u0627\u0644\u062a\u0631\u0628\u064a\u0647 \u0648\u0627\u0644\u062a\u0639\u0644\u064a\u0645");
            pg.drawText(0, 90, printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(330, 125, mContext.getString(R.string.date));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 125, printingData.mTime);

            pg.drawText(270, 160, "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0642\u0648\u0645\u0649");

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 160, printingData.mCustomerNum);

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(270, 195, "\u0631\u0642\u0645 \u0627\u0644\u0639\u0645\u0644\u064a\u0629");

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 195, printingData.mInvoiceNum);

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(280, 230, "\u0631\u0642\u0645 \u0627\u0644\u062d\u0631\u0643\u0647");

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 230, printingData.mAnotherVal);

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(280, 265, mContext.getString(R.string.centerCode));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 265, sharedPreferencesManager.getStringValue("center_id"));

            pg.drawText(0, 300, "==========================================");

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(276, 335, "\u0628\u064a\u0627\u0646\u0627\u062a \u0627\u0644\u0639\u0645\u064a\u0644");

            int y = 370;
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            // Same ';' split as in printBasic, but ':' has no special meaning here. Each row
            // prints whole at x=0, or one word per row when it is over 410 characters.
            sprite = printingData.mCustomerName.split(";");
            // Line wrapping
            for (int lineIndex = 0; lineIndex < sprite.length; lineIndex++) {
                if (sprite[lineIndex].length() > 410) {
                    subSprite = sprite[lineIndex].split(" ");
                    for (int j = 0; j < subSprite.length; j++) {
                        pg.drawText(0, y, subSprite[j]);
                        y+=35;
                    }
                }else {
                    pg.drawText(0, y, sprite[lineIndex]);
                    y+=35;
                }
            }

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(276, y, mContext.getString(R.string.amount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAmount + "\u062c\u0646\u064a\u0647");

            y += 35;
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(260, y, mContext.getString(R.string.fees));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mFees + "\u062c\u0646\u064a\u0647");
            y += 35;
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(260, y, mContext.getString(R.string.totalAmount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mTotalMoney + "\u062c\u0646\u064a\u0647");
            y += 35;
            pg.drawText(0, y, "==========================================");

            y += 35;
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            // With one customer row: that row is at 370, amount 405, fees 440, total 475 and
            // separator 510. y reaches 545 here, so the footer goes on a new canvas.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y += 35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));


            y += 35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // A fixed attribution line sits between the hotline and website rows, with its own
            // flush checks.
            pg.drawText(110, y, "powered by fawry");

            y += 35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));

        }
        mPrinter.printImage(pg.getCanvasImage());
        mPrinter.setPrinter(1, 3);
        mPrinter.closeConnection();

        return "success";
    }

    /**
     * Layout for this mFlag: a coupon receipt with the code from mCustomerNum, then mAmount,
     * mCodeService, mAnotherVal and mExpireDate under fixed labels. Like printVoucher, it is
     * guarded by isPrinterNull and closes the connection either way.
     */
    private String printWaffarha() {
        if (!mPrinter.isPrinterNull()) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            int y;
            // Service code "4" drops the image and starts from y=0. The +55 below then puts the
            // service name at 55, or at 160 when the image is drawn.
            if (!printingData.mCodeService.equals("4")) {
                pg.drawImage(40, 0, mContext, R.drawable.logo);
                y = 105;
            }else {
                y = 0;
            }
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");

            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            pg.drawText(135, y+=55,printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, y+=35, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mTime);

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, y, mContext.getString(R.string.trx_ID));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mInvoiceNum);
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, y, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, sharedPreferencesManager.getStringValue("center_id"));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(0, y, "==========================================");
            y+=35;

            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // With the image, the coupon label is at 335 and the code at 370, both 30-point. The
            // step of 55 after the code puts the amount at 425.
            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            pg.drawText(230, y, "\u0631\u0642\u0645 \u0627\u0644\u0643\u0648\u0628\u0648\u0646");
            y+=35;

            fp.setFont(false, false, false, false, 30, tf2);
            pg.setFontProperty(fp);
            pg.drawText(80, y, printingData.mCustomerNum);
            y+=55;

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(276, y, "\u0627\u0644\u0645\u0628\u0644\u063a");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAmount);
            y+=35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(230, y, "\u0627\u0633\u0645 \u0627\u0644\u0639\u0631\u0636");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mCodeService);
            y+=35;

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(230, y, "\u0646\u0648\u0639 \u0627\u0644\u0643\u0648\u0628\u0648\u0646");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mAnotherVal);
            y+=35;

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(230, y, "\u0627\u0644\u0631\u0642\u0645 \u0627\u0644\u0645\u0631\u062c\u0639\u064a");
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mExpireDate);
            y+=35;

            pg.drawText(0, y, "==========================================");
            y+=35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            // With the image, the separator lands at 565 and y reaches 600. With code "4" it lands
            // at 460 and y reaches 495. Either way the footer starts on a new canvas.
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));
            mPrinter.printImage(pg.getCanvasImage());
            mPrinter.setPrinter(1, 3);
        }
        mPrinter.closeConnection();

        return "success";
    }

    /**
     * Layout for mFlag "REPRINT_TOPUP". Fixed rows down to 475 hold the customer number, fees and
     * total. An unconditional flush follows, then a second strip with the footer at 35, 70 and 105
     * and the optional marker at 140.
     */
    private String reprintTopUp() {
        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(40, 0, mContext, R.drawable.logo);
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");
            fp.setFont(false, false, false, false, 30, tf);
            pg.setFontProperty(fp);
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            pg.drawText(5, 160,printingData.mServName);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, 195, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 195, printingData.mTime);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 230, mContext.getString(R.string.trx_ID));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 230, printingData.mInvoiceNum);

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(280, 265, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 265, sharedPreferencesManager.getStringValue("center_id"));
            pg.drawText(0, 300, "==========================================");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(276, 335, mContext.getString(R.string.custNum));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 335, printingData.mCustomerNum);

            pg.drawText(0, 370, "==========================================");

            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 405, mContext.getString(R.string.fees));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 405, printingData.mFees+"\u062c\u0646\u064a\u0647");
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(260, 440, mContext.getString(R.string.totalAmount));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, 440, printingData.mTotalMoney+"\u062c\u0646\u064a\u0647");
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(0, 475, "==========================================");
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            // The body rows use fixed positions, so this first strip holds all of them; the footer
            // goes on a second canvas.
            mPrinter.printImage(pg.getCanvasImage());
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.setFontProperty(fp);
            pg.drawText(119, 35, mContext.getString(R.string.customerService));

            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, 70, mContext.getString(R.string.hotline));
            pg.drawText(100, 105, mContext.getString(R.string.webside));
            if(printingData.mReprint.equals("true")){
                pg.drawText(150, 140, "\u0646\u0633\u062e\u0647 \u0645\u0643\u0631\u0631\u0647");
            }
            mPrinter.printImage(pg.getCanvasImage());
            mPrinter.setPrinter(1, 3);
        }
        mPrinter.closeConnection();

        return "success";
    }
    /**
     * Layout for mFlag "GeneralBody". It draws the image and a one- or two-row service name placed
     * by mCodeService. Header rows, optional reference and bucket rows, and one row group per
     * PairData entry follow. The footer ends with notes chosen by mSubFlag, mCodeService and
     * isPartial.
     */
    private String printGeneral() {

        if (mPrinter != null) {
            pg = new PrintGraphics();
            // In case printing Bitmaps, set Canvas image size as shown below
            pg.initCanvas(576);
            pg.initPaint();
            pg.drawImage(0, 0, mContext, R.drawable.mobile);
            int y=255;
            fp = new FontProperty();
            Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/ge_ss_light.otf");
            fp.setFont(false, false, false, false, 25, tf);
            pg.setFontProperty(fp);
            Typeface tf2 = Typeface.createFromAsset(mContext.getAssets(), "HelveticaNeue-Regular.ttf");
            Log.d("mServName", printingData.mServName);
            // A name with a newline prints as two rows whose x positions depend on mCodeService.
            // A name whose only newline is at its end prints an empty second row.
            if (printingData.mServName.contains("\n")){
                // The first row's x comes from testing mCodeService with the Common helpers
                // against 651/665, 711/712/713, 766 and 762/763 in that order; x is 5 when none of
                // the tests passes. The second row repeats the same sequence of tests.
                String[] strs = printingData.mServName.split("\n", -1);
                if (Common.eitherOneEquals(String.valueOf(651), String.valueOf(665), printingData.mCodeService)) {
                    pg.drawText(Common.getXPosByNameMobile(printingData.mServName), y,strs[0]);
                } else if (Common.eitherOrThreeEquals(String.valueOf(711), String.valueOf(712), String.valueOf(713), "", printingData.mCodeService)) {
                    Log.d("PetroTradeFragment", "printingData 2 --> "+printingData.mCodeService+" || 711");
                    Log.d("PetroTradeFragment", " Common.getXPosByNameMobile(printingData.mServName) --> "+Common.getXPosByNameMobile(printingData.mServName));
                    Log.d("PetroTradeFragment", " lineIndex --> "+y);
                    Log.d("PetroTradeFragment", " str[0] --> "+strs[0]);
                    pg.drawText(170, y,strs[0]);
                } else if (Common.eitherOneEquals(String.valueOf(766),  "", printingData.mCodeService)) {
                    Log.d("NorthCairo", "printingData 2 --> "+printingData.mCodeService+" || 766");
                    Log.d("NorthCairo", " Common.getXPosByNameMobile(printingData.mServName) --> "+Common.getXPosByNameMobile(printingData.mServName));
                    Log.d("NorthCairo", " lineIndex --> "+y);
                    Log.d("NorthCairo", " str[0] --> "+strs[0]);
                    Log.d("NorthCairo", " strs --> "+strs[0]);
                    pg.drawText(100, y,strs[0]);
                }else if (Common.eitherOneEquals(String.valueOf(762),String.valueOf(763), printingData.mCodeService)) {
                    Log.d("SYMPL", "printingData 2 --> "+printingData.mCodeService+" || 766");
                    Log.d("SYMPL", " Common.getXPosByNameMobile(printingData.mServName) --> "+Common.getXPosByNameMobile(printingData.mServName));
                    Log.d("SYMPL", " lineIndex --> "+y);
                    Log.d("SYMPL", " str[0] --> "+strs[0]);
                    Log.d("SYMPL", " strs --> "+strs[0]);
                    pg.drawText(160, y,strs[0]);
                }else {
                    pg.drawText(5, y,strs[0]);
                }
                if (Common.eitherOneEquals(String.valueOf(651), String.valueOf(665), printingData.mCodeService)){
                    pg.drawText(100, y+=35, strs[1]);
                } else if (Common.eitherOrThreeEquals(String.valueOf(711), String.valueOf(712), String.valueOf(713), "", printingData.mCodeService)) {
                    Log.d("PetroTradeFragment", "printingData 4 --> "+printingData.mCodeService+" || 711");
                    // The y+=35 for the second row happens inside this log call's argument.
                    // Removing or moving the log line would draw strs[1] on top of strs[0].
                    Log.d("PetroTradeFragment", "lineIndex --> "+(y+=35));
                    Log.d("PetroTradeFragment", "str[1] --> "+strs[1]);
                    // In this branch, a second row over 10 characters prints at x=100 and a
                    // shorter one at x=270.
                    if (strs[1].length() > 10){
                        pg.drawText(100, y,strs[1]);
                    }else {
                        pg.drawText(270, y,strs[1]);
                    }
                }else if (Common.eitherOneEquals(String.valueOf(766),  "", printingData.mCodeService)) {
                    pg.drawText(160, y+=35, strs[1]);
                }else if (Common.eitherOneEquals(String.valueOf(762),String.valueOf(763), printingData.mCodeService)) {
                    pg.drawText(140, y+=35, strs[1]);
                } else {
                    pg.drawText(5, y+=35, strs[1]);
                }
                // One step after the second row, so a two-row name takes 70 in all, as in
                // printBasic.
                y += 35;
            }else {
                if (!printingData.mServName.contains("\n")) {
                    // A single-line name prints at x=150 and takes one step.
                    pg.drawText(150, y, printingData.mServName);
                    y += 35;
                } else {
                    if (!printingData.mCodeService.equals(String.valueOf(666))){
                        if (printingData.mServName.length()>20){
                            String firstLine = printingData.mServName.trim().substring(0, 22);
                            String secondLine = printingData.mServName.substring(firstLine.length());
                            Log.d("PrintingMobile","firstLine --> "+firstLine);
                            Log.d("PrintingMobile","secondLine --> "+secondLine);

                            pg.drawText(120, y, firstLine);
                            pg.drawText(50, y + 35, secondLine);
                            y += 35;
                            y+= 35;
                        }
                    }else {
                        pg.drawText(150, y, printingData.mServName);
                    }
                }
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(330, y, mContext.getString(R.string.date));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mTime);
            y+=35;

            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(270, y, mContext.getString(R.string.trx_ID));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, printingData.mInvoiceNum);
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            // The reference row needs a non-null ProviderTransactionId and a mSubFlag that differs
            // from the newMansoura string resource. The result therefore depends on the resource
            // text in effect.
            if (printingData.ProviderTransactionId != null && !printingData.mSubFlag.equals(mContext.getString(R.string.newMansoura))) {
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(240, y, mContext.getString(R.string.refrence_number));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(5, y, printingData.ProviderTransactionId);
                y+=35;
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
            }
            // For the variant tested here, mAnotherVal is printed under the reference number
            // label.
            if (printingData.mSubFlag.equals("we")){
                fp.setFont(false, false, false, false, 20, tf);
                pg.setFontProperty(fp);
                pg.drawText(270, y, mContext.getString(R.string.refrence_number));
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                pg.drawText(50, y, printingData.mAnotherVal);
                y+=35;
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
            }
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            pg.drawText(270, y, mContext.getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(50, y, sharedPreferencesManager.getStringValue("center_id"));
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(0, y, "==========================================");
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            if (printingData.mSubFlag.equals("ORANGE_BUCKET_CONTROL"))
            {
                // For this variant, a mAnotherVal containing ':' prints its first two
                // ':'-separated parts on two rows. "Bundle:10 GB" gives "Bundle" at x=20 and "10
                // GB" at x=5. Without ':' nothing is printed.
                if (printingData.mAnotherVal.contains(":")){
                    String[] str = printingData.mAnotherVal.split(":", -1);
                    pg.drawText(20,y, str[0]);
                    y+=35;
                    pg.drawText(5,y, str[1]);
                    y+=35;
                }
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            // additionalData must be a non-null List of PairData for every printGeneral call,
            // since there is no null check. The key and value of each pair must be non-null for the
            // matchers and length() below.
            List<PairData> pairData = (ArrayList<PairData>) printingData.additionalData;
            for (int i=0;i<pairData.size();i++) {
                // A pair made without a display name (key, value) is labelled by its key, as the PAX and
                // MobiWire receipts print it.
                if (pairData.get(i).name == null) pairData.get(i).name = pairData.get(i).key;
                // countWhiteSpace_name counts the spaces in key and countWhiteSpace_code those in
                // name, and both choose the label's x below. For example, a key "Customer Full
                // Name" has two spaces, so outside the two special variants its name is drawn at
                // x=240.
                Pattern pattern = Pattern.compile(" ");
                Matcher matcher1 = pattern.matcher(pairData.get(i).key);
                Matcher matcher2 = pattern.matcher(pairData.get(i).name);
                int countWhiteSpace_name = 0;
                while (matcher1.find()) {
                    countWhiteSpace_name++;
                }
                int countWhiteSpace_code = 0;
                while (matcher2.find()) {
                    countWhiteSpace_code++;
                }
                Log.d("countWhiteSpace_name", "countWhiteSpace_name --> "+countWhiteSpace_code);
                // For these two variants the label is always the name: at x=220 for one fixed
                // name, at 240 otherwise. Flag matching is case-sensitive, and the value tested
                // here differs in letter case from the one printBasic tests for its extra payment
                // row.
                if (printingData.mSubFlag.equals("Petro") || printingData.mSubFlag.equals("NorthCairo")) {
                    if (pairData.get(i).name.equals("\u0631\u0642\u0645 \u0627\u0644\u0633\u062f\u0627\u062f \u0627\u0644\u0625\u0644\u0643\u062a\u0631\u0648\u0646\u064a")){
                        pg.drawText(220, y, pairData.get(i).name);
                    }else {
                        pg.drawText(240, y, pairData.get(i).name);
                    }
                } else {
                    // Other variants place the label by space counts. A key with 2 spaces puts the
                    // name at 240. A key with 3 uses x=200, showing the name when mServName
                    // contains the newMansoura string and the key otherwise. Otherwise a name with
                    // 1 space goes at 275 and one with 0 at 320. Anything else goes at 276,
                    // showing the name for newMansoura or a "FromDate" key, and the key otherwise.
                    if (countWhiteSpace_name == 2) {
                        pg.drawText(240, y, pairData.get(i).name);
                    } else if (countWhiteSpace_name == 3) {
                        if (printingData.mServName.contains(mContext.getString(R.string.newMansoura))){
                            pg.drawText(200, y, pairData.get(i).name);
                        }else {
                            pg.drawText(200, y, pairData.get(i).key);
                        }
                    }else if (countWhiteSpace_code == 1) {
                        pg.drawText(275, y, pairData.get(i).name);
                    }else if (countWhiteSpace_code == 0) {
                        pg.drawText(320, y, pairData.get(i).name);
                    } else {
                        if (printingData.mServName.contains(mContext.getString(R.string.newMansoura))){
                            pg.drawText(276, y, pairData.get(i).name);
                        }else if (pairData.get(i).key.equals("FromDate")){
                            pg.drawText(276, y, pairData.get(i).name);
                        }else {
                            pg.drawText(276, y, pairData.get(i).key);
                        }
                    }
                }
                Log.e("PRINTINGMOBILE","printGeneral: "+pairData.get(i).key+
                        "|=|" +pairData.get(i).value +"|=|"+ pairData.get(i).name);
                fp.setFont(false, false, false, false, 20, tf2);
                pg.setFontProperty(fp);
                // Values of 20 or more characters, and values whose key has 3 spaces, drop to the
                // next row. If the flush check fires here, the label stays at the bottom of the
                // printed strip and the value starts at 70 on the new canvas: 35 from the reset
                // plus this step.
                if (pairData.get(i).value.length()>=20  || countWhiteSpace_name ==3) {
                    if (y>=410)
                    {
                        mPrinter.printImage(pg.getCanvasImage());
                        pg = new PrintGraphics();
                        // In case printing Bitmaps, set Canvas image size as shown below
                        pg.initCanvas(576);
                        pg.initPaint();
                        pg.setFontProperty(fp);
                        y=35;
                    }
                    y+=35;
                }
                // Same swap of a first two-part '-' value for "GENERAL" as in printOne.
                if (i == 0 && printingData.mSubFlag.equals("GENERAL")) {
                    String value = pairData.get(i).value;
                    String[] splitValue = value.split("-");
                    if (splitValue.length == 2) {
                        value = String.format("%s - %s", splitValue[1], splitValue[0]);
                    }
                    pg.drawText(50, y, value);
                } else if (printingData.mCodeService.equals("646") && pairData.get(i).key.contains("\u0648\u0635\u0641")) {
                    String[] subSprite = pairData.get(i).value.split("\\s+");
                    // Wrap the words into lines of at most 30 characters
                    List<String> chunks = new ArrayList<>();
                    StringBuilder currentChunk = new StringBuilder();
                    for (String word : subSprite) {
                        if (currentChunk.length() + word.length() > 30) {
                            chunks.add(currentChunk.toString());
                            currentChunk.setLength(0);
                        }
                        currentChunk.append(word).append(" ");
                    }
                    if (currentChunk.length() > 0) {
                        chunks.add(currentChunk.toString());
                    }
                    for (String chunk : chunks) {
                        if (y >= 410) {
                            mPrinter.printImage(pg.getCanvasImage());
                            pg = new PrintGraphics();
                            // In case printing Bitmaps, set Canvas image size as shown below
                            pg.initCanvas(576);
                            pg.initPaint();
                            pg.setFontProperty(fp);
                            y = 35;
                        }
                        pg.drawText(50, y, chunk);
                        y += 35;
                    }
                } else {
                    // Ordinary values are drawn at x=50, on the label's row or on the row below
                    // for long ones, and take an extra 10. A short pair therefore moves y by 45 in
                    // all, and a long one by 80.
                    if (y>=410)
                    {
                        mPrinter.printImage(pg.getCanvasImage());
                        pg = new PrintGraphics();
                        // In case printing Bitmaps, set Canvas image size as shown below
                        pg.initCanvas(576);
                        pg.initPaint();
                        pg.setFontProperty(fp);
                        y=35;
                    }
                    pg.drawText(50, y, pairData.get(i).value);
                    y+=10;
                }
                // Every pair ends with this step. After a wrapped "646" value it follows the
                // per-chunk steps, without the extra 10.
                y+=35;
            }

            pg.drawText(0, y, "==========================================");
            y+=35;
            fp.setFont(false, false, false, false, 20, tf);
            pg.setFontProperty(fp);
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(119, y, mContext.getString(R.string.customerService));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            fp.setFont(false, false, false, false, 20, tf2);
            pg.setFontProperty(fp);
            pg.drawText(165, y, mContext.getString(R.string.hotline));

            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            pg.drawText(100, y, mContext.getString(R.string.webside));
            // For "Lead", a fixed contact row is drawn one step below the website row, with the
            // y+=35 inside the call. After the next step, an empty row is added.
            if (printingData.mSubFlag.equals("Lead")){
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }

                pg.drawText(80, y+=35, " \u0644\u0644\u0627\u0633\u062a\u0641\u0633\u0627\u0631 \u0627\u0644\u0631\u062c\u0627\u0621 \u0627\u0644\u062a\u0648\u0627\u0635\u0644 \u0645\u0639 \u0644\u064a\u064a\u062f 15601");
            }
            y+=35;
            if (y>=410)
            {
                mPrinter.printImage(pg.getCanvasImage());
                pg = new PrintGraphics();
                // In case printing Bitmaps, set Canvas image size as shown below
                pg.initCanvas(576);
                pg.initPaint();
                pg.setFontProperty(fp);
                y=35;
            }
            if (printingData.mSubFlag.equals("Lead")){
                pg.drawText(100, y, "");
                y+=35;
            }
            // isPartial adds a fixed row at x=100.
            if (printingData.isPartial){
                pg.drawText(100, y, "\u0646\u0633\u062e\u0629 \u0627\u0644\u0639\u0645\u064a\u0644");
                y+=35;
            }
            // When the Common helper test on mCodeService against 488 and 638 passes, two fixed
            // rows are added, each followed by a flush check.
            if (Common.eitherOneEquals(String.valueOf(488),String.valueOf(638) , printingData.mCodeService)){
                pg.drawText(0, y, "\u0639\u0646\u062f \u0627\u0644\u0628\u0637\u0626 \u0641\u0649 \u0627\u0644\u0634\u0628\u0643\u0627\u062a \u0642\u062f \u064a\u0633\u062a\u063a\u0631\u0642");
                y+=35;
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
                pg.drawText(0, y, "\u062a\u0646\u0641\u064a\u0630 \u0627\u0644\u0639\u0645\u0644\u064a\u0647 24 \u0633\u0627\u0639\u0647");
                y+=35;
                if (y>=410)
                {
                    mPrinter.printImage(pg.getCanvasImage());
                    pg = new PrintGraphics();
                    // In case printing Bitmaps, set Canvas image size as shown below
                    pg.initCanvas(576);
                    pg.initPaint();
                    pg.setFontProperty(fp);
                    y=35;
                }
            }
            // For "syndicate", a fixed row is drawn at the current y without moving y.
            if (printingData.mSubFlag.equals("syndicate")){
                pg.drawText(100, y, "\u0631\u0633\u0648\u0645 \u0627\u0644\u062e\u062f\u0645\u0629 \u0634\u0627\u0645\u0644\u0629 \u0636\u0631\u064a\u0628\u0629 \u0627\u0644\u0642\u064a\u0645\u0629 \u0627\u0644\u0645\u0636\u0627\u0641\u0629");
            }

        }
        mPrinter.printImage(pg.getCanvasImage());
        mPrinter.setPrinter(1, 3);
        mPrinter.closeConnection();
        return"success";

    }


    /**
     * Printer connection messages
     */
    private static final int MESSAGE_USB_DEVICE_SET = 100;
    /**
     * Message codes handled by mHandler. 100 and 101 are named here; 102 and 103 appear as
     * literals in the switch.
     */
    private static final int MESSAGE_USB_DEVICE_ATTACHED = 101;
    /**
     * Uses the Handler(Callback) constructor, which binds to the Looper of the thread constructing
     * this object. Construction on a thread without a Looper throws. Every message, including the
     * printing that 101 starts, runs on that Looper's thread.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {

        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Message 100 only shows a toast; no printing starts here.
                case MESSAGE_USB_DEVICE_SET:
                    Toast.makeText(mContext, "\u062c\u0627\u0631\u064a \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629", Toast.LENGTH_SHORT).show();
                    break;

                case MESSAGE_USB_DEVICE_ATTACHED:
                    try {
                        Toast.makeText(mContext, "\u062a\u0645 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629 ", Toast.LENGTH_SHORT).show();

                        // mFlag selects the layout by exact, case-sensitive match, and a value
                        // with no case here prints nothing. A null mFlag throws
                        // NullPointerException in this switch, which the catch below reports.
                        switch (printingData.mFlag){
                            case "ONE":
                                printOne();
                                break;
                            case "GeneralBody":
                                printGeneral();
                                break;
                            case "TWO":
                                printBasic();
                                break;
                            case "THREE":
                                printThree();
                                break;
                            case "REPORTS":
                                report();
                                break;
                            case "VOUCHER":
                                printVoucher();
                                break;
                            case "VOUCHERS":
                                printVouchers();
                                break;
                            case "Online":
                                printOnLineServices();
                                break;
                            case "Spotify":
                                printSpotifyService();
                                break;
                            case "education":
                                education();
                                break;
                            case "waffarha":
                                printWaffarha();
                                break;
                            case "REPRINT_TOPUP":
                                reprintTopUp();
                                break;
                        }

                    } catch (Exception e) {
                        // Any exception from a layout ends the print run where it happened. Strips
                        // already sent stay printed, and the connection is closed here instead of
                        // at the end of that layout.
                        Log.e("error",e.getLocalizedMessage());
                        Toast.makeText(mContext, "\u062e\u0637\u0623 :"+e.getMessage(), Toast.LENGTH_SHORT).show();
                        mPrinter.closeConnection();
                    }
                    break;
                // Connection to the printer failed
                case 102:
                    // Finishing the Activity returns true at once; the other cases return true
                    // after the switch.
                    Toast.makeText(mContext, "\u0641\u0634\u0644 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629", Toast.LENGTH_SHORT).show();
                    ((Activity)mContext).finish();
                    return true;

                // Connection to the printer was lost
                case 103:
                    // A lost connection only shows a toast; mPrinter keeps its current instance.
                    Toast.makeText(mContext, "\u0627\u0646\u0642\u0637\u0639 \u0627\u0644\u0627\u062a\u0635\u0627\u0644 \u0628\u0627\u0644\u0637\u0627\u0628\u0639\u0629", Toast.LENGTH_SHORT).show();
                    break;
            }
            return true;
        }
    });

}

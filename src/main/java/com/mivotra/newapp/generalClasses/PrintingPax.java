/*
 * Builds receipt layouts for a PAX terminal printer and prints them as bitmaps. intiprintpax fills
 * the static NeptuneLite, DAL, page-builder and printer fields that all instances share, so it has
 * to run before anything is printed. print_img picks a layout from printingData.mFlag and runs it
 * on a new thread under a class-wide lock. A layout fills one or more IPage objects with text and
 * image units, renders each page 800 pixels wide and hands it to printBitmap, which re-initialises
 * the printer, queues the bitmap and polls start until the printer is no longer busy. The public
 * printPrepaid*, printNatgas and print_nbe_client methods build their layouts from arguments or a
 * card payment result and print on the caller's thread through the same printBitmap path. Printer
 * faults appear as toasts posted through a Handler, and exceptions are logged and written to a
 * text file under the public Downloads folder.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.EBE.CardAcceptance;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TopUp.Topup_DTO;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.requests.PairData;
import com.pax.dal.IDAL;
import com.pax.dal.IPrinter;
import com.pax.dal.exceptions.PrinterDevException;
import com.pax.gl.page.IPage;
import com.pax.gl.page.PaxGLPage;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * An instance carries one receipt's data, plus the context used for resources, preferences and
 * toasts. The printer handles are static, so every instance drives the same device through the
 * same objects.
 */
public class PrintingPax {

    /**
     * Used to load string and drawable resources for every line label and logo, and as the context
     * for toasts.
     */
    Context mContext;
    /**
     * Read by every layout print_img can choose. The two-argument constructor turns null text
     * fields into "", but mFlag, mSubFlag, mServName, ProviderTransactionId, additionalData,
     * vouchers and mCustmerCodeElectricty get no default, so a layout that calls a method on one
     * of these needs it set.
     */
    PrintingData printingData;
    private static final String TAG = "PrintingPax";
    /**
     * A Handler built with no Looper argument binds to the Looper of the thread running the
     * constructor. Construct PrintingPax on the main thread so toasts posted from the print thread
     * appear there; on a thread with no Looper this field initialiser throws.
     */
    private Handler handler = new Handler();
    DialogShowMessage dialogShowMessage;
    /**
     * These four statics are assigned only in intiprintpax and are shared by all instances.
     * Calling intiprintpax again replaces them for every instance. print_img serialises its jobs
     * on PrintingPax.class because all jobs share this one printer.
     */
    public static NeptuneLiteUser neptuneLiteUser;
    public static IDAL dal;
    public static PaxGLPage paxGLPage;
    public static IPrinter printer;
    /**
     * Scratch arrays that printBasic, printVoucher, printVouchers and education overwrite while
     * splitting text. They carry nothing from one receipt to the next.
     */
    String[] subLines;
    String[] lines;
    /**
     * Taken from MivotraApplication when the object is built. Every layout reads the "center_id"
     * value from it for the center-code line, so the application must have created it before this
     * class is used.
     */
    SharedPreferencesManager sharedPreferencesManager;
    String  servNameWithOutLastWord ;
    String lastWordInServName;


    /**
     * Sets up the context, dialog and preferences but takes no PrintingData. This form suits the
     * methods that get their data as arguments or from the card payment result (printPrepaidGas,
     * printPrepaidFayoum, printPrepaidTaqa, printNatgas, print_nbe_client), not print_img, which
     * reads printingData throughout.
     */
    public PrintingPax(Context context) {
        dialogShowMessage = new DialogShowMessage(context);
        mContext = context;
        printingData = printingData;
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
    }

    /**
     * The defaults below are written into the caller's own PrintingData object, not a copy, so
     * after construction the caller sees "" (or "false", or an empty list) where it had null.
     */
    public PrintingPax(Context context, PrintingData printingData) {
        dialogShowMessage = new DialogShowMessage(context);
        mContext = context;
        this.printingData = printingData;
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;


        // Turning null into "" lets the layouts call equals, length, split and trim on these
        // fields without null checks. For example, a null mAnotherVal becomes "", so
        // printGeneral's test for "Card" is false and the paper-feed lines print.
        printingData.mAmount = printingData.mAmount == null ? "" : printingData.mAmount;
        printingData.mAnotherVal = printingData.mAnotherVal == null ? "" : printingData.mAnotherVal;
        printingData.mCodeService = printingData.mCodeService == null ? "" : printingData.mCodeService;
        printingData.mCustomerNum = printingData.mCustomerNum == null ? "" : printingData.mCustomerNum;
        printingData.mCustomerName = printingData.mCustomerName == null ? "" : printingData.mCustomerName;
        printingData.mExpireDate = printingData.mExpireDate == null ? "" : printingData.mExpireDate;
        printingData.mFees = printingData.mFees == null ? "" : printingData.mFees;
        printingData.mSerialNum = printingData.mSerialNum == null ? "" : printingData.mSerialNum;
        printingData.mInvoiceNum = printingData.mInvoiceNum == null ? "" : printingData.mInvoiceNum;
        printingData.mTotalMoney = printingData.mTotalMoney == null ? "" : printingData.mTotalMoney;
        printingData.mTime = printingData.mTime == null ? "" : printingData.mTime;
        // Layouts test mReprint for "true" to add the duplicate-copy line. printOne and printBasic
        // also compare it with numeric codes and print it as a reference, so any other value just
        // leaves those lines out.
        printingData.mReprint = printingData.mReprint == null ? "false" : printingData.mReprint; // if mReprint is null then false
        printingData.extraBodyData = printingData.extraBodyData == null ? new ArrayList<>() : printingData.extraBodyData; // if extraBodyData is null then create new Array list
        printingData.companyName = printingData.companyName == null ? "" : printingData.companyName;
    }

    /**
     * Must run before init, printBitmap or print_img, because they all use the static printer and
     * paxGLPage set here. A failure in getDal is logged and written to printingLog.txt rather than
     * thrown to the caller. PaxGLPage is created from the same context and builds every page
     * below.
     */
    public void intiprintpax(){
        neptuneLiteUser = NeptuneLiteUser.getInstance();
        try {
            dal = neptuneLiteUser.getDal(mContext);
        }catch (Exception e){
            e.printStackTrace();
            Log.d("getDal",e.toString());
            createTextFile(e.toString(),"printingLog.txt");
        }
        paxGLPage = PaxGLPage.getInstance(mContext);
        printer = dal.getPrinter();

    }
    /**
     * printBitmap calls this before each bitmap. A PrinterDevException is logged and written to
     * printingLog.txt, and printBitmap still goes on to queue and start the bitmap.
     */
    public void init(){
        try {
            printer.init();
        }catch (PrinterDevException e){
            e.printStackTrace();
            Log.d("init",e.toString());
            createTextFile(e.toString(),"printingLog.txt");
        }
    }

    /**
     * Each call is a full print job: init, queue the bitmap, then start and wait. A receipt built
     * from three pages therefore prints as three jobs, one after another in call order. The
     * calling thread is held in start while the printer reports busy, which is why print_img moves
     * layouts off the caller's thread.
     */
    protected void printBitmap(Bitmap bmp) {
        init();
        try {
            printer.printBitmap(bmp);
        } catch (PrinterDevException e) {
            e.printStackTrace();
            Log.d("printBitmap",e.toString());
            createTextFile(e.toString(),"printingLog.txt");
        }
        start(printer);
    }

    /**
     * Returns 0 when the final status is 0, and -1 for any other final status. Statuses 2, 8 and 9
     * also post a toast. A PrinterDevException is logged and written to the log file, and 0 is
     * returned. Example: statuses 1, 1, 0 mean two 100 ms sleeps and then 0; a status of 2 posts
     * the out-of-paper toast and returns -1.
     */
    private int start(IPrinter printer) {
        int ret ;
        try {
            // No retry limit is applied, so polling goes on for as long as the printer keeps
            // reporting 1.
            do {
                ret = printer.start();
                if(ret == 1) SystemClock.sleep(100);
            } while (ret == 1); //Printer status: 1-busy.
            if (ret == 2) {
                //OUT OF PAPER
                onShowMessage("Printer is Out of Paper");
                return -1;
            }
            if (ret == 8) {
                //printer is OVER HEAT
                onShowMessage("Printer is too hot");
                return -1;
            }
            if (ret == 9) {
                // printer voltage is too low
                onShowMessage("Voltage is too low!");
                return -1;
            }
            // Any status other than 0, 1, 2, 8 and 9 ends here as -1 with no toast.
            return (ret == 0) ? 0 : -1;
        } catch (PrinterDevException e) {
            e.printStackTrace();
            createTextFile(e.toString(),"printingLog.txt");
        }

        return 0;
    }
    /**
     * start runs on the print thread, and a Toast has to be shown from a thread with a Looper, so
     * the message is posted to the handler's thread and shown there with the long duration.
     */
    public void onShowMessage(final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext, message, Toast.LENGTH_LONG).show();
            }
        });
    }
    /**
     * Runs the layout chosen by mFlag on a new thread, so the caller is not blocked by start's
     * busy polling. An unknown flag prints nothing. A null mFlag throws inside the thread, because
     * a switch on a null String throws. Each print thread holds a class-wide lock, so two receipts
     * started close together print one after the other on the static printer.
     */
    public void print_img() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (PrintingPax.class) {
                switch (printingData.mFlag) {
                    case "ONE":
                        printOne();
                        break;
                    case "TWO":
                        printBasic();
                        break;
                    case "THREE":
                        printThree();
                        break;
                    case "education":
                        // education only builds and returns a bitmap, so it is printed here. Every
                        // other branch prints its own pages inside its method.
                        printBitmap(education());
                        break;
                    case "waffarha":
                        printWaffarha();
                        break;
                    case "REPORTS":
                        report();
                        break;
                    case "VOUCHER":
                        printVoucher();
                        break;
                    case "REPRINT_TOPUP":
                        reprintTopUp();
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
                    case "GeneralBody":
                        printGeneral();
                        break;
                }
                }
            }
        }).start();
    }

    /**
     * Layout for the "GeneralBody" flag, built on three pages: body (logo, title, date,
     * transaction id, provider references, center code), footer (split reference and
     * additionalData pairs) and footer2 (contact lines and notices). mSubFlag must be non-null
     * because it is compared unguarded, and additionalData must be an ArrayList of PairData
     * because it is cast and iterated. When mAnotherVal is "Card", the two card slips from
     * print_nbe_client follow the three pages.
     */
    private void printGeneral() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage footer2 = paxGLPage.createPage();
        // A negative line-space adjustment tightens the body page only; footer and footer2 keep
        // the library's default spacing here.
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        Common.showLog("mServName inside print --> "+printingData.mCodeService);
        boolean bold = true;
        // The title goes through printString, so a service name longer than 30 characters with no
        // newline is wrapped across several bold lines instead of being cut.
        printString(printingData.mServName,body,bold,45,1);
        Common.showLog("printingData.mTime inside print --> " + printingData.mTime);
        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);



        // The provider reference lines below appear only when ProviderTransactionId is non-null.
        // Which form they take depends on the service code.
        if(printingData.ProviderTransactionId != null ) {
            // For the listed service codes, or any code when mSubFlag is "newUni", a non-empty ID
            // prints as a label line followed by the ID right-aligned on its own line.
            // mCodeService holds the code as a decimal string, so each code is compared through
            // String.valueOf.
            if( (printingData.mCodeService.equals(String.valueOf(681)) ||
                    printingData.mCodeService.equals(String.valueOf(644)) ||
                    printingData.mCodeService.equals(String.valueOf(645)) ||
                    printingData.mCodeService.equals(String.valueOf(784)) ||
                    printingData.mCodeService.equals(String.valueOf(1324)) ||
                    printingData.mCodeService.equals(String.valueOf(785)) ||
                    printingData.mCodeService.equals(String.valueOf(786)) ||
                    printingData.mCodeService.equals(String.valueOf(787)) ||
                    printingData.mCodeService.equals(String.valueOf(788)) ||
                    printingData.mCodeService.equals(String.valueOf(789)) ||
                    printingData.mCodeService.equals(String.valueOf(790)) ||
                    printingData.mCodeService.equals(String.valueOf(791)) ||
                    printingData.mCodeService.equals(String.valueOf(792)) ||
                    printingData.mCodeService.equals(String.valueOf(793)) ||
                    printingData.mCodeService.equals(String.valueOf(794)) ||
                    printingData.mCodeService.equals(String.valueOf(795)) ||
                    printingData.mCodeService.equals(String.valueOf(796)) ||
                    printingData.mCodeService.equals(String.valueOf(797)) ||
                    printingData.mCodeService.equals(String.valueOf(798)) ||
                    printingData.mCodeService.equals(String.valueOf(799)) ||
                    printingData.mCodeService.equals(String.valueOf(926)) ||
                    printingData.mCodeService.equals(String.valueOf(927)) ||
                    printingData.mCodeService.equals(String.valueOf(928)) ||
                    printingData.mCodeService.equals(String.valueOf(891)) ||
                    printingData.mCodeService.equals(String.valueOf(762)) ||
                    printingData.mCodeService.equals(String.valueOf(916)) ||
                    printingData.mCodeService.equals(String.valueOf(857)) ||
                    printingData.mCodeService.equals(String.valueOf(858)) ||
                    printingData.mCodeService.equals(String.valueOf(980)) ||
                    printingData.mCodeService.equals(String.valueOf(1189)) ||
                    printingData.mCodeService.equals(String.valueOf(974)) ||
                    printingData.mCodeService.equals(String.valueOf(975)) ||
                    printingData.mCodeService.equals(String.valueOf(976))||
                    printingData.mSubFlag.equals("newUni")||
                    printingData.mCodeService.equals(String.valueOf(763)))
                    && !TextUtils.isEmpty(printingData.ProviderTransactionId)
            ) {
                Common.showLog("printingData.mCodeService inside if "+printingData.mCodeService);

                body.addLine().addUnit("الرقم المرجعي:", 55, IPage.EAlign.LEFT, 1);
                body.addLine().addUnit(printingData.ProviderTransactionId, 55, IPage.EAlign.RIGHT, 1);
            }else if (printingData.mCodeService.equals(String.valueOf(1263)) ){
                body.addLine().addUnit("الرقم المرجعي: "+ printingData.ProviderTransactionId , 55, IPage.EAlign.LEFT, 1);
            } else if ((printingData.ProviderTransactionId!= null && printingData.mCodeService.equals(String.valueOf(977)) ||
                    printingData.mCodeService.equals(String.valueOf(979)) ||
                    printingData.mCodeService.equals(String.valueOf(978)))  && !printingData.ProviderTransactionId.isEmpty()){
                body.addLine().addUnit("الرقم المرجعي   " + printingData.ProviderTransactionId , 55, IPage.EAlign.LEFT, 1);
            }
        }

        // Codes 1190 to 1200 print the receipt-number label and ProviderTransactionId on two
        // lines. This block does not check the ID for null or empty, and it is separate from the
        // block above, so a code in both groups would print both.
        if (printingData.mCodeService.equals(String.valueOf(1190))||
                printingData.mCodeService.equals(String.valueOf(1191)) ||
                printingData.mCodeService.equals(String.valueOf(1192)) ||
                printingData.mCodeService.equals(String.valueOf(1193)) ||
                printingData.mCodeService.equals(String.valueOf(1194)) ||
                printingData.mCodeService.equals(String.valueOf(1195)) ||
                printingData.mCodeService.equals(String.valueOf(1196)) ||
                printingData.mCodeService.equals(String.valueOf(1197)) ||
                printingData.mCodeService.equals(String.valueOf(1198)) ||
                printingData.mCodeService.equals(String.valueOf(1199)) ||
                printingData.mCodeService.equals(String.valueOf(1200))) {

            body.addLine().addUnit("رقم الايصال:", 55, IPage.EAlign.LEFT, 1);
            body.addLine().addUnit(printingData.ProviderTransactionId, 55, IPage.EAlign.RIGHT, 1);
        }

        // For codes 317 and 488 (as judged by Common.eitherOneEquals), the two parts around the
        // first dash are swapped: "AB12-7788" prints as "7788-AB12". There must be text after the
        // dash, since String.split drops trailing empty parts, so "AB12-" gives a single element
        // and reading the second part throws.
        if (printingData.ProviderTransactionId != null && printingData.ProviderTransactionId.contains("-")) {
            String[] r = printingData.ProviderTransactionId.split("-");

            if (Common.eitherOneEquals(String.valueOf(317), String.valueOf(488), printingData.mCodeService)) {
                body.addLine().addUnit(mContext.getResources().getString(R.string.provider_trx_id) + "   " + r[1] + "-" + r[0], 55, IPage.EAlign.LEFT, 1);
            }
        }
        // For ORANGE_BUCKET_CONTROL the ID goes under the reference-number label, inside the same
        // unit after a newline.
        if (printingData.mSubFlag.equals("ORANGE_BUCKET_CONTROL")) {
            if (printingData.ProviderTransactionId != null) {
                body.addLine().addUnit(mContext.getResources().getString(R.string.refrence_number) + "\n" + printingData.ProviderTransactionId, 55, IPage.EAlign.LEFT, 1);
            }
        }
        // A local copy is taken, so the reformatting below does not change mAnotherVal, which is
        // tested again later for "Card". The constructor's "" default makes length() safe here.
        String referenceNumber = printingData.mAnotherVal;

        if (printingData.isPartial || printingData.mSubFlag.equals("we") || printingData.mSubFlag.equals("orange")) {
            // A reference of 12 or more characters takes its own line at the smaller size 45. A
            // shorter one stays on the label line. If it contains a dash, its parts are swapped
            // with spaces: "1234-5678" prints as "5678 - 1234". A short value with no dash prints
            // as it is.
            if (referenceNumber.length() >= 12) {
                body.addLine().addUnit(mContext.getString(R.string.refrence_number) + "   ", 55, IPage.EAlign.LEFT, 1);
                body.addLine().addUnit(referenceNumber, 45, IPage.EAlign.LEFT, 1);
            } else {
                String[] parts;
                if (referenceNumber.contains("-")) {
                    parts = referenceNumber.split("-");
                    referenceNumber = String.format("%s - %s", parts[1], parts[0]);
                }

                body.addLine().addUnit(mContext.getString(R.string.refrence_number) + "   " + referenceNumber, 45, IPage.EAlign.LEFT, 1);
            }
        }

        // Every layout in this class prints the center code read from preferences under
        // "center_id".
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        // The value is split on colons and only the first two pieces are printed, each on its own
        // line. "Balance:50" gives "Balance" and "50", while "a:b:c" drops "c". An empty
        // mAnotherVal splits into one empty string, so one blank line is added.
        if (printingData.mSubFlag.equals("ORANGE_BUCKET_CONTROL")) {
            String[] strArr = printingData.mAnotherVal.split(":");

            if (strArr.length > 0) {
                footer.addLine().addUnit(strArr[0], 53, IPage.EAlign.LEFT, 1);
                if (strArr.length > 1) {
                    footer.addLine().addUnit(strArr[1], 53, IPage.EAlign.LEFT, 1);
                }
            }
        }

        // Pairs print in list order into the footer. A pair with a name uses its name as the
        // label, chosen by mSubFlag below. A pair with a null name falls back to its key. pair.key
        // must be non-null in both paths, because it is switched on or compared.
        for (PairData pair : (ArrayList<PairData>) printingData.additionalData) {

            if (pair.name != null) {
                // For "Petro", the service name, customer name and billing account put the value
                // under the label after a newline; other keys keep label and value on one line.
                if (printingData.mSubFlag.equals("Petro")) {

                    switch (pair.key) {
                        case "ServiceName":
                        case "CustomerName":
                        case "BillingAccount":
                            footer.addLine().addUnit(pair.name + "\n" + pair.value, 55, IPage.EAlign.LEFT, 1);
                            break;
                        default:
                            footer.addLine().addUnit(pair.name + "   " + pair.value, 55, IPage.EAlign.LEFT, 1);
                    }
                }  else if(printingData.mSubFlag.equals("BOOKING")) {
                    switch (pair.key) {
                        case "reservationDate":
                            footer.addLine().addUnit(pair.name + "   " + pair.value, 50, IPage.EAlign.LEFT, 1);
                            break;
                        default:
                            footer.addLine().addUnit(pair.name + "   " + pair.value, 55, IPage.EAlign.LEFT, 1);
                    }
                }
                else {
                    // Keys that can carry long text are wrapped to about 40 characters per line by
                    // printLongDataOld. Two keys are given in two letter cases, so "customerName"
                    // and "CustomerName" both take this path.
                    switch (pair.key) {
                        case "ServiceName":
                        case "Description":
                        case "CustomerName":
                        case "customerName":
                        case "المبلغ شامل الضريبة":
                        case "الخدمة شامل الضريبة":
                            // The label is the pair's name, or its key when the name is empty.
                            // Each wrapped line then loses its first standalone "/". For example,
                            // the value "A / B" wraps into "A " and "/ B ", because
                            // printLongDataOld starts a new line at a lone slash, and the second
                            // line prints as "B ".
                            if(!TextUtils.isEmpty(pair.name)) {
                                footer.addLine().addUnit(pair.name, 45, IPage.EAlign.LEFT, 1);
                                Log.e(TAG, "printGeneral: switch" + pair.name);
                                List<String> details = printLongDataOld(pair.value);
                                for (int i=0 ; i < details.size();i++) {
                                    String myString = details.get(i);
                                    myString = myString.replaceFirst("(?:^|\\s)\\/(?:$|\\s)", "");
                                    Log.e(TAG, "printGeneral: if" + myString );

                                    footer.addLine().addUnit(myString, 45, IPage.EAlign.LEFT, 1);
                                }
                            }else {
                                footer.addLine().addUnit(pair.key, 45, IPage.EAlign.LEFT, 1);
                                List<String> details = printLongDataOld(pair.value);
                                for (int i=0 ; i < details.size();i++) {
                                    String myString = details.get(i);
                                    myString = myString.replaceFirst("(?:^|\\s)\\/(?:$|\\s)", "");
                                    Log.e(TAG, "printGeneral: "+myString );
                                    footer.addLine().addUnit(myString, 45, IPage.EAlign.LEFT, 1);
                                }
                            }

                            break;
                        // Trip time keeps label and value in one unit, with a newline between
                        // them, so the value starts on the next printed line.
                        case "TripTime":
                            footer.addLine().addUnit(pair.name + "   " + "\n" + pair.value, 55, IPage.EAlign.LEFT, 1);
                            break;
                        default:
                            footer.addLine().addUnit(pair.name + "   " + pair.value, 50, IPage.EAlign.LEFT, 1);
                    }
                }
            } else if (pair.key.equals("اسم العميل") && printingData.mCodeService.equals("641")) {
                printLongData(pair.key, footer, 55, IPage.EAlign.LEFT);
                printLongData(pair.value, footer, 55, IPage.EAlign.LEFT);

            }
            else {
                footer.addLine().addUnit(pair.key + "   " + pair.value, 50, IPage.EAlign.LEFT, 1);
            }
        }

        // This separator closes the footer page after the pairs. footer2 then holds the contact
        // lines and any service notices.
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        footer2.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        footer2.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        footer2.addLine().addUnit("www.merchant-portal.example", 55, IPage.EAlign.CENTER, 1);

        // Each notice below is keyed on one code or sub-flag and is added after the contact lines,
        // in the order written.
        if(printingData.mCodeService.equals(String.valueOf(975))){
            footer2.addLine().addUnit("الرجاء التوجة لفرع اتصالات لاستكمال البيانات", 45, IPage.EAlign.CENTER, 1);
        }
        if(printingData.mSubFlag.equals("Lead")){
            footer2.addLine().addUnit("للاستفسار الرجاء التواصل مع لييد 15601", 53, IPage.EAlign.CENTER, 1);
        }
        if(printingData.mSubFlag.equals("BOOKING")){
            footer2.addLine().addUnit("تم حجز الرقم بنجاح برجاء التوجة لاقرب فرع", 45, IPage.EAlign.CENTER, 1);
            footer2.addLine().addUnit("اتصالات خلال 3 أيام لاستكمال تفعيل الخط الجديد", 44, IPage.EAlign.CENTER, 1);
        }

        // Partial payments print a customer-copy label at the end of footer2.
        if (printingData.isPartial) {
            footer2.addLine().addUnit("نسخة العميل", 55, IPage.EAlign.CENTER, 1);
        }
        try {

            // mCodeService is parsed as an int only for these delay notices. A non-numeric code,
            // including the "" default, throws NumberFormatException, which is caught, so no
            // notice prints and the receipt carries on.
            switch (Integer.parseInt(printingData.mCodeService)) {
                case 317:
                case 488:
                case 638:
                case 579:
                case 666:
                    // Codes 317, 488, 638, 579 and 666 get the 24-hour delay notice; 916 and 1324
                    // below get the 48-hour one.
                    footer2.addLine().addUnit("عند البطئ فى الشبكات قد يستغرق", 55, IPage.EAlign.CENTER, 1);
                    footer2.addLine().addUnit("تنفيذ العمليه 24 ساعه", 55, IPage.EAlign.CENTER, 1);                    break;
                case 916:
                case 1324:
                    footer2.addLine().addUnit("عند البطئ فى الشبكات قد يستغرق", 55, IPage.EAlign.CENTER, 1);
                    footer2.addLine().addUnit("تنفيذ العمليه 48 ساعه", 55, IPage.EAlign.CENTER, 1);
                    break;

            }

        }catch(Exception e){e.printStackTrace();}

        // The "syndicate" sub-flag adds a taxes-included line.
        if (printingData.mSubFlag.equals("syndicate")) {
            footer2.addLine().addUnit(mContext.getString(R.string.include_taxies), 55, IPage.EAlign.CENTER, 1);
        }
        // The blank feed lines that push the receipt out of the printer are added only when no
        // card slips follow. For card payments the slips come right after, and their last page
        // ends the paper.
        if (!printingData.mAnotherVal.equals("Card"))
        {
            footer2.addLine().addUnit("\n\n\n\n\n", 40);
            footer2.addLine().addUnit("\n", 40);

        }



        // The three pages print as three separate jobs, in this order.
        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(footer2, 800));
        // A card payment adds the cardholder slip and then the merchant slip, each built and
        // printed by print_nbe_client after the three receipt pages.
        if (printingData.mAnotherVal.equals("Card"))
        {
            print_nbe_client("CARDHOLDER COPY");
            print_nbe_client("MERCHANT COPY");
        }
    }
    /**
     * Builds one card-sale slip from the payment result held by the CardAcceptance singleton and
     * prints it at once. That result must already be filled in before the call. printGeneral calls
     * this twice, once per copy name; the name changes only the merchant text and the closing
     * label.
     */
    public void print_nbe_client(String copyName){

        CardAcceptance cardAcceptance = CardAcceptance.getInstance();
        IPage nbe_client = paxGLPage.createPage();
        // The amount is in hundredths and prints with two decimals. "10550" prints as
        // "EGP105.50" and "10000" as "EGP100.00". The amount, batch and receipt strings must all
        // parse as integers. If one does not, a NumberFormatException ends the print thread.
        Long amount = Long.parseLong(cardAcceptance.getCardPaymentRs().getAmount());
        Double final_amount = Double.valueOf(amount) / 100.0;
        Common.showLog("final_amount --> "+final_amount);

        Bitmap nbe_logo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nbe_logo);
        nbe_client.adjustLineSpace(-4);
        nbe_client.addLine().addUnit(nbe_logo, IPage.EAlign.CENTER);
        nbe_client.addLine().addUnit("\n", 10);
        nbe_client.addLine().addUnit("Example Merchant", 40, IPage.EAlign.CENTER, 1);
        nbe_client.addLine().addUnit("Cairo   -    Egypt", 40, IPage.EAlign.CENTER, 1);
        nbe_client.addLine().addUnit("\n", 10);
        nbe_client.addLine().addUnit("TERMINAL ID : "+cardAcceptance.getCardPaymentRs().getTerminalId(), 40, IPage.EAlign.LEFT, 1);
        nbe_client.addLine().addUnit("MERCHANT ID : "+cardAcceptance.getCardPaymentRs().getMerchantId(), 40, IPage.EAlign.LEFT, 1);
        nbe_client.addLine().addUnit("\n", 10);

        nbe_client.addLine().addUnit(cardAcceptance.getCardPaymentRs().getCardSchemeName()+" - SALE", 50, IPage.EAlign.LEFT, 1);
        nbe_client.addLine().addUnit(cardAcceptance.getCardPaymentRs().getCardNo(), 60, IPage.EAlign.LEFT, 1);
        String card_type = "" ;
        // Card type 2 prints "CHIP" and 3 prints "CONTACTLESS". Any other type leaves the prefix
        // empty, so the line starts with a space and then the entry mode.
        switch (cardAcceptance.getCardPaymentRs().getCardType()){
            case 2:
                card_type = "CHIP";
                break;
            case 3:
                card_type = "CONTACTLESS";
                break;
        }
        nbe_client.addLine().addUnit(card_type + " " +cardAcceptance.getCardPaymentRs().getEntryMode(), 40, IPage.EAlign.LEFT, 1)
                .addUnit("EXP : **/**", 40, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("\n", 10);

        // Batch and receipt numbers are zero-padded to five and six digits, so "12" prints as
        // "00012" and "7" as "000007". Both strings must parse as integers.
        nbe_client.addLine().addUnit("BATCH NO. : "+  String.format("%05d", Integer.parseInt(cardAcceptance.getCardPaymentRs().getBatchNo())), 40, IPage.EAlign.LEFT, 1)
                .addUnit("RECEIPT # : "+ String.format("%06d", Integer.parseInt(cardAcceptance.getCardPaymentRs().getReceiptNo())), 40, IPage.EAlign.RIGHT, 1);

        nbe_client.addLine().addUnit("DATE : "+cardAcceptance.getCardPaymentRs().getTrxDate(), 40, IPage.EAlign.LEFT, 1)
                .addUnit("TIME : "+cardAcceptance.getCardPaymentRs().getTrxTime(), 40, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("RRN : " +cardAcceptance.getCardPaymentRs().getRrn(), 40, IPage.EAlign.LEFT, 1);
        nbe_client.addLine().addUnit("AUTH: "+cardAcceptance.getCardPaymentRs().getAuthNo(), 40, IPage.EAlign.LEFT, 1);
        nbe_client.addLine().addUnit("\n", 10);
        // Contactless slips (type 3) leave out the application name and AID lines. All other card
        // types print both.
        if (cardAcceptance.getCardPaymentRs().getCardType() != 3) {
            nbe_client.addLine().addUnit("APP NAME:", 40, IPage.EAlign.LEFT, 1)
                    .addUnit(cardAcceptance.getCardPaymentRs().getAppName(), 40, IPage.EAlign.RIGHT, 1);
            nbe_client.addLine().addUnit("AID:", 40, IPage.EAlign.LEFT, 1)
                    .addUnit(cardAcceptance.getCardPaymentRs().getAppId(), 40, IPage.EAlign.RIGHT, 1);
            nbe_client.addLine().addUnit("\n", 10);
        }
            // Locale.US forces a dot as the decimal separator whatever the device locale, so 10550
            // hundredths prints as "EGP105.50".
            nbe_client.addLine().addUnit("AMOUNT", 65, IPage.EAlign.LEFT, 1)
                    .addUnit("EGP"+String.format(Locale.US, "%.2f", final_amount), 65, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("\n", 10);
        nbe_client.addLine().addUnit("عملية مقبولة", 75, IPage.EAlign.CENTER, 1);
        nbe_client.addLine().addUnit("\n", 10);

        nbe_client.addLine().addUnit(cardAcceptance.getCardPaymentRs().getCardHolderName(), 48, IPage.EAlign.LEFT, 1);

        nbe_client.addLine().addUnit(cardAcceptance.getCardPaymentRs().getPinEntryMode(), 48, IPage.EAlign.LEFT, 0);
        // final_amount is already in whole currency units, so the limit is 600.00. An amount
        // string of "60000" gives 600.0 and adds the signature line; "60001" gives 600.01 and does
        // not. Slips for cards other than type 3 never show the signature line.
        if ((cardAcceptance.getCardPaymentRs().getCardType() == 3) && final_amount <=600) {
            nbe_client.addLine().addUnit("CARDHOLDER SIGNATURE", 60, IPage.EAlign.CENTER, 1);
            nbe_client.addLine().addUnit("\n", 10);
            nbe_client.addLine().addUnit("X - - - - - - - - - - - - - - - - - - - - - - - ", 60, IPage.EAlign.CENTER, 1);
        }
        // Only the merchant copy carries the debit-authorisation text. The cardholder copy goes
        // from the signature area straight to its copy label.
        if (copyName.equals("MERCHANT COPY")){
            nbe_client.addLine().addUnit("\n", 10);

            nbe_client.addLine().addUnit("I AUTHORIZE TO DEBIT THE ABOVE AMOUNT", 37, IPage.EAlign.LEFT, 1);
            nbe_client.addLine().addUnit("FROM MY ACCOUNT I CONFIRM RECEIPT OF", 37, IPage.EAlign.LEFT, 1);
            nbe_client.addLine().addUnit("MERCHANDISE INSIDE THE SHOP AND IN A", 37, IPage.EAlign.LEFT, 1);
            nbe_client.addLine().addUnit("GOOD CONDITION I ACKNOWLEDGE&ACCEPT", 37, IPage.EAlign.LEFT, 1);
            nbe_client.addLine().addUnit("THE MERCHANT TERMS&CONDITIONS AT THE", 37, IPage.EAlign.LEFT, 1);
            nbe_client.addLine().addUnit("TIME OF SALE", 37, IPage.EAlign.LEFT, 1);
        }
        // The copy name is the last line of the slip, so the two printed slips differ only in this
        // label and in the merchant text above.
        nbe_client.addLine().addUnit(copyName, 40, IPage.EAlign.CENTER, 1);

        // Printed straight away through printBitmap. When called from printGeneral this runs on
        // the print thread, still holding the class lock.
        printBitmap(paxGLPage.pageToBitmap(nbe_client, 800));


    }
    /**
     * Layout for the "ONE" flag. mSubFlag must be non-null, because it is switched on. Its value
     * picks both the customer lines and the amount label. The totals block always prints fees and
     * total, and three pages are printed in order.
     */
    private void printOne() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage footer2 = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        boolean bold = true;
        printString(printingData.mServName,body,bold,45,1);
        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);

        // For TopUp, additionalData holds a Topup_DTO rather than a list of PairData, and its
        // provider ID must be non-null. A dashed ID is swapped with spaces: "A-B" prints as "B -
        // A".
        if (printingData.mSubFlag.equals("TopUp")) {
            if (printingData.additionalData != null) {
                String ProviderTransactionId = ((Topup_DTO) printingData.additionalData).getProviderTransactionId();
                String[] r;
                if (ProviderTransactionId.contains("-")) {
                    r = ProviderTransactionId.split("-");
                    ProviderTransactionId = String.format("%s - %s", r[1], r[0]);
                }
                body.addLine().addUnit(mContext.getResources().getString(R.string.provider_trx_id) + "   " + ProviderTransactionId, 55, IPage.EAlign.LEFT, 1);

            }
        }
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        // SOCIAL adds a service-code line taken from mAnotherVal under the center code.
        if (printingData.mSubFlag.equals("SOCIAL")) {
            body.addLine().addUnit("كود الخدمة   " + printingData.mAnotherVal, 55, IPage.EAlign.LEFT, 1);
        }
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        // GENERAL adds a fixed financier line at the top of the footer, before the customer lines.
        if (printingData.mSubFlag.equals("GENERAL")) {
            footer.addLine().addUnit("جهة التمويل   الأهلي تمكين", 55, IPage.EAlign.LEFT, 1);
        }
        switch (printingData.mSubFlag) {
            case "GOV":
                Common.showLog("printingData.mReprint --> "+printingData.mReprint);
                // For GOV, reprint codes "99991" and "99990" print the customer name without its
                // label. Any other mReprint value prints it with the label.
                if (printingData.mReprint.equals("99991") || printingData.mReprint.equals("99990")) {
                    footer.addLine().addUnit(printingData.mCustomerName, 55, IPage.EAlign.LEFT, 1);
                } else {
                    footer.addLine().addUnit("اسم العميل   " + printingData.mCustomerName, 55, IPage.EAlign.LEFT, 1);
                }

                footer.addLine().addUnit("رقم المدفوعة   " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
                break;
            case "SOCIAL":
                footer.addLine().addUnit("الرقم القومي   " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
                break;
            case "VodCash":
                footer.addLine().addUnit(mContext.getString(R.string.custNum) + " " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
                // A VodCash reference under 14 characters shares the label line. A longer one goes
                // centered on its own line.
                if (printingData.mAnotherVal.length() < 14) {
                    footer.addLine().addUnit(mContext.getString(R.string.refrence_number) + " " + printingData.mAnotherVal, 55, IPage.EAlign.LEFT, 1);
                } else {
                    footer.addLine().addUnit(mContext.getString(R.string.refrence_number), 55, IPage.EAlign.LEFT, 1);
                    footer.addLine().addUnit(printingData.mAnotherVal, 55, IPage.EAlign.CENTER, 1);
                }
                break;
            case "GENERAL":
            case "TARBIA_W_T3LEEM":
                // GENERAL and TARBIA_W_T3LEEM print every additionalData pair as key and value.
                // Here the field must be an ArrayList of PairData, unlike the TopUp case.
                List<PairData> additionalData = (ArrayList<PairData>) printingData.additionalData;
                for (PairData pair : additionalData)
                        footer.addLine().addUnit(pair.key + " " + pair.value, 55, IPage.EAlign.LEFT, 1);
                break;
            default:
                footer.addLine().addUnit(mContext.getString(R.string.custNum) + " " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
        }

        // This second switch chooses the amount line. The fees and total lines after it are the
        // same for every sub-flag.
        switch (printingData.mSubFlag) {
            case "TopUp":
                footer.addLine().addUnit(mContext.getString(R.string.amount_topUp) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
                // The tax line is left out when mAnotherVal is exactly "NO Tax"; otherwise
                // mAnotherVal is printed as the tax amount.
                if (!printingData.mAnotherVal.equals("NO Tax")) {
                    footer.addLine().addUnit(mContext.getString(R.string.tax_topUp) + " " + printingData.mAnotherVal + "جنيه", 55, IPage.EAlign.LEFT, 1);
                }
                break;
            case "GOV":
                // For GOV, reprint code "77754" labels the amount as a monthly installment instead
                // of a plain amount.
                if (printingData.mReprint.equals("77754")) {
                    footer.addLine().addUnit(mContext.getString(R.string.monthly_installment) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
                } else {
                    footer.addLine().addUnit(mContext.getString(R.string.amount_title) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
                }
                break;
            case "Bills":
                footer.addLine().addUnit(mContext.getString(R.string.amount_BillMobile) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
                break;
            case "GENERAL":
                // GENERAL prints mAmount as the installment value and mSerialNum as the amount
                // paid.
                footer.addLine().addUnit("قيمة القسط " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
                footer.addLine().addUnit("القيمة المدفوعة " + printingData.mSerialNum + "جنيه", 55, IPage.EAlign.LEFT, 1);
                break;
            default:
                footer.addLine().addUnit(mContext.getString(R.string.amount_BillMobile) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }
        footer.addLine().addUnit(mContext.getString(R.string.fees) + " " + printingData.mFees + "جنيه", 55, IPage.EAlign.LEFT, 1);

        if (printingData.mSubFlag.equals("GOV")) {
            footer.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);
        } else {
            footer.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }
        if (printingData.mSubFlag.equals("GENERAL") && !printingData.mAnotherVal.isEmpty()) {
            footer.addLine().addUnit("رقم الفاتورة " + printingData.mAnotherVal, 55, IPage.EAlign.LEFT, 1);
        }
        // ONECARD adds a blank line and then the serial number.
        if (printingData.mSubFlag.equals("ONECARD")) {
            footer.addLine().addUnit("", 55, IPage.EAlign.LEFT, 1);
            footer.addLine().addUnit(mContext.getString(R.string.serial) + printingData.mSerialNum, 55, IPage.EAlign.LEFT, 1);

        }
        // footer2 is still empty here, so the VodCash customer name becomes its first line, above
        // the contact lines.
        if (printingData.mSubFlag.equals("VodCash")) {
            footer2.addLine().addUnit(printingData.mCustomerName, 65, IPage.EAlign.CENTER, 1);
        }
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        footer2.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        footer2.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        footer2.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        if (printingData.mSubFlag.equals("SOCIAL")) {
            footer2.addLine().addUnit("نسخة العميل", 55, IPage.EAlign.CENTER, 1);
        }
        // Service code "4" adds a problem-handling notice after the contact lines.
        if (printingData.mCodeService.equals("4")) {
            footer2.addLine().addUnit(mContext.getString(R.string.problem_we_reciept), 55, IPage.EAlign.CENTER, 1);

        }
        // GOV and TARBIA_W_T3LEEM end with the fixed powered-by line.
        if ((printingData.mSubFlag.equals("GOV")) || (printingData.mSubFlag.equals("TARBIA_W_T3LEEM"))) {
            footer2.addLine().addUnit("Powered by eKhales", 55, IPage.EAlign.CENTER, 1);

        }
        // Blank lines at size 40 feed the paper past the tear bar after the last page.
        footer2.addLine().addUnit("\n\n\n\n\n", 40);


        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(footer2, 800));
    }
    /**
     * Layout for the "TWO" flag, built on three pages. mSubFlag picks most branches, and several
     * fields take other meanings per sub-flag, for example mCodeService printed as discounts for
     * card top-ups. mServName must be non-null for the whole method, even though the title step
     * guards it, because later checks call contains and equals on it without a guard.
     */
    private void printBasic() {
        Log.e(TAG, "printBasic: "+printingData.mCodeService);
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);

        // The "we" sub-flag adds a centered operator line right under the logo.
        if (printingData.mSubFlag.equals("we")) {
            body.addLine().addUnit("وي", 55, IPage.EAlign.CENTER, 1);
        }
        if(printingData.mServName!=null)
        {
            Log.e(TAG, "printBasic: "+printingData.mCodeService );
            Log.e(TAG, "printBasic Name: "+printingData.mServName );
            Log.e(TAG, "printBasic subflag: "+printingData.mSubFlag );
            // A name containing this phrase is wrapped by printLongData and centered. Other names
            // go through printString.
            if(printingData.mServName.contains("متناهى الصغر بمحافظة المنيا")){
                printLongData(printingData.mServName,body, 45,IPage.EAlign.CENTER);
            }else
            {
                printString(printingData.mServName,body,true,45,1);
            }
        }

        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        // For "we", mAnotherVal prints as the transaction ID and mInvoiceNum as the movement
        // number. Otherwise the branches below choose between the invoice number and the provider
        // ID.
        if (printingData.mSubFlag.equals("we")) {
            body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mAnotherVal, 55, IPage.EAlign.LEFT, 1);
            body.addLine().addUnit("رقم الحركة   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
        }else {
            // Code 317 is taken here unless the sub-flag is weLandline, and weLandline is taken by
            // the next branch. So the two provider-ID branches after it can only be reached with
            // code 488.
            if (printingData.mCodeService.equals("317") && !printingData.mSubFlag.equals("weLandline")) {
                body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);

            } else if (printingData.mSubFlag.equals("weLandline")){
                body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
            }else if (Common.eitherOneEquals(String.valueOf(317), String.valueOf(488), printingData.mCodeService) && !(printingData.ProviderTransactionId != null && printingData.ProviderTransactionId.contains("-"))) {

                body.addLine().addUnit(mContext.getResources().getString(R.string.provider_trx_id) + "   " + printingData.ProviderTransactionId, 55, IPage.EAlign.LEFT, 1);


            } else if (printingData.ProviderTransactionId != null && printingData.ProviderTransactionId.contains("-") && Common.eitherOneEquals(String.valueOf(317), String.valueOf(488), printingData.mCodeService)) {
                String[] r = printingData.ProviderTransactionId.split("-");

                if (Common.eitherOneEquals(String.valueOf(317), String.valueOf(488), printingData.mCodeService)) {
                    body.addLine().addUnit(mContext.getResources().getString(R.string.provider_trx_id) + "   " + r[1] + "-" + r[0], 55, IPage.EAlign.LEFT, 1);
                }


            }
            else  {
                body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);

            }
        }
        // For "Uni", mReprint holds the reference number rather than a reprint flag.
        if (printingData.mSubFlag.equals("Uni")){
            body.addLine().addUnit("الرقم المرجعي   " + printingData.mReprint, 55, IPage.EAlign.LEFT, 1);
        }
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=== ======================", 50, IPage.EAlign.CENTER);

        // The customer block appears only when the name has non-space characters. The
        // constructor's "" default keeps trim() safe.
        if (!printingData.mCustomerName.trim().isEmpty()) {

            // The heading is skipped for GasCard and EGas. "Uni" gets the student-name heading and
            // other sub-flags the customer-data heading.
            if (!printingData.mSubFlag.equals("GasCard")&& !printingData.mSubFlag.equals("EGas")) {
                if (!printingData.mSubFlag.equals("Uni")) {
                    footer.addLine().addUnit("بيانات العميل", 50, IPage.EAlign.LEFT, 1);
                } else {
                    footer.addLine().addUnit("اسم الطالب", 50, IPage.EAlign.LEFT, 1);
                }
            }

            // For we, Btech and PETRO the name prints raw on one line, with no splitting and no
            // closing separator.
            if (printingData.mSubFlag.equals("we") || printingData.mSubFlag.equals("Btech") || printingData.mSubFlag.equals("PETRO")) {
                footer.addLine().addUnit(printingData.mCustomerName, 50, IPage.EAlign.LEFT, 1);

            } else {
                // Codes 223 and 980 keep the whole name as one entry. Other codes split it at
                // semicolons, so "Ali;Cairo" becomes two entries.
                if(printingData.mCodeService.equals("223")||printingData.mCodeService.equals(String.valueOf(980))){
                    lines = new String[1];
                    lines[0] = printingData.mCustomerName;
                }
                else{
                    Log.e(TAG, "printBasic: else" );
                    lines = printingData.mCustomerName.split(";");
                }
                for (int z = 0; z < lines.length; z++) {
                    // An entry over 410 characters is broken at every space into one word per
                    // centered line.
                    if (lines[z].length() > 410) {
                        subLines = lines[z].split(" ");
                        for (int l = 0; l < subLines.length; l++) {
                            footer.addLine().addUnit(subLines[l], 45, IPage.EAlign.CENTER);
                            Log.e(TAG, "printBasic:Hena "+subLines[l] );
                        }
                    } else
                    {
                        Log.e(TAG, "printBasic: for else" );

                        // When the service name contains the newMansoura string, each entry is
                        // split at colons and each piece prints on its own line.
                        if(printingData.mServName.contains(mContext.getString(R.string.newMansoura))) {
                           String [] arr = lines[z].split(":");
                           for (String str : arr)
                            footer.addLine().addUnit(str, 45, IPage.EAlign.LEFT, 1);
                        }else if (lines[z].contains("وقت الرحلة") || lines[z].contains("تاريخ الاصدار") || lines[z].contains("تاريخ الاستحقاق"  ) ||lines[z].contains("تاريخ") ){

                            Log.e(TAG, "sprite: if" + lines[z]);
                            footer.addLine().addUnit(lines[z], 45, IPage.EAlign.LEFT,1);

                        } else{
                            // Other entries are wrapped at about 40 characters. On a wrapped line
                            // holding the financing-number label, the dashes after the label are
                            // removed unless the service name contains the disbursement phrase.
                            // For example, a line "رقم التمويل 12-34 " becomes " رقم التمويل1234
                            // ".
                            List<String> details = printLongDataOld(lines[z]);
                            for(String s : details){
                                Log.e(TAG, "sprite: else" + lines[z]);
                                if(s.contains("رقم التمويل") && !printingData.mServName.contains("صرف تمويل")) {
                                    String[] arr = s.split("رقم التمويل ");
                                    if (arr.length > 1) {
                                        arr[1].replaceAll("-","");
                                        s = " رقم التمويل" +arr[1].replaceAll("-","") ;
                                    }
                                }
                                footer.addLine().addUnit(s, 40, IPage.EAlign.LEFT,1);

                            }

                        }

                    }
                }
                footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

            }
        }
        // Elec adds a centered due-date heading above the additionalData values.
        if (printingData.mSubFlag.equals("Elec")) {
            footer.addLine().addUnit("تاريخ الاستحقاق", 55, IPage.EAlign.CENTER, 1);

        }
        // Only the values of additionalData are printed, centered, followed by a separator. A null
        // or empty list adds nothing. A non-null value must be an ArrayList of PairData because of
        // the cast.
        List<PairData> additionalData = (ArrayList<PairData>) printingData.additionalData;
        if (additionalData != null) {
            if (!(additionalData.size() == 0)) {
                for (PairData pair : additionalData) {
                    footer.addLine().addUnit(pair.value, 55, IPage.EAlign.CENTER, 1);
                }
                footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
            }
        }
        // extraBodyData is never null here because the constructor replaces null with an empty
        // list. Lines over 410 characters are broken one word per line.
        if (printingData.extraBodyData.size() != 0) {
            for (int i = 0; i < printingData.extraBodyData.size(); i++) {
                if (printingData.extraBodyData.get(i).length() > 410) {
                    subLines = printingData.extraBodyData.get(i).split(" ");

                    for (String s : subLines) {
                        footer.addLine().addUnit(s, 50, IPage.EAlign.LEFT);
                    }
                } else {
                    footer.addLine().addUnit(printingData.extraBodyData.get(i), 50, IPage.EAlign.LEFT);
                }
            }
            footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        }


        // This switch adds the identifier lines for each sub-flag. The default case prints
        // mCustomerNum as a phone number, except for EGas.
        switch (printingData.mSubFlag) {
            case "cashin":
                footer.addLine().addUnit("الرقم المرجعي للسداد  " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                break;
            // ElecCard has no break, so after the subscriber code it also prints the company name,
            // card number and reference lines of the WaterCard case.
            case "ElecCard":
                footer.addLine().addUnit(mContext.getString(R.string.subscriberCode), 55, IPage.EAlign.CENTER, 1);
                footer.addLine().addUnit(printingData.mCustmerCodeElectricty, 55, IPage.EAlign.CENTER, 1);
            // mCustomerNum prints as the card number and mAnotherVal as the reference number. The
            // company name is added only when it is non-empty.
            case "WaterCard":
                if (!TextUtils.isEmpty(printingData.companyName)) {
                    footer.addLine().addUnit(printingData.companyName, 55, IPage.EAlign.CENTER, 1);
                }
                if (!printingData.mSubFlag.equals("EGas")) {
                    footer.addLine().addUnit(mContext.getString(R.string.cardNum), 55, IPage.EAlign.CENTER, 1);
                    footer.addLine().addUnit(printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                }
                footer.addLine().addUnit("الرقم المرجعي", 55, IPage.EAlign.CENTER, 1);
                footer.addLine().addUnit(printingData.mAnotherVal, 55, IPage.EAlign.CENTER, 1);
                break;
            case "GasCard":
                footer.addLine().addUnit("رقم الكارت " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                break;
            case "CashU":
                footer.addLine().addUnit(mContext.getString(R.string.accountnumber) + " " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                break;
            case "Btech":
                footer.addLine().addUnit("كود الدفع   " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
                break;
            case "Elec":
                if (!TextUtils.isEmpty(printingData.companyName)) {
                    footer.addLine().addUnit(printingData.companyName, 55, IPage.EAlign.CENTER, 1);
                }
                footer.addLine().addUnit(mContext.getString(R.string.electric_meter_ID) + " " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                break;
            case "waterSub":
                footer.addLine().addUnit(mContext.getString(R.string.electric_meter_ID) + " " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                break;
            case "sport":
                footer.addLine().addUnit(mContext.getString(R.string.centerCode) + " " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                break;
            case "PETRO":
                footer.addLine().addUnit("الرقم المرجعي " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
                footer.addLine().addUnit("رقم السداد " + printingData.mAnotherVal, 55, IPage.EAlign.LEFT, 1);
                break;
            // For Reprint, service 176 leaves out the customer number. Every other code prints it
            // centered.
            case "Reprint":
                if (!printingData.mCodeService.equals("176")) {
                    footer.addLine().addUnit(printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                }
                break;

            case "MLI":
                footer.addLine().addUnit(mContext.getString(R.string.custNum) + " " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                break;
            // For "Uni", mCodeService and mAnotherVal carry the university and faculty names
            // instead of a service code and a reference.
            case "Uni":
                footer.addLine().addUnit("رقم الطالب " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                footer.addLine().addUnit("اسم الجامعة " + printingData.mCodeService, 55, IPage.EAlign.CENTER, 1);
                footer.addLine().addUnit("اسم الكلية " + printingData.mAnotherVal, 55, IPage.EAlign.CENTER, 1);
                break;
            default:
                if (!printingData.mSubFlag.equals("EGas")) {
                    footer.addLine().addUnit(mContext.getString(R.string.phoneNumber) + " " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
                }
                break;
        }
        // The separator is left out only for Reprint with service 176, and for EGas.
        if ((!printingData.mSubFlag.equals("Reprint") || !printingData.mCodeService.equals("176")) && !printingData.mSubFlag.equals("EGas")) {
            footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        }
        // WaterCard and GasCard print mSerialNum as the net charge before the amount lines.
        if (printingData.mSubFlag.equals("WaterCard") || printingData.mSubFlag.equals("GasCard")) {
            footer.addLine().addUnit("صافي الشحن " + printingData.mSerialNum + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }
         // A service name containing the water word labels mAmount as the net charge. Otherwise
         // the plain amount label is used, except for EGas, which prints no amount, fees or total.
         if (printingData.mServName.contains("مياه")) {
            footer.addLine().addUnit("صافي الشحن " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }
        else if (!printingData.mSubFlag.equals("EGas")){
            footer.addLine().addUnit(mContext.getString(R.string.amount) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }
        if (!printingData.mSubFlag.equals("EGas")){
            footer.addLine().addUnit(mContext.getString(R.string.fees) + " " + printingData.mFees + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }
        // For WaterCard and ElecCard, mExpireDate carries the prepaid amount, mCodeService the
        // discounts and mSerialNum the net charge. Each prints with the currency suffix.
        if (printingData.mSubFlag.equals("WaterCard") || printingData.mSubFlag.equals("ElecCard")) {
            footer.addLine().addUnit("دفعات مسبقة " + printingData.mExpireDate + "جنيه", 55, IPage.EAlign.LEFT, 1);
            footer.addLine().addUnit("خصومات " + printingData.mCodeService + "جنيه", 55, IPage.EAlign.LEFT, 1);
            footer.addLine().addUnit("صافي الشحن " + printingData.mSerialNum + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }
        if (!printingData.mSubFlag.equals("EGas")){
            footer.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);
        }

        // Service 726 adds a bold footer text to the last page, using alignment code 2 through
        // printString.
        if (printingData.mCodeService.equals(String.valueOf(726))) {
            boolean bold = true;
            printString(mContext.getString(R.string.baheya_footer),newPage,bold,45,2);
        }
        if (!printingData.mSubFlag.equals("EGas")) {
            footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        }
        // Service 335 puts an extra customer-service line above the shared contact lines.
        if (printingData.mCodeService.equals("335")) {
            newPage.addLine().addUnit(mContext.getString(R.string.ingazcustomerService), 55, IPage.EAlign.CENTER, 1);
        }
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        if (printingData.mSubFlag.equals("we")) {
            newPage.addLine().addUnit("فى حالة وجود مشكلة سيتم تسوية", 55, IPage.EAlign.CENTER, 1);
            newPage.addLine().addUnit("العمليه فى خلال 24 ساعة", 55, IPage.EAlign.CENTER, 1);
        }
        // These two service names are matched exactly, including their embedded newline, to add
        // the 48-hour delay notice.
        if (printingData.mServName.equals("الهيئة القومية للتأمين الإجتماعي\nسداد تأمين السيارات") ||
                printingData.mServName.equals("الهيئة القومية للتأمين الإجتماعي\nسداد المنشات")) {
            newPage.addLine().addUnit("عند البطئ فى الشبكات قد يستغرق", 55, IPage.EAlign.CENTER, 1);
            newPage.addLine().addUnit("تنفيذ العمليه 48 ساعه", 55, IPage.EAlign.CENTER, 1);
        }
        // mReprint "true" adds the duplicate-copy line. The constructor's "false" default leaves
        // it out.
        if (printingData.mReprint.equals("true")) {
            newPage.addLine().addUnit("نسخه مكرره", 55, IPage.EAlign.CENTER, 1);
        }

        if (printingData.mSubFlag.equals("WaterCard") || printingData.mSubFlag.equals("GasCard") || printingData.mSubFlag.equals("ElecCard") || printingData.mSubFlag.equals("sport") || printingData.mSubFlag.equals("Elec") || printingData.mSubFlag.equals("Uni")) {
            newPage.addLine().addUnit("Powered by eKhales", 55, IPage.EAlign.CENTER, 1);
        }
        if (printingData.mCodeService.equals("263")) {
            newPage.addLine().addUnit("Powered by eKhales", 55, IPage.EAlign.CENTER, 1);
        }
        newPage.addLine().addUnit("\n\n\n\n\n", 40);


        // Body, footer and the last page print as three jobs, in this order.
        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }
    /**
     * s must be non-null. Text over 30 characters with no '\n' goes to PrinterHelperUtils for
     * wrapping. Otherwise ';' becomes a newline and the text prints as one unit. align is mapped
     * through PrinterHelperUtils.mapAlignment, and isBold becomes style 1 or 0. The return value is
     * always false.
     */
    boolean  printString(String s,IPage body,Boolean isBold,Integer size,Integer align, int... pr)
    {
        // Checked in order. For example, "Name;Code" (9 characters) becomes two lines inside one
        // unit. A 35-character string with a semicolon but no newline takes the wrapping branch
        // instead, so its semicolon is never turned into a newline here.
        if (s.length() > 30 && !s.contains("\n")) {
            List<String> details = PrinterHelperUtils.printLongDataOld(s);
            for(String t : details){
                body.addLine().addUnit(t, size, PrinterHelperUtils.mapAlignment(align), isBold?1:0);
            }
        } else if (s.contains(";")||s.contains("\n")){
            s = s.replaceAll(";","\n");
            body.addLine().addUnit(s, size, PrinterHelperUtils.mapAlignment(align), isBold?1:0);

        }else {
            body.addLine().addUnit(s, size, PrinterHelperUtils.mapAlignment(align), isBold?1:0);
        }



        return false;
    }

    /**
     * Layout for "waffarha" on a single page. mCustomerNum holds the coupon number, printed
     * larger. mCodeService holds the offer name and mExpireDate the reference number, so those
     * fields do not carry their usual meaning here.
     */
    private void printWaffarha() {
        IPage body = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        boolean bold = true;
        printString(printingData.mServName,body,bold,45,1);

        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 50, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 50, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 50, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        body.addLine().addUnit("رقم الكوبون", 50, IPage.EAlign.CENTER, 0);
        body.addLine().addUnit(printingData.mCustomerNum, 60, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit("المبلغ " + printingData.mAmount, 50, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("اسم العرض " + printingData.mCodeService, 50, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("نوع الكوبون " + printingData.mAnotherVal, 50, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("الرقم المرجعي " + printingData.mExpireDate, 50, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit(mContext.getString(R.string.customerService), 50, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(mContext.getString(R.string.hotline), 50, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(mContext.getString(R.string.webside), 50, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit("\n\n\n\n\n", 40);


        printBitmap(paxGLPage.pageToBitmap(body, 800));
    }

    /**
     * Layout for "THREE": customer name, amount, fees and total, with code and school lines only
     * for "Orman". Both switches have a single case, so other sub-flags skip both lines. mSubFlag
     * must be non-null.
     */
    private void printThree() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        boolean bold = true;
        printString(printingData.mServName,body,bold,45,1);

        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        footer.addLine().addUnit(mContext.getString(R.string.customerName) + " " + printingData.mCustomerName, 55, IPage.EAlign.CENTER, 1);
        switch (printingData.mSubFlag) {
            case "Orman":
                footer.addLine().addUnit(mContext.getString(R.string.CustomerCode) + " " + printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
        }
        switch (printingData.mSubFlag) {
            case "Orman":
                footer.addLine().addUnit(mContext.getString(R.string.school_name) + " " + printingData.mAnotherVal, 55, IPage.EAlign.CENTER, 1);
        }
        footer.addLine().addUnit("", 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit(mContext.getString(R.string.amount) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit(mContext.getString(R.string.fees) + " " + printingData.mFees + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);

        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("\n\n\n\n\n", 40);

        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }

    /**
     * Layout for "REPORTS". mFees and mTotalMoney print as the balance before and after the
     * operation, not as fees and a total.
     */
    private void report() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);

        boolean bold = true;
        printString(printingData.mServName,body,bold,45,1);
        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        footer.addLine().addUnit(mContext.getResources().getString(R.string.amount) + "   " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("رصيدك قبل   " + printingData.mFees + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("رصيدك بعد   " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);
        // The customer-number line is left out for the "detailsProfit" sub-flag.
        if (!printingData.mSubFlag.equals("detailsProfit")) {
            footer.addLine().addUnit("رقم العميل   " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
        }
        newPage.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("\n\n\n\n\n", 40);

        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }

    /**
     * Layout for "REPRINT_TOPUP" on four pages printed in order: header, customer number, amounts,
     * and contact lines with the duplicate mark when mReprint is "true".
     */
    private void reprintTopUp() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage footer2 = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        boolean bold = true;
        printString(printingData.mServName,body,bold,45,1);

        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        footer.addLine().addUnit("رقم العميل   " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        footer2.addLine().addUnit("المبلغ " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer2.addLine().addUnit(mContext.getString(R.string.fees) + " " + printingData.mFees + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer2.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);

        footer2.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        if (printingData.mReprint.equals("true")) {
            newPage.addLine().addUnit("نسخه مكرره", 45, IPage.EAlign.CENTER, 0);
        }
        newPage.addLine().addUnit("\n\n\n\n\n", 40);

        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(footer2, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }

    /**
     * Layout for "VOUCHER" on four pages. mAnotherVal is the recharge code, printed at size 80,
     * and mCustomerNum carries the usage instructions line by line.
     */
    private void printVoucher() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        IPage ONEFOOTER = paxGLPage.createPage();

        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        boolean bold = true;
        printString(printingData.mServName,body,bold,45,1);


        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 0);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 0);

        // A sub-flag of "4" adds the provider transaction ID to the header.
        if (printingData.mSubFlag.equals("4")) {
            body.addLine().addUnit(mContext.getResources().getString(R.string.provider_trx_id) + "   " + printingData.ProviderTransactionId, 55, IPage.EAlign.LEFT, 0);
        }
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 0);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        footer.addLine().addUnit(mContext.getResources().getString(R.string.rechargeCode), 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit(printingData.mAnotherVal, 80, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit(mContext.getString(R.string.amount_card) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 0);
        footer.addLine().addUnit(mContext.getResources().getString(R.string.SN) + "   " + printingData.mSerialNum, 55, IPage.EAlign.LEFT, 0);

        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        // The instructions are split at newlines. Blank or whitespace-only lines are skipped, and
        // the rest print left-aligned at size 45.
        lines = printingData.mCustomerNum.split("\n");
        for (int z = 0; z < lines.length; z++) {
            if (lines[z].trim().length() > 0) {
                Character c = lines[z].trim().charAt(0);
                if (c >= 'A' && c <= 'Z') {
                    newPage.addLine().addUnit(lines[z], 45, IPage.EAlign.LEFT, 0);
                } else if (!(c == '*' || c == '#'))
                    newPage.addLine().addUnit(lines[z], 45, IPage.EAlign.LEFT, 0);
                else {
                    newPage.addLine().addUnit(lines[z], 45, IPage.EAlign.LEFT, 0);
                }
            }
        }
        newPage.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        ONEFOOTER.addLine().addUnit(mContext.getString(R.string.customerService), 45, IPage.EAlign.CENTER, 0);
        ONEFOOTER.addLine().addUnit(mContext.getString(R.string.hotline), 45, IPage.EAlign.CENTER, 0);
        ONEFOOTER.addLine().addUnit(mContext.getString(R.string.webside), 45, IPage.EAlign.CENTER, 0);
        // Service code "4" adds the 24-hour delay notice to the last page.
        if (printingData.mCodeService.equals("4")) {
            ONEFOOTER.addLine().addUnit("عند البطئ فى الشبكات قد يستغرق", 45, IPage.EAlign.CENTER, 0);
            ONEFOOTER.addLine().addUnit("تنفيذ العمليه 24 ساعه", 45, IPage.EAlign.CENTER, 0);
        }
        if (printingData.mReprint.equals("true")) {
            ONEFOOTER.addLine().addUnit("نسخه مكرره", 45, IPage.EAlign.CENTER, 0);
        }
        ONEFOOTER.addLine().addUnit("\n\n\n\n\n", 35);


        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
        printBitmap(paxGLPage.pageToBitmap(ONEFOOTER, 800));
    }

    /**
     * Layout for "VOUCHERS": one full four-page receipt per voucher, in list order. vouchers must
     * be non-null; an empty list prints nothing.
     */
    private void printVouchers() {
        for (int i = 0; i < printingData.vouchers.size(); i++) {

            IPage body = paxGLPage.createPage();
            IPage footer = paxGLPage.createPage();
            IPage newPage = paxGLPage.createPage();
            IPage ONEFOOTER = paxGLPage.createPage();

            body.adjustLineSpace(-9);
            Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
            body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
            boolean bold = true;
            printString(printingData.mServName,body,bold,45,1);


            body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 0);


            // The transaction ID, PIN and serial come from the current voucher, while date, amount
            // and service name are the same on every receipt.
            body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.vouchers.get(i).getTransactionId(), 55, IPage.EAlign.LEFT, 0);


            // This method is reached from print_img under "VOUCHERS", so on that path the flag
            // test holds. The provider ID line depends on the voucher having one.
            if (printingData.mFlag.equals("VOUCHERS")) {
                if (printingData.vouchers.get(i).getProvicerTransactionId() != null) {
                    body.addLine().addUnit(mContext.getResources().getString(R.string.provider_trx_id) + "   " + printingData.vouchers.get(i).getProvicerTransactionId(), 55, IPage.EAlign.LEFT, 0);
                }
            }
            body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 0);
            body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

            footer.addLine().addUnit(mContext.getResources().getString(R.string.rechargeCode), 55, IPage.EAlign.LEFT, 0);
            footer.addLine().addUnit(printingData.vouchers.get(i).getPin(), 80, IPage.EAlign.CENTER, 1);
            footer.addLine().addUnit(mContext.getString(R.string.amount_card) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 0);
            footer.addLine().addUnit(mContext.getResources().getString(R.string.SN) + "   " + printingData.vouchers.get(i).getSerial(), 55, IPage.EAlign.LEFT, 0);
            footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

            // The word "voucher" in the instruction text is replaced with this voucher's PIN
            // before splitting, so each receipt shows its own code in the instructions.
            lines = printingData.mCustomerNum.replace("voucher", printingData.vouchers.get(i).getPin()).split("\n");
            for (int z = 0; z < lines.length; z++) {
                if (lines[z].trim().length() > 0) {
                    Character c = lines[z].trim().charAt(0);
                    if (c >= 'A' && c <= 'Z') {
                        newPage.addLine().addUnit(lines[z], 45, IPage.EAlign.LEFT, 0);
                    } else if (c == '*' || c == '#') {
                        newPage.addLine().addUnit(lines[z], 45, IPage.EAlign.LEFT, 0);
                    } else {
                        newPage.addLine().addUnit(lines[z], 45, IPage.EAlign.LEFT, 0);
                    }
                }
            }
            newPage.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

            ONEFOOTER.addLine().addUnit(mContext.getString(R.string.customerService), 45, IPage.EAlign.CENTER, 0);
            ONEFOOTER.addLine().addUnit(mContext.getString(R.string.hotline), 45, IPage.EAlign.CENTER, 0);
            ONEFOOTER.addLine().addUnit(mContext.getString(R.string.webside), 45, IPage.EAlign.CENTER, 0);
            ONEFOOTER.addLine().addUnit("\n\n\n\n\n", 35);

            // Each voucher prints as four separate jobs before the next voucher's pages are built.
            printBitmap(paxGLPage.pageToBitmap(body, 800));
            printBitmap(paxGLPage.pageToBitmap(footer, 800));
            printBitmap(paxGLPage.pageToBitmap(newPage, 800));
            printBitmap(paxGLPage.pageToBitmap(ONEFOOTER, 800));
        }

    }

    /**
     * Layout for "Online" on three pages, showing a PIN, amounts, serial and optional package and
     * expiry lines.
     */
    private void printOnLineServices() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();

        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        body.addLine().addUnit(" " + printingData.mServName, 43, IPage.EAlign.CENTER, 1);

        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        // For CashU the PIN comes from mCustomerNum. For every other sub-flag it comes from
        // mAnotherVal.
        if (printingData.mSubFlag.equals("CashU")) {
            footer.addLine().addUnit(mContext.getResources().getString(R.string.PIN), 55, IPage.EAlign.LEFT, 1);
            footer.addLine().addUnit(printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
        } else {
            footer.addLine().addUnit(mContext.getResources().getString(R.string.PIN), 55, IPage.EAlign.LEFT, 1);
            footer.addLine().addUnit(printingData.mAnotherVal, 55, IPage.EAlign.CENTER, 1);
        }
        footer.addLine().addUnit("", 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit(mContext.getString(R.string.amount_card) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit(mContext.getString(R.string.fees) + " " + printingData.mFees + "جنيه", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);

        // The package name (mCustomerName) is left out for CashU and ONECARD, and the expiry date
        // is left out for ONECARD only.
        if (!printingData.mSubFlag.equals("CashU") && !printingData.mSubFlag.equals("ONECARD")) {
            footer.addLine().addUnit(mContext.getString(R.string.name_pakage), 55, IPage.EAlign.LEFT, 1);
            footer.addLine().addUnit(printingData.mCustomerName, 55, IPage.EAlign.LEFT, 1);
        }
        if (!printingData.mSubFlag.equals("ONECARD")) {
            footer.addLine().addUnit(mContext.getString(R.string.expireDate) + printingData.mExpireDate, 55, IPage.EAlign.LEFT, 1);
        }
        footer.addLine().addUnit("", 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit(mContext.getResources().getString(R.string.SN) + "   " + printingData.mSerialNum, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        // ITUNES adds redemption instructions above the contact lines.
        if(printingData.mSubFlag.equals("ITUNES")){
            newPage.addLine().addUnit("برجاء الاحتفاظ برقم العمليه اذا اردت", 55, IPage.EAlign.CENTER, 1);
            newPage.addLine().addUnit(" استرجاع المنتج", 55, IPage.EAlign.CENTER, 1);
            newPage.addLine().addUnit(" للاستعلام عن المنتج من فضلك زياره ", 55, IPage.EAlign.CENTER, 1);
            newPage.addLine().addUnit(" هذا الموقع ", 55, IPage.EAlign.CENTER, 1);
            newPage.addLine().addUnit("support.apple.com/giftca ", 55, IPage.EAlign.CENTER, 1);
            newPage.addLine().addUnit(" ", 55, IPage.EAlign.CENTER, 1);

        }
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);


        if (printingData.mReprint.equals("true")) {
            newPage.addLine().addUnit("نسخه مكرره", 55, IPage.EAlign.CENTER, 1);
        }
        newPage.addLine().addUnit("\n\n\n\n\n", 40);

        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));

    }

    /**
     * Layout for the "Spotify" flag on two pages, both with tightened line spacing. The body holds
     * the header, PIN and amounts with English instructions; the footer holds the Arabic
     * instructions, terms and contact lines.
     */
    private void printSpotifyService() {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();


        body.adjustLineSpace(-9);
        footer.adjustLineSpace(-9);

        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);

        boolean bold = true;
        printString(printingData.mServName,body,bold,45,1);


        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.trx_ID) + "   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);

        // mCustomerNum carries the PIN code, centered on the line under the label.
        body.addLine().addUnit(mContext.getResources().getString(R.string.PIN)+"     Pin Code", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(printingData.mCustomerNum, 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(mContext.getString(R.string.amount_card) + " " + printingData.mAmount+"     \u0650Amount", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getString(R.string.fees) + " " + printingData.mFees + "     \u0650fees", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney+"    \u0650Total Amount     ", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit("To redeem your Spotify Premium code:", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("1. Log in to spotify.com/redeem", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("2. Enter the PIN code on this", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("receipt", 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("3. Click Redeem", 55, IPage.EAlign.LEFT, 1);

        footer.addLine().addUnit("لإسترداد رمز Spotify Premium", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit( "الخاص بك:", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit( "1- قم بتسجيل الدخول على هذا الرابط", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("spotify.com/redeem", 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("2- ادخل رقم التعريف الشخصي المبين", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("على هذا الايصال",55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("3- إضغط على إسترداد",55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        footer.addLine().addUnit("Spotify Gift Cards Terms", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("& Conditions:", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("Please visit", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("www.spotify.com/gift-card", 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الشروط و الاحكام الخاصة ببطاقات هدايا", 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit(" Spotify:", 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit( "قم بزيارة موقعنا\n www.spotify.com/gift-card", 55, IPage.EAlign.CENTER, 1);

        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        footer.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        if (printingData.mReprint.equals("true")) {
            footer.addLine().addUnit("نسخه مكرره", 55, IPage.EAlign.CENTER, 1);
        }
        footer.addLine().addUnit("\n\n\n\n\n", 40);

        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));

    }

    /**
     * Builds a single page for the "education" flag and returns it as a bitmap for print_img to
     * print. mCustomerNum prints as the national ID, and mAnotherVal as the movement number.
     */
    private Bitmap education() {
        IPage newPage = paxGLPage.createPage();

        newPage.adjustLineSpace(-9);


        newPage.addLine().addUnit(" " + printingData.mServName, 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.date) + "   " + printingData.mTime, 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit("الرقم القومى   " + printingData.mCustomerNum, 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit("رقم العملية   " + printingData.mInvoiceNum, 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit("رقم الحركه   " + printingData.mAnotherVal, 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        // The customer-data heading is skipped for GasCard and EGas, as in printBasic.
        if (!printingData.mSubFlag.equals("GasCard") && !printingData.mSubFlag.equals("EGas"))
            newPage.addLine().addUnit("بيانات العميل", 50, IPage.EAlign.LEFT);

        // Customer details are split at semicolons. An entry over 410 characters prints one word
        // per line, and shorter entries print whole.
        lines = printingData.mCustomerName.split(";");

        for (int z = 0; z < lines.length; z++) {
            if (lines[z].length() > 410) {
                subLines = lines[z].split(" ");

                for (int l = 0; l < subLines.length; l++) {
                    newPage.addLine().addUnit(subLines[l], 50, IPage.EAlign.LEFT);
                }
            } else {
                newPage.addLine().addUnit(lines[z], 50, IPage.EAlign.LEFT);
            }
        }
        newPage.addLine().addUnit("  ", 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.amount) + " " + printingData.mAmount + "جنيه", 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.fees) + " " + printingData.mFees + "جنيه", 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.totalAmount) + " " + printingData.mTotalMoney + "جنيه", 55, IPage.EAlign.LEFT, 1);
        newPage.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("powered by fawry", 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("\n\n\n\n\n", 40);
        // Rendered 800 pixels wide like every other page. Nothing prints until print_img passes
        // the result to printBitmap.
        return paxGLPage.pageToBitmap(newPage, 800);
    }
    /**
     * Writes result into a file named filename in a DataFolder directory under the public
     * Downloads folder, creating the directory when missing.
     */
    public static void createTextFile(String result,String filename){
        try {
            String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/DataFolder/";
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File myFile =  new File(path, filename);
            // FileWriter opened without the append flag truncates the file, so each call replaces
            // the earlier content and only the latest error is kept.
            FileWriter fw = new FileWriter(myFile);
            fw.append(result);
            fw.flush();
            fw.close();

        } catch (Exception e) {
            // Failures here are only printed to the stack trace; callers get no signal that the
            // log was not written.
            e.printStackTrace();
        }

    }

    /**
     * Fills the given page with fixed slip text and literal values, then returns without rendering
     * or printing it. The caller has to convert the page with pageToBitmap and send it through
     * printBitmap. This overload differs from print_nbe_client(String) only in its parameter type.
     */
    public void print_nbe_client(IPage nbe_client){
        Bitmap nbe_logo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nbe_logo);
        nbe_client.adjustLineSpace(-4);
        nbe_client.addLine().addUnit(nbe_logo, IPage.EAlign.CENTER);
        nbe_client.addLine().addUnit("Example Merchant", 48, IPage.EAlign.CENTER, 1);
        nbe_client.addLine().addUnit("Cairo   -    Egypt", 48, IPage.EAlign.CENTER, 1);
        nbe_client.addLine().addUnit("\n", 10);
        nbe_client.addLine().addUnit("TERMINAL ID :", 48, IPage.EAlign.LEFT, 1).addUnit("2403523", 48, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("MERCHANT ID : ", 48, IPage.EAlign.LEFT, 1).addUnit("001600767135", 48, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("MASTER - Sale", 48, IPage.EAlign.LEFT, 1);
        nbe_client.addLine().addUnit("457376******0002", 48, IPage.EAlign.CENTER, 1);
        nbe_client.addLine().addUnit("CHIP ONLINE", 48, IPage.EAlign.LEFT, 1).addUnit("EXP : **/**", 48, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("BATCH NO. : "+ "050522", 48, IPage.EAlign.LEFT, 1).addUnit("RECEIPT # : "+ "00020 ", 48, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("DATE : "+"2022-05-05", 48, IPage.EAlign.LEFT, 1).addUnit("TIME : "+"15:46 ", 48, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("RRN : " + " 212513000020 ", 48, IPage.EAlign.LEFT, 1).addUnit("Auth NO : " + " 746491 ", 48, IPage.EAlign.RIGHT, 1);

        nbe_client.addLine().addUnit("APP NAME:", 48, IPage.EAlign.LEFT, 1)
                .addUnit("Debit MasterCard", 48, IPage.EAlign.RIGHT, 1);

        nbe_client.addLine().addUnit("AID:", 48, IPage.EAlign.LEFT, 1)
                .addUnit("A0000000031010", 48, IPage.EAlign.RIGHT, 1);

        nbe_client.addLine().addUnit("AMOUNT", 60, IPage.EAlign.LEFT, 1).addUnit("EGP 105.00", 60, IPage.EAlign.RIGHT, 1);
        nbe_client.addLine().addUnit("عملية مقبولة", 60, IPage.EAlign.CENTER, 1);
        nbe_client.addLine().addUnit("SAMPLE CARD HOLDER", 48, IPage.EAlign.LEFT, 1);
        nbe_client.addLine().addUnit("OFFLINE PIN VERIFIED", 48, IPage.EAlign.LEFT, 0);
        nbe_client.addLine().addUnit("I AUTHORIZE TO DEBIT THE ABOVE FROM MY ACCOUNT", 48, IPage.EAlign.CENTER, 0);
        nbe_client.addLine().addUnit("I CONFIRM RECEIPT OF MERCHANDISE INSIDE", 45, IPage.EAlign.CENTER, 0);
        nbe_client.addLine().addUnit("THE SHOP AND IN A GOOD CONDITION", 45, IPage.EAlign.CENTER, 0);
        nbe_client.addLine().addUnit("ALL SALES ARE FINAL", 48, IPage.EAlign.CENTER, 0);
        nbe_client.addLine().addUnit("MERCHANT COPY", 48, IPage.EAlign.CENTER, 0);


    }
    /**
     * Same fixed content as print_nbe_client(IPage) except for the copy label on the last line. It
     * also only fills the page and does not print it.
     */
    public void print_nbe_merchant(IPage nbe_masrf){
        Bitmap nbe_logo = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.nbe_logo);
        nbe_masrf.adjustLineSpace(-4);
        nbe_masrf.addLine().addUnit(nbe_logo, IPage.EAlign.CENTER);
        nbe_masrf.addLine().addUnit("Example Merchant", 48, IPage.EAlign.CENTER, 1);
        nbe_masrf.addLine().addUnit("Cairo   -    Egypt", 48, IPage.EAlign.CENTER, 1);
        nbe_masrf.addLine().addUnit("\n", 10);
        nbe_masrf.addLine().addUnit("TERMINAL ID :", 48, IPage.EAlign.LEFT, 1).addUnit("2403523", 48, IPage.EAlign.RIGHT, 1);
        nbe_masrf.addLine().addUnit("MERCHANT ID : ", 48, IPage.EAlign.LEFT, 1).addUnit("001600767135", 48, IPage.EAlign.RIGHT, 1);
        nbe_masrf.addLine().addUnit("MASTER - Sale", 48, IPage.EAlign.LEFT, 1);
        nbe_masrf.addLine().addUnit("457376******0002", 48, IPage.EAlign.CENTER, 1);
        nbe_masrf.addLine().addUnit("CHIP ONLINE", 48, IPage.EAlign.LEFT, 1).addUnit("EXP : **/**", 48, IPage.EAlign.RIGHT, 1);
        nbe_masrf.addLine().addUnit("BATCH NO. : "+ "050522", 48, IPage.EAlign.LEFT, 1).addUnit("RECEIPT # : "+ "00020 ", 48, IPage.EAlign.RIGHT, 1);
        nbe_masrf.addLine().addUnit("DATE : "+"2022-05-05", 48, IPage.EAlign.LEFT, 1).addUnit("TIME : "+"15:46 ", 48, IPage.EAlign.RIGHT, 1);
        nbe_masrf.addLine().addUnit("RRN : " + " 212513000020 ", 48, IPage.EAlign.LEFT, 1).addUnit("Auth NO : " + " 746491 ", 48, IPage.EAlign.RIGHT, 1);

        nbe_masrf.addLine().addUnit("APP NAME:", 48, IPage.EAlign.LEFT, 1)
                .addUnit("Debit MasterCard", 48, IPage.EAlign.RIGHT, 1);

        nbe_masrf.addLine().addUnit("AID:", 48, IPage.EAlign.LEFT, 1)
                .addUnit("A0000000031010", 48, IPage.EAlign.RIGHT, 1);

        nbe_masrf.addLine().addUnit("AMOUNT", 60, IPage.EAlign.LEFT, 1).addUnit("EGP 105.00", 60, IPage.EAlign.RIGHT, 1);
        nbe_masrf.addLine().addUnit("عملية مقبولة", 60, IPage.EAlign.CENTER, 1);
        nbe_masrf.addLine().addUnit("SAMPLE CARD HOLDER", 48, IPage.EAlign.LEFT, 1);
        nbe_masrf.addLine().addUnit("OFFLINE PIN VERIFIED", 48, IPage.EAlign.LEFT, 0);
        nbe_masrf.addLine().addUnit("I AUTHORIZE TO DEBIT THE ABOVE FROM MY ACCOUNT", 48, IPage.EAlign.CENTER, 0);
        nbe_masrf.addLine().addUnit("I CONFIRM RECEIPT OF MERCHANDISE INSIDE", 45, IPage.EAlign.CENTER, 0);
        nbe_masrf.addLine().addUnit("THE SHOP AND IN A GOOD CONDITION", 45, IPage.EAlign.CENTER, 0);
        nbe_masrf.addLine().addUnit("ALL SALES ARE FINAL", 48, IPage.EAlign.CENTER, 0);
        nbe_masrf.addLine().addUnit("CARDHOLDER COPY", 48, IPage.EAlign.CENTER, 0);


    }
    /**
     * Public layout for a prepaid gas card charge, printed on the caller's thread without the
     * class lock that print_img takes. corporation from 1 to 4 picks the title and company lines;
     * any other value prints neither. Every value comes from the arguments rather than
     * printingData.
     */
    public void printPrepaidGas(String custName,String servName,String activity,String custNum,String custAdd, String billNum,
                                String dueDate,String totalBillVal,String resInstallmentC,
                                String stopPrice,String prepaidInst,String installPrice,String restPrice,String payedInst,
                                String debts,String billDesc, String Reference_Number,String date,String serial,String serviceFees,String amount_card,int corporation)
    {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        // The same corporation number picks the matching company line further down the footer.
        if (corporation==1)
            body.addLine().addUnit(" شحن كارت بترودريد", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==2)
            body.addLine().addUnit( " شحن كارت نات جاز", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==3)
            body.addLine().addUnit( " شحن كارت طاقة", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==4)
            body.addLine().addUnit( " شحن كارت الفيوم", 55, IPage.EAlign.CENTER, 1);


        body.addLine().addUnit(" عملية ناجحة", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" طريقة الدفع: كاش", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" ايصال شحن", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + date, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("رقم الفاتورة   " + billNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("الرقم المرجعى   " + Reference_Number, 55, IPage.EAlign.LEFT, 1);

        footer.addLine().addUnit("اسم العميل:  " + custName, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عنوان العميل:  " + custAdd, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("رقم العداد:  " + custNum, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("النشاط:  " + activity, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("صافى الشحن:  " + totalBillVal, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الخدمة:  " + serviceFees, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الاجمالى:  " + amount_card, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("مديونيات:  " + debts, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الدفعات المقدمة:  " + payedInst, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الغرامات:  " + stopPrice, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("اجمالى الاقساط:  " + prepaidInst, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الاقساط المتبقية:  " + restPrice, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عدد الاقساط المدفوعة:  " + resInstallmentC, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عدد الاقساط المتبقية:  " + installPrice, 55, IPage.EAlign.CENTER, 1);
        if (corporation==1)
            footer.addLine().addUnit("الشركة:  بترودريد", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==2)
            footer.addLine().addUnit("الشركة:  نات جاز", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==3)
            footer.addLine().addUnit("الشركة:  طاقة", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==4)
            footer.addLine().addUnit("الشركة:  الفيوم", 55, IPage.EAlign.CENTER, 1);

        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        // This line is added late in the code but goes to the body page, so it prints after the
        // reference-number line and before the footer.
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        // The card serial prints reversed, so "12345" appears as "54321". serial must be non-null,
        // because StringBuffer cannot be built from null.
        StringBuffer sb = new StringBuffer(serial);
        footer.addLine().addUnit("رقم الكارت "+ sb.reverse(), 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("\n\n\n\n\n", 40);


        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }
    /**
     * Prints the same lines as printPrepaidGas, including the reversed serial and the same
     * corporation choices, through the same three pages.
     */
    public void printPrepaidFayoum(String custName,String servName,String activity,String custNum,String custAdd, String billNum,
                                   String dueDate,String totalBillVal,String resInstallmentC,
                                   String stopPrice,String prepaidInst,String installPrice,String restPrice,String payedInst,
                                   String debts,String billDesc, String Reference_Number,String date,String serial,String serviceFees,String amount_card,int corporation)
    {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        if (corporation==1)
            body.addLine().addUnit(" شحن كارت بترودريد", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==2)
            body.addLine().addUnit( " شحن كارت نات جاز", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==3)
            body.addLine().addUnit( " شحن كارت طاقة", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==4)
            body.addLine().addUnit( " شحن كارت الفيوم", 55, IPage.EAlign.CENTER, 1);


        body.addLine().addUnit(" عملية ناجحة", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" طريقة الدفع: كاش", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" ايصال شحن", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + date, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("رقم الفاتورة   " + billNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("الرقم المرجعى   " + Reference_Number, 55, IPage.EAlign.LEFT, 1);

        footer.addLine().addUnit("اسم العميل:  " + custName, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عنوان العميل:  " + custAdd, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("رقم العداد:  " + custNum, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("النشاط:  " + activity, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("صافى الشحن:  " + totalBillVal, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الخدمة:  " + serviceFees, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الاجمالى:  " + amount_card, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("مديونيات:  " + debts, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الدفعات المقدمة:  " + payedInst, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الغرامات:  " + stopPrice, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("اجمالى الاقساط:  " + prepaidInst, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الاقساط المتبقية:  " + restPrice, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عدد الاقساط المدفوعة:  " + resInstallmentC, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عدد الاقساط المتبقية:  " + installPrice, 55, IPage.EAlign.CENTER, 1);
        if (corporation==1)
            footer.addLine().addUnit("الشركة:  بترودريد", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==2)
            footer.addLine().addUnit("الشركة:  نات جاز", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==3)
            footer.addLine().addUnit("الشركة:  طاقة", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==4)
            footer.addLine().addUnit("الشركة:  الفيوم", 55, IPage.EAlign.CENTER, 1);

        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        StringBuffer sb = new StringBuffer(serial);
        footer.addLine().addUnit("رقم الكارت "+ sb.reverse(), 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("\n\n\n\n\n", 40);


        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }
    /**
     * Same structure as printPrepaidGas, with three differences: the bill number starts on a new
     * line, customerCode replaces the reversed serial, and a powered-by line heads the last page.
     */
    public void printPrepaidTaqa(String custName,String servName,String activity,String custNum,String custAdd, String billNum,
                                 String dueDate,String totalBillVal,String resInstallmentC,
                                 String stopPrice,String prepaidInst,String installPrice,String restPrice,String payedInst,
                                 String debts,String billDesc, String Reference_Number,String date,String serial,String serviceFees,String amount_card,String customerCode,int corporation)
    {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);
        if (corporation==1)
            body.addLine().addUnit(" شحن كارت بترودريد", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==2)
            body.addLine().addUnit( " شحن كارت نات جاز", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==3)
            body.addLine().addUnit( " شحن كارت طاقة", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==4)
            body.addLine().addUnit( " شحن كارت الفيوم", 55, IPage.EAlign.CENTER, 1);


        body.addLine().addUnit(" عملية ناجحة", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" طريقة الدفع: كاش", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" ايصال شحن", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit(mContext.getString(R.string.date) + "   " + date, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("رقم الفاتورة   \n" + billNum, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("الرقم المرجعى   " + Reference_Number, 55, IPage.EAlign.LEFT, 1);

        footer.addLine().addUnit("اسم العميل:  " + custName, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عنوان العميل:  " + custAdd, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("رقم العداد:  " + custNum, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("النشاط:  " + activity, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("صافى الشحن:  " + totalBillVal, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الخدمة:  " + serviceFees, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الاجمالى:  " + amount_card, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("مديونيات:  " + debts, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الدفعات المقدمة:  " + payedInst, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الغرامات:  " + stopPrice, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("اجمالى الاقساط:  " + prepaidInst, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("الاقساط المتبقية:  " + restPrice, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عدد الاقساط المدفوعة:  " + resInstallmentC, 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("عدد الاقساط المتبقية:  " + installPrice, 55, IPage.EAlign.CENTER, 1);
        if (corporation==1)
            footer.addLine().addUnit("الشركة:  بترودريد", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==2)
            footer.addLine().addUnit("الشركة:  نات جاز", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==3)
            footer.addLine().addUnit("الشركة:  طاقة", 55, IPage.EAlign.CENTER, 1);
        else if (corporation==4)
            footer.addLine().addUnit("الشركة:  الفيوم", 55, IPage.EAlign.CENTER, 1);

        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit(mContext.getResources().getString(R.string.centerCode) + "   " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        StringBuffer sb = new StringBuffer(serial);
        footer.addLine().addUnit("رقم العميل:  "+ customerCode, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit("Powered by: eKhales", 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("\n\n\n\n\n", 40);


        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }
    /**
     * Layout for a gas card charge with a fixed title and company line; no corporation branch is
     * taken. Customer fields go in the body, and amounts and transaction data in the footer.
     * Printed on the caller's thread without the class lock.
     */
    public void printNatgas(String custName,String servName,String activity,String custNum,String custAdd, String billNum,
                            String dueDate,String totalBillVal,String resInstallmentC,
                            String stopPrice,String prepaidInst,String installPrice,String restPrice,String payedInst,
                            String debts,String billDesc, String Reference_Number,String date,String serial,String serviceFees,String amount_card,String customerCode,int corporation)
    {
        IPage body = paxGLPage.createPage();
        IPage footer = paxGLPage.createPage();
        IPage newPage = paxGLPage.createPage();
        body.adjustLineSpace(-9);
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), R.raw.momknpax);
        body.addLine().addUnit(bmp, IPage.EAlign.CENTER);


        body.addLine().addUnit(" شحن كارت ناتجاس", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" عملية ناجحة", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" طريقة الدفع: كاش", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit(" ايصال شحن", 55, IPage.EAlign.CENTER, 1);
        body.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        body.addLine().addUnit("اسم العميل:  " + custName, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("رقم المشترك:  " + customerCode, 55, IPage.EAlign.LEFT, 1);
        body.addLine().addUnit("رقم العداد:  " + custNum, 55, IPage.EAlign.LEFT, 1);
        // billNum prints under the provider reference label, on its own line after the newline.
        body.addLine().addUnit("الرقم المرجعى لمزود الخدمه: \n" + billNum, 55, IPage.EAlign.LEFT, 1);

        body.addLine().addUnit("--------------------------", 50, IPage.EAlign.CENTER);
        footer.addLine().addUnit("صافى قيمه الشحن:  " + totalBillVal, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("تسويه ائتمان:  " + payedInst, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("تسوية خصم:  " + debts, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("اجمالى الاقساط المسددة:  " + prepaidInst, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("تكلفة الخدمة شاملة الضريبة:  " + serviceFees, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("اجمالى المبلغ المدفوع:  " + amount_card, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("--------------------------", 50, IPage.EAlign.CENTER);
        footer.addLine().addUnit("بيانات تخص العملية", 50, IPage.EAlign.CENTER);
        footer.addLine().addUnit(mContext.getString(R.string.date) + "   " + date, 55, IPage.EAlign.LEFT, 1);
        // The center_id preference is labelled here as the merchant code, and custNum prints again
        // as the device code.
        footer.addLine().addUnit("كود التاجر:    " + sharedPreferencesManager.getStringValue("center_id"), 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("الرقم المرجعى   " + Reference_Number, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("كود الجهاز:  " + custNum, 55, IPage.EAlign.LEFT, 1);
        footer.addLine().addUnit("الشركة:  ناتجاس", 55, IPage.EAlign.CENTER, 1);
        footer.addLine().addUnit("=========================", 50, IPage.EAlign.CENTER);
        newPage.addLine().addUnit(mContext.getString(R.string.customerService), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.hotline), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit(mContext.getString(R.string.webside), 55, IPage.EAlign.CENTER, 1);
        newPage.addLine().addUnit("\n\n\n\n\n", 40);


        printBitmap(paxGLPage.pageToBitmap(body, 800));
        printBitmap(paxGLPage.pageToBitmap(footer, 800));
        printBitmap(paxGLPage.pageToBitmap(newPage, 800));
    }




    /**
     * Splits text into lines of about 40 characters for printing. A null input returns an empty
     * list. Each returned line keeps the trailing space after its last word, which callers print
     * as is.
     */
    List<String> printLongDataOld(String serv) {
        List<String> lines = new ArrayList<>();;
        if(serv!= null){
            // The character class splits on any single whitespace, plus sign, colon or semicolon,
            // so those characters disappear. "Name: A+B;C" gives the words "Name", "", "A", "B",
            // "C", and the result is the line "Name A B C ".
            String[] words = serv.split("[\\s+:;]");
            lines = new ArrayList<>();
            StringBuilder line = new StringBuilder();

            for (String word : words) {
                // Empty words come from adjacent separators such as ": " and are skipped, so they
                // add no extra spaces.
                if (TextUtils.isEmpty(word)) {

                } else {
                    if (word.contains(";")){
                        word =  word.replace(";"," / ");
                    }
                    // A word is pushed to a new line when it would take the line past 40
                    // characters, counting the trailing space after each word. Two 19-character
                    // words fit as a 40-character line. Two 20-character words do not: 21 + 20 =
                    // 41. A standalone "/" word also starts a new line. No empty line is added,
                    // and no word is ever cut.
                    if (line.length() > 0 && (line.length() + word.length() > 40 || word.matches("(?:^|\\s)\\/(?:$|\\s)"))) {
                        lines.add(line.toString());
                        line.setLength(0);
                    }
                    line.append(word).append(" ");

                }
            }
            // Whatever is left after the loop becomes the last line, so a short input returns one
            // line.
            if (line.length() > 0) {
                lines.add(line.toString());
            }
        }

        return lines;
    }
    /**
     * Wraps serv at about 40 characters like printLongDataOld, but splits only on runs of
     * whitespace, so colons and semicolons stay inside words. The lines are added to body in bold,
     * not returned. serv must be non-null.
     */
    private void printLongData(String serv, IPage body, int size, IPage.EAlign align) {
        // A leading space gives an empty first word, so the first line then starts with an extra
        // space.
        String[] words = serv.split("\\s+");
        // Split the string into words
        List<String> lines = new ArrayList<>();
        StringBuilder line = new StringBuilder();

        for (String word : words) {
            if (line.length() > 0 && line.length() + word.length() > 40) {
                // Maximum characters per line reached, start a new line
                lines.add(line.toString());
                line.setLength(0); // Clear the StringBuilder
            }
            line.append(word).append(" ");
            // Append the word followed by a space
        }

        if (line.length() > 0) {
            lines.add(line.toString());
            // Add the last line if not empty
        }

        // Print the lines
        for (String lineContent : lines) {
            // A wrapped line containing semicolons prints as separate pieces, and empty pieces are
            // skipped. For example, "Ali;Cairo West " prints "Ali" and "Cairo West " on two lines.
            if(lineContent.contains(";")){
               String []  customers = lineContent.split("[;]");
               for(int i =0;i < customers.length;i++){
                   if(!customers[i].equals("")) {
                       body.addLine().addUnit(customers[i], size, align, 1);
                   }
               }
            }else {
                body.addLine().addUnit(lineContent, size, align, 1);
            }

        }
    }




}

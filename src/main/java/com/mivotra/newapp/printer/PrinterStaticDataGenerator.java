/*
 * Builds one fixed sample Receipt in its constructor and hands it out through getReceiptTemplate,
 * giving printers every section to lay out. The title holds a service name, the header four
 * entries and the body three. One body entry is keyed "pin", which PaxReceiptPrinter prints
 * larger. The disclaimer and footer are each set twice, and the template keeps only the later
 * value of each.
 */
package com.mivotra.newapp.printer;

import com.mivotra.newapp.printer.models.Body;
import com.mivotra.newapp.printer.models.Header;
import com.mivotra.newapp.printer.models.PrinterPairData;
import com.mivotra.newapp.printer.models.Receipt;
import com.mivotra.newapp.printer.models.Title;

import java.util.ArrayList;
import java.util.List;

public class PrinterStaticDataGenerator {

    Receipt receiptTemplate;


    public PrinterStaticDataGenerator() {
        receiptTemplate = new Receipt();
        // This disclaimer separates lines with the two-character backslash-n text; the
        // setDisclaimer call further down replaces it before the constructor ends.
        receiptTemplate.setDisclaimer("لشحن 45 دقيقه او وحدة\\n" +
                "و كمان 20 ميجابايت واتس اب طول اليوم اطلب\\n" +
                "*858* voucher #\\n" +
                "للتحكم فى الكارت اطلب\\n" +
                "*86#\\n" +
                "لشحن 90 سوشيال ميديا\\n" +
                "و كمان 20 ميجابايت واتس اب طول اليوم اطلب\\n" +
                "*858*4* voucher #");
        // Replaced by the last setFooter call below, so this CR/LF version is never what
        // getReceiptTemplate returns.
        receiptTemplate.setFooter(
                "خدمة عملاء سامبل 10000\r\n" +
                        "www.samplepay.example");
        //Title
        Title title = new Title();
        // Contains no backslash-n text, so PaxReceiptPrinter.printTitle prints it as a single
        // line.
        title.setServiceName("شحن اورنج  شحن هوا");
        receiptTemplate.setTitle(title);
        Header header = new Header();
        List<PrinterPairData> printerPairDataList0 = new ArrayList<>();

        // In each entry, key identifies the field, value holds the data and name is the label
        // PaxReceiptPrinter prints before the value.
        PrinterPairData printerPairData = new PrinterPairData();
        printerPairData.setKey("تاريخ العمليه");
        printerPairData.setValue("Mar 29 2021 12:00AM");
        printerPairData.setName("التاريخ");
        printerPairDataList0.add(printerPairData);

        PrinterPairData printerPairDataD = new PrinterPairData();
        printerPairDataD.setKey("transactionId");
        printerPairDataD.setValue("13727337");
        printerPairDataD.setName("رقم العمليه");
        printerPairDataList0.add(printerPairDataD);

        PrinterPairData printerPairDataA = new PrinterPairData();
        printerPairDataA.setKey("accountId");
        printerPairDataA.setValue("6");
        printerPairDataA.setName("رقم الحساب");
        printerPairDataList0.add(printerPairDataA);

        PrinterPairData printerPairDataE = new PrinterPairData();
        printerPairDataE.setKey("totalAmount");
        printerPairDataE.setValue("50٫000");
        printerPairDataE.setName("المبلغ المدفوع");
        printerPairDataList0.add(printerPairDataE);

        header.setData(printerPairDataList0);
        receiptTemplate.setHeader(header);

        List<PrinterPairData> printerPairDataList = new ArrayList<>();

        Body body = new Body();
        PrinterPairData printerPairData1 = new PrinterPairData();
        printerPairData1.setKey("serial");
        printerPairData1.setValue("900008277042");
        printerPairData1.setName("السيريال");
        printerPairDataList.add(printerPairData1);

        PrinterPairData printerPairData2 = new PrinterPairData();
        // The "pin" key makes PaxReceiptPrinter print this label and number on their own enlarged
        // lines instead of joining them.
        printerPairData2.setKey("pin");
        printerPairData2.setValue("1218-4510-8460-6636");
        printerPairData2.setName("رقم الكارت");
        printerPairDataList.add(printerPairData2);

        PrinterPairData printerPairData3 = new PrinterPairData();
        printerPairData3.setKey("providerTransactionId");
        printerPairData3.setValue("E210725.1753.620001");
        printerPairData3.setName("رقم مزود الخدمه");
        printerPairDataList.add(printerPairData3);

        body.setData(printerPairDataList);

        // This second disclaimer is the one kept; it uses real newline characters rather than the
        // backslash-n text set above.
        receiptTemplate.setDisclaimer("لشحن 45 دقيقه او وحدة\n" +
                "و كمان 20 ميجابايت واتس اب طول اليوم اطلب\n" +
                "*858* voucher #\n" +
                "للتحكم فى الكارت اطلب\n" +
                "*86#\n" +
                "لشحن 90 سوشيال ميديا\n" +
                "و كمان 20 ميجابايت واتس اب طول اليوم اطلب\n" +
                "*858*4* voucher #");
        receiptTemplate.setBody(body);

        // The footer is three lines, separated by the backslash-r-backslash-n text that the
        // printers' printFooter splits on.
        receiptTemplate.setFooter("خدمه عملاء سامبل\\r\\n10000\\r\\nwww.samplepay.example");

    }

    /**
     * Returns the same Receipt object on every call, so a change made by one caller is seen by
     * later callers.
     */
    public Receipt getReceiptTemplate() {
        return receiptTemplate;
    }

}

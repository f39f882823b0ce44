/*
 * Lists packages fetched from the server, takes the user through two confirmation dialogs before
 * buying one, prints a receipt after a successful purchase, and cancels an earlier purchase by
 * invoice number. Every request goes through apiConnection with a bearer token and a channel id
 * read from sharedPreferencesManager. Each request shows a progress dialog held in mDialog, and
 * results are reported through the single shared dialog, whose layout each helper swaps. A row tap
 * arrives in getViewList, which records selectedItem for the receipt data built in buyItunes. A
 * separate Bluetooth path lets the user pick a bonded printer and draws the receipt as bitmaps
 * once mHandler reports that the connection is up.
 */
package com.mivotra.newapp.OnlineServices;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ITunes_Packages_Cancel_DTO;
import com.mivotra.newapp.Modules.ITunes_Packages_DTO;
import com.mivotra.newapp.Modules.ITunes_Pakage_Buy_DTO;
import com.mivotra.newapp.Modules.ITunes_Pakage_Buy_Request;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;
import com.printer.bluetooth.android.BluetoothPrinter;
import com.printer.bluetooth.android.FontProperty;
import com.printer.bluetooth.android.PrintGraphics;
import com.printer.bluetooth.android.PrinterType;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CallView so the list adapter can hand row positions back to getViewList. A 401 on the
 * initial load opens AuthenticationActivity, and onActivityResult reloads the list.
 */
public class ITunesMenuFragment extends Fragment implements CallView {


    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;

    /**
     * Shared by the confirmation, success, error and invoice-entry flows. Each helper calls
     * setContentView on it, so showing one replaces whatever the previous one displayed in the
     * same window.
     */
    Dialog dialog;
    /**
     * Kept separate from dialog so the first confirmation can dismiss itself and this second step
     * can open without swapping layouts on the same instance.
     */
    private Dialog confirmDialog;
    /**
     * Replaced at the start of each request method and dismissed first thing in every callback, on
     * both response and failure.
     */
    ProgressDialog mDialog;
    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Kept in server order, so index i here, index i in itunesPackagesNames and adapter row i all
     * refer to the same package; getViewList and showConfirmDialog rely on that alignment.
     */
    List<ITunes_Packages_DTO.Packages> itunesPackages;
    List<String> itunesPackagesNames;
    JsonObject params;
    /**
     * Last successful purchase response. printReciept reads every receipt field from it, so it
     * must be set before a Bluetooth printer connects.
     */
    ITunes_Pakage_Buy_DTO iTunesPakageBuy;
    private ItemSubMenuAdaptor itunesAdaptor;

    private RecyclerView.LayoutManager layoutManager;

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;

    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.itunes_menu, container, false);
        // Binding has to happen before constraintLayout and rv_menulist are touched below,
        // otherwise those fields are still null.
        ButterKnife.bind(this, view);

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        itunesPackages = new ArrayList<ITunes_Packages_DTO.Packages>();
        itunesPackagesNames = new ArrayList<String>();
        constraintLayout.setPadding(10, 60, 10, 10);
        // One Retrofit service instance is reused by the load, buy and cancel requests.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Started before dialog is created two lines below. This works because Retrofit delivers
        // the callback asynchronously after onCreateView returns, and the error paths in that
        // callback use dialog.
        getItunesPakages();
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("ايتيونز");
        return view;
    }

    /**
     * Loads the package list into itunesPackages, copies each package name into
     * itunesPackagesNames in the same order, and installs the adapter on rv_menulist. Failures go
     * to dialogError.
     */
    public void getItunesPakages() {
        mDialog = Common.createProgressDialog(getContext());

        apiConnection.getItunesPakages("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<ITunes_Packages_DTO>() {
            @Override
            public void onResponse(Call<ITunes_Packages_DTO> call, Response<ITunes_Packages_DTO> response) {
                mDialog.dismiss();
                try {

                    // Two levels of status are checked: the HTTP code first, then the code string
                    // inside the body. Only both equal to 200 fill the list; a different body code
                    // is shown as the error text itself.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            itunesPackages = response.body().getPackages();
                            for (int i = 0; i < itunesPackages.size(); i++) {
                                itunesPackagesNames.add(itunesPackages.get(i).getPackage_Name());
                            }
                            rv_menulist.setHasFixedSize(true);
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);
                            // The fragment passes itself as the CallView listener, so selections
                            // come back to getViewList with a position into itunesPackagesNames.
                            itunesAdaptor = new ItemSubMenuAdaptor(getContext(), itunesPackagesNames, (CallView) ITunesMenuFragment.this);
                            rv_menulist.setAdapter(itunesAdaptor);
                        } else {
                            dialogError(response.body().getCode());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Started through the activity with request code 2400, which
                        // onActivityResult below matches to fetch the packages again.
                        getActivity().startActivityForResult(intent, 2400);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Any exception in the branches above, such as a null body on an HTTP 200
                    // reply, lands here, and the HTTP status message is shown instead.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ITunes_Packages_DTO> call, Throwable t) {
                mDialog.dismiss();
                // A resolver failure message is mapped to the localized no-internet string. Any
                // other message, null included, is passed straight to dialogError.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }

    /**
     * Bound to the layout's btn_cancel view; it starts the cancellation flow by asking for an
     * invoice number.
     */
    @OnClick(R.id.btn_cancel)
    public void sumbit() {
        enterInvoiceNum();
    }


    /**
     * Written only by getViewList and read by buyItunes to pick the package name for PrintingData.
     */
    int selectedItem;

    /**
     * First of two confirmations for the tapped row. The prompt text is built around that
     * package's EGP price, and confirming opens showConfirmDialog with the same position.
     */
    @Override
    public void getViewList(int pos) {
        selectedItem = pos;
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        dialog.show();

        tv_message.setText("هل تؤكد شراء هذا المنتج بمبلغ" + itunesPackages.get(pos).getEGPPrice() + "جنيه ");
        // The first dialog is dismissed before the second opens, so only one confirmation is on
        // screen at a time.
        btn_confirm.setOnClickListener(v -> {
            dialog.dismiss();
            showConfirmDialog(pos);
        });

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Second confirmation with a fixed question. Only its confirm button sends the purchase,
     * passing the package's product code, not its name or position, to buyItunes.
     */
    private void showConfirmDialog(int pos) {

        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        CustomButtonBold btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);

        tv_message.setText("هل تؤكد تنفيذ العملية؟");
        confirmDialog.show();


        btn_cancel.setOnClickListener(v -> confirmDialog.dismiss());
        btn_confirm.setOnClickListener(v -> {
            confirmDialog.dismiss();
            buyItunes(itunesPackages.get(pos).getProductCode());
        });

    }

    /**
     * Sends the trimmed invoice number from enterInvoiceNum as InvoiceNum, plus the channel id, as
     * a JSON body. The params field is rebuilt on every call.
     */
    public void cancelItunes(String pass) {

        mDialog = Common.createProgressDialog(getContext());
        params = new JsonObject();
        params.addProperty("InvoiceNum", pass);
        params.addProperty("ChannelId", sharedPreferencesManager.getStringValue("channel_id"));


        apiConnection.CancelItunesPakage("Bearer " + sharedPreferencesManager.getStringValue("token"), params).enqueue(new Callback<ITunes_Packages_Cancel_DTO>() {
            @Override
            public void onResponse(Call<ITunes_Packages_Cancel_DTO> call, Response<ITunes_Packages_Cancel_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        // Unlike the package load, both outcomes here show the body's message text
                        // rather than its code.
                        if (response.body().getCode().equals("200")) {
                            dialogSuccess(response.body().getMessage());
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // The login screen opens without a request code, so no automatic retry of
                        // the cancellation follows.
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<ITunes_Packages_Cancel_DTO> call, Throwable t) {
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }


    /**
     * Buys the package with the given product code. On success it shows the message with the
     * invoice number, stores the response and prints through the handler matching the device type.
     */
    public void buyItunes(String pass) {

        mDialog = Common.createProgressDialog(getContext());

        apiConnection.BuyItunesPakage("Bearer " + sharedPreferencesManager.getStringValue("token"), new ITunes_Pakage_Buy_Request(sharedPreferencesManager.getStringValue("channel_id"), pass)).enqueue(new Callback<ITunes_Pakage_Buy_DTO>() {
            @Override
            public void onResponse(Call<ITunes_Pakage_Buy_DTO> call, Response<ITunes_Pakage_Buy_DTO> response) {
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {

                        if (response.body().getCode().equals("200")) {
                            // The invoice number is appended after a line break so the user sees
                            // it in the success dialog.
                            dialogSuccess(response.body().getMessage() + "\nرقم العمليه" + response.body().getInvoiceNum());
                            iTunesPakageBuy = response.body();

                            // Device type decides the printer class. The device-type string check
                            // comes first, then Utility.isPax(), and every other device falls back
                            // to PrintingMobile; all three receive identical PrintingData.
                            if (Utility.getDeviceType().contains("MobiWire")) {
                                // The package name comes from selectedItem, not from the product
                                // code that was sent, so it matches only while getViewList
                                // recorded the same row that showConfirmDialog bought.
                                PrintingData printingData = new PrintingData("iTunes   ايتيونز", response.body().getAddedTime(), response.body().getInvoiceNum(), itunesPackagesNames.get(selectedItem), response.body().getUserId(), response.body().getAmountEGP(), response.body().getAddedMoney(), response.body().getPin(), "", response.body().getValidTo(), response.body().getTotalAmount(), response.body().getSerial(), "Online", "ITUNES", "");
                                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                                printingMobiwire.printOnLineServices();
                            } else if (Utility.isPax()) {
                                PrintingData printingData = new PrintingData("iTunes   ايتيونز", response.body().getAddedTime(), response.body().getInvoiceNum(), itunesPackagesNames.get(selectedItem), response.body().getUserId(), response.body().getAmountEGP(), response.body().getAddedMoney(), response.body().getPin(), "", response.body().getValidTo(), response.body().getTotalAmount(), response.body().getSerial(), "Online", "ITUNES", "");
                                PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                                // The Pax printer is initialised before print_img is called on it.
                                printingPax.intiprintpax();
                                printingPax.print_img();
                            } else {
                                PrintingData printingData = new PrintingData("iTunes   ايتيونز", response.body().getAddedTime(), response.body().getInvoiceNum(), itunesPackagesNames.get(selectedItem), response.body().getUserId(), response.body().getAmountEGP(), response.body().getAddedMoney(), response.body().getPin(), "", response.body().getValidTo(), response.body().getTotalAmount(), response.body().getSerial(), "Online", "ITUNES", "");
                                PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                                printingMobile.printProcess();
                            }
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // As in cancelItunes, re-login opens without a request code, so the
                        // purchase is not retried.
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(response.message());

                }
            }

            @Override
            public void onFailure(Call<ITunes_Pakage_Buy_DTO> call, Throwable t) {
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogError(t.getMessage());
                }
            }
        });

    }


    /**
     * Shows the given text in the success layout of the shared dialog; its button only dismisses.
     */
    public void dialogSuccess(String pass) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(pass);
        dialog.show();

        btn_cancel.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Collects an invoice number for cancelItunes. The confirm button reads the field when tapped,
     * not when the dialog opens.
     */
    public void enterInvoiceNum() {
        dialog.setContentView(R.layout.dailog_cancel_itunes);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_confirm = dialog.findViewById(R.id.btn_confirm);
        EditText et_invoiceNum = dialog.findViewById(R.id.et_invoiceNum);
        dialog.show();

        btn_cancel.setOnClickListener(v -> {
            dialog.dismiss();
        });
        btn_confirm.setOnClickListener(v -> {
            Common.preventTwoClick(btn_confirm);
            String inVoiceNum = et_invoiceNum.getText().toString().trim();
            // On empty input the same dialog switches to the error layout, so the entry form is
            // replaced and must be reopened from the button.
            if (inVoiceNum.isEmpty()) {
                dialog.show();
                dialogError(getString(R.string.data_empty));

            } else {
                // The keyboard is hidden before the request so the progress dialog and result are
                // not covered.
                View view = getActivity().getCurrentFocus();

                // Hide the soft keyboard if a view currently has focus
                if (view != null)
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);

                cancelItunes(inVoiceNum);
            }

        });
    }

    /**
     * Shows the given text in the error layout of the shared dialog. It is used by every failure
     * path in the file, including failures raised while another layout was showing.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);


        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_message);
        tv_title.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(v -> dialog.dismiss());

    }


    // ############# Printing ###############
    private String[] dialogList;
    /**
     * Size 10 matches the cap enforced in printProcess, so writes by index i stay in bounds.
     */
    private String[] name = new String[10];
    private String[] address = new String[10];
    private BluetoothAdapter bAdapter;
    private BluetoothDevice bDevice;
    private BluetoothDevice[] bD = new BluetoothDevice[10];
    private AlertDialog alertDialog;
    /**
     * Set only when the user picks a device in printProcess; printReciept prints only when this is
     * non-null.
     */
    private BluetoothPrinter mPrinter = null;

    /**
     * Collects bonded devices whose trimmed name contains POS or Razy, up to 10, and offers them
     * in a list. Picking one opens a connection whose progress arrives in mHandler.
     */
    public void printProcess() {
        int i = 0;
        try {
            bAdapter = BluetoothAdapter.getDefaultAdapter();
            for (BluetoothDevice b : bAdapter.getBondedDevices()) {

                bDevice = b;
                // address[i] is written before the name check, so a device that does not match is
                // overwritten by the next one at the same index. For bonded devices "POS-1",
                // "Headset", "Razy X": POS-1 goes to index 0 and i becomes 1, Headset is written
                // to address[1], then Razy X overwrites address[1], and i ends at 2.
                address[i] = b.getAddress();
                if (bDevice.getName() != null && (bDevice.getName().trim().contains("POS") || bDevice.getName().trim().contains("Razy"))) {
                    name[i] = bDevice.getName();
                    bD[i] = bDevice;
                    i++;
                }

                // Stops once 10 matching printers are stored, the capacity of the name, address
                // and bD arrays.
                if (i == 10) {
                    break;
                }
            }
        } catch (Exception e) {

        }
        // Also reached when an exception above, such as a missing adapter, stops the loop before
        // any match; that exception is swallowed silently.
        if (i == 0) {
            Toast.makeText(getContext(), getResources().getString(R.string.unableToFindPairedDevices), Toast.LENGTH_SHORT).show();
        } else {
            // Copies only the i filled names, so the list holds exactly as many rows as matched
            // devices and row which maps to bD[which].
            dialogList = new String[i];
            for (int j = 0; j < i; j++) {
                dialogList[j] = name[j];
            }
            AlertDialog.Builder builder2 = new AlertDialog.Builder(getContext());
            builder2.setTitle(getResources().getString(R.string.pairedDevices));
            builder2.setOnCancelListener(dialog -> {
            });
            builder2.setItems(dialogList, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        if (name[which].toString().contains("POS") || name[which].toString().contains("Razy")) {
                            mPrinter = new BluetoothPrinter(bD[which]);
                            // Print type, GBK encoding and mHandler are set on the printer before
                            // openConnection, so the connection events reach mHandler.
                            mPrinter.setCurrentPrintType(PrinterType.TIII);
                            mPrinter.setEncoding("GBK");
                            mPrinter.setHandler(mHandler);
                            // The connection is reported asynchronously. Printing starts from
                            // message 101 in mHandler, not here.
                            mPrinter.openConnection();
                        }

                    } catch (Exception ex) {
                        Toast.makeText(getContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
                    }

                }
            });
            alertDialog = builder2.create();
            alertDialog.show();
        }
    }

    private PrintGraphics pg;
    private FontProperty fp;

    /**
     * Renders the receipt from iTunesPakageBuy on two canvases, a body and a footer, and sends
     * each to mPrinter as a bitmap. It is called from mHandler once the printer reports a
     * connection.
     */
    private String printReciept() {


        if (mPrinter != null) {
            // Canvas width in pixels. Labels are drawn near the right and values at x 50, and rows
            // sit 35 px apart (195, 230, 265, 300, 335), with a 55 px step from 370 to 425 before
            // the amount row.
            int mWidth = 576;
            int mleft = 0;
            pg = new PrintGraphics();

            pg.initCanvas(mWidth);
            pg.initPaint();
            // Places the app logo at the top of the canvas, above the title drawn at y 160.
            pg.drawImage(60, mleft, getContext(), R.drawable.mivotra);

            fp = new FontProperty();
            // Two typefaces are loaded from assets on every print: one for the labels and one for
            // the values.
            Typeface Al_Ahly_Font = Typeface.createFromAsset(getContext().getAssets(), "fonts/ge_ss_light.otf");
            Typeface text_font = Typeface.createFromAsset(getContext().getAssets(), "HelveticaNeue-Regular.ttf");

            fp.setFont(false, false, false, false, 30, Al_Ahly_Font);
            pg.setFontProperty(fp);

            pg.drawText(mleft, 160, "iTunes   ايتيونز");

            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(330, 195, getResources().getString(R.string.date));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            // The added time must contain a space, otherwise indexOf returns -1 and substring
            // throws. For a value "A B" the date is "A", and the time row below gets " B" with its
            // leading space.
            pg.drawText(50, 195, iTunesPakageBuy.getAddedTime().substring(0, iTunesPakageBuy.getAddedTime().indexOf(" ")));


            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(315, 230, getResources().getString(R.string.time));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 230, iTunesPakageBuy.getAddedTime().substring(iTunesPakageBuy.getAddedTime().indexOf(" ")));


            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(280, 265, getResources().getString(R.string.trx_ID));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 265, iTunesPakageBuy.getInvoiceNum());

            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(280, 300, getResources().getString(R.string.centerCode));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            // The center code comes from shared preferences, not from the purchase response.
            pg.drawText(50, 300, sharedPreferencesManager.getStringValue("center_id"));

            pg.drawText(mleft, 335, "==========================================");

            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(275, 370, getResources().getString(R.string.custNum));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 370, iTunesPakageBuy.getUserId());

            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(285, 425, getResources().getString(R.string.amount));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 425, iTunesPakageBuy.getAmountEGP());


            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(260, 460, getResources().getString(R.string.fees));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 460, iTunesPakageBuy.getAddedMoney());


            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(260, 495, getResources().getString(R.string.totalAmount));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 495, iTunesPakageBuy.getTotalAmount());


            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(260, 530, getResources().getString(R.string.expireDate));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 530, iTunesPakageBuy.getValidTo());


            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(260, 565, getResources().getString(R.string.codePakage));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 565, iTunesPakageBuy.getPin());

            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);
            pg.drawText(260, 600, getResources().getString(R.string.serial));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(50, 600, iTunesPakageBuy.getSerial());

            pg.drawText(mleft, 635, "==========================================");

            // The body canvas is turned into a bitmap and sent as one image; a new canvas then
            // starts the footer from y 35.
            Bitmap bmp = pg.getCanvasImage();
            mPrinter.printImage(bmp);


            pg = new PrintGraphics();

            pg.initCanvas(mWidth);
            pg.initPaint();


            pg.setFontProperty(fp);
            fp.setFont(false, false, false, false, 20, Al_Ahly_Font);
            pg.setFontProperty(fp);

            pg.drawText(mleft, 35, "برجاء الاحتفاظ برقم العمليه اذا اردت استرجاع المنتج");

            pg.drawText(mleft, 70, " للاستعلام عن المنتج من فضلك زياره هذا الموقع ");

            pg.drawText(100, 105, "support.apple.com/giftca ");

            pg.drawText(119, 140, getResources().getString(R.string.customerService));
            fp.setFont(false, false, false, false, 20, text_font);
            pg.setFontProperty(fp);
            pg.drawText(165, 175, getResources().getString(R.string.hotline));

            pg.drawText(100, 210, "www.paypoint.example");
            Bitmap bmp2 = pg.getCanvasImage();
            mPrinter.printImage(bmp2);
            mPrinter.setPrinter(1, 3);
        }
        mPrinter.closeConnection();

        return "success";
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the fragment. The message codes come from the BluetoothPrinter connection
     * opened in printProcess.
     */
    public final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {
                // connecting
                case 100:

                    Toast.makeText(getContext(), "جاري الاتصال بالطابعة", Toast.LENGTH_SHORT).show();
                    break;
                // connected
                case 101:
                    try {
                        Toast.makeText(getContext(), "تم الاتصال بالطابعة ", Toast.LENGTH_SHORT).show();

                        // Any exception from drawing or sending the receipt, including a bad time
                        // string, is caught here and shown as a toast.
                        printReciept();

                    } catch (final Exception ex) {
                        Toast.makeText(getContext(), "خطأ :" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;

                // connection failed
                case 102:
                    Toast.makeText(getContext(), "فشل الاتصال بالطابعة", Toast.LENGTH_SHORT).show();

                    // A failed connection finishes the whole host activity, not just this
                    // fragment.
                    getActivity().finish();
                    break;

                // connection lost
                case 103:
                    Toast.makeText(getContext(), "انقطع الاتصال بالطابعة", Toast.LENGTH_SHORT).show();
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the packages only for request code 2400, which getItunesPakages used to launch
        // login after a 401, and only when the result code is 0.
        if (resultCode == 0 && requestCode == 2400) {
            getItunesPakages();
        }
    }


}

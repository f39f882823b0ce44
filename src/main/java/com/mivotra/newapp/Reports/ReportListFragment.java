/*
 * Shows one of several server-backed report lists, picked by the "pageType" argument, and lets the
 * user view and reprint a chosen row. onCreateView reads the arguments and starts one fetch. The
 * operation, voucher, bill and top-up lists are paged: each page's rows are appended to a per-type
 * list and to a shared titles list. The profit report loads once into its own adapter. The row
 * adapter calls getViewList when a row is tapped, which opens a details dialog, and calls loadMore
 * to ask for the next page. The dialog's print button maps the remembered row onto a PrintingData
 * and sends it to the printer class for the current device. A 401 reply opens the authentication
 * screen with a per-fetch request code, and onActivityResult reruns that fetch.
 */
package com.mivotra.newapp.Reports;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Bills;
import com.mivotra.newapp.Modules.TransactionListItem_DTO;
import com.mivotra.newapp.Modules.Voucher_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.AdaptorTransactions;
import com.mivotra.newapp.generalClasses.CenterItemActionListener;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.generalClasses.ReprintItemsAdapter;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.response.ReprintTopupRs;
import com.mivotra.newapp.models.response.TopUpDetail;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements CenterItemActionListener so the row adapters can report a tapped row through
 * getViewList and ask for more rows through loadMore.
 */
public class ReportListFragment extends Fragment implements CenterItemActionListener {
    private static final String TAG = "ReportListFragment";

    /**
     * Bound by ButterKnife in onCreateView. The same RecyclerView hosts whichever adapter the page
     * type uses. It is hidden in favour of tv_message when the first fetch returns a non-"200"
     * body code or the profit report has no rows.
     */
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    /**
     * Only the profit report path changes this padding: the top is set to 70 once the body code is
     * "200", then to 50 when rows exist.
     */
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;

    /**
     * Shows the server's message in place of the list. This is the fragment's own view; the
     * dialogs look up their own tv_message inside their layouts.
     */
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    /**
     * Print flags picked from the voucher's service id in the print handler. They are passed as
     * PrintingData's service and sub-service arguments.
     */
    private String service, subService;
    /**
     * Created on page 0 of a paged list. Every later page passes the same growing titles list to
     * it through setData.
     */
    private ReprintItemsAdapter reprintItemsAdapter;
    /**
     * Display strings for paged rows, in the same order as the matching per-type list, so one
     * adapter position indexes both. Each fetch appends to it and nothing here clears it.
     */
    private ArrayList<String> titles;
    /**
     * Service name of the voucher being printed, copied from voucherList when the print button is
     * pressed.
     */
    private String serviceName;
    /**
     * Row strings for the profit report only. Each holds a label, the invoice id and description,
     * then a second line with a label and the phone number.
     */
    private ArrayList<String> transactionListNums;
    /**
     * Replaced by a new LinearLayoutManager whenever a first page or the profit report is shown.
     */
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Rows for both operation lists and the profit report. Paged operation fetches append to it,
     * while the profit fetch replaces it with the server's list.
     */
    private List<TransactionListItem_DTO> transactionList;
    /**
     * Accumulated voucher rows. Their count is compared with totalCount after each page to decide
     * whether paging stops.
     */
    private List<Voucher_DTO> voucherList;
    /**
     * Accumulated bill rows. They are read by position in getViewList and in the bill print
     * branch.
     */
    private List<Bills> billsList;
    /**
     * Accumulated top-up rows, read through their public fields when showing details and printing.
     */
    private List<TopUpDetail> topupList;
    /**
     * Adapter position of the last tapped row, set in getViewList and read by the print button. It
     * indexes whichever list matches pageType.
     */
    private int selected_Item_Position;
    /**
     * Each of these Call fields is replaced by a new request for every fetch and enqueued once.
     */
    private Call<APiResponse.transactionResponse> call;
    private Call<APiResponse.VouchersReprint> vouchersCall;
    private Call<APiResponse.BillsReprint> billsCall;
    private Call<ReprintTopupRs> topupCall;
    private Call<APiResponse.StatmentsResponse> statmentsCall;
    /**
     * Arguments bundle. onCreateView reads pageType and the mode-specific keys, and
     * getDetailsProfit rereads the dates from it on each call.
     */
    private Bundle arg;
    private ApiConnection apiConnection;
    /**
     * Progress dialog for the fetch in flight. Each fetch creates a new one, and both the response
     * and failure callbacks dismiss it.
     */
    private ProgressDialog mDialog;
    /**
     * One Dialog shared by the details and error views. dialogDetails and dialogError each call
     * setContentView on it, so showing one replaces the other's layout. Its context is also used
     * to load the internet error string.
     */
    private Dialog dialog;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * pageType selects the fetch, the details text and the print layout. reprint is set to "true"
     * in onCreateView and passed into most PrintingData objects. invoiceNum is "-1" for a date
     * search, and the dates are empty for an invoice search.
     */
    private String pageType, date1, date2, reprint, voucherId, servId, invoiceNum, billingAccount;
    /**
     * Total row count reported by the server as a string. It is parsed with Integer.parseInt after
     * each non-empty page.
     */
    private String totalCount;
    /**
     * Zero-based page index sent to the server. loadMore increments it before each further fetch,
     * so the first request sends "0".
     */
    private int page = 0;
    /**
     * Page size, sent as a string with every paged request.
     */
    private String pageCount = "20";
    /**
     * Set false once the accumulated rows equal totalCount, or when a later page returns a
     * non-"200" body code. Each paged fetch method returns without a request while it is false.
     */
    private boolean loadMore = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // Binding must happen before any fetch, because the callbacks write to rv_menulist and
        // tv_message.
        ButterKnife.bind(this, rootView);
        // The lists are created here, before the fetch below, because the callbacks only append to
        // them.
        titles = new ArrayList<>();
        transactionListNums = new ArrayList<>();
        transactionList = new ArrayList<>();
        voucherList = new ArrayList<>();
        billsList = new ArrayList<>();
        topupList = new ArrayList<>();
        // Created once from the fragment's context and reused by every later details or error
        // popup.
        dialog = new Dialog(getContext());
        // The switch below reads pageType from this bundle, and each case reads its own extra
        // keys.
        arg = getArguments();
        pageType = arg.getString("pageType");
        Log.e(TAG, "onCreateView: " + pageType);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Retrofit service built from the shared client. All five fetch methods use it.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        reprint = "true";
        // Chooses the first fetch. Any pageType not listed here, including "detailsProfit", goes
        // to getDetailsProfit, which reads its own dates.
        switch (pageType) {
            case "operation_date":
                date1 = arg.getString("date1");
                date2 = arg.getString("date2");
                // A date-range operation search sends "-1" as the invoice number.
                invoiceNum = "-1";
                getOperations();
                break;
            case "operation_Invoice":
                // An invoice search sends empty dates together with the given invoice number.
                date1 = "";
                date2 = "";
                invoiceNum = arg.getString("invoiceNum");
                getOperations();
                break;
            case "reprint_voucher":
                date1 = arg.getString("date1");
                date2 = arg.getString("date2");
                getReprintVoucher();
                break;
            case "reprint_bills":
                date1 = arg.getString("date1");
                date2 = arg.getString("date2");
                servId = arg.getString("servId");
                getReprintBills();
                break;
            case "reprint_topup":
                date1 = arg.getString("date1");
                date2 = arg.getString("date2");
                billingAccount = arg.getString("billingAccount");
                getReprintTopup();
                break;
            default:
                getDetailsProfit();
                break;
        }
        return rootView;
    }

    /**
     * Fetches one page of reprintable vouchers for the stored dates, and does nothing once
     * loadMore is false. A successful page appends to titles and voucherList, then either builds
     * the adapter (page 0) or refreshes it.
     */
    public void getReprintVoucher() {
        if (loadMore) {
            mDialog = Common.createProgressDialog(getContext());
            // Sends the bearer token and channel id from shared preferences, a fixed "0", then the
            // page index, page size and date range.
            vouchersCall = apiConnection.getReprintVouchers("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), "0",
                    String.valueOf(page), pageCount, date1, date2);
            vouchersCall.enqueue(new Callback<APiResponse.VouchersReprint>() {
                @Override
                public void onResponse(Call<APiResponse.VouchersReprint> call, Response<APiResponse.VouchersReprint> response) {
                    // Dismissed first so every branch below, including the catch, runs with the
                    // spinner gone.
                    mDialog.dismiss();
                    try {
                        // The HTTP status is checked first. The body's own code string must also
                        // be "200" before rows are used.
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {

                                // An empty page with body code "200" changes nothing: loadMore
                                // keeps its value and no view is touched.
                                if (response.body().getVouchers().size() != 0) {
                                    for (int i = 0; i < response.body().getVouchers().size(); i++) {
                                        // One title per voucher: an Arabic label, the transaction
                                        // id, then the service name in parentheses. This keeps
                                        // titles and voucherList aligned by index.
                                        titles.add("كارت "+response.body().getVouchers().get(i).getTransactionId()+" ("+response.body().getVouchers().get(i).getServiceName()+")");
                                    }
                                    voucherList.addAll(response.body().getVouchers());
                                    totalCount = response.body().getTotalCount();
                                    // Example: total "45" with page size 20. After pages 0, 1 and
                                    // 2 the list holds 20, 40 and 45 rows, so the third page sets
                                    // loadMore false. A non-numeric total throws and ends in the
                                    // catch below.
                                    if (Integer.parseInt(totalCount) == voucherList.size())
                                        loadMore = false;
                                    // Page 0 creates the layout manager and the adapter with this
                                    // fragment as listener. Later pages only pass the same titles
                                    // list to the existing adapter.
                                    if (page == 0) {
                                        layoutManager = new LinearLayoutManager(getContext());
                                        rv_menulist.setLayoutManager(layoutManager);
                                        reprintItemsAdapter = new ReprintItemsAdapter(getContext(), titles, ReportListFragment.this);
                                        rv_menulist.setAdapter(reprintItemsAdapter);
                                    } else {
                                        reprintItemsAdapter.setData(titles);
                                    }
                                }
                            } else {
                                // A non-"200" body code on the first page hides the list and shows
                                // the server's message. On later pages it only stops further
                                // paging.
                                if (voucherList.size() == 0) {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText(response.body().getMessage());
                                } else
                                    loadMore = false;
                            }
                        } else if (response.code() == 401) {
                            // Opens the login screen through the hosting activity with request
                            // code 3800. onActivityResult maps that code back to this method.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            getActivity().startActivityForResult(intent, 3800);
                        } else {
                            // Other HTTP codes show the status message in the error dialog. Its
                            // button also leaves the screen.
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        // Any exception above, such as a null body or an unparsable total, is
                        // reported with the HTTP status message.
                        if (mDialog.isShowing()) mDialog.dismiss();
                        dialogError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<APiResponse.VouchersReprint> call, Throwable t) {
                    mDialog.dismiss();
                    // A message containing "Unable to resolve host" is shown as the localized
                    // internet error. Any other failure shows the throwable's own message.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }
            });
        }
    }

    /**
     * Same paging flow as getReprintVoucher, for paid bills filtered by servId. servId and both
     * dates are trimmed before sending, so all three must be non-null. A 401 uses request code
     * 3700.
     */
    public void getReprintBills() {
        if (loadMore) {
            mDialog = Common.createProgressDialog(getContext());
            // Parameter order matches the voucher request, except that servId takes the place of
            // the fixed "0".
            billsCall = apiConnection.getReprintBills("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), servId.trim(),
                    String.valueOf(page), pageCount, date1.trim(), date2.trim());
            billsCall.enqueue(new Callback<APiResponse.BillsReprint>() {
                @Override
                public void onResponse(Call<APiResponse.BillsReprint> call, Response<APiResponse.BillsReprint> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {

                                if (response.body().getBills().size() != 0) {
                                    for (int i = 0; i < response.body().getBills().size(); i++) {
                                        // One title per bill: an Arabic label and the invoice
                                        // number, followed by the service name and the client
                                        // phone, each in parentheses.
                                        titles.add("فاتوره "+response.body().getBills().get(i).getInvoice_num()+" ("+response.body().getBills().get(i).getService_name()+")  ("+response.body().getBills().get(i).getClientPhone()+")");
                                    }
                                    billsList.addAll(response.body().getBills());
                                    totalCount = response.body().getTotalCount();
                                    // Paging stops once billsList holds as many rows as the
                                    // server's total, as in the voucher flow.
                                    if (Integer.parseInt(totalCount) == billsList.size())
                                        loadMore = false;
                                    if (page == 0) {
                                        layoutManager = new LinearLayoutManager(getContext());
                                        rv_menulist.setLayoutManager(layoutManager);
                                        reprintItemsAdapter = new ReprintItemsAdapter(getContext(), titles, ReportListFragment.this);
                                        rv_menulist.setAdapter(reprintItemsAdapter);
                                    } else {
                                        reprintItemsAdapter.setData(titles);
                                    }
                                }
                            } else {
                                if (billsList.size() == 0) {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText(response.body().getMessage());
                                } else
                                    loadMore = false;
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            // Request code 3700 sends a cancelled login result back to
                            // getReprintBills.
                            getActivity().startActivityForResult(intent, 3700);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        if (mDialog.isShowing()) mDialog.dismiss();
                        dialogError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<APiResponse.BillsReprint> call, Throwable t) {
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }
            });
        }
    }

    /**
     * Same paging flow for the top-ups of one billing account. The request sends no channel id.
     * The response is read through public fields instead of getters. A 401 uses request code 3900.
     */
    public void getReprintTopup() {
        if (loadMore) {
            mDialog = Common.createProgressDialog(getContext());
            topupCall = apiConnection.getReprintTopup("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    billingAccount,
                    String.valueOf(page), pageCount, date1.trim(), date2.trim());
            topupCall.enqueue(new Callback<ReprintTopupRs>() {
                @Override
                public void onResponse(Call<ReprintTopupRs> call, Response<ReprintTopupRs> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            // The body code is the public Code field. It must be "200" before
                            // TopUpDetails is read.
                            if (response.body().Code.equals("200")) {
                                if (response.body().TopUpDetails.size() != 0) {
                                    for (int i = 0; i < response.body().TopUpDetails.size(); i++) {
                                        // One title per top-up: an Arabic label and the invoice
                                        // id, followed by the service name and billing account in
                                        // parentheses.
                                        titles.add("شحن "+response.body().TopUpDetails.get(i).InvoiceID+" ("+response.body().TopUpDetails.get(i).ServiceName+")  ("+response.body().TopUpDetails.get(i).BillingAccount+")");
                                    }
                                    topupList.addAll(response.body().TopUpDetails);
                                    totalCount = response.body().TotalCount;
                                    // TotalCount comes as a string field and is parsed the same
                                    // way as in the other paged fetches.
                                    if (Integer.parseInt(totalCount) == topupList.size())
                                        loadMore = false;
                                    if (page == 0) {
                                        layoutManager = new LinearLayoutManager(getContext());
                                        rv_menulist.setLayoutManager(layoutManager);
                                        reprintItemsAdapter = new ReprintItemsAdapter(getContext(), titles, ReportListFragment.this);
                                        rv_menulist.setAdapter(reprintItemsAdapter);
                                    } else {
                                        reprintItemsAdapter.setData(titles);
                                    }
                                }
                            } else {
                                if (topupList.size() == 0) {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText(response.body().Message);
                                } else
                                    loadMore = false;
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            // Request code 3900 sends a cancelled login result back to
                            // getReprintTopup.
                            getActivity().startActivityForResult(intent, 3900);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        if (mDialog.isShowing()) mDialog.dismiss();
                        dialogError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<ReprintTopupRs> call, Throwable t) {
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }
            });
        }
    }

    /**
     * Same paging flow for account operations. It sends invoiceNum together with the dates: "-1"
     * with a range, or a number with empty dates. A 401 uses request code 3400.
     */
    public void getOperations() {
        if (loadMore) {
            mDialog = Common.createProgressDialog(getContext());
            statmentsCall = apiConnection.getStatments("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), String.valueOf(page),
                    pageCount, date1, date2, invoiceNum);
            statmentsCall.enqueue(new Callback<APiResponse.StatmentsResponse>() {
                @Override
                public void onResponse(Call<APiResponse.StatmentsResponse> call, Response<APiResponse.StatmentsResponse> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {

                                if (response.body().getTransactionList().size() != 0) {
                                    for (int i = 0; i < response.body().getTransactionList().size(); i++) {
                                        // One title per operation: an Arabic label, the invoice id
                                        // and the description in parentheses.
                                        titles.add("عمليه "+response.body().getTransactionList().get(i).getInvId()+" ("+response.body().getTransactionList().get(i).getDescrp()+")");
                                    }
                                    transactionList.addAll(response.body().getTransactionList());
                                    totalCount = response.body().getTotalCount();
                                    // transactionList is only appended to in this mode, so its
                                    // size counts every page fetched so far.
                                    if (Integer.parseInt(totalCount) == transactionList.size())
                                        loadMore = false;
                                    if (page == 0) {
                                        layoutManager = new LinearLayoutManager(getContext());
                                        rv_menulist.setLayoutManager(layoutManager);
                                        reprintItemsAdapter = new ReprintItemsAdapter(getContext(), titles, ReportListFragment.this);
                                        rv_menulist.setAdapter(reprintItemsAdapter);
                                    } else {
                                        reprintItemsAdapter.setData(titles);
                                    }
                                }
                            } else {
                                if (transactionList.size() == 0) {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText(response.body().getMessage());
                                } else
                                    loadMore = false;
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            // Request code 3400 sends a cancelled login result back to
                            // getOperations.
                            getActivity().startActivityForResult(intent, 3400);
                        } else {
                            dialogError(response.message());
                        }
                    } catch (Exception e) {
                        if (mDialog.isShowing()) mDialog.dismiss();
                        dialogError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<APiResponse.StatmentsResponse> call, Throwable t) {
                    mDialog.dismiss();
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }
            });
        }
    }

    /**
     * Profit report: a single, unpaged fetch for the dates in the arguments. It neither checks nor
     * changes loadMore or page. Rows are shown through AdaptorTransactions instead of the reprint
     * adapter.
     */
    public void getDetailsProfit() {
        mDialog = Common.createProgressDialog(getContext());
        // The dates are read again from the arguments, so a rerun from onActivityResult uses the
        // same range.
        date1 = arg.getString("date1");
        date2 = arg.getString("date2");
        // Sends the bearer token, channel id and date range; there are no paging parameters.
        call = apiConnection.profit_report_connection("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), date1, date2);
        call.enqueue(new Callback<APiResponse.transactionResponse>() {
            @Override
            public void onResponse(Call<APiResponse.transactionResponse> call, Response<APiResponse.transactionResponse> response) {
                mDialog.dismiss();

                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {

                            // Set once the body code is "200". It is lowered to 50 below when rows
                            // exist, so an empty report keeps the top padding of 70.
                            constraintLayout.setPadding(6, 70, 6, 6);
                            if (response.body().gettransactionList().size() != 0) {
                                // Replaces transactionList with the server's list. getViewList and
                                // the print button then index this list by adapter position.
                                transactionList = response.body().gettransactionList();
                                for (int i = 0; i < response.body().gettransactionList().size(); i++) {
                                    // Each row string has two lines: a label, invoice id and
                                    // description, then a label and the phone number.
                                    transactionListNums.add("عمليه " + response.body().gettransactionList().get(i).getInvId()
                                            + " (" + response.body().gettransactionList().get(i).getDescrp() + ")"+"\n"+"برقم" + response.body().gettransactionList().get(i).getTel());
                                }

                                // Marks the RecyclerView as fixed-size, so adapter content changes
                                // do not trigger a re-measure of the view itself.
                                rv_menulist.setHasFixedSize(true);
                                constraintLayout.setPadding(6, 50, 6, 6);
                                layoutManager = new LinearLayoutManager(getContext());
                                rv_menulist.setLayoutManager(layoutManager);
                                AdaptorTransactions adapterActivity = new AdaptorTransactions(getContext(), transactionListNums,
                                        ReportListFragment.this);
                                rv_menulist.setAdapter(adapterActivity);

                            } else {
                                // With code "200" but no rows, the list is hidden and the server's
                                // message is shown.
                                rv_menulist.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                                tv_message.setText(response.body().getMessage());
                            }

                        } else {
                            // Unlike the paged lists, a non-"200" body code here goes to the error
                            // dialog, and its button leaves the screen.
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Request code 3500 sends a cancelled login result back to
                        // getDetailsProfit.
                        getActivity().startActivityForResult(intent, 3500);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    if (mDialog.isShowing()) mDialog.dismiss();
                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.transactionResponse> call, Throwable t) {
                mDialog.dismiss();
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Fills the shared dialog with the details layout and shows the given message and title.
     * Cancel closes it. Print builds print data from the row at selected_Item_Position, so
     * getViewList must have set that position for the current list first.
     */
    public void dialogDetails(final String massage, final String title) {
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        // This local tv_message is the one inside the dialog layout. It hides the fragment field
        // of the same name.
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(massage);
        tv_title.setText(title);
        // The listeners are attached right after show. They belong to the dialog's own buttons, so
        // they are in place before any tap can reach them.
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes first. The print data is then built from the row type named by
                // pageType.
                dialog.dismiss();
                PrintingData printingData;
                Log.d("VOUCHER", "pageType --> " + pageType);
                // Each case maps the selected row onto PrintingData's positional slots. It then
                // picks a printer: a getDeviceType() match first, else Utility.isPax(), else
                // PrintingMobile.
                switch (pageType) {
                    case "operation_date":
                    case "operation_Invoice":
                    // Both operation lists and the profit report share transactionList, so one
                    // layout serves all three. The three device branches build identical data.
                    case "detailsProfit":
                        if (Utility.getDeviceType().contains("MobiWire")) {
                            // Slots used: service name, added time, invoice id, phone, amount,
                            // balance before and after. The fixed flags are "REPORTS" and
                            // "detailsProfit", plus the reprint value.
                            printingData = new PrintingData(transactionList.get(selected_Item_Position).getServName(),
                                    transactionList.get(selected_Item_Position).getAddedTime(),
                                    transactionList.get(selected_Item_Position).getInvId(),
                                    "",
                                    transactionList.get(selected_Item_Position).getTel(),
                                    transactionList.get(selected_Item_Position).getAmount(),
                                    transactionList.get(selected_Item_Position).getBefore(),
                                    "",
                                    "",
                                    "",
                                    transactionList.get(selected_Item_Position).getAfter(),
                                    "",
                                    "REPORTS",
                                    "detailsProfit",
                                    reprint);
                            // The first device type uses its report method for these rows.
                            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                            printingMobiwire.report();
                        } else if (Utility.isPax()) {
                            printingData = new PrintingData(transactionList.get(selected_Item_Position).getServName(),
                                    transactionList.get(selected_Item_Position).getAddedTime(),
                                    transactionList.get(selected_Item_Position).getInvId(),
                                    "",
                                    transactionList.get(selected_Item_Position).getTel(),
                                    transactionList.get(selected_Item_Position).getAmount(),
                                    transactionList.get(selected_Item_Position).getBefore(),
                                    "",
                                    "",
                                    "",
                                    transactionList.get(selected_Item_Position).getAfter(),
                                    "",
                                    "REPORTS",
                                    "detailsProfit",
                                    reprint);
                            PrintingPax pp = new PrintingPax(getContext(), printingData);
                            // This printer is initialised with intiprintpax before print_img
                            // renders the data.
                            pp.intiprintpax();
                            pp.print_img();
                        } else {
                            printingData = new PrintingData(transactionList.get(selected_Item_Position).getServName(),
                                    transactionList.get(selected_Item_Position).getAddedTime(),
                                    transactionList.get(selected_Item_Position).getInvId(),
                                    "",
                                    transactionList.get(selected_Item_Position).getTel(),
                                    transactionList.get(selected_Item_Position).getAmount(),
                                    transactionList.get(selected_Item_Position).getBefore(),
                                    "",
                                    "",
                                    "",
                                    transactionList.get(selected_Item_Position).getAfter(),
                                    "",
                                    "REPORTS",
                                    "detailsProfit",
                                    reprint);
                            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                            // Fallback for any device matching neither check above.
                            printingMobile.printProcess();
                        }
                        break;

                    case "reprint_voucher": {
                        // The voucher's service id decides both the print flags and, on the first
                        // device type, which print method runs.
                        voucherId = voucherList.get(selected_Item_Position).getServiceId();
                        serviceName = voucherList.get(selected_Item_Position).getServiceName();
                        // Example: id "171" gives service "Online" with its own sub-service label,
                        // and "201" sets only the service flag. Any other id, such as "300", gives
                        // "VOUCHER" and "Reprint".
                        switch (voucherId) {
                            case "193":
                            case "171":
                            case "173":
                            case "192":
                            case "146":
                                service = "Online";
                                // A nested switch picks the sub-service for each of the five ids
                                // grouped as "Online".
                                switch (voucherId) {
                                    case "146":
                                        subService = "ONECARD";
                                        break;
                                    case "171":
                                        subService = "ITUNES";
                                        break;
                                    case "173":
                                        subService = "CashU";
                                        break;
                                    case "192":
                                        subService = "sony";
                                        break;
                                    case "193":
                                        subService = "Microsoft";
                                        break;
                                }
                                break;
                            case "201":
                                service = "Spotify";
                                break;
                            default:
                                service = "VOUCHER";
                                subService = "Reprint";
                        }
                        Log.d("VOUCHER", "VOUCHER flag --> " + service);
                        Log.d("VOUCHER", "VOUCHER subflag --> " + subService);
                        if (Utility.getDeviceType().contains("MobiWire")) {
                            // Voucher slots carry the product name, charge method, amount, added
                            // money, voucher number, expiry date, total and serial.
                            printingData = new PrintingData(serviceName,
                                    voucherList.get(selected_Item_Position).getAddedTime(),
                                    voucherList.get(selected_Item_Position).getTransactionId(),
                                    voucherList.get(selected_Item_Position).getProductName(),
                                    voucherList.get(selected_Item_Position).getChargeMethod(),
                                    voucherList.get(selected_Item_Position).getAmount(),
                                    voucherList.get(selected_Item_Position).getAddedMoney(),
                                    voucherList.get(selected_Item_Position).getVoucherNumber(),
                                    "",
                                    voucherList.get(selected_Item_Position).getExpirationDate(),
                                    voucherList.get(selected_Item_Position).getTotalAmount(), voucherList.get(selected_Item_Position).getVoucherSerial(),
                                    service,
                                    subService,
                                    reprint);
                            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                            // The method choice mirrors the id groups in the switch above. The
                            // other two device types call the same method for every id.
                            if (voucherId.equals("201")) {
                                printingMobiwire.printSpotifyService();
                            } else if (voucherId.equals("146") || voucherId.equals("193") || voucherId.equals("171")
                                    || voucherId.equals("173") || voucherId.equals("192")) {
                                printingMobiwire.printOnLineServices();
                            } else {
                                printingMobiwire.printVoucher();
                            }
                        } else if (Utility.isPax()) {
                            printingData = new PrintingData(serviceName,
                                    voucherList.get(selected_Item_Position).getAddedTime(),
                                    voucherList.get(selected_Item_Position).getTransactionId(),
                                    voucherList.get(selected_Item_Position).getProductName(),
                                    voucherList.get(selected_Item_Position).getChargeMethod(),
                                    voucherList.get(selected_Item_Position).getAmount(),
                                    voucherList.get(selected_Item_Position).getAddedMoney(),
                                    voucherList.get(selected_Item_Position).getVoucherNumber(),
                                    "",
                                    voucherList.get(selected_Item_Position).getExpirationDate(),
                                    voucherList.get(selected_Item_Position).getTotalAmount(), voucherList.get(selected_Item_Position).getVoucherSerial(),
                                    service,
                                    subService,
                                    reprint);
                            PrintingPax pp = new PrintingPax(getContext(), printingData);
                            pp.intiprintpax();
                            pp.print_img();
                        } else {
                            printingData = new PrintingData(serviceName,
                                    voucherList.get(selected_Item_Position).getAddedTime(),
                                    voucherList.get(selected_Item_Position).getTransactionId(),
                                    voucherList.get(selected_Item_Position).getProductName(),
                                    voucherList.get(selected_Item_Position).getChargeMethod(),
                                    voucherList.get(selected_Item_Position).getAmount(),
                                    voucherList.get(selected_Item_Position).getAddedMoney(),
                                    voucherList.get(selected_Item_Position).getVoucherNumber(),
                                    "",
                                    voucherList.get(selected_Item_Position).getExpirationDate(),
                                    voucherList.get(selected_Item_Position).getTotalAmount(), voucherList.get(selected_Item_Position).getVoucherSerial(),
                                    service,
                                    subService,
                                    reprint);
                            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                            printingMobile.printProcess();
                        }
                    }
                    break;
                    case "reprint_bills":
                        // Bills print through one of three layouts chosen by servId: "180", "1",
                        // or any other value. Each layout keeps the three-way device dispatch.
                        Common.showLog("getServId --> " + billsList.get(selected_Item_Position).getServId());
                        if (billsList.get(selected_Item_Position).getServId().equals("180")) {
                            if (Utility.getDeviceType().contains("MobiWire")) {
                                Log.e("Hena1","dh error aho");
                                // This constructor variant takes the customer data first. Its
                                // flags are "TWO" with a fixed sub label, and the literal "true"
                                // is passed instead of the reprint field.
                                printingData = new PrintingData(billsList.get(selected_Item_Position).getCutomerData(),
                                        billsList.get(selected_Item_Position).getServ_name(),
                                        billsList.get(selected_Item_Position).getAddedTime(),
                                        billsList.get(selected_Item_Position).getInvoice_num(),
                                        "",
                                        billsList.get(selected_Item_Position).getClientPhone(),
                                        billsList.get(selected_Item_Position).getAmount(),
                                        billsList.get(selected_Item_Position).getAddedmoney(),
                                        "",
                                        "",
                                        "",
                                        billsList.get(selected_Item_Position).getTotal_Amount(),
                                        "",
                                        "TWO",
                                        "Btech",
                                        "true");
                                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                                printingMobiwire.printBasic();
                            } else if (Utility.isPax()) {
                                Log.e("ReportListFragment", "onClick: isPax");
                                // Same data as the first device branch, sent to the printer that
                                // is initialised before print_img.
                                printingData = new PrintingData(billsList.get(selected_Item_Position).getCutomerData(),
                                        billsList.get(selected_Item_Position).getServ_name(),
                                        billsList.get(selected_Item_Position).getAddedTime(),
                                        billsList.get(selected_Item_Position).getInvoice_num(),
                                        "",
                                        billsList.get(selected_Item_Position).getClientPhone(),
                                        billsList.get(selected_Item_Position).getAmount(),
                                        billsList.get(selected_Item_Position).getAddedmoney(),
                                        "",
                                        "",
                                        "",
                                        billsList.get(selected_Item_Position).getTotal_Amount(),
                                        "",
                                        "TWO",
                                        "Btech",
                                        "true");
                                PrintingPax pp = new PrintingPax(getContext(), printingData);
                                pp.intiprintpax();
                                pp.print_img();
                            } else {
                                printingData = new PrintingData(billsList.get(selected_Item_Position).getCutomerData(),
                                        billsList.get(selected_Item_Position).getServ_name(),
                                        billsList.get(selected_Item_Position).getAddedTime(),
                                        billsList.get(selected_Item_Position).getInvoice_num(),
                                        "",
                                        billsList.get(selected_Item_Position).ClientPhone,
                                        billsList.get(selected_Item_Position).getAmount(),
                                        billsList.get(selected_Item_Position).getAddedmoney(),
                                        "",
                                        "",
                                        "",
                                        billsList.get(selected_Item_Position).getTotal_Amount(),
                                        "",
                                        "TWO",
                                        "Btech",
                                        "true");
                                PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                                printingMobile.printProcess();
                            }
                        } else if (billsList.get(selected_Item_Position).getServId().equals("1")) {
                            Log.e("Hena2","dh error aho");
                            // For servId "1" the data is built once, before the device dispatch.
                            // It includes the client name, and the invoice number fills both its
                            // own slot and a later one.
                            printingData = new PrintingData(billsList.get(selected_Item_Position).getCutomerData(),
                                    billsList.get(selected_Item_Position).getServ_name(),
                                    billsList.get(selected_Item_Position).getAddedTime(),
                                    billsList.get(selected_Item_Position).getInvoice_num(),
                                    billsList.get(selected_Item_Position).getClientName(),
                                    billsList.get(selected_Item_Position).getClientPhone(),
                                    billsList.get(selected_Item_Position).getAmount(),
                                    billsList.get(selected_Item_Position).getAddedmoney(),
                                    billsList.get(selected_Item_Position).getInvoice_num(),
                                    "",
                                    "",
                                    billsList.get(selected_Item_Position).getTotal_Amount(),
                                    "", "TWO", "weLandline", "true");
                            if (Utility.getDeviceType().contains("MobiWire")) {
                                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                                printingMobiwire.printBasic();
                            } else if (Utility.isPax()) {
                                PrintingPax pp = new PrintingPax(getContext(), printingData);
                                pp.intiprintpax();
                                pp.print_img();
                            } else {
                                PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                                printingMobile.printProcess();
                            }
                        } else {
                            // Other services: a ';' in the service name splits it, and the first
                            // two parts print on separate lines. Example: "A;B;C" prints "A", then
                            // "B" on the next line, and the third part is dropped.
                            String servName = billsList.get(selected_Item_Position).getServ_name();
                            if (servName.contains(";")) {
                                String serv[] = servName.split(";");
                                servName = serv[0] + "\n" + serv[1];
                            }
                            // Service "337" leaves the phone slot empty and uses its own sub
                            // label. Other services put the field name and client phone on two
                            // lines in that slot. Both layouts pass ServId in a middle slot.
                            if (billsList.get(selected_Item_Position).getServId().equals("337")) {
                                printingData = new PrintingData(servName,
                                        billsList.get(selected_Item_Position).getAddedTime(),
                                        billsList.get(selected_Item_Position).getInvoice_num(),
                                        billsList.get(selected_Item_Position).getClientName(),
                                        "",
                                        billsList.get(selected_Item_Position).getAmount(),
                                        billsList.get(selected_Item_Position).getAddedmoney(),
                                        "",
                                        billsList.get(selected_Item_Position).ServId,
                                        "",
                                        billsList.get(selected_Item_Position).getTotal_Amount(),
                                        "", "TWO",
                                        "EGas", reprint);
                            } else {
                                printingData = new PrintingData(servName,
                                        billsList.get(selected_Item_Position).getAddedTime(),
                                        billsList.get(selected_Item_Position).getInvoice_num(),
                                        billsList.get(selected_Item_Position).getClientName(),
                                        billsList.get(selected_Item_Position).getFieldName() + "\n" + billsList.get(selected_Item_Position).getClientPhone(),
                                        billsList.get(selected_Item_Position).getAmount(),
                                        billsList.get(selected_Item_Position).getAddedmoney(),
                                        "",
                                        billsList.get(selected_Item_Position).ServId,
                                        "",
                                        billsList.get(selected_Item_Position).getTotal_Amount(),
                                        "", "TWO",
                                        "Reprint", reprint);
                            }
                            // Logs the field name and the final service name that were passed into
                            // the print data.
                            Common.showLog("getFieldName --> " + billsList.get(selected_Item_Position).getFieldName());
                            Common.showLog("servName --> " + servName);
                            if (Utility.getDeviceType().contains("MobiWire")) {
                                PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                                printingMobiwire.printBasic();
                            } else if (Utility.isPax()) {
                                PrintingPax pp = new PrintingPax(getContext(), printingData);
                                pp.intiprintpax();
                                pp.print_img();
                            } else {
                                PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                                printingMobile.printProcess();
                            }
                        }
                        break;

                    case "reprint_topup":
                        // Top-up printing reads public fields of the selected row. The first slot
                        // holds ServiceName and Name on two lines.
                        TopUpDetail topUpDetail = topupList.get(selected_Item_Position);
                        printingData = new PrintingData(
                                topUpDetail.ServiceName + "\n" + topUpDetail.Name,
                                topUpDetail.AddedTime,
                                topUpDetail.InvoiceID,
                                "",
                                topUpDetail.BillingAccount,
                                topUpDetail.Amount,
                                topUpDetail.AddedMoney,
                                "",
                                "",
                                "",
                                topUpDetail.TotalAmount,
                                "",
                                "REPRINT_TOPUP",
                                "",
                                reprint);
                        if (Utility.getDeviceType().contains("MobiWire")) {
                            PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                            // Only this device type has a dedicated top-up reprint method. The
                            // other two use their general print calls.
                            printingMobiwire.reprintTopUp();
                        } else if (Utility.isPax()) {
                            PrintingPax pp = new PrintingPax(getContext(), printingData);
                            pp.intiprintpax();
                            pp.print_img();
                        } else {
                            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                            printingMobile.printProcess();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reuses the shared dialog with the error layout. Its button dismisses the dialog and calls
     * the activity's onBackPressed, so every error shown here closes this screen. message may be
     * null when a network failure has none.
     */
    public void dialogError(final String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);

        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * Called by the adapter with the tapped position. It stores the position for the print button
     * and builds the details text from the same list. AddedTime is split at its first space: for
     * "D T", the date line shows "D" and the time line shows " T".
     */
    @Override
    public void getViewList(int position) {
        selected_Item_Position = position;

        switch (pageType) {
            case "operation_date":
            case "operation_Invoice":

                // Operation details: service name, invoice id, date, time, amount, and the balance
                // before and after, under an invoice-details title.
                dialogDetails(" نوع العملية : " + transactionList.get(position).getServName() + "\n" +
                                        " رقم العمليه : " + transactionList.get(position).getInvId() + "\n" +
                                        " التاريخ : " + transactionList.get(position).getAddedTime().substring(0,
                                        transactionList.get(position).getAddedTime().indexOf(" ")) + "\n" +
                                        " التوقيت : " + transactionList.get(position).getAddedTime().substring(transactionList.get(position).getAddedTime().indexOf(" ")) + "\n" +
                                        " قيمة العملية : " + transactionList.get(position).getAmount() + "\n" +
                                        " رصيدك قبل : " + transactionList.get(position).getBefore() + "\n" +
                                        " رصيدك بعد : " + transactionList.get(position).getAfter() + "\n"
                        , "تفاصيل الفاتوره");
                break;
            case "reprint_voucher":
                // Voucher details put the voucher number on its own line after its label, then the
                // date, time and total.
                dialogDetails(" اسم الخدمه : " + voucherList.get(position).getServiceName() + "\n" +
                                " رقم العمليه : " + voucherList.get(position).getTransactionId() + "\n" +
                                " كود الشحن : \n" + voucherList.get(position).getVoucherNumber() + "\n" +
                                " التاريخ : " + voucherList.get(position).getAddedTime().substring(0,
                                voucherList.get(position).getAddedTime().indexOf(" ")) + "\n" +
                                " التوقيت : " + voucherList.get(position).getAddedTime().substring(voucherList.get(position).getAddedTime().indexOf(" ")) + "\n" +
                                " المبلغ الكلى : " + voucherList.get(position).getTotalAmount() + "\n"
                        , "تفاصيل الكارت");
                break;
            case "reprint_bills":
                // Bill details show the service name, client phone, invoice number, date, time and
                // total amount.
                dialogDetails(" اسم الخدمه : " + billsList.get(position).getService_name() + "\n"
                                +  "  رقم العميل : " + billsList.get(position).getClientPhone() + "\n"
                                + " رقم العمليه : " + billsList.get(position).getInvoice_num()  + "\n"
                                + " التاريخ : " + billsList.get(position).getAddedTime().substring(0,
                                billsList.get(position).getAddedTime().indexOf(" ")) + "\n"
                                + " التوقيت : " + billsList.get(position).getAddedTime().substring(billsList.get(position).getAddedTime().indexOf(" ")) + "\n"
                                + " المبلغ الكلى : " + billsList.get(position).getTotal_Amount() + "\n"
                        , "تفاصيل الفاتوره");
                break;
            case "reprint_topup": {
                // Read once into a local variable. The text lists service, account, amount,
                // invoice id, date, time, service fee and total.
                TopUpDetail topUpDetail = topupList.get(position);
                dialogDetails(" اسم الخدمه : " + topUpDetail.ServiceName + "\n"
                                + "  رقم العميل : " + topUpDetail.BillingAccount + "\n"
                                + "  قيمة الشحن : " + topUpDetail.Amount + "\n"
                                + " رقم العمليه : " + topUpDetail.InvoiceID + "\n"
                                + " التاريخ : " + topUpDetail.AddedTime.substring(0, topUpDetail.AddedTime.indexOf(" ")) + "\n"
                                + " التوقيت : " + topUpDetail.AddedTime.substring(topUpDetail.AddedTime.indexOf(" ")) + "\n"
                                + " تكلفة الخدمة : " + topUpDetail.AddedMoney + "\n"
                                + " المبلغ الكلى : " + topUpDetail.TotalAmount + "\n"
                        , "تفاصيل الشحن");
                break;
            }
            case "detailsProfit":
                // Profit rows use the operation layout and add the phone number after the service
                // name.
                dialogDetails(" نوع العملية : " + transactionList.get(position).getServName() + "\n" +
                                " رقم الهاتف : " + transactionList.get(position).getTel() + "\n" +
                                " رقم العمليه : " + transactionList.get(position).getInvId() + "\n" +
                                " التاريخ : " + transactionList.get(position).getAddedTime().substring(0,
                                transactionList.get(position).getAddedTime().indexOf(" ")) + "\n" +
                                " التوقيت : " + transactionList.get(position).getAddedTime().substring(transactionList.get(position).getAddedTime().indexOf(" ")) + "\n" +
                                " قيمة العملية : " + transactionList.get(position).getAmount() + "\n" +
                                " رصيدك قبل : " + transactionList.get(position).getBefore() + "\n" +
                                " رصيدك بعد : " + transactionList.get(position).getAfter() + "\n"
                        , "تفاصيل الفاتوره");
                break;
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        onDestroy();
    }

    /**
     * Called by the adapter when more rows are wanted. It increments page even when loadMore is
     * false; in that case the fetch method returns at once. The profit report has no case here, so
     * only the counter changes.
     */
    @Override
    public void loadMore() {
        page++;
        switch (pageType) {
            case "operation_date":
            case "operation_Invoice":
                getOperations();
                break;

            case "reprint_voucher":
                getReprintVoucher();
                break;
            case "reprint_bills":
                getReprintBills();
                break;
            case "reprint_topup":
                getReprintTopup();
                break;
        }
    }

    /**
     * The request codes 3400, 3500, 3700, 3800 and 3900 are the ones started on a 401. With result
     * code 0 (Activity.RESULT_CANCELED), the matching fetch reruns for the current page. Other
     * result codes do nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 0) {
            if (requestCode == 3500)
                getDetailsProfit();
            else if (requestCode == 3700)
                getReprintBills();
            else if (requestCode == 3900)
                getReprintTopup();
            else if (requestCode == 3800)
                getReprintVoucher();
            else if (requestCode == 3400)
                getOperations();
        }
    }
}

/*
 * Loads and shows a paged list of balance entries for one centre over a from/to range received in
 * its arguments. getCenterReport sends one page request. Its callback appends results to the
 * shared centers list, updates the total, and decides through loadMore whether more pages may be
 * requested. The adapter calls back through loadMore() to advance page and fetch again; the first
 * page creates the adapter, and later pages push the same list through setData. A cancelled call,
 * HTTP 401, other HTTP errors and thrown exceptions each take their own path, and one reused
 * Dialog shows both details and errors.
 */
package com.mivotra.newapp.Reports;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Balance;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CenterItemActionListener;
import com.mivotra.newapp.generalClasses.CenterReportAdapter;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CentreReportListFragment extends Fragment implements CenterItemActionListener {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.total_balance_value)
    TextView balance;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.total_balance)
    TextView total_balance;

    private   Bundle arg;
    /**
     * Range bounds as built by CentreReportFragment, with date and time separated by a space.
     */
    private   String from,to;
    /**
     * Totals as the server reports them, kept as strings; totalCount is parsed to decide when
     * paging ends.
     */
    private  String totalSum ,totalCount,centreIdTo;
    private  Dialog dialog;
    /**
     * Accumulates every page received; the adapter is handed this same list.
     */
    private ArrayList<Balance> centers;
    private RecyclerView.LayoutManager layoutManager;
    private  CenterReportAdapter adapter;
    private SharedPreferencesManager sharedPreferencesManager;
    private ProgressDialog mDialog;
    /**
     * The most recent request, kept so onDestroyView can cancel it.
     */
    private   Call<APiResponse.CenterBalances> call;

    private ApiConnection apiConnection;
    /**
     * A zero-based page index and a page size, both sent as strings. loadMore turns false once all
     * rows are loaded, or when an error body code arrives after some rows already exist.
     */
    private  int page=0;
    private  String pageCount="10";
    private  boolean loadMore=true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_centre_report_list, container, false);
        ButterKnife.bind(this, rootView);

        centers=new ArrayList<>();

        dialog=new Dialog(getContext());
        sharedPreferencesManager=MivotraApplication.sharedPreferencesManager;
        apiConnection= ServerConnection.getApiClient().create(ApiConnection.class);
        arg=getArguments();
        from=arg.getString("From");
        to=arg.getString("To");
        // The arguments must be present with these keys; a missing bundle leaves arg null and this
        // line throws.
        centreIdTo=arg.getString("centreIdTo");

        // The first page is requested as soon as the view is built, before it is returned.
        getCenterReport();

        return rootView;
    }

    public  void  getCenterReport(){
        // When loadMore is false the request is skipped entirely, so the adapter can keep calling
        // loadMore() without causing extra requests.
        if(loadMore) {
            // A new progress dialog is created for each request, and each callback path dismisses
            // it.
            mDialog = Common.createProgressDialog(getContext());

            // The token is sent as a Bearer header; the channel id, centre id, page, page size and
            // range complete the request, all as strings.
            call= apiConnection.getCentreReport("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("channel_id"), centreIdTo, String.valueOf(page), pageCount,from,to);

            call.enqueue(new Callback<APiResponse.CenterBalances>() {
                @Override
                public void onResponse(Call<APiResponse.CenterBalances> call, Response<APiResponse.CenterBalances> response) {
                    // Dismissed before any parsing, so an exception thrown below does not leave it
                    // showing.
                    mDialog.dismiss();
                    try {

                        if (response.code() == 200) {

                            // The body carries its own status code as a string, checked separately
                            // from the HTTP code; a null body throws and lands in the catch.
                            if (response.body().getCode().equals("200")) {

                                // A page with no rows changes nothing, and loadMore stays as it
                                // was.
                                if (response.body().getBalances().size() != 0) {
                                    centers.addAll(response.body().getBalances());
                                    totalCount = response.body().getTotalCount();
                                    totalSum = response.body().getTotalSum();

                                    balance.setText(totalSum);

                                    // Paging ends when the accumulated count equals the server
                                    // total. With a total of 25 and pages of 10, the third page
                                    // brings centers to 25 and stops further loads. A non-numeric
                                    // total throws NumberFormatException, which the catch handles.
                                    if (Integer.parseInt(totalCount) == centers.size())
                                        loadMore =false;

                                    // The layout manager and adapter are created only for page 0;
                                    // later pages reuse the adapter and give it the grown list.
                                    if (page == 0) {
                                        layoutManager = new LinearLayoutManager(getContext());
                                        rv_menulist.setLayoutManager(layoutManager);
                                        adapter = new CenterReportAdapter(getContext(), centers,CentreReportListFragment.this);
                                        rv_menulist.setAdapter(adapter);
                                    } else
                                        adapter.setData(centers);

                                }
                            }
                            else {
                                // A non-200 body code with nothing loaded yet is treated as an
                                // empty result: the list and total are hidden and a fixed message
                                // is shown. With rows already loaded, it only ends paging.
                                if (centers.size()==0){
                                    rv_menulist.setVisibility(View.GONE);
                                    total_balance.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText("لا توجد عمليات ");

                                }
                                else {
                                    loadMore = false;
                                }

                            }

                        } else if (response.code() == 401) {
                            // HTTP 401 opens AuthenticationActivity; this fragment is not removed.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);
                        } else {
                            dialogError(response.message());
                        }

                    } catch (Exception e) {

                        if (mDialog.isShowing())
                            mDialog.dismiss();

                        dialogError(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<APiResponse.CenterBalances> call, Throwable t) {
                    mDialog.dismiss();
                    // Calls cancelled on purpose, such as those cancelled in onDestroyView, return
                    // quietly without touching any views.
                    if (call.isCanceled())
                        return;

                    // Only a host-resolution failure maps to the internet_error string; any other
                    // message is shown as given, which may be null.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }

            });
        }
    }
    @Override
    public void onStop() {
        super.onStop();
        onDestroy();

    }

    @Override
    public void onDestroyView() {
        // Cancelling before the views are released sends the callback to onFailure, where
        // isCanceled stops it from updating those views.
        if (call != null)
            call.cancel();
        super.onDestroyView();
    }
    /**
     * Shares the single dialog with dialogError; only the cancel button gets a listener.
     */
    public void  dialogDetails(String message , String title){
        dialog.setContentView(R.layout.dailog_operation);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
        CustomTextViewLight messageTextView = dialog.findViewById(R.id.tv_message);
        CustomTextViewLight titleTextView = dialog.findViewById(R.id.tv_title);

        messageTextView.setText(message);
        titleTextView.setText(title);

        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);

        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight messageTextView = dialog.findViewById(R.id.tv_message);

        messageTextView.setText(message);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Closing an error also navigates back, so dismissing any error shown here leaves
                // this list.
                getActivity().onBackPressed();
            }
        });

    }

    @Override
    public void getViewList(int position) {

    }

    @Override
    public void loadMore() {
        page++;
        getCenterReport();

    }
}

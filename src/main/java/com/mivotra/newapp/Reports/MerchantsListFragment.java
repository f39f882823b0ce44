/*
 * Shows a paged list of center balances for the center whose id and name arrive in the fragment
 * arguments. Tapping a row lets the user open a balance transfer or a centre report for it.
 * getCenters requests one page of 20 with the stored bearer token and appends the results to
 * centers. The first page creates the CentersAdapter, and later pages hand it the grown list. The
 * fragment is the CenterItemActionListener given to that adapter: loadMore advances page and
 * fetches again, and getViewList opens the choice dialog.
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
import com.mivotra.newapp.Modules.SubTreeCenter;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TransferBalance.TransferBalanceFragment;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CenterItemActionListener;
import com.mivotra.newapp.generalClasses.CentersAdapter;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MerchantsListFragment extends Fragment implements CenterItemActionListener {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.counts)
    TextView counts;
    private ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Holds the last enqueued request; onDestroyView cancels it so its callback ends early.
     */
    private Call<APiResponse.CentersTree> call;
    private ProgressDialog mDialog;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Accumulates every page received; the adapter is given this same list.
     */
    private ArrayList<SubTreeCenter> centers;
    private CentersAdapter adapter;
    private Dialog dialog;
    Bundle bundle;
    String centerId;
    String centerName;
    /**
     * Cleared once the list reaches the server total or a non-200 body code arrives after data;
     * getCenters does nothing while it is false.
     */
    private boolean loadMore;
    /**
     * Zero-based page index, sent to the server as a string.
     */
    private int page;
    /**
     * pageCount is the page size, fixed at "20"; totalCount is the server total as a string,
     * parsed with Integer.parseInt.
     */
    private String pageCount, totalCount;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView;
        rootView = inflater.inflate(R.layout.fragment_menu_list_fab, container, false);
        ButterKnife.bind(this, rootView);
        super.onViewStateRestored(savedInstanceState);
        super.onSaveInstanceState(savedInstanceState);
        centers = new ArrayList<>();
        loadMore = true;
        page = 0;
        pageCount = "20";
        // A null arguments Bundle makes the getString calls below throw.
        bundle = getArguments();
        dialog= new Dialog(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        centerId = bundle.getString("centerId");
        centerName = bundle.getString("centerName");
        // The first page is requested before the view is returned.
        getCenters(centerId);
        ((MainActivity) getActivity()).tv_title_bar.setText(centerName);
        return rootView;
    }

    /**
     * Fetches the page at the current page index; callers advance page first, as loadMore does.
     */
    public void getCenters(String id) {
        if(loadMore){
            mDialog = Common.createProgressDialog(getContext());
            // The token is read from preferences on every call and prefixed with "Bearer ".
            call = apiConnection.getCenterBalances("Bearer " + sharedPreferencesManager.getStringValue("token"),id,String.valueOf(page),pageCount);
            call.enqueue(new Callback<APiResponse.CentersTree>() {
                @Override
                public void onResponse(Call<APiResponse.CentersTree> call, Response<APiResponse.CentersTree> response) {

                    // The progress dialog is dismissed before any branch runs, including the error
                    // branches.
                    mDialog.dismiss();

                    try {
                        if (response.code() == 200) {
                            // Rows are handled only when both the HTTP status and the body's own
                            // code string are 200.
                            if(response.body().getCode().equals("200")){

                                // The count is shown even when this page brings no rows.
                                counts.setText(response.body().getTotalCount());
                                if (response.body().getCenters().size() != 0) {

                                    centers.addAll(response.body().getCenters());
                                    totalCount = response.body().getTotalCount();
                                    // With a total of "45" and full pages of 20, pages 0, 1 and 2
                                    // leave 20, 40 and 45 items, and only the third page stops
                                    // loading.
                                    if (Integer.parseInt(totalCount) == centers.size()) {
                                        loadMore = false;
                                    }
                                    // Only the first page creates the layout manager and adapter;
                                    // later pages reuse the adapter made here.
                                    if (page == 0) {
                                        layoutManager = new LinearLayoutManager(getContext());
                                        rv_menulist.setLayoutManager(layoutManager);

                                        adapter = new CentersAdapter(getContext(), centers,MerchantsListFragment.this);
                                        rv_menulist.setAdapter(adapter);
                                    } else {
                                        adapter.setData(centers);
                                    }

                                }
                            }else {
                                // A non-200 body code on an empty list shows the no-data message;
                                // once rows exist, it just ends paging.
                                if (centers.size() == 0) {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText("لا توجد عمليات ");
                                } else {
                                    loadMore = false;
                                }

                            }


                        } else if (response.code() == 401) {
                            // A 401 opens AuthenticationActivity without showing an error dialog.
                            Intent Authentication = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(Authentication);
                        } else {

                            dialogError(response.message());

                        }
                    } catch (Exception ex) {
                        // Any exception while reading the body, such as a null body or an
                        // unparsable total, ends in the error dialog with the HTTP message.
                        if (mDialog.isShowing())
                            mDialog.dismiss();
                        dialogError(response.message());
                    }
                }

                @Override
                public void onFailure(Call<APiResponse.CentersTree> call, Throwable t) {
                    mDialog.dismiss();
                    // A request cancelled in onDestroyView stops here without showing a dialog.
                    if (call.isCanceled())
                        return;
                    // Host-lookup failures get the localized internet message; other failures show
                    // the raw exception text.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                        dialogError(getString(R.string.internet_error));
                    } else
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

    public void dialogDetails(String message,String title){
        dialog.setContentView(R.layout.dailog_operation);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = (CustomButtonBold) dialog.findViewById(R.id.btn_print);
        CustomTextViewLight tv_title = (CustomTextViewLight) dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        tv_title.setText(title);

        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * The error dialog's cancel button also calls onBackPressed, so a failed load returns the user
     * to the previous screen.
     */
    public void dialogError(String message){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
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
     * Reuses the shared dialog with the choice layout. Each option dismisses the dialog and opens
     * its fragment with centreId under the key "centerId".
     */
    public void showChooseDialog(String title, final String centreId) {
        dialog.setContentView(R.layout.dialog_choose);
        dialog.setTitle(title);

        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        TextView balance_transfer = (TextView) dialog.findViewById(R.id.balance_transfer);
        TextView reports = (TextView) dialog.findViewById(R.id.reports);

        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        balance_transfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                TransferBalanceFragment fragment = new TransferBalanceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("centerId",centreId);
                fragment.setArguments(bundle);
                ((MainActivity)getActivity()).startFragment(fragment, getResources().getString(R.string.transferBalance_flag));
            }
        });
        reports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                CentreReportFragment fragment = new CentreReportFragment();
                Bundle bundle = new Bundle();
                bundle.putString("centerId",centreId);
                fragment.setArguments(bundle);
                ((MainActivity)getActivity()).startFragment(fragment, getResources().getString(R.string.centre_report_flag));
            }
        });
    }
    @Override
    public void getViewList(int position) {
        // The row's account id, not its position, becomes the id passed on; the + "" turns it into
        // a String.
        showChooseDialog("إختر",centers.get(position).getAccountID()+"");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Advances page before fetching. If loadMore is already false, page still increments but no
     * request is sent.
     */
    @Override
    public void loadMore() {
        page++;
        getCenters(centerId);
    }

    @Override
    public void onDestroyView() {
        // Cancelling here sends the callback to the isCanceled branch of onFailure.
        super.onDestroyView();
        if (call != null)
            call.cancel();
    }
}

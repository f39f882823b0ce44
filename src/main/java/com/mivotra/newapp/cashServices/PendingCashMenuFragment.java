/*
 * Loads the center's pending cash-out requests from the API page by page and shows them in a list.
 * Each fetch sends the stored token, center id, zero-based page and page size, and appends any
 * returned items to pendingList. The loadMore flag, page counter and pendingList are shared
 * between the fetch callback and the loadMore() callback, which advances the page. A 401 opens the
 * login screen, and other errors show a dialog whose button dismisses it and goes back.
 */
package com.mivotra.newapp.cashServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.adapters.PendingCashItemsAdapter;
import com.mivotra.newapp.generalClasses.CenterItemActionListener;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.response.GovernorateService;
import com.mivotra.newapp.models.response.PendingRequestsResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PendingCashMenuFragment extends Fragment implements CenterItemActionListener {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    ApiConnection apiConnection;
    List<GovernorateService> categories;
    DialogShowMessage dialogShowMessage;
    ArrayList<String> serviceGov;
    ProgressDialog mDialog;
    SharedPreferencesManager sharedPreferencesManager;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Gates every fetch. It is cleared once all requests are loaded, or when a later page returns
     * a non-200 body code.
     */
    private boolean loadMore = true;
    /**
     * Zero-based page index, sent as a string and advanced only by loadMore().
     */
    private int page = 0;
    /**
     * Page size sent with every request.
     */
    private String pageCount = "20";
    private PendingCashItemsAdapter pendingCashItemsAdapter;
    /**
     * Holds every page loaded so far. The adapter is built over this same list.
     */
    private List<PendingRequestsResponse.PendingCashOutServiceRequestBean> pendingList = new ArrayList<>();
    private Call<PendingRequestsResponse> pendingCalls;
    /**
     * Server total as a string, compared with pendingList.size() after parsing.
     */
    private String totalCount;
    /**
     * Single dialog reused for every error message. Its context also starts the login activity.
     */
    private Dialog dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialogShowMessage = new DialogShowMessage(getContext());
        dialog = new Dialog(getContext());
        // Views are bound before the first fetch because its callback writes to rv_menulist and
        // tv_message.
        ButterKnife.bind(this, view);
        getPendingCashList();

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getString(R.string.pending_cash));
        return view;
    }

    @Override
    public void getViewList(int position) {
        Log.d("TAG", "getViewList: " + categories.get(position).getID());
    }


    /**
     * Does nothing once loadMore is false. Otherwise it shows a progress dialog and sends the
     * request asynchronously.
     */
    public void getPendingCashList() {
        if (loadMore) {
            mDialog = Common.createProgressDialog(getContext());
            // With a page size of 20 and a total of 45, pages 0, 1 and 2 add 20, 20 and 5 items.
            // The list then reaches 45 and paging stops.
            pendingCalls = apiConnection.pendingCash("Bearer " + sharedPreferencesManager.getStringValue("token"),
                    sharedPreferencesManager.getStringValue("center_id"), String.valueOf(page), pageCount);
            pendingCalls.enqueue(new Callback<PendingRequestsResponse>() {
                @Override
                public void onResponse(final Call<PendingRequestsResponse> call, final Response<PendingRequestsResponse> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                // An empty page with body code 200 leaves the list, the flags and
                                // the view unchanged.
                                if (response.body().getPendingCashOutServiceRequest().size() != 0) {
                                    pendingList.addAll(response.body().getPendingCashOutServiceRequest());
                                    totalCount = response.body().getTotalCount();
                                    // Stop paging once every pending request has been loaded
                                    if (Integer.parseInt(totalCount) == pendingList.size())
                                        loadMore = false;
                                    // Every non-empty page builds a new layout manager and adapter
                                    // over the whole accumulated list.
                                    layoutManager = new LinearLayoutManager(getContext());
                                    rv_menulist.setLayoutManager(layoutManager);
                                    pendingCashItemsAdapter = new PendingCashItemsAdapter(getContext(), PendingCashMenuFragment.this,
                                            pendingList);
                                    rv_menulist.setAdapter(pendingCashItemsAdapter);
                                }
                            } else {
                                // With nothing loaded yet, the server's message replaces the list.
                                // With items already shown, the list stays and paging stops.
                                if (pendingList.size() == 0) {
                                    rv_menulist.setVisibility(View.GONE);
                                    tv_message.setVisibility(View.VISIBLE);
                                    tv_message.setText(response.body().getMessage());
                                } else {
                                    loadMore = false;
                                }
                            }
                        } else if (response.code() == 401) {
                            Intent intent = new Intent(dialog.getContext(), AuthenticationActivity.class);
                            // A 401 opens the login screen, also when this screen has been left.
                            dialog.getContext().startActivity(intent);
                        } else
                            dialogError(response.message());
                    } catch (Exception e) {
                        // Reached if, for example, the body is null or totalCount is not numeric.
                        // The error dialog then shows the HTTP status message.
                        if (mDialog.isShowing())
                            mDialog.dismiss();
                        dialogError(response.message());
                    }
                }

                @Override
                public void onFailure(final Call<PendingRequestsResponse> call, final Throwable t) {
                    mDialog.dismiss();
                    // A failure to resolve the host is shown as the localized internet error. Any
                    // other failure shows the throwable's own message, which may be null.
                    if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    else
                        dialogError(t.getMessage());
                }
            });
        }
    }

    /**
     * Rebuilds the shared dialog's content view on each call before setting the message text.
     */
    public void dialogError(String s) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(s);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Closing the error dialog also navigates back, so the user leaves this screen.
                getActivity().onBackPressed();
            }
        });
    }


    /**
     * Advances to the next page and fetches it. If paging has already stopped, only the counter
     * moves.
     */
    @Override
    public void loadMore() {
        page++;
        getPendingCashList();
    }
}

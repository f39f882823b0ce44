/*
 * Builds the main services menu and dispatches each tapped entry either to another fragment or to
 * a confirm-then-subscribe flow for the savings box. onCreateView sets up the API client,
 * preferences and a single Dialog, builds the menu items and attaches them through
 * ItemMenuAdaptor, which calls getViewList with the tapped position. The subscribe entry shows a
 * confirm prompt; on confirm, subscribMoneyBox sends an authenticated request and reports the
 * result through dialogSuccess or dialogError. All three prompts share the same Dialog object,
 * each replacing its content view before showing it.
 */
package com.mivotra.newapp.OtherServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.MoneyBox_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TransferBalance.TransferBalanceFragment;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherServicesMenuFragment extends Fragment implements CallView {
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    /**
     * Filled by getData; index order defines the positions handled in getViewList.
     */
    ItemMenu otherServicesTypes[];
    /**
     * One Dialog reused for confirm, success and error messages; each use swaps its layout with
     * setContentView.
     */
    Dialog dialog;
    ApiConnection apiConnection;
    ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    private RecyclerView.LayoutManager layoutManager;
    private ItemMenuAdaptor otherServicesAdaptor;

    public OtherServicesMenuFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_menu_list, container, false);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialog = new Dialog(getContext());
        ButterKnife.bind(this, rootView);

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.title_mivotra_services));

        // Must run before setupRecyclerView, which hands this array to the adaptor.
        otherServicesTypes = getData();
        setupRecyclerView();
        return rootView;
    }


    /**
     * Shows a progress dialog, then calls the subscribe endpoint with the stored token as a Bearer
     * header and the stored channel id. Results arrive asynchronously in the callback below.
     */
    public void subscribMoneyBox() {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.subscribMoneyBox("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<MoneyBox_DTO>() {
            @Override
            public void onResponse(Call<MoneyBox_DTO> call, Response<MoneyBox_DTO> response) {
                // Dismissed first so that every outcome path below starts with the spinner gone.
                mDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        // Success needs both HTTP 200 and a body return code of the string "200";
                        // any other body code shows the server's message as an error.
                        if (response.body().getReturnCode().equals("200")) {
                            dialogSuccess(response.body().getReturnMessage());

                        } else {
                            dialogError(response.body().getReturnMessage());
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    }

                } catch (Exception e) {
                    // Reached when, for example, the body is null; the spinner may already be gone
                    // from the first dismiss, hence the check.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogError(response.message());
                }

            }

            @Override
            public void onFailure(Call<MoneyBox_DTO> call, Throwable t) {
                mDialog.dismiss();
                // A message containing this text is treated as no network and replaced by the
                // localized internet error string.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Loads the error layout into the shared dialog, shows the message and makes the button close
     * it.
     */
    public void dialogError(String message) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_ok = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        btn_ok.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Same pattern as dialogError, using the success layout.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold button = dialog.findViewById(R.id.btn_cancel);
        tvMessage.setText(message);
        dialog.show();
        button.setOnClickListener(v -> dialog.dismiss());
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        // The flag string tells the adaptor which menu it is drawing; this fragment receives the
        // tap callbacks.
        otherServicesAdaptor = new ItemMenuAdaptor(getContext(), otherServicesTypes, getResources().getString(R.string.Generalfacilities_flag), this);
        rv_menulist.setAdapter(otherServicesAdaptor);
    }

    /**
     * Five entries in a fixed order: position 0 is transfer, 1 deposit, 2 points exchange, 3
     * savings-box subscription, 4 new account. The first and third reuse the same icon.
     */
    private ItemMenu[] getData() {
        List<ItemMenu> items = new ArrayList<>();
        items.add(new ItemMenu("تحويل رصيد ممكن", getResources().getDrawable(R.drawable.ic_transfer)));
        items.add(new ItemMenu("ايداع البريد والبنك", getResources().getDrawable(R.drawable.ic_deposit)));
        items.add(new ItemMenu("طلب استبدال واحدات", getResources().getDrawable(R.drawable.ic_transfer)));
        items.add(new ItemMenu("طلب اشتراك حصالتى", getResources().getDrawable(R.drawable.ic_savemony)));
        items.add(new ItemMenu("انشاء حساب جديد", getResources().getDrawable(R.drawable.ic_new_center)));

        return items.toArray(new ItemMenu[items.size()]);
    }

    @Override
    public void getViewList(int position) {
        // Cases 0–2 and 4 open a fragment at once; case 3 only asks for confirmation and does not
        // navigate.
        switch (position) {
            case 0:
                Fragment fragment = new TransferBalanceFragment();
                Bundle bundle = new Bundle();
                bundle.putString("centerId", "");
                fragment.setArguments(bundle);
                ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.transferBalance_flag));
                break;
            case 1:
                Fragment fragment1 = new DepositMenuFragment();
                ((MainActivity) getActivity()).startFragment(fragment1, getString(R.string.Deposit_flag));
                break;
            case 2:
                Fragment fragment2 = new ExcahangePointsFormFragment();
                ((MainActivity) getActivity()).startFragment(fragment2, getString(R.string.Exchange_points_flag));
                break;
            case 3:
                 // Reuses the shared dialog, so any earlier error or success content is replaced
                 // here.
                 dialog.setContentView(R.layout.dialog_confirm_message);
                CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
                CustomButtonBold btn_Cancel = dialog.findViewById(R.id.btn_cancel);
                CustomButtonBold btn_Confirm = dialog.findViewById(R.id.btn_confirm);
                tv_message.setText("هل توكد الاشتراك فى حصالتى");
                dialog.show();
                btn_Cancel.setOnClickListener(v -> dialog.dismiss());

                // The network request starts only from this confirm button, after the prompt is
                // closed.
                btn_Confirm.setOnClickListener(v -> {
                    Common.preventTwoClick(btn_Confirm);
                    dialog.dismiss();
                    subscribMoneyBox();

                });

                break;

            // Last case, so no break is needed.
            case 4:
                Fragment fragment3 = new CreateCenterFragment1();
                ((MainActivity) getActivity()).startFragment(fragment3, getString(R.string.createCenter_flag));
        }
    }
}

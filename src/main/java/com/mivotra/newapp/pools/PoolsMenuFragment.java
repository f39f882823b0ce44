/*
 * Builds the transfer menu for the signed-in center and acts on the row the user picks.
 * onCreateView sets up helpers, binds the list through ButterKnife, sets the title bar on the host
 * MainActivity, then fills data from the stored center_type and hands it as an array to
 * ItemMenuAdaptor, which reports taps back through getViewList. Row 0 opens a balance transfer,
 * row 2 opens AllBalancesFragment, and row 1 fetches the balance types for a center and opens
 * PoolsPaymentFragment with them. For some center types that center is the user's own; for others
 * the user first types a merchant code into a dialog.
 */
package com.mivotra.newapp.pools;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TransferBalance.TransferBalanceFragment;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemMenu;
import com.mivotra.newapp.generalClasses.ItemMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.pools.balanceTypes.PoolsBalanceTypesModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PoolsMenuFragment extends Fragment implements CallView {
    private DialogShowMessage dialogShowMessage;

    /**
     * getData rebuilds this on each onCreateView and clears it first, so a recreated view does not
     * repeat rows.
     */
    private List<ItemMenu> data = new ArrayList<>();
    private ItemMenu[] otherServicesTypes;
    private ItemMenuAdaptor otherServicesAdaptor;
    private RecyclerView.LayoutManager layoutManager;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private EditText etSearchIdMerchant;
    /**
     * Shared by dialogError, which swaps its content each time; checkPoolsMerchantDialog builds
     * its own local Dialog instead.
     */
    private Dialog dialog;


    private SharedPreferencesManager sharedPreferencesManager;
    private ApiConnection apiConnection;
    private ProgressDialog mDialog;


    public PoolsMenuFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pools_menu, container, false);
        dialogShowMessage = new DialogShowMessage(getContext());
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());

        // Must run before setupRecyclerView, which uses the bound rv_menulist.
        ButterKnife.bind(this, view);


        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(getResources().getString(R.string.transfer_flag));

        otherServicesTypes = getData();
        setupRecyclerView();
        return view;
    }

    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        rv_menulist.setHasFixedSize(true);
        rv_menulist.setNestedScrollingEnabled(false);
        otherServicesAdaptor = new ItemMenuAdaptor(getContext(), otherServicesTypes, getResources().getString(R.string.transfer_flag), this);
        rv_menulist.setAdapter(otherServicesAdaptor);
    }

    /**
     * The plain transfer row always comes first at index 0, and checkConditionUI may append more,
     * so list indexes match the positions getViewList switches on.
     */
    private ItemMenu[] getData() {
        data.clear();
        data.add(new ItemMenu("تحويل رصيد ممكن", getResources().getDrawable(R.drawable.ic_transfer)));
        checkConditionUI(sharedPreferencesManager.getStringValue("center_type"));
        return data.toArray(new ItemMenu[data.size()]);
    }


    /**
     * Worked cases: center_type "7" adds two rows, giving positions 0 to 2; "4", "5", "6", "8",
     * "9", "25" or "27" add one row at position 1; any other value leaves only position 0. A null
     * value throws here, because equals is called on it.
     */
    private void checkConditionUI(String centerType) {
        if (centerType.equals("7")) {
            data.add(new ItemMenu("تحويل من رصيد كاش الى رصيد ممكن", getResources().getDrawable(R.drawable.ic_transfer)));
            data.add(new ItemMenu("الارصده المتاحه", getResources().getDrawable(R.drawable.ic_transfer)));
        } else if (centerType.equals("4") || centerType.equals("5") || centerType.equals("6") || centerType.equals("8") || centerType.equals("9") || centerType.equals("25") || centerType.equals("27")) {
            data.add(new ItemMenu("تحويل من مندوب للتاجر", getResources().getDrawable(R.drawable.ic_transfer)));
        }


    }

    /**
     * Position 2 is listed only for center_type "7", and position 1 exists only for the types
     * checkConditionUI handles, so its handler checks the type again.
     */
    @Override
    public void getViewList(int position) {
        switch (position) {
            case 0:
                TransferBalanceFragment fragment = new TransferBalanceFragment();
                Bundle arg = new Bundle();
                arg.putString("centerId", "");
                fragment.setArguments(arg);
                ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.transferBalance_flag));
                break;
            case 1:
                checkAccountID(sharedPreferencesManager.getStringValue("center_type"));
                break;
            case 2:
                AllBalancesFragment fragment2 = new AllBalancesFragment();
                Bundle args = new Bundle();
                args.putString("centerId", "");
                fragment2.setArguments(args);
                ((MainActivity) getActivity()).startFragment(fragment2, getResources().getString(R.string.transferBalance_flag));
                break;
        }
    }


    /**
     * For type "7" the request goes out straight away for the user's own center as a MARCHANT; for
     * the listed agent types the merchant code is asked for first; other types do nothing.
     */
    private void checkAccountID(String centerType) {
        if (centerType.equals("7")) {
            // The stored center_id is used twice: as the center to query, parsed as a long, and as
            // idMerchant, parsed as an int; a value above 2147483647 fits the long but makes
            // Integer.parseInt throw.
            restApiBalanceType(sharedPreferencesManager.getStringValue("center_id"), "MARCHANT", "تحويل من رصيد كاش", Integer.parseInt(sharedPreferencesManager.getStringValue("center_id")));
        } else if (centerType.equals("4") || centerType.equals("5") || centerType.equals("6") || centerType.equals("8") || centerType.equals("9") || centerType.equals("25") || centerType.equals("27")) {
            checkPoolsMerchantDialog();
        }

    }


    /**
     * Fetches the balance types for centerID; on success it opens PoolsPaymentFragment with the
     * list under "data" and passes userType, idMerchant and message through unchanged as
     * arguments.
     */
    private void restApiBalanceType(String centerID, String userType, String message, int idMerchant) {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getBalanceType("Bearer " + sharedPreferencesManager.getStringValue("token"), Long.parseLong(centerID)).enqueue(new Callback<PoolsBalanceTypesModel>() {
            @Override
            public void onResponse(Call<PoolsBalanceTypesModel> call, Response<PoolsBalanceTypesModel> response) {
                mDialog.dismiss();
                try {
                    // A 200 status whose body code is not "200" falls to the last branch and shows
                    // the HTTP reason phrase.
                    if (response.code() == 200 && response.body().getCode().equals("200")) {
                        PoolsPaymentFragment fragment = new PoolsPaymentFragment();
                        Bundle args = new Bundle();
                        // The list is stored as Serializable; if the body's list type does not
                        // implement it, the cast throws and the catch shows the error instead of
                        // navigating.
                        args.putSerializable("data", (Serializable) response.body().getBalanceTypes());
                        args.putString("userType", userType);
                        args.putInt("idMerchant", idMerchant);
                        args.putString("message", message);
                        fragment.setArguments(args);
                        ((MainActivity) getActivity()).startFragment(fragment, getResources().getString(R.string.transferBalance_flag));

                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    dialogShowMessage.dialogError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<PoolsBalanceTypesModel> call, Throwable t) {
                mDialog.dismiss();
                Log.d("tt", t.getMessage() + "\n" + t.getLocalizedMessage());
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError("" + t.getMessage());
                }
            }
        });
    }

    private void checkPoolsMerchantDialog() {
        // This local Dialog shadows the field, so the dialog that dialogError uses is never used
        // for merchant entry.
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.entar_id_merchant_dialog);
        etSearchIdMerchant = dialog.findViewById(R.id.et_id_merchant);
        etSearchIdMerchant.setVisibility(View.VISIBLE);


        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);

        dialog.show();
        btnCancel.setOnClickListener(view -> dialog.dismiss());
        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            String idMerchant = etSearchIdMerchant.getText().toString();
            // Blank or whitespace-only input shows a prompt toast and keeps the dialog open.
            if (!idMerchant.trim().isEmpty()) {
                try {
                    // Java evaluates Integer.parseInt before calling restApiBalanceType, so input
                    // such as "12a" throws here, the catch shows the message in a toast and the
                    // dialog stays open; the dialog is dismissed only once the request is queued.
                    restApiBalanceType(idMerchant, "PARENT", "تحويل من رصيد ممكن", Integer.parseInt(idMerchant));
                    dialog.dismiss();
                } catch (Exception ex) {
                    Toast.makeText(getContext(), "" + ex.getMessage(), Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(getContext(), "ادخل كود التاجر", Toast.LENGTH_SHORT).show();

            }

        });
    }


    //Show error dialog
    public void dialogError(String message) {
        // Reuses the single field Dialog, replacing whatever content it last showed with the error
        // layout.
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold Cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight Tv_message = dialog.findViewById(R.id.tv_message);
        Tv_message.setText(message);
        dialog.show();
        Cancel.setOnClickListener(v -> dialog.dismiss());
    }

}

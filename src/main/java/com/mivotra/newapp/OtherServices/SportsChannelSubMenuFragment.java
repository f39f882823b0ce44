/*
 * Lists the payment options (bouquets) of one sports service and opens the form for the chosen
 * one. onCreateView reads serviceId and name from the arguments, sets the title to name, and calls
 * getChannelsBouquet. Its callback fills paymentTypes and the parallel BouquetsNames, then
 * attaches ItemSubMenuAdaptor with this fragment as CallView. getViewList indexes paymentTypes by
 * row position to pick the billType passed on. A 401 starts AuthenticationActivity with request
 * code 3100, and onActivityResult reloads on a canceled result with that code.
 */
package com.mivotra.newapp.OtherServices;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.ChannelPaymentType;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SportsChannelSubMenuFragment extends Fragment implements CallView {

    /**
     * Both come from the fragment arguments and are passed on unchanged to the form fragment.
     */
    String serviceId, name;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private RecyclerView.LayoutManager layoutManager;
    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    /**
     * Same order as paymentTypes, so a row position indexes both lists.
     */
    ArrayList<String> BouquetsNames;
    Dialog dialog;
    ItemSubMenuAdaptor adaptor;
    /**
     * getViewList requires this list to be filled by a successful response.
     */
    List<ChannelPaymentType> paymentTypes;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);

        dialog = new Dialog(getContext());
        dialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

        // Arguments must be set with serviceId and name before the fragment is shown; a null
        // bundle would throw here.
        Bundle bundle = getArguments();

        serviceId = bundle.getString(getString(R.string.serviceId));
        name = bundle.getString("name");

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Runs after apiConnection and sharedPreferencesManager are assigned, because the request
        // reads both.
        getChannelsBouquet(serviceId);


        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(name);
        return view;
    }

    /**
     * Sends the Bearer token, the stored channel_id and the service id, then handles the result
     * asynchronously.
     */
    public void getChannelsBouquet(String id) {

        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getChannelsBouquet("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), id).enqueue(new Callback<APiResponse.ChannelsBouquet_DTO>() {
            @Override
            public void onResponse(Call<APiResponse.ChannelsBouquet_DTO> call, Response<APiResponse.ChannelsBouquet_DTO> response) {

                mDialog.dismiss();
                // Both lists are reset before the status checks, so a failed or error response
                // leaves them empty.
                paymentTypes = new ArrayList<>();
                BouquetsNames = new ArrayList<>();
                try {
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            paymentTypes = response.body().getchannelPaymentTypes();
                            for (int i = 0; i < paymentTypes.size(); i++) {
                                // The row label here is the payment type text, while getViewList
                                // later uses that entry's ID.
                                BouquetsNames.add(paymentTypes.get(i).getPayment_Type());
                            }

                            rv_menulist.setHasFixedSize(true);
                            rv_menulist.setNestedScrollingEnabled(false);
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);
                            adaptor = new ItemSubMenuAdaptor(getContext(), BouquetsNames, SportsChannelSubMenuFragment.this);
                            rv_menulist.setAdapter(adaptor);
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // token expired: ask the user to log in again
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Uses request code 3100, the value onActivityResult matches.
                        getActivity().startActivityForResult(intent, 3100);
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
            public void onFailure(Call<APiResponse.ChannelsBouquet_DTO> call, Throwable t) {

                mDialog.dismiss();

                // A null message is ruled out first, and a host-resolution failure shows the
                // localized no-connection text.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Puts the error layout into the shared dialog, fills in the message and lets the cancel
     * button close it.
     */
    public void dialogError(String message) {

        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);

        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void getViewList(int position) {
        SportsChannelFormFragment secondFragment = new SportsChannelFormFragment();
        Bundle bundle = new Bundle();
        // billType is the chosen payment type's ID. The menu fragment instead passes "0" for
        // services whose Payment_Type is 0.
        bundle.putString("billType", paymentTypes.get(position).getID() + "");
        bundle.putString(getString(R.string.serviceId), serviceId + "");
        bundle.putString("name", name);

        secondFragment.setArguments(bundle);

        ((MainActivity) getActivity()).startFragment(secondFragment,getString(R.string.sportChannel_flag));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the bouquets for the same serviceId only when the result is canceled for code
        // 3100.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 3100) {
            getChannelsBouquet(serviceId);
        }

    }
}

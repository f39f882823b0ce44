/*
 * Shows a server-supplied list of sports channels and opens the next screen for whichever row is
 * picked. onCreateView binds the layout, creates the shared error Dialog and the API client, then
 * calls getChangeUnits, whose asynchronous callback fills channels and the parallel channelsNames
 * list and attaches ItemSubMenuAdaptor with this fragment as its CallView. getViewList uses a row
 * position to index channels, so both lists must keep the same order. A 401 response starts
 * AuthenticationActivity with request code 1600, and onActivityResult reloads the list when that
 * code comes back canceled.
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
import com.mivotra.newapp.Modules.ChannelsSports;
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

public class SportsChannelMenuFragment extends Fragment implements CallView {

    String loginUserCode = "111", loginPassword = "PASSWORD_PLACEHOLDER", loginCenterCode = "6";
    /**
     * Filled by ButterKnife.bind in onCreateView and null before that call.
     */
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private RecyclerView.LayoutManager layoutManager;
    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    /**
     * Built from channels in the same order, so a row position in the list is also an index into
     * channels.
     */
    ArrayList<String> channelsNames;
    /**
     * One Dialog is shared by dialogError and dialogSuccess, and setContentView swaps its layout
     * on each call.
     */
    Dialog dialog;
    ItemSubMenuAdaptor adaptor;
    /**
     * Null until the first successful response, and getViewList needs it to be filled.
     */
    List<ChannelsSports> channels;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, view);
        // The dialog is created before the request because the callbacks use it, including
        // dialog.getContext() in onFailure.
        dialog = new Dialog(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Must run after apiConnection and sharedPreferencesManager are assigned above, because
        // the request reads both.
        getChangeUnits();

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("قنوات رياضيه");
        return view;
    }


    /**
     * Shows a progress dialog, then sends the stored token as a Bearer header with the stored
     * channel_id; the result arrives only in the callback below.
     */
    public void getChangeUnits() {
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.getChannels("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.Channels_ReturnsAll_DTO>() {
            @Override
            public void onResponse(Call<APiResponse.Channels_ReturnsAll_DTO> call, Response<APiResponse.Channels_ReturnsAll_DTO> response) {
                // Dismissed before any branch, so every response outcome closes the progress
                // dialog.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code equal to the string "200";
                    // otherwise the server's own message is shown.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            channels = new ArrayList<>();
                            channelsNames = new ArrayList<>();
                            // Replaces the empty list created just above with the server's list.
                            channels = response.body().getChannels();

                            // For example, channels [A, B] give channelsNames [A's name, B's
                            // name], so tapping row 1 reaches channels.get(1).
                            for (int i = 0; i < channels.size(); i++) {
                                channelsNames.add(channels.get(i).getService_Name());
                            }

                            // The layout manager and adapter are rebuilt on each successful load,
                            // so a reload replaces the whole list.
                            rv_menulist.setHasFixedSize(true);
                            rv_menulist.setNestedScrollingEnabled(false);
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);
                            adaptor = new ItemSubMenuAdaptor(getContext(), channelsNames, SportsChannelMenuFragment.this);
                            rv_menulist.setAdapter(adaptor);

                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // token expired: ask the user to log in again
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        // Uses request code 1600, the value onActivityResult matches before
                        // reloading.
                        getActivity().startActivityForResult(intent, 1600);
                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Any exception in the branches above, such as a null body on getCode, ends
                    // here and shows the HTTP status message.
                    dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.Channels_ReturnsAll_DTO> call, Throwable t) {
                mDialog.dismiss();
                // getMessage can be null, so it is checked first; a host-resolution failure is
                // shown as the localized internet_error text, and any other failure shows the raw
                // message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                } else
                    dialogError(t.getMessage());
            }
        });
    }

    /**
     * Loads the error layout into the shared dialog. The button and text views are looked up after
     * setContentView because each call inflates new views.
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

    /**
     * Works like dialogError, but uses the success layout.
     */
    public void dialogSuccess(String message) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight message2 = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        message2.setText(message);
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
        // A nonzero Payment_Type opens a submenu where the payment type is chosen. Zero goes
        // straight to the form with billType "0".
        if (channels.get(position).getPayment_Type() != 0) {

            Bundle bundle = new Bundle();
            // The service ID is turned into a String by concatenation, because the bundle stores
            // it as a string.
            bundle.putString(getString(R.string.serviceId), channels.get(position).getService_ID() + "");
            bundle.putString("name", channels.get(position).getService_Name());

            SportsChannelSubMenuFragment secondFragment = new SportsChannelSubMenuFragment();
            secondFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(secondFragment, getString(R.string.sportChannel_flag));
        } else {

            SportsChannelFormFragment secondFragment = new SportsChannelFormFragment();
            Bundle bundle = new Bundle();
            bundle.putString(getString(R.string.serviceId), channels.get(position).getService_ID() + "");
            bundle.putString("billType", 0 + "");
            bundle.putString("name", channels.get(position).getService_Name());
            secondFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(secondFragment, getString(R.string.sportChannel_flag));
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the result is RESULT_CANCELED for request code 1600; any other result
        // is ignored here.
        if (resultCode == Activity.RESULT_CANCELED && requestCode == 1600) {
            getChangeUnits();
        }

    }

}

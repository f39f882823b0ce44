/*
 * Shows the sub-services of one service as a list and sends a tapped entry to the screen that
 * handles it. newInstance puts the service id and display name in the arguments. onCreateView
 * reads them in init, binds the views, and getMenu fetches the entries using the saved token.
 * getMenu keeps the full records in items and gives only their names, in types, to
 * ItemSubMenuAdaptor. The adaptor reports a tap through getViewList, which looks up items at the
 * same position, so items and types must stay in the same order. onActivityResult reloads the menu
 * whenever a cancelled result arrives.
 */
package com.mivotra.newapp.allGeneral;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Expenses.NewEducationService;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.models.response.DenomentionItem;
import com.mivotra.newapp.syndicates.SyndicateOperationFragment;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SubMenuListFragment extends Fragment implements CallView {

    private static final String TAG = "SubMenuListFragment";
    /**
     * Bundle keys shared by newInstance and init; ARG_SERVICE_ID is also the key under which the
     * education branch of getViewList passes the id on.
     */
    private static final String ARG_SERVICE_ID = "serviceId";
    private static final String ARG_SERVICE_NAME = "serviceName";
    SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    ProgressDialog mDialog;
    ItemSubMenuAdaptor adaptor;
    private RecyclerView.LayoutManager layoutManager;
    ApiConnection apiConnection;
    /**
     * Full records from the last successful fetch, in the same order as types; getViewList looks
     * up a tapped entry here by adapter position.
     */
    List<DenomentionItem> items;
    /**
     * Names shown by the adaptor, one for each record in items at the same index.
     */
    List<String> types;
    private int serviceId;
    private String serviceName;
    DialogShowMessage dialogShowMessage;

    public SubMenuListFragment() {
        // Required empty public constructor
    }

    /**
     * The only way the id and title reach the fragment; init reads them back with
     * requireArguments, which throws if no arguments were set.
     */
    public static SubMenuListFragment newInstance(int serviceId, String serviceName) {
        SubMenuListFragment fragment = new SubMenuListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SERVICE_ID, serviceId);
        args.putString(ARG_SERVICE_NAME, serviceName);
        Log.e(TAG, "newInstance: " + serviceName);
        fragment.setArguments(args);
        return fragment;


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        // init needs only the arguments and the host's title bar, so it can run before the views
        // are bound; its casts require the host to be MainActivity.
        init();

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // Preferences, views and the API client must all be ready before getMenu, which reads the
        // token at once and whose callbacks touch the bound views.
        ButterKnife.bind(this, view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        items = new ArrayList<>();
        getMenu();
        // The padding (50 on top, 6 on the other sides) is set on the parent container, so it
        // changes the host's layout, not only this fragment's view.
        container.setPadding(6, 50, 6, 6);
        // Created after getMenu starts the request; the enqueued callbacks run only after
        // onCreateView has returned, so the dialog helper exists by then.
        dialogShowMessage = new DialogShowMessage(getContext());
        return view;
    }

    /**
     * Shows serviceName in the host's title bar in place of the home logo.
     */
    private void init() {
        serviceId = requireArguments().getInt(ARG_SERVICE_ID);
        serviceName = requireArguments().getString(ARG_SERVICE_NAME);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText(serviceName);
    }

    public void getMenu() {
        // Each callback below dismisses this wait dialog before or after reporting.
        mDialog = Common.createProgressDialog(getContext());
        // Sends the saved token as a Bearer header along with serviceId; the reply arrives later
        // in onResponse or onFailure.
        apiConnection.getDenomentions("Bearer " + sharedPreferencesManager.getStringValue("token"), serviceId
        ).enqueue(new Callback<APiResponse.DenomentionResponseList>() {
            @Override
            public void onResponse(Call<APiResponse.DenomentionResponseList> call, Response<APiResponse.DenomentionResponseList> response) {
                mDialog.dismiss();
                try {
                    // The HTTP status is checked first; a 200 reply still carries its own code in
                    // the body, and that code must also be 200.
                    if (response.code() == 200) {

                        int code;
                        try {

                            // The body code is a string. A number other than 200 shows the body
                            // message and stops. If parsing throws, the catch compares the raw
                            // text instead, so a code such as "OK" is not "200" and is reported.
                            code = Integer.parseInt(response.body().getCode());

                            if (code != 200) {
                                dialogShowMessage.dialogError(response.body().getMessage());
                                return;
                            }
                        } catch (Exception e) {
                            if (!response.body().getCode().equals("200")) {
                                dialogShowMessage.dialogError(response.body().getMessage());
                                return;
                            }
                        }
                        // An empty list hides the RecyclerView and shows tv_message instead of an
                        // empty adapter.
                        if (response.body().getItems().size() != 0) {
                            items = response.body().getItems();
                            rv_menulist.setVisibility(View.VISIBLE);
                            tv_message.setVisibility(View.GONE);
                            types = new ArrayList<>();
                            // Names are collected in response order so that the adaptor's
                            // positions match the indexes in items.
                            for (int i = 0; i < response.body().getItems().size(); i++) {
                                types.add(response.body().getItems().get(i).getName());
                            }

                            rv_menulist.setHasFixedSize(true);
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);

                            // Passing this fragment as the CallView lets the adaptor call
                            // getViewList with the tapped position.
                            adaptor = new ItemSubMenuAdaptor(getContext(), types, SubMenuListFragment.this);
                            rv_menulist.setAdapter(adaptor);

                        } else {
                            rv_menulist.setVisibility(View.GONE);
                            tv_message.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 401) {

                        // A 401 opens AuthenticationActivity, which is started from the host
                        // activity with request code 1200.
                        Intent intent = new Intent(getContext(),
                                AuthenticationActivity.class);

                        getActivity().startActivityForResult(intent, 1200);

                    } else {
                        // Any other HTTP status shows the response's status message.
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Any exception while handling the reply, such as a null body, falls back to
                    // the HTTP status message; the isShowing check keeps the dialog from being
                    // dismissed twice.
                    if (mDialog.isShowing())
                        mDialog.dismiss();

                    dialogShowMessage.dialogError(response.message());

                }
            }

            @Override
            public void onFailure(Call<APiResponse.DenomentionResponseList> call, Throwable t) {
                // A failure whose message contains the host-resolution text shows the localized
                // no-internet string; any other failure shows the throwable's own message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
                mDialog.dismiss();

            }
        });
    }

    @Override
    public void getViewList(int posation) {

        // The position comes from the adaptor, whose list was built from items in the same order.
        DenomentionItem item = items.get(posation);
        Log.e(TAG, "getViewList:SelectedItemGetID" + " " + item.getID());
        // Routing checks the parent serviceId for three lists first, then the tapped entry's own
        // ID for the two dental cases, then serviceId again in the last branch. Each Payload
        // starts from the entry's id and name plus one or two fixed strings.
        if (serviceId == ServicesCodes.cashCollectionServicesList) {
            Payload payload = new Payload(item.getID(), item.getName(), "الرقم القومي");
            // Only cash collection marks the payload partial and adds the BillingAccountType pair
            // to the request data.
            payload.setPartial(true);
            List<PairData> reqData = new ArrayList<>();
            reqData.add(new PairData("BillingAccountType", "2"));
            payload.setReqData(reqData);
            ((MainActivity) requireActivity()).startFragment(SingleInputFragment.newInstance(payload), item.getName());
        } else if (serviceId == ServicesCodes.filmSyndicateList) {
            Payload payload = new Payload(item.getID(), item.getName(), "رقم العضوية", "رقم الهاتف");
            // The receipt name puts the syndicate title on its own line above the entry name.
            payload.setServiceNameInReceipt("نقابة المهن السينمائيه\n" + item.getName());
            ((MainActivity) requireActivity()).startFragment(MultiInputFragment.newInstance(payload), item.getName());

        } else if (serviceId == ServicesCodes.transportationServicesList) {
            Payload payload = new Payload(item.getID(), item.getName(), "رقم الحجز إلكتروني");
            ((MainActivity) requireActivity()).startFragment(SingleInputFragment.newInstance(payload), item.getName());

        } else if (item.getID() == ServicesCodes.SYNDICATES.DENTAL_Subscription_PAYMENT) {
            Payload payload = new Payload(item.getID(), item.getName(), getString(R.string.membership_num));
            payload.setServiceNameInReceipt(getResources().getString(R.string.dental_syndicate) + "\n" + item.getName());
            ((MainActivity) requireActivity()).startFragment(DentalSyndicateSubscriptionPayment.newInstance(payload), item.getName());

        } else if (item.getID() == ServicesCodes.SYNDICATES.DENTAL_Certificate_Request_Inquiry) {
            Payload payload = new Payload(item.getID(), item.getName(), getString(R.string.membership_num));
            payload.setServiceNameInReceipt(getResources().getString(R.string.dental_syndicate) + "\n" + item.getName());
            ((MainActivity) requireActivity()).startFragment(DentalSyndicateCertificatesPayment.newInstance(payload), item.getName());

        }
        else {
            // Remaining entries open a fragment set up from a bundle. Only the syndicates and
            // education lists supply one; for any other serviceId the fragment stays null and the
            // tap does nothing.
            Fragment fragment = null;
            Bundle bundle = new Bundle();
            bundle.putString("serviceName", item.getName());
            if (serviceId == ServicesCodes.syndicatesServicesList) {
                fragment = new SyndicateOperationFragment();
                bundle.putInt("serviceId", item.getID());
            } else if (serviceId == ServicesCodes.educationServicesList) {
                fragment = new NewEducationService();
                // Education passes the entry's old denomination id as a string under the serviceId
                // key, while syndicates pass the current id as an int.
                bundle.putString(ARG_SERVICE_ID, String.valueOf(item.getOldDenominationID()));
            }
            if (fragment == null) {
                return;
            }
            fragment.setArguments(bundle);
            ((MainActivity) getActivity())
                    .startFragment(fragment, item.getName());

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The menu reloads on a RESULT_CANCELED result whatever the request code.
        if (resultCode == Activity.RESULT_CANCELED) {
            getMenu();
        }
    }

}

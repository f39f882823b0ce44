/*
 * Runs a mobile top-up screen. It loads the provider's top-up types and lets the user enter a free
 * amount or pick a fixed price option. It then checks the mobile number, asks the server for fees,
 * confirms with the user and performs the top-up. For providers 1 and 2 on category "0", a
 * successful top-up triggers an inquiry that may reveal an offer; the offer can be executed as a
 * second top-up (or acknowledged, for provider 2) and printed as a second receipt. Every network
 * step is an asynchronous Retrofit callback, and state passes between steps through fields such as
 * amount, fees, topup_dto, inquiryRs and the two offer flags, so the steps must run in that order.
 */
package com.mivotra.newapp.TopUp;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.TopUpCategoryResponse;
import com.mivotra.newapp.Modules.TopUpConfirmingResponse;
import com.mivotra.newapp.Modules.TopUpTypeRequest;
import com.mivotra.newapp.Modules.TopUpTypeRespones;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.allGeneral.ServiceFactory;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.base.InquiryRq;
import com.mivotra.newapp.models.base.InquiryRs;
import com.mivotra.newapp.models.base.PayRq;
import com.mivotra.newapp.models.base.PayRs;
import com.mivotra.newapp.models.requests.PairData;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that owns the whole top-up flow. Its fields are written by one callback and read by a
 * later one, so most of them are only valid after a given step has finished. A single shared
 * Dialog is reused for success, print and error messages; confirmation dialogs are built fresh
 * each time.
 */
public class TopUpOperationFragment extends Fragment {
    private static final String TAG = "TopUpOperationFragment";
    @BindView(R.id.layout)
    ScrollView layout;
    ApiConnection apiConnection;
    @BindView(R.id.spinner_topup)
    Spinner sp_list_of_topUp;
    @BindView(R.id.spinnerSub_topup)
    Spinner spinnerSub_topup;
    @BindView(R.id.spinner_topup_sub_baqah)
    Spinner spinner_topup_sub_baqah;
    public ArrayAdapter<String> spinnerArrayAdapter;
    public ArrayAdapter<String> spinnerArrayAdapterHekayeh;
    public ArrayAdapter<String> spinnerSubArrayAdapter;
    public ArrayList<String> spinnerArray;
    public ArrayList<String> spinnerArrayOldHekayeh;
    public ArrayList<String> spinnerArrayNewHekayeh;
    public ArrayList<String> spinnerArrayNewHekayehChange;
    public ArrayList<String> spinnerSubArray;
    ProgressDialog mDialog;
    /**
     * Response from the top-up type request, kept after a successful load. displayInqResultDialog
     * later reads its body message for the text shown after printing or cancelling.
     */
    Response<TopUpTypeRespones> response;

    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    /**
     * Mobile number the receipt and the later acknowledgement are billed to; set by
     * do_topup_connection and again by inquiry before the PayRq is built.
     */
    String billingAccount;
    /**
     * Comes from the fragment arguments. Values 1 to 4 pick the title, and 4 also sets
     * isWeRecharge; 1 and 2 enable the offer inquiry, 2 switches offers to the acknowledgement
     * path, and 3 enables grouping of the Hekayeh bundles.
     */
    int providerId;
    int brn;
    CustomButtonBold btn_submit;
    /**
     * amount is the value sent to the server: typed text for a normal top-up, the chosen option's
     * getVal() otherwise, or the first invoice amount when an offer is executed.
     */
    public String amount , mobileNum;
    /**
     * Either "NormalTopUp" (main spinner position 0, free amount) or "OtherTopUp" (fixed price
     * options); set by the main spinner listener and switched on in submit.
     */
    public String typeTopUpStatus;
    /**
     * fees is the value returned by the confirm request for the normal top-up; offerFees is the
     * same request's value for the offer amount, and getMessage parses it as a double.
     */
    public String fees;
    public String offerFees;
    /**
     * Top-level entries shown in the main spinner, index-aligned with spinnerArray, so
     * positionItemSelected and the spinner position index both lists. Grouped Hekayeh parents are
     * removed from it and replaced by name-only entries.
     */
    List<TopUpTypeRespones.Topup> topupTypeList;
    /**
     * Parents whose children have parentId 1, 2 or 3 (provider 3 only) go into these three lists.
     * They feed spinner_topup_sub_baqah and are indexed by its selected position.
     */
    List<TopUpTypeRespones.Topup> topupTypeListOldEtisalatHekayah;
    List<TopUpTypeRespones.Topup> topupTypeListNewEtisalatHekayah;
    List<TopUpTypeRespones.Topup> topupTypeListNewEtisalatHekayahChange;
    /**
     * True only for provider 4; every PrintingData built here receives topup_dto as its last
     * argument only when this is set, and null otherwise.
     */
    private boolean isWeRecharge;
    Dialog dialog;
    private HashMap<String, String> printingData;
    private List<PairData> pData;
    private List<PairData> payDataObj;

    /**
     * Set while grouping the response when at least one child belongs to each Hekayeh group; each
     * set flag appends one name-only entry to the main spinner.
     */
    boolean isNeedToEnableEtisalatHekayahOld = false;
    boolean isNeedToEnableEtisalatHekayahNew = false;
    boolean isNeedToEnableEtisalatHekayahChange = false;
    /**
     * Main spinner position, updated on every selection. It picks the type name printed on the
     * receipt from topupTypeList.
     */
    int positionItemSelected;
    /**
     * Id of the selected top-level type. The value "0" is what lets providers 1 and 2 run the
     * offer inquiry after a top-up.
     */
    private String cat_id = "";
    PrintingData data;
    /**
     * Set by inquiry from the data pairs; only the last pair's key decides it.
     */
    public boolean hasOffer = false;
    public int serviceId;
    List<EditText> textList;
    ServiceFactory serviceFactory;
    /**
     * Request data for acknowledgement. It holds the "Sequence" pair and is cleared once the
     * server answers with HTTP 200.
     */
    List<PairData> dataList = new ArrayList<>();
    /**
     * Result of the last successful inquiry. It supplies the brn, the invoices and the data lines
     * used by the offer dialogs and the acknowledgement.
     */
    public InquiryRs inquiryRs;
    PayRs payRs;
    /**
     * Inquiry result dialog, kept as a field so the offer confirmation and the acknowledgement
     * success path can dismiss it after it has been left open.
     */
    Dialog inquiryDialog;
    String cardAmount = "";
    SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.rl_Subspinner_topup)
    RelativeLayout rl_Subspinner_topup;
    DialogShowMessage dialogShowMessage;
    /**
     * Price options of the current selection, index-aligned with spinnerSubArray so submit can
     * read getVal() at the sub spinner position.
     */
    List<TopUpCategoryResponse.Topup> topupCategoryList;
    PrintingData offerData;
    /**
     * Body of the last successful top-up. Receipts, success messages and the non-offer total in
     * getMessage are built from it.
     */
    private Topup_DTO topup_dto;
    /**
     * Which Hekayeh list feeds the sub bundle spinner: 0 none, 1 the old list, 2 the new list, 3
     * the change list.
     */
    int subBaqahMode = 0;
    /**
     * True between pressing the execute-offer button and the end of that flow. It makes
     * do_topup_connection build offerData instead of starting another inquiry, and makes
     * dialogSuccess print two receipts.
     */
    private boolean btnExecOfferClicked = false;
    /**
     * Set only when the user confirms the offer dialog; do_topup_connection shows the success
     * dialog for an offer top-up only once this is true.
     */
    private boolean isOfferPayConfirmed = false;

    /**
     * Sets up the title bar, reads providerId, starts loading the top-up types and wires the main
     * spinner. The spinner fills asynchronously when do_topupType_connection answers.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);

        dialogShowMessage = new DialogShowMessage(getContext());
        View view = inflater.inflate(R.layout.fragment_top_up_operation, container, false);
        ButterKnife.bind(this, view);
        // Starts at the first entry, which the listener treats as the free-amount normal top-up.
        positionItemSelected = 0;

        // Looked up by hand rather than bound, because submit and the confirm dialog pass it to
        // Common.preventTwoClick.
        btn_submit = (CustomButtonBold) view.findViewById(R.id.btn_submit);
        topupTypeList = new ArrayList<>();
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // getArguments() must carry "providerId"; an unknown value leaves the title unchanged and
        // disables all provider-specific branches.
        providerId = getArguments().getInt("providerId");
        switch (providerId) {
            case 1:
                ((MainActivity) getActivity()).tv_title_bar.setText("شحن اورانج");
                break;
            case 2:
                ((MainActivity) getActivity()).tv_title_bar.setText("شحن فودافون");
                break;
            case 3:
                ((MainActivity) getActivity()).tv_title_bar.setText("شحن اتصالات");
                break;
            case 4:
                ((MainActivity) getActivity()).tv_title_bar.setText("شحن وى ");
                isWeRecharge = true;
                break;
            default:
                break;
        }
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialog = new Dialog(getContext());

        // The request carries the stored channel id, the fixed category "TopUp" and the provider,
        // and the same form is rebuilt by onActivityResult for a reload.
        TopUpTypeRequest topUpTypeRequest = new
                TopUpTypeRequest(sharedPreferencesManager.getStringValue("channel_id"), "TopUp", providerId);

        do_topupType_connection(topUpTypeRequest);


        // Runs when the list is first set and on each user choice. It decides between free amount
        // entry, a Hekayeh bundle pair of spinners, or a plain price option spinner.
        sp_list_of_topUp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                positionItemSelected = position;

                //cat_id hekayeh
                if (!topupTypeList.isEmpty()) {
                    // The id is read before the list type is tested, so cat_id also follows
                    // name-only group entries; it stays at its old value while the list is still
                    // empty.
                    cat_id = topupTypeList.get(sp_list_of_topUp.getSelectedItemPosition()).getId();
                }

                // Position 0 is the normal top-up, with the amount field visible and both option
                // rows hidden.
                if (sp_list_of_topUp.getSelectedItemPosition() == 0) {
                    typeTopUpStatus = "NormalTopUp";
                    rl_Subspinner_topup.setVisibility(View.GONE);
                    getActivity().findViewById(R.id.linear_sub_baqah).setVisibility(View.GONE);
                    et_amount.setVisibility(View.VISIBLE);
                } else if (sp_list_of_topUp.getSelectedItem().toString().equalsIgnoreCase("باقات حكاية") ||
                        sp_list_of_topUp.getSelectedItem().toString().equalsIgnoreCase("تغيير باقات حكاية") ||
                        sp_list_of_topUp.getSelectedItem().toString().equalsIgnoreCase("باقات حكاية الجديدة")) {
                    // The three labels compared here are the exact names given to the synthetic
                    // group entries in do_topupType_connection; they show the bundle spinner and
                    // the price spinner and hide the free amount.
                    typeTopUpStatus = "OtherTopUp";

                    et_amount.setVisibility(View.GONE);
                    getActivity().findViewById(R.id.linear_sub_baqah).setVisibility(View.VISIBLE);
                    rl_Subspinner_topup.setVisibility(View.VISIBLE);

                    if (sp_list_of_topUp.getSelectedItem().toString().equalsIgnoreCase("باقات حكاية")) {

                        // Each branch sets the mode, refills the bundle names from its list,
                        // installs a new adapter and fills the price spinner from the first
                        // bundle; the mode is what the inner listener later dispatches on.
                        subBaqahMode = 1;
                        spinnerArrayOldHekayeh.clear();

                        for (int i = 0; i < topupTypeListOldEtisalatHekayah.size(); i++) {
                            spinnerArrayOldHekayeh.add(topupTypeListOldEtisalatHekayah.get(i).getName());
                        }

                        spinnerArrayAdapterHekayeh = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArrayOldHekayeh);
                        spinnerArrayAdapterHekayeh.setDropDownViewResource(R.layout.item_spinner_voucher);
                        spinner_topup_sub_baqah.setAdapter(spinnerArrayAdapterHekayeh);

                        handleSuBBaqahSlaps(0, topupTypeListOldEtisalatHekayah);

                    }
                    if (sp_list_of_topUp.getSelectedItem().toString().equalsIgnoreCase("باقات حكاية الجديدة")) {
                        subBaqahMode = 2;

                        spinnerArrayNewHekayeh.clear();

                        for (int i = 0; i < topupTypeListNewEtisalatHekayah.size(); i++) {
                            spinnerArrayNewHekayeh.add(topupTypeListNewEtisalatHekayah.get(i).getName());
                        }

                        spinnerArrayAdapterHekayeh = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArrayNewHekayeh);
                        spinnerArrayAdapterHekayeh.setDropDownViewResource(R.layout.item_spinner_voucher);
                        spinner_topup_sub_baqah.setAdapter(spinnerArrayAdapterHekayeh);

                        handleSuBBaqahSlaps(0, topupTypeListNewEtisalatHekayah);
                    }
                    if (sp_list_of_topUp.getSelectedItem().toString().equalsIgnoreCase("تغيير باقات حكاية")) {
                        subBaqahMode = 3;
                        spinnerArrayNewHekayehChange.clear();

                        for (int i = 0; i < topupTypeListNewEtisalatHekayahChange.size(); i++) {
                            spinnerArrayNewHekayehChange.add(topupTypeListNewEtisalatHekayahChange.get(i).getName());
                        }

                        spinnerArrayAdapterHekayeh = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerArrayNewHekayehChange);
                        spinnerArrayAdapterHekayeh.setDropDownViewResource(R.layout.item_spinner_voucher);
                        spinner_topup_sub_baqah.setAdapter(spinnerArrayAdapterHekayeh);

                        handleSuBBaqahSlaps(0, topupTypeListNewEtisalatHekayahChange);
                    }

                    // Registered again each time a group entry is chosen, replacing the previous
                    // listener. It refills the price options from whichever bundle the user picks
                    // inside the current group.
                    spinner_topup_sub_baqah.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                            if (subBaqahMode == 1)
                                handleSuBBaqahSlaps(spinner_topup_sub_baqah.getSelectedItemPosition(), topupTypeListOldEtisalatHekayah);
                            else if (subBaqahMode == 2)
                                handleSuBBaqahSlaps(spinner_topup_sub_baqah.getSelectedItemPosition(), topupTypeListNewEtisalatHekayah);
                            else if (subBaqahMode == 3)
                                handleSuBBaqahSlaps(spinner_topup_sub_baqah.getSelectedItemPosition(), topupTypeListNewEtisalatHekayahChange);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> adapterView) {

                        }
                    });

                } else {
                    // Any other entry is a fixed price type whose children are shown directly in
                    // the price spinner, indexed by the same main spinner position.
                    typeTopUpStatus = "OtherTopUp";
                    et_amount.setVisibility(View.GONE);
                    getActivity().findViewById(R.id.linear_sub_baqah).setVisibility(View.GONE);
                    rl_Subspinner_topup.setVisibility(View.VISIBLE);
                    handleSlaps(sp_list_of_topUp.getSelectedItemPosition());
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        return view;
    }

    /**
     * Fetches the top-up types with the stored bearer token and fills the main spinner. On success
     * it regroups Hekayeh bundles for provider 3 and fills the price spinner for entry 0.
     */
    public void do_topupType_connection(TopUpTypeRequest topUpTypeRequest) {

        // The layout stays disabled until the callback re-enables it; this blocks input while the
        // spinners are being rebuilt.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.topupType_categories("Bearer " + sharedPreferencesManager.getStringValue("token"), topUpTypeRequest)
                .enqueue(new Callback<TopUpTypeRespones>() {
                    @Override
                    public void onResponse(Call<TopUpTypeRespones> call, Response<TopUpTypeRespones> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // HTTP success is not enough: the body's own code must also be
                                // "200", otherwise its message is shown and the fragment is
                                // closed.
                                if (response.body().getCode().equals("200")) {

                                    topupTypeList = response.body().getTopup();

                                    // tempList collects parents that move into a Hekayeh group so
                                    // they can be taken out of the main list in one step after the
                                    // scan.
                                    List<TopUpTypeRespones.Topup> tempList = new ArrayList<>();
                                    spinnerArray = new ArrayList<>();
                                    spinnerArrayOldHekayeh = new ArrayList<>();
                                    spinnerArrayNewHekayeh = new ArrayList<>();
                                    spinnerArrayNewHekayehChange = new ArrayList<>();
                                    topupTypeListNewEtisalatHekayah = new ArrayList<>();
                                    topupTypeListNewEtisalatHekayahChange = new ArrayList<>();
                                    topupTypeListOldEtisalatHekayah = new ArrayList<>();

                                    //put hekayeh items in a sub array to handle it in another spinner
                                    for (int i = 0; i < topupTypeList.size(); i++) {
                                        TopUpTypeRespones.Topup topup = topupTypeList.get(i);
                                        // A parent joins a group once for each child whose
                                        // parentId matches; children with parentId 0, and every
                                        // child for providers other than 3, leave the parent in
                                        // the main list.
                                        if (!topup.getTopup().isEmpty()) {
                                            for (TopUpCategoryResponse.Topup topup1 : topup.getTopup()) {
                                                if (topup1.getParentId() == 0) {
                                                    continue;
                                                } else if (topup1.getParentId() == 1 && providerId == 3) {
                                                    isNeedToEnableEtisalatHekayahOld = true;
                                                    topupTypeListOldEtisalatHekayah.add(topup);
                                                    tempList.add(topup);
                                                } else if (topup1.getParentId() == 2 && providerId == 3) {
                                                    isNeedToEnableEtisalatHekayahNew = true;
                                                    topupTypeListNewEtisalatHekayah.add(topup);
                                                    tempList.add(topup);
                                                } else if (topup1.getParentId() == 3 && providerId == 3) {
                                                    isNeedToEnableEtisalatHekayahChange = true;
                                                    topupTypeListNewEtisalatHekayahChange.add(topup);
                                                    tempList.add(topup);
                                                }
                                            }
                                        }
                                    }
                                    // Example for provider 3: types [A, B, C] where B has a child
                                    // with parentId 1 become [A, C], and then the "old" group name
                                    // is appended, giving [A, C, group].
                                    topupTypeList.removeAll(tempList);

                                    // Group entries are appended in the fixed order new, old,
                                    // change, and carry only a name.
                                    if (isNeedToEnableEtisalatHekayahNew) {
                                        TopUpTypeRespones. Topup topup = new TopUpTypeRespones. Topup();
                                        topup.setName("باقات حكاية الجديدة");
                                        topupTypeList.add(topup);
                                    }

                                    if (isNeedToEnableEtisalatHekayahOld) {
                                        TopUpTypeRespones. Topup topup = new TopUpTypeRespones. Topup();
                                        topup.setName("باقات حكاية");
                                        topupTypeList.add(topup);
                                    }

                                    if (isNeedToEnableEtisalatHekayahChange) {
                                        TopUpTypeRespones. Topup topup1 = new TopUpTypeRespones. Topup();
                                        topup1.setName("تغيير باقات حكاية");
                                        topupTypeList.add(topup1);
                                    }

                                    // spinnerArray is built from the final list so that spinner
                                    // positions match topupTypeList indexes.
                                    for (int i = 0; i < topupTypeList.size(); i++) {
                                        spinnerArray.add(topupTypeList.get(i).getName());
                                    }

                                    spinnerArrayAdapter = new ArrayAdapter<>
                                            (getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                                    spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                                    sp_list_of_topUp.setAdapter(spinnerArrayAdapter);
                                    TopUpOperationFragment.this.response = response;
                                    //fill the sub list based on index 0
                                    handleSlaps(0);

                                } else {
                                    dialogError(response.body().getMessage(), true);
                                }
                            } else if (response.code() == 401) {
                                // Starts the login screen through the activity with request code
                                // 1100, the same code onActivityResult checks before reloading the
                                // types.
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                getActivity().startActivityForResult(intent, 1100);
                            } else {
                                // On any other HTTP code the main spinner gets an empty adapter
                                // before the error is shown, and the error closes the fragment.
                                spinnerArray = new ArrayList<>();
                                spinnerArrayOldHekayeh = new ArrayList<>();
                                spinnerArrayNewHekayeh = new ArrayList<>();
                                spinnerArrayAdapter = new ArrayAdapter<>
                                        (getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                                spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                                sp_list_of_topUp.setAdapter(spinnerArrayAdapter);

                                dialogError(response.message(), true);
                            }
                        } catch (Exception e) {
                            // A failure while parsing or building the lists leaves the same empty
                            // spinner and closes the fragment with the exception message.
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();

                            spinnerArray = new ArrayList<>();
                            spinnerArrayOldHekayeh = new ArrayList<>();
                            spinnerArrayNewHekayeh = new ArrayList<>();
                            spinnerArrayAdapter = new ArrayAdapter<>
                                    (getContext(), android.R.layout.simple_spinner_item, spinnerArray);
                            spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                            sp_list_of_topUp.setAdapter(spinnerArrayAdapter);

                            dialogError(e.getMessage(), true);
                        }
                        // Reached after every response path, so the layout is re-enabled even when
                        // the try block fails.
                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<TopUpTypeRespones> call, Throwable t) {
                        Common.EnableLayout(layout);
                        // A DNS failure message is mapped to the localized internet error; any
                        // other failure shows its raw message. Both close the fragment.
                        if (t.getMessage() != null &&
                                t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error), true);
                        } else {
                            dialogError(t.getMessage(), true);
                        }
                        mDialog.dismiss();
                    }
                });

    }

    /**
     * Builds the price spinner from the children of topupTypeList at the given position. Each
     * label is the child's price followed by the currency word, e.g. price 50 gives "50" plus that
     * word. Nothing happens while the list is empty.
     */
    private void handleSlaps(int fatherPosition) {
        if (!topupTypeList.isEmpty()) {
            topupCategoryList = topupTypeList.get(fatherPosition).getTopup();
            spinnerSubArray = new ArrayList<>();
            for (int i = 0; i < topupCategoryList.size(); i++) {
                spinnerSubArray.add(topupCategoryList.get(i).getPrice() + " جنيه");
            }

            spinnerSubArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerSubArray);

            spinnerSubArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
            spinnerSub_topup.setAdapter(spinnerSubArrayAdapter);
            spinnerSub_topup.setGravity(66);
        }

    }

    /**
     * Same as handleSlaps but reads from one of the Hekayeh lists. If that list is empty, the
     * price labels are rebuilt from the previous topupCategoryList.
     */
    private void handleSuBBaqahSlaps(int fatherPosition, List<TopUpTypeRespones.Topup> list) {
        if (!list.isEmpty()) {
            topupCategoryList = list.get(fatherPosition).getTopup();
        }
        spinnerSubArray = new ArrayList<>();
        for (int i = 0; i < topupCategoryList.size(); i++) {
            spinnerSubArray.add(topupCategoryList.get(i).getPrice() + " جنيه");
        }

        spinnerSubArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, spinnerSubArray);


        spinnerSubArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinnerSub_topup.setAdapter(spinnerSubArrayAdapter);
        spinnerSub_topup.setGravity(66);
    }

    /**
     * Reads the number and amount, validates them and starts the fee confirmation; the top-up
     * itself runs only after the user confirms that dialog.
     */
    @OnClick(R.id.btn_submit)
    public void submit() {
        // Guards the submit button against a second tap starting a second confirmation request.
        Common.preventTwoClick(btn_submit);
        mobileNum = et_mobile.getText().toString().trim();

        // A switch on a String requires typeTopUpStatus to have been set by the spinner listener.
        switch (typeTopUpStatus) {
            case "NormalTopUp":
                amount = et_amount.getText().toString().trim();

                break;
            case "OtherTopUp":
                // For fixed options the sent amount is the option's value, not its displayed price
                // label.
                amount = topupCategoryList.get(spinnerSub_topup.getSelectedItemPosition()).getVal();
                break;
        }
        // Only the free amount can be empty; fixed options always yield a value from the chosen
        // entry.
        if (typeTopUpStatus.equals("NormalTopUp") && amount.isEmpty()) {
            dialogError(getResources().getString(R.string.data_empty), false);
        } else {
            // Accepts exactly 11 characters starting with 010, 011, 012 or 015; "01012345678"
            // passes, while "0101234567" (10 digits) and "01312345678" fail.
            if (mobileNum.length() == 11 && (mobileNum.startsWith("010") || mobileNum.startsWith("011") || mobileNum.startsWith("012") || mobileNum.startsWith("015"))) {
                confirmtopup_connection(amount, providerId + "");
            } else {
                dialogError(getString(R.string.invalidPhoneNumber), false);
            }
        }
    }

    /**
     * Asks the confirm endpoint for fees on the offer amount and stores them in offerFees. It then
     * opens the offer confirmation using the inquiryRs saved by the earlier inquiry.
     */
    public void getOfferFees(String amount, String providerId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Same endpoint and arguments as confirmtopup_connection; only the handling of the result
        // differs.
        apiConnection.confirmtopup_connection("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), amount, providerId)
                .enqueue(new Callback<TopUpConfirmingResponse>() {
                    @Override
                    public void onResponse(Call<TopUpConfirmingResponse> call, Response<TopUpConfirmingResponse> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {

                                    offerFees = response.body().getValue();

                                    // The dialog is skipped when no value comes back, since
                                    // getMessage parses offerFees as a double for the offer total.
                                    if (offerFees != null) {
                                        displayConfirmOfferDialog(inquiryRs);
                                    }
                                } else {
                                    dialogError(response.body().getMessage(), true);
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message(), true);
                            }

                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();

                            dialogError(e.getMessage(), true);
                        }

                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<TopUpConfirmingResponse> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null &&
                                t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error), true);
                        } else {
                            dialogError(t.getMessage(), true);
                        }

                    }
                });


    }

    /**
     * Gets the fees for the entered amount, shows a confirmation with the server's amount and the
     * number, and on confirm performs the top-up.
     */
    public void confirmtopup_connection(String amount, String providerId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.confirmtopup_connection("Bearer " + sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"), amount, providerId)
                .enqueue(new Callback<TopUpConfirmingResponse>() {
                    @Override
                    public void onResponse(Call<TopUpConfirmingResponse> call, Response<TopUpConfirmingResponse> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                if (response.body().getCode().equals("200")) {

                                    // Kept for the receipt built later by do_topup_connection or
                                    // at print time.
                                    fees = response.body().getValue();

                                    final Dialog dialogConfirm = new Dialog(getContext());
                                    dialogConfirm.setContentView(R.layout.dialog_confirm_message);
                                    CustomButtonBold btn_confirm = dialogConfirm.findViewById(R.id.btn_confirm);
                                    CustomButtonBold btn_cancel = dialogConfirm.findViewById(R.id.btn_cancel);
                                    CustomTextViewLight tv_message = dialogConfirm.findViewById(R.id.tv_message);
                                    // The amount shown comes from the server response, while
                                    // do_topup_connection sends the fragment's amount field.
                                    tv_message.setText("هل تؤكد الشحن بمبلغ " + response.body().getAmount() + " جنيه" + "\n" + "لرقم " + mobileNum);
                                    dialogConfirm.show();
                                    // Cancelling only refreshes the spinners and clears the offer
                                    // flag; nothing is sent.
                                    btn_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialogConfirm.dismiss();
                                            spinnerArrayAdapter.notifyDataSetChanged();
                                            spinnerSubArrayAdapter.notifyDataSetChanged();
                                            btnExecOfferClicked = false;
                                        }
                                    });
                                    // Confirm guards against a double tap and reads amount and
                                    // providerId from the fragment's fields at tap time.
                                    btn_confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Common.preventTwoClick(btn_confirm);
                                            dialogConfirm.dismiss();
                                            do_topup_connection(mobileNum, TopUpOperationFragment.this.amount,
                                                    TopUpOperationFragment.this.providerId + "");
                                        }
                                    });

                                } else {
                                    dialogError(response.body().getMessage(), true);
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message(), true);
                            }

                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();

                            dialogError(e.getMessage(), true);
                        }

                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<TopUpConfirmingResponse> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null &&
                                t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error), true);
                        } else {
                            dialogError(t.getMessage(), true);
                        }

                    }
                });
    }

    /**
     * Performs the top-up. On success it either starts the offer inquiry (providers 1 and 2,
     * category "0", no offer in progress) or shows the success dialog. When an offer is being
     * executed it builds the offer receipt instead.
     */
    public void do_topup_connection(String mobile, String amount, String providerId) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        apiConnection.topup_connection("Bearer " + sharedPreferencesManager.getStringValue("token")
                , sharedPreferencesManager.getStringValue("channel_id"), mobile, amount, providerId)
                .enqueue(new Callback<Topup_DTO>() {
                    @Override
                    public void onResponse(Call<Topup_DTO> call, Response<Topup_DTO> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // Only a body code of "200" counts as success; any other body code
                                // shows the message without closing the fragment, so the user can
                                // retry.
                                if (response.body().getCode().equals("200")) {

                                    // Fields are cleared only after success, so a failed attempt
                                    // keeps what the user typed.
                                    et_mobile.setText("");
                                    et_amount.setText("");

                                    Common.showLog("do_topup_connection inside if ");

                                    topup_dto = response.body();

                                    // The receipt for the normal top-up is built here, before the
                                    // inquiry, because a later print of an executed offer prints
                                    // this data first and then offerData.
                                    if (TopUpOperationFragment.this.providerId == 1 && !btnExecOfferClicked && cat_id.equals("0")) {

                                        Common.showLog("do_topup_connection inside if ");

                                        billingAccount = mobile;
                                        data = new PrintingData(
                                                topup_dto.getService_name() + "\n" +
                                                        topupTypeList.get(positionItemSelected).getName(),
                                                topup_dto.getAddedTime(),
                                                topup_dto.getInvoice_num(),
                                                "",
                                                topup_dto.getMobile(),
                                                topup_dto.getValue(),
                                                "0",
                                                fees,
                                                "",
                                                "",
                                                topup_dto.getTotalWithAddedMoney(),
                                                "",
                                                "ONE",
                                                "TopUp",
                                                "",
                                                isWeRecharge ? topup_dto : null);
                                        // The inquiry asks whether this number has an offer; its
                                        // callback decides between the offer dialog and the plain
                                        // success dialog.
                                        inquiry(mobile, ServicesCodes.ORANGE_OFFER);
                                    } else if (TopUpOperationFragment.this.providerId == 2 && !btnExecOfferClicked && cat_id.equals("0")) {
                                        Common.showLog("do_topup_connection inside VODAFONE_OFFER ");
                                        billingAccount = mobile;
                                        data = new PrintingData(
                                                topup_dto.getService_name() + "\n" +
                                                        topupTypeList.get(positionItemSelected).getName(),
                                                topup_dto.getAddedTime(),
                                                topup_dto.getInvoice_num(),
                                                "",
                                                topup_dto.getMobile(),
                                                topup_dto.getValue(),
                                                "0",
                                                fees,
                                                "",
                                                "",
                                                topup_dto.getTotalWithAddedMoney(),
                                                "",
                                                "ONE",
                                                "TopUp",
                                                "",
                                                isWeRecharge ? topup_dto : null);
                                        inquiry(mobile, ServicesCodes.VODAFONE_OFFER);
                                    } else {
                                        Common.showLog("do_topup_connection inside else ");

                                        // Reached either for a plain top-up or for the second
                                        // top-up that executes an offer; btnExecOfferClicked tells
                                        // them apart.
                                        if (btnExecOfferClicked) {
                                            Common.showLog("do_topup_connection btnExecOfferClicked ");
                                            Log.e(TAG, "IsOfferPay");
                                            // The offer receipt uses offerFees and the offer
                                            // service code instead of the normal fees.
                                            offerData = new PrintingData(
                                                    "شحن اورنج"+"\n"+"عرض شحن هوا",
                                                    topup_dto.getAddedTime(),
                                                    topup_dto.getInvoice_num(),
                                                    "",
                                                    topup_dto.getMobile(),
                                                    topup_dto.getValue(),
                                                    "0",
                                                    offerFees,
                                                    String.valueOf(ServicesCodes.ORANGE_OFFER),
                                                    "",
                                                    topup_dto.getTotalWithAddedMoney(),
                                                    "",
                                                    "ONE",
                                                    "TopUp",
                                                    "",
                                                    isWeRecharge ? topup_dto : null);

                                            // The success dialog appears only after the user
                                            // confirmed the offer in displayConfirmOfferDialog,
                                            // which sets this flag just before calling here.
                                            if (isOfferPayConfirmed) {
                                                Common.showLog("do_topup_connection isOfferPayConfirmed ");
                                                dialogSuccess(response.body().getMessage() + "\n" + "رقم العملية" + response.body().getInvoice_num());
                                            }

                                        } else {
                                            dialogSuccess(response.body().getMessage() + "\n" + "رقم العملية" + response.body().getInvoice_num());
                                        }

                                    }

                                } else {
                                    dialogError(response.body().getMessage(), false);
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogError(response.message(), true);
                            }

                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();

                            dialogError(e.getMessage(), true);
                        }

                        // After every response the layout is re-enabled and the spinners
                        // refreshed; the Hekayeh adapter is checked for null because it exists
                        // only once a group entry was chosen.
                        Common.EnableLayout(layout);
                        spinnerArrayAdapter.notifyDataSetChanged();
                        spinnerSubArrayAdapter.notifyDataSetChanged();

                        if (spinnerArrayAdapterHekayeh != null)
                            spinnerArrayAdapterHekayeh.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<Topup_DTO> call, Throwable t) {
                        Common.EnableLayout(layout);
                        spinnerArrayAdapter.notifyDataSetChanged();
                        spinnerSubArrayAdapter.notifyDataSetChanged();

                        if (t.getMessage() != null &&
                                t.getMessage().contains("Unable to resolve host")) {
                            dialogError(dialog.getContext().getString(R.string.internet_error), true);
                        } else {
                            dialogError(t.getMessage(), true);
                        }
                        mDialog.dismiss();
                    }
                });
    }


    /**
     * Shows a message on the shared dialog and closes the fragment when dismissed.
     */
    private void showVodafoneDialog(String message) {
        dialog.setContentView(R.layout.dialog_success_vodafone);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
        });
    }

    /**
     * Shows a message on the shared dialog without print or close actions; dismissing it ends any
     * offer flow.
     */
    public void dialogSuccessPrint(String message) {
        dialog.setContentView(R.layout.dialog_success_vodafone);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                btnExecOfferClicked = false;
            }
        });
    }

    /**
     * Shows the success message with a print button on the shared dialog. Printing an executed
     * offer prints both receipts; otherwise a fresh receipt is built from topup_dto.
     */
    public void dialogSuccess(String message) {

        // setContentView replaces the shared dialog's content, so the views must be looked up
        // again and their listeners attached after each call.
        dialog.setContentView(R.layout.dialog_success_message_print);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);

        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                btnExecOfferClicked = false;
            }

        });

        btn_print.setOnClickListener(view -> {
            dialog.dismiss();
            // With an offer executed, data (the first top-up) is printed first and offerData
            // second; provider 2 never prints offerData here.
            if (btnExecOfferClicked) {
                print(data);

                // One device type prints the second receipt straight away. The others wait 3000 ms
                // on the main looper, and the delayed task reads offerData when it runs.
                if (Utility.getDeviceType().contains("MobiWire") && providerId!=2){
                    print(offerData);
                }else{
                    new Handler(Looper.getMainLooper()).postDelayed(() -> {
                        if (providerId!=2)
                        print(offerData);
                    },3000);
                }
            } else {
                // Without an offer the receipt is rebuilt here from the latest topup_dto and fees,
                // so it also covers top-ups that never went through the inquiry.
                Log.e(TAG, "Hena");
                data = new PrintingData(
                        topup_dto.getService_name() + "\n" +
                                topupTypeList.get(positionItemSelected).getName(),
                        topup_dto.getAddedTime(),
                        topup_dto.getInvoice_num(),
                        "",
                        topup_dto.getMobile(),
                        topup_dto.getValue(),
                        "0",
                        fees,
                        "",
                        "",
                        topup_dto.getTotalWithAddedMoney(),
                        "",
                        "ONE",
                        "TopUp",
                        "",
                        isWeRecharge ? topup_dto : null);
                print(data);
            }
            // Cleared right after the prints are started; the delayed print does not depend on
            // this flag.
            btnExecOfferClicked = false;
        });
    }

    /**
     * Clears both receipts and both offer flags, returning the fragment to the state before any
     * offer was executed.
     */
    public void resetObjects(){
        data = null ;
        offerData = null ;
        btnExecOfferClicked = false ;
        isOfferPayConfirmed = false;
    }
    /**
     * Prints through a printer helper chosen by Utility's device checks, falling back to
     * PrintingMobile, then refreshes the main spinner.
     */
    public void print(PrintingData printingData) {
        if (Utility.getDeviceType().contains("MobiWire")){

            new PrintingMobiwire(getContext(), printingData).printOne();

        }else if (Utility.isPax()) {
            PrintingPax printingPax = new PrintingPax(getContext(), printingData);
            printingPax.intiprintpax();
            printingPax.print_img();
        } else {
            PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
            printingMobile.printProcess();
        }

        if (spinnerArrayAdapter != null) {
            spinnerArrayAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows an error on the shared dialog; when isCloseActivity is true, dismissing it pops the
     * fragment back stack rather than finishing the activity.
     */
    public void dialogError(String message, boolean isCloseActivity) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);

        tv_message.setText(message);
        dialog.show();
        btn_cancel.setOnClickListener(view -> {
            dialog.dismiss();
            if (isCloseActivity) {
                Objects.requireNonNull(getActivity()).getSupportFragmentManager().popBackStack();
            }
        });
    }

    /**
     * Reloads the top-up types when request 1100 comes back with RESULT_CANCELED; other results
     * and request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //reload the top-up types when coming back from the authentication screen
        if (requestCode == 1100) {
            if (resultCode == Activity.RESULT_CANCELED) {
                TopUpTypeRequest topUpTypeRequest = new TopUpTypeRequest(
                        sharedPreferencesManager.getStringValue("channel_id"), "TopUp", providerId);
                do_topupType_connection(topUpTypeRequest);
            }
        }
    }

    /**
     * Builds the text for the offer dialogs from the inquiry's data pairs. It also stores those
     * pairs and the map data in fields.
     */
    public String getMessage(InquiryRs inquiryRs, boolean isConfirmPayment) {
        printingData = inquiryRs.getMapData();
        payDataObj = new ArrayList<>();
        pData = inquiryRs.getData();

        StringBuilder sb = new StringBuilder();
        // The confirmation question appears only when isConfirmPayment is false, with different
        // wording for provider 2.
        if (!isConfirmPayment && providerId == 2) {
            sb.append("هل تؤكد قبول العرض؟");
            sb.append("\n");
            sb.append("\n");
        } else if (!isConfirmPayment) {
            sb.append("هل تؤكد تنفيذ العرض؟");
            sb.append("\n");
            sb.append("\n");
        }

        // The internal keys OriginalAmount, PromoId and GiftSeqID are left out; every other pair
        // becomes a "name : value" line.
        for (PairData pairData : pData) {
            if (!pairData.key.equals("OriginalAmount") && !pairData.key.equals("PromoId") &&
            !pairData.key.equals("GiftSeqID")) {
                sb.append(String.format(" %s : %s ", pairData.name, pairData.value));
                sb.append("\n");
            }
        }

        // Provider 2 gets no amount line in either mode.
        if (isConfirmPayment ) {
            if (providerId != 2) {
                sb.append(" المبلغ : ");
                sb.append(inquiryRs.getTotalAmount());
                sb.append(" جنيه");
            }
        } else {
            // During offer execution the total is inquiryRs.getTotalAmount() +
            // Double.parseDouble(offerFees); otherwise it is the top-up total. A non-numeric
            // offerFees throws a NumberFormatException here.
            if (providerId != 2) {
                sb.append("  المبلغ الكلي : ");
                sb.append(btnExecOfferClicked ?  (inquiryRs.getTotalAmount() +
                        Double.parseDouble(offerFees)) : topup_dto.getTotalWithAddedMoney() );
                sb.append(" جنيه");
            }
        }
        return sb.toString();
    }

    /**
     * Asks the user to confirm the offer with the fees already added; on confirm it runs the offer
     * as a second top-up.
     */
    public void displayConfirmOfferDialog(InquiryRs inquiryRs) {

        // A new local dialog shadows the shared field, so the success or error message can use the
        // shared one while this one is open.
        Dialog dialog = new Dialog(requireContext());
        dialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tvMessage = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btnConfirm = dialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btnCancel = dialog.findViewById(R.id.btn_cancel);
        tvMessage.setText(getMessage(inquiryRs, false));
        dialog.show();

        // Cancelling drops a partly built offer receipt and ends the offer flow; if offerData is
        // still null the flag is left as it is.
        btnCancel.setOnClickListener(view -> {

            if (offerData != null){
                offerData = null ;
                btnExecOfferClicked = false;

            }
            dialog.dismiss();

        });

        // Confirm closes this dialog and the inquiry dialog, marks the offer as confirmed, and
        // sends the offer amount through do_topup_connection with btnExecOfferClicked still true.
        btnConfirm.setOnClickListener(view -> {
            Common.preventTwoClick(btnConfirm);
            dialog.dismiss();
            inquiryDialog.dismiss();

            isOfferPayConfirmed = true;

            Common.showLog("providerId inside else -->> " + providerId);
            do_topup_connection(mobileNum, amount, providerId + "");
        });

    }


    /**
     * Acknowledges the offer for the given service with the first invoice's sequence, the
     * inquiry's brn and billingAccount. Errors go through dialogShowMessage, so they never close
     * the fragment.
     */
    public void acknowledgement(int serviceID) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // Depends on inquiry having stored inquiryRs with at least one invoice.
        dataList.add(new PairData("Sequence", String.valueOf(inquiryRs.getInvoices().
                get(0).getSequence())));
        serviceFactory = new ServiceFactory(getContext(), serviceID);
        // The PayRq carries the brn as text, the billed number, an amount of "0" and the current
        // date.
        PayRq payRq = new PayRq(String.valueOf(inquiryRs.getBrn()), billingAccount, "0",
                Common.getCurrentDate(), dataList);

        apiConnection.acknowledgement("Bearer " + sharedPreferencesManager.getStringValue("token"), payRq, serviceID)
                .enqueue(new Callback<PayRs>() {
                    @Override
                    public void onResponse(Call<PayRs> call, Response<PayRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // Cleared as soon as HTTP 200 arrives, whatever the body code, so
                                // a retry starts with one Sequence pair.
                                dataList.clear();
                                if (response.body().getCode().equals("200")) {
                                    // Success reports the top-up invoice number and closes the
                                    // inquiry dialog, which stays open until this answer arrives.
                                    dialogSuccess(response.body().getMessage() + "\n" + topup_dto.getInvoice_num() + "\n" + "لقد تم قبول العرض");
                                    inquiryDialog.dismiss();
                                } else {
                                    dialogShowMessage.dialogError(response.body().getMessage());
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogShowMessage.dialogError(response.message());
                            }

                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();

                            dialogShowMessage.dialogError(e.getMessage());
                        }

                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<PayRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null &&
                                t.getMessage().contains("Unable to resolve host")) {
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Shows the inquiry result with three actions: cancel, print the normal receipt, or execute or
     * accept the offer. The dialog is stored in inquiryDialog so later steps can close it.
     */
    private void displayInqResultDialog(InquiryRs inquiryRs) {

        inquiryDialog = new Dialog(getContext());
        inquiryDialog.setContentView(R.layout.dialog_confirm_message);
        CustomTextViewLight tv_message = inquiryDialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_execuite_offer = inquiryDialog.findViewById(R.id.btn_execute_offer);
        btn_execuite_offer.setVisibility(View.VISIBLE);
        CustomButtonBold btn_confirm = inquiryDialog.findViewById(R.id.btn_confirm);
        CustomButtonBold btn_cancel = inquiryDialog.findViewById(R.id.btn_cancel);

        // Provider 2 shows the accept-offer label and provider 1 the execute label; the action
        // behind the button also differs, as set below.
        if (providerId == 2) {
            btn_execuite_offer.setText(getString(R.string.accept_offer));
        } else {
            btn_execuite_offer.setText(getString(R.string.execute_offer));
        }

        tv_message.setText(getMessage(inquiryRs, true));
        Log.e(TAG, "displayInqResultDialog: "+inquiryRs.Invoices);
        inquiryDialog.show();

        // Cancel ends the offer flow and shows the print-free success dialog, using the message
        // from the stored type-list response and the top-up invoice number.
        btn_cancel.setOnClickListener(view -> {
            inquiryDialog.dismiss();
            if (spinnerArrayAdapter != null)
                spinnerArrayAdapter.notifyDataSetChanged();
            btnExecOfferClicked = false;
            dialogSuccessPrint(response.body().getMessage() + "\n" + topup_dto.getInvoice_num());
        });
        // The confirm button is relabelled as a print action in this dialog.
        btn_confirm.setText("طباعه");

        btn_confirm.setOnClickListener(view -> {
            inquiryDialog.dismiss();
            Log.e(TAG, "displayInqResultDialog: "+topup_dto.getTotalWithAddedMoney() +
                    "TOTLAMONEy>>>>>>>>>"+topup_dto.getValue());
            btnExecOfferClicked = false;
            // Provider 2 rebuilds the receipt from topup_dto and then shows a success message; the
            // other provider prints the data built in do_topup_connection.
            if (providerId == 2) {
                data = new PrintingData(
                        topup_dto.getService_name() + "\n" +
                                topupTypeList.get(positionItemSelected).getName(),
                        topup_dto.getAddedTime(),
                        topup_dto.getInvoice_num(),
                        "",
                        topup_dto.getMobile(),
                        topup_dto.getValue(),
                        "0",
                        fees,
                        "",
                        "",
                        topup_dto.getTotalWithAddedMoney(),
                        "",
                        "ONE",
                        "TopUp",
                        "", isWeRecharge ? topup_dto : null);
                print(data);
                dialogSuccessPrint(response.body().getMessage() + "\n" + topup_dto.getInvoice_num());
            } else {
                print(data);
            }
        });
        // Executing an offer takes the first invoice's amount as the new amount and sets the offer
        // flag. Provider 2 then acknowledges with its offer code; others first fetch the fees for
        // that amount.
        btn_execuite_offer.setOnClickListener(view -> {
            Common.preventTwoClick(btn_execuite_offer);
            amount = String.valueOf(inquiryRs.getInvoices().get(0).getAmount());
            btnExecOfferClicked = true;

            if (providerId == 2) {
                acknowledgement(ServicesCodes.VODAFONE_OFFER);
            } else {
                getOfferFees(amount, providerId + "");
            }

        });
    }

    /**
     * Inquires about an offer for the number, sending the current amount as the "Amount" pair. If
     * an offer is found for provider 1 or 2 on category "0" it shows the inquiry dialog; every
     * other outcome reports the finished top-up.
     */
    public void inquiry(String mobileNumber, int inquiry_id) {
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());
        // A local list that shadows the field used by acknowledgement, so the inquiry never adds
        // to the pending acknowledgement data.
        List<PairData> dataList = new ArrayList<>();
        dataList.add(new PairData("Amount", amount));
        billingAccount = mobileNumber;
        InquiryRq inquiryRq = new InquiryRq(mobileNumber, Common.getCurrentDate(), dataList);
        apiConnection.inquiry("Bearer " + sharedPreferencesManager.getStringValue("token"), inquiryRq, inquiry_id)
                .enqueue(new Callback<InquiryRs>() {
                    @Override
                    public void onResponse(Call<InquiryRs> call, Response<InquiryRs> response) {
                        mDialog.dismiss();
                        try {
                            if (response.code() == 200) {
                                // Here the body code is compared as a number, unlike the string
                                // compares in the other callbacks.
                                if (response.body().getCode() == 200) {
                                    inquiryRs = response.body();
                                    brn = inquiryRs.getBrn();

                                    Common.showLog("inquiryRs inside inq --> " + inquiryRs.getInvoices().
                                            get(0).getSequence());

                                    // hasOffer is overwritten on each pair, so only the last
                                    // decides: keys [Offer, Amount] give false, [Amount, Offer]
                                    // give true.
                                    for (PairData item : inquiryRs.getData()) {
                                        Common.showLog("item.key --> " + item.key);
                                        if (item.key.equalsIgnoreCase("Offer")) {
                                            Common.showLog("item.key 1 --> " + item.key);
                                            hasOffer = true;
                                        } else {
                                            Common.showLog("item.key 2 --> " + item.key);
                                            hasOffer = false;
                                        }
                                    }

                                    // Without an offer, or for other providers or categories, the
                                    // success dialog is shown with the top-up's own message and
                                    // invoice.
                                    if (hasOffer) {
                                        Common.showLog("providerId --> " + providerId);
                                        Common.showLog("cat_id --> " + cat_id);
                                        if (providerId == 1 && cat_id.equals("0")) {
                                            displayInqResultDialog(response.body());
                                        } else if (providerId == 2 && cat_id.equals("0")) {
                                            displayInqResultDialog(response.body());
                                        } else {
                                            dialogSuccess(topup_dto.getMessage() + "\n" + "رقم العملية" + topup_dto.getInvoice_num());
                                        }
                                    } else {
                                        if (topup_dto != null)
                                            dialogSuccess(topup_dto.getMessage() + "\n" + "رقم العملية" + topup_dto.getInvoice_num());
                                    }


                                } else {
                                    // The top-up has already succeeded at this point, so a
                                    // rejected or failed inquiry still reports that success
                                    // instead of an error.
                                    dialogSuccess(topup_dto.getMessage() + "\n" + "رقم العملية" + topup_dto.getInvoice_num());
                                }
                            } else if (response.code() == 401) {
                                Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                                startActivity(intent);
                            } else {
                                dialogSuccess(topup_dto.getMessage() + "\n" + "رقم العملية" + topup_dto.getInvoice_num());
                            }

                        } catch (Exception e) {
                            Common.EnableLayout(layout);
                            if (mDialog.isShowing())
                                mDialog.dismiss();

                            dialogShowMessage.dialogError(e.getMessage());
                        }

                        Common.EnableLayout(layout);
                    }

                    @Override
                    public void onFailure(Call<InquiryRs> call, Throwable t) {
                        Common.EnableLayout(layout);
                        mDialog.dismiss();
                        if (t.getMessage() != null &&
                                t.getMessage().contains("Unable to resolve host")) {
                            // A network failure here shows the error through dialogShowMessage,
                            // which leaves the fragment open even though the top-up itself went
                            // through.
                            dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                        } else {
                            dialogShowMessage.dialogError(t.getMessage());
                        }
                    }
                });

    }
}

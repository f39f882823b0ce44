/*
 * First step of a two-screen form for creating a center account: it collects owner and contact
 * details, loads governorate and city choices from the server, validates the input and hands it to
 * CreateCenterFragment2. On view creation it fetches the governorate list. Once that list is set
 * on spinner_city, getSubCities fills spinner_Subcity for the current choice, and later user picks
 * on spinner_city reload it through onItemSelected. The submit button runs add_Validation1, then
 * packs the fields and the three spinner choices into an AddRequest1_Center passed as a
 * Serializable argument. Both requests send the stored token as a Bearer header, plus the stored
 * channel_id.
 */
package com.mivotra.newapp.OtherServices;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.AddRequest1_Center;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCenterFragment1 extends Fragment implements AdapterView.OnItemSelectedListener {


    /**
     * Governorate choices loaded by getCities; this field takes the view whose id is
     * spinner_country.
     */
    @BindView(R.id.spinner_country)
    Spinner spinner_city;
    @BindView(R.id.spinner_wayCommication)
    Spinner spinner_wayCommication;
    /**
     * City choices for the selected governorate, filled by getSubCities; this field takes the view
     * whose id is spinner_city.
     */
    @BindView(R.id.spinner_city)
    Spinner spinner_Subcity;
    @BindView(R.id.et_CenterName)
    EditText et_CenterName;
    @BindView(R.id.et_ownerCenter)
    EditText et_ownerCenter;
    @BindView(R.id.et_mobile)
    EditText et_mobile;
    @BindView(R.id.et_landLine)
    EditText et_landLine;
    @BindView(R.id.et_nationalId)
    EditText et_nationalId;
    @BindView(R.id.et_address)
    EditText et_address;
    /**
     * Shared by dialogError; its context also supplies the internet-error string in the failure
     * callbacks.
     */
    Dialog dialog;
    ProgressDialog mDialog;

    public ArrayAdapter<String> wayCommicationAdapter, spinnerArrayAdapter, spinnerSubArrayAdapter;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    /**
     * Counts spinner_city selections so that onItemSelected can skip the first one. It only grows,
     * so every later selection reloads the cities.
     */
    int check = 0;


    /**
     * Raw field texts, read by submit just before validation.
     */
    String address, centerName, ownerCenter, landLine, nationalId, mobile;


    /**
     * Names from the last successful governorate and city responses; each response builds a new
     * list rather than appending to the old one.
     */
    public ArrayList<String> citesNamesList, subCitesNamesList;
    private String status_msg = "";

    /**
     * Sets up the services and the communication-way spinner from a string-array resource, updates
     * the host's title bar and starts the governorate request. The host activity must be a
     * MainActivity, or the casts throw ClassCastException.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        sharedPreferencesManager= MivotraApplication.sharedPreferencesManager;
        apiConnection= ServerConnection.getApiClient().create(ApiConnection.class);
        dialog=new Dialog(getContext());
        View view = inflater.inflate(R.layout.fragment_create_center_fragment1, container, false);
        ButterKnife.bind(this, view);

        wayCommicationAdapter =
                new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                        getResources().getStringArray(R.array.list_commnication));

        wayCommicationAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinner_wayCommication.setAdapter(wayCommicationAdapter);
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("انشاء حساب جديد");

        // The request is asynchronous, so spinner_city stays empty until the response arrives, and
        // a submit in that window stops at the null check.
        getCities();


        // The listener is registered before the response can arrive, so the adapter's first
        // automatic selection still reaches onItemSelected and is counted.
        spinner_city.setOnItemSelectedListener(this);


        return view;
    }

    /**
     * Reads all text fields and validates them (add_Validation1 shows its own error dialog), then
     * opens CreateCenterFragment2 with the collected request.
     */
    @OnClick({R.id.btn_submit})
    public void submit() {

        centerName = et_CenterName.getText().toString();
        address = et_address.getText().toString();
        landLine = et_landLine.getText().toString();
        ownerCenter = et_ownerCenter.getText().toString();
        mobile = et_mobile.getText().toString();
        nationalId = et_nationalId.getText().toString();
        // The mobile number is passed as the fourth argument. Success is signalled only by
        // returning exactly the valiData string, so any other message stops here.
        if (add_Validation1(centerName, ownerCenter, address, mobile,landLine, nationalId).equals(getResources().getString(R.string.valiData))) {

            // A governorate or city list that failed to load or came empty leaves nothing selected.
            if (spinner_city.getSelectedItem() == null || spinner_Subcity.getSelectedItem() == null) {
                dialogError(getResources().getString(R.string.pleaseFillYourInformation));
                return;
            }

            // The spinner values are stored as their displayed text.
            AddRequest1_Center addRequest1_center = new AddRequest1_Center(centerName, ownerCenter, mobile, landLine, nationalId, address, spinner_city.getSelectedItem().toString(), spinner_wayCommication.getSelectedItem().toString(),spinner_Subcity.getSelectedItem().toString());

            CreateCenterFragment2 createCenterFragment2 = new CreateCenterFragment2();
            Bundle bundle = new Bundle();
            // CreateCenterFragment2 reads the request back under this same "addRequest" key, so
            // both sides must use the same key.
            bundle.putSerializable("addRequest", addRequest1_center);

            createCenterFragment2.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(createCenterFragment2, getString(R.string.createCenter_flag));

        }
    }

    /**
     * Requests the governorate list. On HTTP 200 with a body code of "200", it rebuilds
     * spinner_city's adapter and chains getSubCities for the selected entry. HTTP 401 opens
     * AuthenticationActivity, and any other HTTP code shows the response message.
     */
    public void getCities() {
        try {
            apiConnection.GOVERNORATE_LIST_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token")
                    , sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.GovernorateList_DTO>() {
                @Override
                public void onResponse(Call<APiResponse.GovernorateList_DTO> call, Response<APiResponse.GovernorateList_DTO> response) {

                    try {
                        // Both the HTTP status and the body's own code must be 200. A body code
                        // other than "200" changes nothing and shows no message.
                        if (response.code() == 200) {

                            if (response.body().getCode().equals("200")) {
                                citesNamesList = new ArrayList<>();
                                for (int i = 0; i < response.body().getPlacesList().size(); i++) {
                                    citesNamesList.add(response.body().getPlacesList().get(i).getName());

                                }
                                spinnerArrayAdapter =
                                        new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                                                citesNamesList);
                                spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);

                                spinner_city.setAdapter(spinnerArrayAdapter);

                                // With an empty list, getSelectedItem is null. The toString call
                                // then throws, and the empty catch ends the chain without a
                                // dialog.
                                getSubCities(spinner_city.getSelectedItem().toString());

                            }

                        } else if (response.code() == 401) {

                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);

                        } else {

                            dialogError(response.message());

                        }
                    } catch (Exception e) {
                    }


                }

                @Override
                public void onFailure(Call<APiResponse.GovernorateList_DTO> call, Throwable e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }

                    // Host-resolution failures show the localized internet error. The message can
                    // be null, so it is checked before contains is called.
                    if (e.getMessage()!=null&&e.getMessage().contains("Unable to resolve host")){
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    }else {
                        dialogError(e.getMessage());

                    }

                }
            });


        }
        catch (Exception e){
            // Reached only for exceptions raised synchronously while building or enqueuing the
            // request; network errors arrive in onFailure instead.
            dialogError(e.getMessage());
        }
    }


    /**
     * Each time the fragment resumes, for example on returning from CreateCenterFragment2, both
     * spinners go back to their first entry without animation.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();

        }
        spinner_Subcity.setSelection(0, false);

        spinner_city.setSelection(0, false);


    }

    /**
     * Same request and response handling as getCities, but for the cities of governor_name. On
     * success it replaces spinner_Subcity's adapter and chains nothing further.
     */
    public void getSubCities(String governor_name) {
        try {
            apiConnection.getAllCity( "Bearer " + sharedPreferencesManager.getStringValue("token")
                    , sharedPreferencesManager.getStringValue("channel_id"),governor_name).enqueue(new Callback<APiResponse.GovernorateList_DTO>() {
                @Override
                public void onResponse(Call<APiResponse.GovernorateList_DTO> call, Response<APiResponse.GovernorateList_DTO> response) {
                    try {
                        if (response.code() == 200) {

                            if (response.body().getCode().equals("200")) {
                                subCitesNamesList = new ArrayList<>();
                                for (int i = 0; i < response.body().getPlacesList().size(); i++) {
                                    subCitesNamesList.add(response.body().getPlacesList().get(i).getName());

                                }
                                spinnerSubArrayAdapter =
                                        new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item,
                                                subCitesNamesList);
                                spinnerSubArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);

                                spinner_Subcity.setAdapter(spinnerSubArrayAdapter);

                            }
                        } else if (response.code() == 401) {

                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);

                        } else {

                            dialogError(response.message());

                        }

                    } catch (Exception e) {
                    }

                }

                @Override
                public void onFailure(Call<APiResponse.GovernorateList_DTO> call, Throwable e) {
                    if (mDialog != null) {
                        mDialog.dismiss();
                    }

                    if (e.getMessage()!=null&&e.getMessage().contains("Unable to resolve host")){
                        dialogError(dialog.getContext().getString(R.string.internet_error));
                    }else {
                        dialogError(e.getMessage());

                    }
                }
            });

        }
        catch (Exception e){
            dialogError(e.getMessage());

        }
    }



    /**
     * Trace: the adapter set in getCities brings check to 1, and that selection is skipped. A user
     * then picking another governorate makes check 2, which reloads that governorate's cities.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int i, long id) {
        // The first selection comes from setting the adapter; sub cities are already loaded for it
        check++;
        if (check > 1) {
            getSubCities(parent.getSelectedItem().toString());

        }
    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Reuses the one Dialog. The content view is reset on each call, so a new message replaces any
     * message already shown. The cancel button only dismisses the dialog.
     */
    public void dialogError(String message){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold cancel =dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message =dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        dialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              dialog.dismiss();
            }
        });


    }

    /**
     * Checks run in order, and the first failure decides the message, which is also shown through
     * dialogError. The landline may be empty; the other five fields may not. A mobile number must
     * then be exactly 11 characters and start with one of four listed prefixes, so a 10-character
     * value fails on length alone.
     */
    public String add_Validation1(String centerNameValue,String ownerCenterVale,String addressValue,String addressValue2,String landlineValue,String nationalIdValue){

        if (centerNameValue.equals("")||
                ownerCenterVale.equals("")||
                addressValue.equals("")||
                addressValue2.equals("")||
                nationalIdValue.equals("")) {
            status_msg=getResources().getString(R.string.pleaseFillYourInformation);
        } else if (addressValue2.equals("")||addressValue2.length()!=11||(!addressValue2.startsWith("010")&&!addressValue2.startsWith("011")&&!addressValue2.startsWith("012")&&!addressValue2.startsWith("015")))
        { status_msg=getResources().getString(R.string.invalidPhoneNumber);
        }
        else if ((nationalIdValue.length() != 14)) {
            // Only the length of the national ID is checked, so any 14 characters pass.
            status_msg=getResources().getString(R.string.invalidNationalID);
        }
        else if (!(addressValue.matches("[a-zA-Z0-9\\u0621-\\u064A\\u0660-\\u0669 ]{15,100}"))) {
            // The address needs 15 to 100 Latin letters, digits, characters from the listed
            // Unicode ranges or spaces. For example, "12 Main Street" has 14 characters and fails.
            status_msg=getResources().getString(R.string.invalidAddress);
        }
        else if (!(centerNameValue.matches("[a-zA-Z\\u0621-\\u064A\\u0660-\\u0669 ]{3,100}[0-9]{0,3}"))) {
            // A name needs 3 to 100 letters or spaces, followed by up to 3 digits. "Ab1" fails
            // because only 2 letters come before the digit, while "Star Center 12" passes.
            status_msg=getResources().getString(R.string.invalidCenterName);
        }
        else if (!(ownerCenterVale.matches("[a-zA-Z\\u0621-\\u064A\\u0660-\\u0669 ]{3,100}[0-9]{0,3}"))) {
            status_msg=getResources().getString(R.string.invalidOwnerName);
        }
        else if (!(landlineValue.isEmpty())&&(!(landlineValue.matches("[0-9]{8,10}")))) {
            // The landline is optional, but when given it must be 8 to 10 digits only.
            status_msg=getResources().getString(R.string.invalidLineNumber);
        }  else {
            status_msg=getResources().getString(R.string.valiData);
        }


        if (!status_msg.equals( getResources().getString(R.string.valiData))) {

            dialogError(status_msg);

        }

        return status_msg;

    }

    /**
     * Resets both spinners to their first entry when the fragment stops, as onResume also does.
     */
    @Override
    public void onStop() {
        super.onStop();
        spinner_Subcity.setSelection(0, false);
        spinner_city.setSelection(0, false);
    }

}

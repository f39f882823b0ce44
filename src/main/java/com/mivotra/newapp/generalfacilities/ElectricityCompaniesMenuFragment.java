/*
 * Lists the electricity companies. On view creation it sets the host activity's title bar, binds
 * views and requests the company services using the stored token and channel id. A successful
 * reply fills companies and a parallel name list that backs the RecyclerView adapter. The adapter
 * calls getViewList with a row position, which opens an ElectricityInquiryFragment for that
 * company. Errors go to one reusable error dialog. A 401 reply opens the authentication screen,
 * and onActivityResult repeats the request for request code 1300 with result code 0.
 */
package com.mivotra.newapp.generalfacilities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.mivotra.newapp.Modules.CompaniesOfElectricity;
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

public class ElectricityCompaniesMenuFragment extends Fragment implements CallView {
    private static final String TAG = "ElectricityCompaniesMenuFragment";
    private RecyclerView.LayoutManager layoutManager;
    private ItemSubMenuAdaptor electricityAdaptor;
    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    @BindView(R.id.container_layout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;
    /**
     * companies and electricityNames are kept index-aligned: row i in the adapter shows the name
     * of companies.get(i), and getViewList relies on that.
     */
    List<CompaniesOfElectricity>companies;
    List<String> electricityNames;
    /**
     * One Dialog is shared by every dialogError call. onFailure also borrows its context to read a
     * string resource.
     */
    Dialog dialog;
    ApiConnection apiConnection;
    SharedPreferencesManager sharedPreferencesManager;
    ProgressDialog mDialog;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("كهرباء");

        View view = inflater.inflate(R.layout.fragment_menu_list, container, false);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        electricityNames=new ArrayList<>();
        companies=new ArrayList<>();
        ButterKnife.bind(this,view);
        // The dialog is created before getElectricityInquiry starts, because both callbacks may
        // use it.
        dialog = new Dialog(getContext());

        sharedPreferencesManager=MivotraApplication.sharedPreferencesManager;
        // The company list is requested again each time the view is created.
        getElectricityInquiry();
        return view;
    }

    public void getElectricityInquiry() {
         mDialog = Common.createProgressDialog(getContext());

        // The Authorization value is "Bearer " followed by the saved token. The saved channel_id
        // is passed as the second argument.
        Call<APiResponse.ElectricityServicesDTO> call = apiConnection.ELECTRICITY_SERVICES_DTO_CALL("Bearer "+sharedPreferencesManager.getStringValue("token"),
               sharedPreferencesManager.getStringValue("channel_id") );
        call.enqueue(new Callback<APiResponse.ElectricityServicesDTO>() {
            @Override
            public void onResponse(Call<APiResponse.ElectricityServicesDTO> call, Response<APiResponse.ElectricityServicesDTO> response) {
                // The progress dialog is dismissed before any branching, so it closes on every
                // reply path.
                mDialog.dismiss();
                try {
                    if (response.code()==200) {
                        // HTTP 200 alone is not success: the body's own code string must also
                        // equal "200". Otherwise the body's message is shown.
                        if (response.body().getCode().equals("200")) {
                            companies=response.body().getServices();
                            // Names are appended in the server's order, so index i in
                            // electricityNames matches companies.get(i).
                            for(int i=0 ;i<companies.size();i++)
                            {
                                electricityNames.add(companies.get(i).getName());
                            }
                            rv_menulist.setHasFixedSize(true);

                            // use a linear layout manager
                            layoutManager = new LinearLayoutManager(getContext());
                            rv_menulist.setLayoutManager(layoutManager);

                            // specify an adapter
                            electricityAdaptor = new ItemSubMenuAdaptor(getContext(), electricityNames,ElectricityCompaniesMenuFragment.this);
                            rv_menulist.setAdapter(electricityAdaptor);
                        }else {
                            dialogError(response.body().getMessage());
                        }
                    }else if (response.code() == 401) {
                        // On 401 the login screen is started through the activity with request
                        // code 1300. onActivityResult below checks for that same code.
                        Intent intent=new Intent(getContext(), AuthenticationActivity.class);
                        getActivity().startActivityForResult(intent,1300);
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
            public void onFailure(Call<APiResponse.ElectricityServicesDTO> call, Throwable t) {
                mDialog.dismiss();
                // A message containing "Unable to resolve host" is replaced by the internet_error
                // string. Any other failure shows its raw message, which may be null.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    @Override
    public void getViewList(int position) {
        ElectricityInquiryFragment fragment=new ElectricityInquiryFragment();
        Bundle args;
        args = new Bundle();
        // The keys come from string resources. ElectricityInquiryFragment reads the service id and
        // name back with the same keys.
        args.putString(getString(R.string.serviceId), companies.get(position).getService_ID());
        args.putString(getString(R.string.serviceName),companies.get(position).getName());
        fragment.setArguments(args);
        ((MainActivity)getActivity()).startFragment(fragment,getString(R.string.Electricity));
    }

    public void dialogError(String message) {

        // setContentView re-inflates the error layout on each call, so the button and text are
        // looked up fresh every time.
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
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
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 1300 matches the request code used for the 401 case. Result code 0 is RESULT_CANCELED,
        // and only that combination triggers a new request.
        if (resultCode==0 && requestCode==1300)
            getElectricityInquiry();
    }
}

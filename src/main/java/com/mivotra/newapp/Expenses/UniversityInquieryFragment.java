/*
 * Looks up a university student's bill from a code the user types and, on confirmation, hands the
 * result to the payment screen. onCreateView reads serviceId and name from the fragment arguments,
 * builds the API client and the shared error dialog, and sets the host activity's title bar. A
 * submit click runs inquiry, which checks the input and calls inquiryUniversity. That method
 * disables the layout behind a progress dialog and sends the request asynchronously. A 200 reply
 * whose body code is also "200" shows the bill with confirm and cancel buttons, a 401 opens the
 * authentication screen, and every other outcome goes to dialogError.
 */
package com.mivotra.newapp.Expenses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.University_Inquiery_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UniversityInquieryFragment extends Fragment {
    ApiConnection apiConnection;
    /**
     * Single dialog reused by dialogError; it is created in onCreateView, so dialogError must not
     * run before the view exists.
     */
    Dialog dialog;
    @BindView(R.id.et_input)
    EditText et_studentCode;
    @BindView(R.id.layout)
    ScrollView layout;
    /**
     * Progress dialog for the current request; it is replaced on each inquiryUniversity call and
     * dismissed in both onResponse and onFailure.
     */
    ProgressDialog mDialog;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * Both are copied from the arguments in onCreateView; serviceId is sent with the request and
     * name is forwarded to the payment fragment.
     */
    String serviceId, name;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_one_input, container, false);
        ButterKnife.bind(this, v);
        Bundle bundle = getArguments();
        // The fragment must be given an arguments Bundle holding "serviceId" and "name"; with no
        // arguments, bundle is null and this line throws.
        serviceId = bundle.getString("serviceId");
        name = bundle.getString("name");
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialog = new Dialog(getContext());
        sharedPreferencesManager=MivotraApplication.sharedPreferencesManager;
        // Hide logo and show title
        ((MainActivity) getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).tv_title_bar.setText("الجامعات");
        return v;
    }


    @OnClick(R.id.btn_submit)
    public void inquiry() {
        // Only an empty string is rejected, so whitespace passes; the text is sent as the amount
        // argument of inquiryUniversity together with serviceId.
        if (et_studentCode.getText().toString().isEmpty())
            dialogError(getResources().getString(R.string.data_empty));
        else
            inquiryUniversity(et_studentCode.getText().toString(), serviceId);

    }

    public void inquiryUniversity(String amount, String service_ID) {
        // Disabling the layout blocks a second submit while the request runs; each callback path
        // re-enables it.
        Common.DisableLayout(layout);
        mDialog = Common.createProgressDialog(getContext());// Create and show dialog
        // The token goes as a Bearer header, followed by the channel id, the entered code, the
        // service id and the device serial; enqueue runs the call asynchronously and reports back
        // through onResponse or onFailure.
        apiConnection.getServiceUniversityInquirey("Bearer "+sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"), amount, service_ID, Build.SERIAL).enqueue(new Callback<University_Inquiery_DTO>() {
            @Override
            public void onResponse(Call<University_Inquiery_DTO> call, Response<University_Inquiery_DTO> response) {
                mDialog.dismiss();
                try {
                    // Both the HTTP status and the body's own code field are checked: an HTTP 200
                    // reply with any other body code shows the body's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            // A new local dialog for the bill, separate from the shared error
                            // dialog field; its amount input and that input's title are hidden
                            // because only the details are shown.
                            Dialog dialog = new Dialog(getContext());
                            dialog.setContentView(R.layout.dialog_anothervalue);
                            CustomTextViewLight tv_amount = (CustomTextViewLight) dialog.findViewById(R.id.content);
                            EditText customEdittext = (EditText) dialog.findViewById(R.id.et_amount);
                            CustomTextViewLight titleAmount = (CustomTextViewLight) dialog.findViewById(R.id.tv_title_changeAmount);
                            customEdittext.setVisibility(View.GONE);
                            titleAmount.setVisibility(View.GONE);
                            // Date and time come from splitting getAddedTime at its first space:
                            // for "abc 123" indexOf gives 3, so the date is "abc" and the time is
                            // " 123", keeping the leading space. With no space, indexOf gives -1,
                            // substring throws, and the catch block shows that exception's
                            // message.
                            tv_amount.setText("  اسم الطالب : " + response.body().getAccountName() +
                                    "\n  رقم الطالب  : " + response.body().getAccountNumber() +
                                    "\n  أسم الكليه  : " + response.body().getCollageName() +
                                    "\n التاريخ : " + response.body().getAddedTime().substring(0, response.body().getAddedTime().indexOf(" ")) +
                                    "\n التوقيت : " + response.body().getAddedTime().substring(response.body().getAddedTime().indexOf(" ")) +
                                    "\n قيمة الفاتورة : " + response.body().getAmount() +
                                    "\n الرسوم : " + response.body().getAddedMoney() +
                                    "\n المبلغ الكلى : " + response.body().getTotalAmount());

                            CustomButtonBold btn_confirm = (CustomButtonBold) dialog.findViewById(R.id.btn_confirm);
                            CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
                            dialog.show();
                            btn_cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            btn_confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Common.preventTwoClick(btn_confirm);
                                    dialog.dismiss();
                                    UniversityPaymentFragment universityPaymentFragment = new UniversityPaymentFragment();
                                    Bundle bundle = new Bundle();
                                    Gson gson = new Gson();
                                    // The whole response body is serialized to a JSON String and
                                    // stored under the universityInquiry key together with
                                    // service_ID and name, so the payment fragment gets the
                                    // inquiry result without a new request.
                                    String data = gson.toJson(response.body());
                                    bundle.putSerializable(getString(R.string.universityInquiry),data);
                                    bundle.putSerializable("service_ID", service_ID);
                                    bundle.putSerializable("name", name);
                                    universityPaymentFragment.setArguments(bundle);
                                    ((MainActivity) getActivity()).startFragment(universityPaymentFragment, getResources().getString(R.string.university_flag));
                                }
                            });
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401)// the Authentication
                    {
                        // On 401 the user is sent to AuthenticationActivity; this fragment is not
                        // removed and no error dialog is shown.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogError(response.message());
                    }
                }catch (Exception e)
                {
                    // The message falls back to toString so an exception with a null message still
                    // produces text in the dialog.
                    Common.EnableLayout(layout);
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();      }
                    dialogError(e.getMessage() != null ? e.getMessage() : e.toString());
                }
                // Runs after both the try and the catch, so the layout is re-enabled on every
                // response outcome, including the 401 redirect.
                Common.EnableLayout(layout);
            }

            @Override
            public void onFailure(Call<University_Inquiery_DTO> call, Throwable t) {
                // تمكيين فعالية العرض وغلاف التحميل
                Common.EnableLayout(layout);
                // Host-resolution failures, as when there is no network, get the localized
                // internet_error string; any other failure shows the throwable's raw message.
                mDialog.dismiss();
                // عرض رسالة الشبكة
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }

    // عرض رسالة الخطأ في رسالة الحوار
    public void dialogError(String errorMessage) {
        // Each call replaces the shared dialog's content, so a new error overwrites whatever that
        // dialog showed before; its cancel button only dismisses it.
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight message = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        message.setText(errorMessage);
        dialog.show();
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}

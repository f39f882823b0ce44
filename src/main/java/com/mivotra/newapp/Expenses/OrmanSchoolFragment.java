/*
 * Lets the user look up school fees for a student code and fee category, then pay them and print a
 * receipt. onCreateView fills the category spinner, whose listener keeps feesType as position plus
 * one. submit sends an inquiry through getOrmanSchoolInquiry, and a good reply is stored in
 * ormanSchoolInquiry and shown by dialogDetails. Its pay button leads through showConfirmDialog to
 * getOrmanSchoolPayment. The payment handler reads ormanSchoolInquiry and feesType again for the
 * receipt, so an inquiry must succeed before any payment, and the category should not change in
 * between.
 */
package com.mivotra.newapp.Expenses;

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
import com.mivotra.newapp.Modules.OrmanSchoolInquiry_DTO;
import com.mivotra.newapp.Modules.OrmanSchoolInquiry_Request;
import com.mivotra.newapp.Modules.OrmanSchoolPayment_DTO;
import com.mivotra.newapp.Modules.OrmanSchoolPayment_Request;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrmanSchoolFragment extends Fragment {
    @BindView(R.id.spinner_orman)
    Spinner spinner_orman;
    @BindView(R.id.et_code_student)
    EditText et_code_student;
    /**
     * Fee-category labels in spinner order; index i matches fee type code i+1, and the payment
     * handler reads it with feesType-1 to start the receipt's service name.
     */
    ArrayList<String> arrayExpanse;
    public ArrayAdapter<String> spinnerSubArrayAdapter;
    int selectPosition;
    String code_student;

    /**
     * One dialog shared by the details, error and success views; each of those methods replaces
     * its content view, so a later message replaces whatever it was showing.
     */
    Dialog dialog;
    ProgressDialog mDialog;
    /**
     * Fee type code sent to the server, from 1 to 3; the constructor sets 1 so a submit before any
     * spinner callback still sends the first category.
     */
    int feesType;
    private Dialog confirmDialog;
    /**
     * servName is filled only after a successful payment and becomes the service line of the
     * printed receipt.
     */
    String titleName,servName;
    private SharedPreferencesManager sharedPreferencesManager;
    @BindView(R.id.layout)
    ScrollView layout;
    ApiConnection apiConnection;
    /**
     * Last successful inquiry reply; the pay button and the payment handler both read its first
     * fee entry, so it must be set before a payment starts.
     */
    OrmanSchoolInquiry_DTO ormanSchoolInquiry;

    public OrmanSchoolFragment() {
        // Required empty public constructor
        feesType=1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_orman_school, container, false);
        ButterKnife.bind(this, view);
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // The fragment needs an arguments bundle holding "name"; without one getArguments()
        // returns null and this line throws.
        titleName = getArguments().getString("name");
        ((MainActivity) this.getActivity()).iv_logoHome.setVisibility(View.GONE);
        ((MainActivity) this.getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity) this.getActivity()).tv_title_bar.setText(titleName);

        // Both dialogs are created once per view and reused by every later call.
        dialog = new Dialog(getContext());
        confirmDialog = new Dialog(getContext());

        arrayExpanse = new ArrayList<>();
        arrayExpanse.add("مصروفات اداريه");
        arrayExpanse.add("مصروفات غير تعليميه");
        arrayExpanse.add("مصروفات مدرسيه");

        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        spinnerSubArrayAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, arrayExpanse);
        spinnerSubArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinner_orman.setAdapter(spinnerSubArrayAdapter);
        spinner_orman.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectPosition = position;
                // Example: choosing the third label (position 2) sets feesType to 3, which submit
                // sends as "3".
                feesType = position+1;// fees type codes start at 1

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        return view;

    }

    @OnClick(R.id.btn_submit)
    public void submit() {

        code_student = et_code_student.getText().toString();
        // Only a truly empty field is rejected here; spaces alone pass and go to the server.
        if (code_student.isEmpty()) {
            dialogError(getString(R.string.data_empty));
        } else {
            // The request carries the channel id stored in shared preferences, the typed code and
            // the fee type as text.
            OrmanSchoolInquiry_Request ormanSchoolInquiry=new OrmanSchoolInquiry_Request(sharedPreferencesManager.getStringValue("channel_id"),code_student,String.valueOf(feesType));
            getOrmanSchoolInquiry(ormanSchoolInquiry);

        }


    }

    public void getOrmanSchoolInquiry(OrmanSchoolInquiry_Request ormanSchoolInquiry_request) {
        // Input stays disabled for the whole request; each callback path enables it again.
        Common.DisableLayout(layout);
        Call<OrmanSchoolInquiry_DTO> call;

        try {
            // The progress dialog is created before the call so both callbacks and the outer catch
            // can dismiss it.
            mDialog = Common.createProgressDialog(getContext());
            call = apiConnection.ORMAN_SCHOOL_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), ormanSchoolInquiry_request);
            call.enqueue(new Callback<OrmanSchoolInquiry_DTO>() {
                @Override
                public void onResponse(Call<OrmanSchoolInquiry_DTO> call, Response<OrmanSchoolInquiry_DTO> response) {
                    mDialog.dismiss();
                    try {
                        // Success needs both HTTP status 200 and the body code "200"; a 200
                        // response with another body code shows the body's message instead.
                        if (response.code() == 200) {
                            if (response.body().getCode().equals("200")) {
                                // Saved before showing the dialog because the pay button and the
                                // payment handler read this field, not the reply.
                                ormanSchoolInquiry=response.body();
                                // Only the first fee entry is shown. The date-time is split at its
                                // first space: the part before goes after the first of the two
                                // labels and the rest, with its leading space, after the second;
                                // for "A B" that gives "A" and " B". A value with no space or an
                                // empty fee list throws, and the catch below shows its fixed
                                // message.
                                dialogDetails( " أسم الطالب : " + response.body().getFees().get(0).getStudentName()
                                                + "\n  كود الطالب: " + response.body().getFees().get(0).getStudentId()
                                                + "\n اسم المدرسه : " + response.body().getFees().get(0).getSchoolName()

                                                + "\n اسم الشركه : " + response.body().getFees().get(0).getCompanyName()
                                                +"\n  الوقت : "+response.body().getFees().get(0).getDateTime().substring(0,(response.body().getFees().get(0).getDateTime().indexOf(" ")))
                                                +"\n التاريخ : " +response.body().getFees().get(0).getDateTime().substring(response.body().getFees().get(0).getDateTime().indexOf(" "))

                                                + "\n المبلغ الكلى : " + response.body().getFees().get(0).getTotalAmount()+"\n"
                                        ,"تفاصيل الفاتوره");

                            } else {
                                dialogError(response.body().getMessage());
                            }

                        }
                        else if (response.code() == 401) {
                            // A 401 opens the login screen on top; this fragment stays underneath.
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);

                        }
                        else {
                            // response.message() is the HTTP reason phrase, which may be empty.
                            dialogError(response.message());

                        }
                    } catch (Exception exception) {
                        // A null body, a missing fee entry or a bad date string lands here; the
                        // layout is enabled again on the next line too.
                        Common.EnableLayout(layout);
                        dialogError("يوجد مشكله فى هذا الرقم ");

                    }
                    Common.EnableLayout(layout);

                }

                @Override
                public void onFailure(Call<OrmanSchoolInquiry_DTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // A failure whose message mentions an unresolved host is shown as the
                    // internet-error string; any other message is shown as is, and a null message
                    // is passed through as null.
                    if (t.getMessage() != null) {
                        if (t.getMessage().contains("Unable to resolve host"))
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        else
                            dialogError(t.getMessage());

                    } else {
                        dialogError(t.getMessage());

                    }

                }
            });


        } catch (Exception exception) {
            // Reached when building or queuing the call throws synchronously, before either
            // callback runs.
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(exception.getMessage());
        }

    }

    public void dialogDetails(String message, String tittle) {
        dialog.setContentView(R.layout.dailog_operation);
        // The view with id btn_cancel, held in btn_print, only closes the dialog; the view with id
        // btn_print, held in confirm, is relabelled as the pay button.
        final CustomButtonBold btn_print = dialog.findViewById(R.id.btn_cancel);
        final CustomButtonBold confirm = dialog.findViewById(R.id.btn_print);

        CustomTextViewLight tv_title = dialog.findViewById(R.id.tv_title);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(message);
        tv_title.setText(tittle);
        confirm.setText("دفع");

        dialog.show();

        btn_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.preventTwoClick(confirm);
                dialog.dismiss();
                // Passes the stored inquiry reply, so the payment uses whatever the last
                // successful inquiry returned.
                showConfirmDialog(ormanSchoolInquiry);



            }
        });
    }
    private void showConfirmDialog(OrmanSchoolInquiry_DTO ormanSchoolPayment_request) {
        // Uses its own dialog object, so the confirmation never replaces the content of the shared
        // message dialog.
        confirmDialog.setContentView(R.layout.dialog_confirm_message);
        final CustomButtonBold btn_confirm = confirmDialog.findViewById(R.id.btn_confirm);
        final CustomButtonBold btn_cancel = confirmDialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = confirmDialog.findViewById(R.id.tv_message);
        tv_message.setText("هل تؤكد تنفيذ العملية؟");

        confirmDialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.preventTwoClick(btn_confirm);
                    confirmDialog.dismiss();
                // The payment request combines the channel id with the first fee entry's student
                // id, bill type code and total amount, and the inquiry id from the top of the
                // reply.
                OrmanSchoolPayment_Request ormanSchoolPaymentRequest=new OrmanSchoolPayment_Request(sharedPreferencesManager.getStringValue("channel_id"),ormanSchoolPayment_request.getFees().get(0).getStudentId(),ormanSchoolPayment_request.getFees().get(0).getBillTypeCode(),ormanSchoolPayment_request.getFees().get(0).getTotalAmount(),ormanSchoolPayment_request.getInquiryId());

                getOrmanSchoolPayment(ormanSchoolPaymentRequest);

            }
        });
    }
    /**
     * Same flow as the inquiry call: disable input, show progress, check HTTP status then body
     * code, and send 401 to the login screen.
     */
    public void getOrmanSchoolPayment(OrmanSchoolPayment_Request ormanSchoolInquiry_request) {
        Common.DisableLayout(layout);
        Call<OrmanSchoolPayment_DTO> call;

        try {
            mDialog = Common.createProgressDialog(getContext());
            call = apiConnection.ORMAN_SCHOOL_PAYMENT_DTO_CALL("Bearer " + sharedPreferencesManager.getStringValue("token"), ormanSchoolInquiry_request);
            call.enqueue(new Callback<OrmanSchoolPayment_DTO>() {
                @Override
                public void onResponse(Call<OrmanSchoolPayment_DTO> call, Response<OrmanSchoolPayment_DTO> response) {
                    mDialog.dismiss();
                    try {
                        if (response.code() == 200) {

                            if (response.body().getCode().equals("200")) {
                                // The success message is shown before printing, and the invoice
                                // number follows the label with no space between them.
                                dialogSuccess(response.body().getMessage()+"\n"+"رقم العمليه"+response.body().getInvoiceNum());

                                // feesType-1 is the spinner index: indexes 0 and 1 add the company
                                // name to the label, index 2 adds the school name; with feesType
                                // 3, servName is the third label followed directly by the school
                                // name. A value outside 0 to 2 leaves servName as it was.
                                switch (feesType-1) {
                                    case 0:
                                        servName = arrayExpanse.get((feesType-1)) + ormanSchoolInquiry.getFees().get(0).getCompanyName();

                                        break;
                                    case 1:
                                        servName = arrayExpanse.get((feesType-1)) + ormanSchoolInquiry.getFees().get(0).getCompanyName();
                                        break;
                                    case 2:
                                        servName = arrayExpanse.get((feesType-1))+ ormanSchoolInquiry.getFees().get(0).getSchoolName();
                                        break;

                                }

                                // The printer path is chosen from the device: a device type
                                // containing "MobiWire" prints with PrintingMobiwire, a Pax device
                                // with PrintingPax, and any other with PrintingMobile; all three
                                // get the same receipt fields.
                                if (Utility.getDeviceType().contains("MobiWire")) {
                                    PrintingData printingData = new PrintingData(
                                            servName,
                                            response.body().getAddedTime(),
                                            response.body().getInvoiceNum(),
                                            ormanSchoolInquiry.getFees().get(0).getStudentName(),
                                            ormanSchoolInquiry.getFees().get(0).getStudentId(),
                                            response.body().getTotalAmount(),
                                            response.body().getAddedMoney(),
                                            ormanSchoolInquiry.getFees().get(0).getSchoolName(), "", "",
                                            response.body().getTotalAmount(),
                                            "",
                                            "THREE",
                                            "Orman",
                                            "");

                                    PrintingMobiwire printingMobiwire = new PrintingMobiwire(getContext(), printingData);
                                    printingMobiwire.printThree();

                                } else {
                                    if (Utility.isPax()) {
                                        PrintingData printingData = new PrintingData(
                                                servName,
                                                response.body().getAddedTime(),
                                                response.body().getInvoiceNum(),
                                                ormanSchoolInquiry.getFees().get(0).getStudentName(),
                                                ormanSchoolInquiry.getFees().get(0).getStudentId(),
                                                response.body().getTotalAmount(),
                                                response.body().getAddedMoney(),
                                                ormanSchoolInquiry.getFees().get(0).getSchoolName(), "", "",
                                                response.body().getTotalAmount(),
                                                "",
                                                "THREE",
                                                "Orman",
                                                "");
                                        // intiprintpax() is called before print_img() on the same
                                        // PrintingPax object.
                                        PrintingPax printingPax = new PrintingPax(getContext(), printingData);
                                        printingPax.intiprintpax();
                                        printingPax.print_img();

                                    } else {
                                        PrintingData printingData = new PrintingData(
                                                servName,
                                                response.body().getAddedTime(),
                                                response.body().getInvoiceNum(),
                                                ormanSchoolInquiry.getFees().get(0).getStudentName(),
                                                ormanSchoolInquiry.getFees().get(0).getStudentId(),
                                                response.body().getTotalAmount(),
                                                response.body().getAddedMoney(),
                                                ormanSchoolInquiry.getFees().get(0).getSchoolName(), "", "",
                                                response.body().getTotalAmount(),
                                                "",
                                                "THREE",
                                                "Orman",
                                                "");
                                        PrintingMobile printingMobile = new PrintingMobile(getContext(), printingData);
                                        printingMobile.printProcess();

                                    }
                                }

                            } else {
                                dialogError(response.body().getMessage());
                            }

                        }
                        else if (response.code() == 401) {
                            Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                            startActivity(intent);

                        }
                        else {
                            dialogError(response.message());

                        }
                    } catch (Exception exception) {
                        // Unlike the inquiry handler, this shows the exception's own message,
                        // which may be null.
                        Common.EnableLayout(layout);
                        dialogError(exception.getMessage());

                    }
                    Common.EnableLayout(layout);

                }

                @Override
                public void onFailure(Call<OrmanSchoolPayment_DTO> call, Throwable t) {
                    Common.EnableLayout(layout);

                    mDialog.dismiss();
                    // Same failure handling as the inquiry call.
                    if (t.getMessage() != null) {
                        if (t.getMessage().contains("Unable to resolve host"))
                            dialogError(dialog.getContext().getString(R.string.internet_error));
                        else
                            dialogError(t.getMessage());

                    } else {
                        dialogError(t.getMessage());

                    }

                }
            });


        } catch (Exception exception) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogError(exception.getMessage());
        }

    }


    /**
     * Replaces the shared dialog's content with the error layout, so an open details or success
     * view is lost; its button only dismisses.
     */
    public void dialogError(String Error) {
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        tv_message.setText(Error);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
    }

    /**
     * Replaces the shared dialog's content with the success layout; its button only dismisses.
     */
    public void dialogSuccess(String Success) {
        dialog.setContentView(R.layout.dialog_success_message);
        CustomTextViewLight tv_message = dialog.findViewById(R.id.tv_message);
        CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);

        tv_message.setText(Success);
        dialog.show();

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
    }
}

/*
 * Lets the user choose a bill service, optionally narrow it to a sub-service fetched from the
 * server and optionally pick a date range, then opens ReportListFragment with those choices as
 * arguments. Picking a main spinner entry sets the shared servId and, for positions 2 to 6, calls
 * get_sub_bills, whose response fills the sub spinner and its parallel id list; picking a sub
 * entry then overwrites servId. The checkbox toggles statusDate and the date row, and the two date
 * labels open a platform or a library picker depending on the BLIND preference. Both pickers write
 * date1/date2, which the submit handler checks, and every error goes through the one reusable
 * dialog.
 */
package com.mivotra.newapp.Reprint;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mivotra.newapp.Constants;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.Reports.ReportListFragment;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.generalClasses.MyDatePickerDialogFragment;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.ycuwq.datepicker.date.DatePickerDialogFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReprintBillsFragment extends Fragment {
    @BindView(R.id.spinner_bills_main)
    Spinner spinner_bills_main;
    @BindView(R.id.spinner_bills_sub)
     Spinner spinner_bills_sub;
    @BindView(R.id.rl_subSpinnerBill)
     RelativeLayout rl_subSpinnerBill;
    @BindView(R.id.tv_date1)
     TextView tv_date1;
    @BindView(R.id.tv_date2)
     TextView tv_date2;
    @BindView(R.id.ln_date)
     LinearLayout ln_date;
    @BindView(R.id.cb_bills)
    CheckBox cb_bills;
    /**
     * Progress dialog replaced on each get_sub_bills call and dismissed by that call's callback.
     */
    ProgressDialog mDialog;
    /**
     * Single error dialog created in onCreateView and reused by dialogError; its context also
     * starts the login screen on a 401 and resolves the internet error string.
     */
    Dialog dialog ;
    ArrayAdapter<String> mainSpinnerArrayAdapter ;
    ArrayAdapter<String> subSpinnerArrayAdapter ;
    /**
     * Names and ids for the sub spinner, kept index-aligned: spinner position i maps to
     * billSubArraylistSerId.get(i). Both lists are rebuilt on each successful sub-bill response.
     */
    ArrayList<String> billSubArraylistNames;
    ArrayList<String> billSubArraylistSerId;
    /**
     * Service id sent to the report list; starts at "0", is set from the main spinner position and
     * is then overridden by the first or selected sub-bill id.
     */
    String servId = "0";
    ApiConnection apiConnection;
    private SharedPreferencesManager sharedPreferencesManager;
    /**
     * calendar and calendar2 keep the last dates chosen in the platform picker, so the next
     * opening starts on them.
     */
    private Calendar calendar;
    private Calendar calendar2;
    /**
     * Dates in month/day/year form without zero padding, passed as they are to ReportListFragment
     * and to Common.compareDates.
     */
    String date1 ,date2;
    Locale locale;
    /**
     * Mirrors the checkbox; true means a date range is required on submit.
     */
    boolean statusDate ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity)getActivity()).tv_title_bar.setText(getResources().getString(R.string.Reprint_bills_flag));
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        // Must exist before dialogError or any network callback uses it.
        dialog = new Dialog(getContext());
        View view = inflater.inflate(R.layout.fragment_reprint_bills, container, false);
        ButterKnife.bind(this, view);

        // Date filtering starts off; getBills later keeps ln_date visibility in step with this
        // flag.
        cb_bills.setChecked(false);
        statusDate =false;
        calendar = Calendar.getInstance();
        calendar2 = Calendar.getInstance();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // With BLIND set to "true" the Arabic locale is used, otherwise English; it becomes the
        // default locale, and the field is reused by the platform picker's date formatter.
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            locale = new Locale("ar");
        } else {
            locale = new Locale("en");
        }
        Locale.setDefault(locale);
        Configuration config = getContext().getResources().getConfiguration();
        config.setLocale(locale);
        getActivity().createConfigurationContext(config);

        // Main spinner positions index this string array, and the listener below turns the
        // position into servId.
        mainSpinnerArrayAdapter = new ArrayAdapter<String>(getContext(),
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.list_ReprintBills));
        mainSpinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
        spinner_bills_main.setAdapter(mainSpinnerArrayAdapter);
        spinner_bills_main.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Positions 5 and 6 map to each other's service ids
                if (i==5){
                    servId =String.valueOf(6);
                }else if (i==6){
                    servId =String.valueOf(5);
                }else {
                    // Any other position is used as the id directly, e.g. position 3 gives servId
                    // "3".
                    servId =String.valueOf(i);
                }
                // Only positions 2 to 6 load sub-bills; for the others the sub row is hidden and
                // servId stays the main-position id.
                if (i == 2 || i == 3 || i == 4 || i == 6 || i == 5) {
                    get_sub_bills(servId);
                } else {
                    rl_subSpinnerBill.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        spinner_bills_sub.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Reads the id list built by get_sub_bills at the same index as the chosen name.
                servId = billSubArraylistSerId.get(i);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        return view;
    }

    /**
     * Called by the checkbox click and from onStop; it reads the current checked state instead of
     * toggling, so calling it after setChecked brings ln_date and statusDate into line.
     */
    @OnClick(R.id.cb_bills)
    public void getBills() {
        if (cb_bills.isChecked()){
            ln_date.setVisibility(View.VISIBLE);
            statusDate = true;
        }else{
            ln_date.setVisibility(View.GONE);
            statusDate = false;
        }
    }
    /**
     * Picks the end date: under BLIND the platform DatePickerDialog seeded from calendar2,
     * otherwise MyDatePickerDialogFragment; either way tv_date2 shows the date and date2 gets the
     * month/day/year string.
     */
    @OnClick(R.id.tv_date2)
    public void setDate2() {
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            DatePickerDialog.OnDateSetListener dpd = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar2.set(Calendar.YEAR, year);
                    calendar2.set(Calendar.MONTH, month);
                    calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", locale);
                    tv_date2.setText(sdf.format(calendar2.getTime()));
                    // The platform picker's month is zero-based, so one is added: month index 2
                    // becomes 3 in date2, while the label shows it zero-padded by the MM/dd/yyyy
                    // pattern as 03.
                    date2 = (month+1)+"/"+dayOfMonth+"/" +year;
                }
            };
            int theme = AlertDialog.THEME_HOLO_LIGHT;
            DatePickerDialog datepickerdialog = new DatePickerDialog(getContext(), theme, dpd, calendar2.get(Calendar.YEAR), calendar2.get(Calendar.MONTH),
                    calendar2.get(Calendar.DAY_OF_MONTH));
            // The positive button uses the dialog itself as its listener, so the chosen date
            // reaches dpd; the negative button only closes the dialog.
            datepickerdialog.setButton(AlertDialog.BUTTON_POSITIVE, "اختيار", datepickerdialog);
            datepickerdialog.setButton(AlertDialog.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            datepickerdialog.show();
        } else {
            MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
            dialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                        @Override
                        public void onDateChoose(int year, int month, int day) {
                            // The label is year-month-day with the month exactly as this listener
                            // receives it, and date2 uses that same value without adding one.
                            tv_date2.setText(year + "-" + month + "-" + day);
                            date2 = month+"/"+day+"/" +year;
                        }
                    }
            );
            dialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
        }


    }
    /**
     * Shows a progress dialog and requests the sub-bills for serId, sending the stored token as a
     * Bearer header, the stored channel_id, the fixed "Mobile" value and serId; the reply is
     * handled on the callback.
     */
    public void get_sub_bills(String serId){
        mDialog = Common.createProgressDialog(getContext());
        retrofit2.Call<APiResponse.subBillsReprint> call = apiConnection.sub_bills("Bearer " + sharedPreferencesManager.getStringValue("token"),
                sharedPreferencesManager.getStringValue("channel_id"),"Mobile",serId);
        call.enqueue(new Callback<APiResponse.subBillsReprint>() {

            @Override
            public void onResponse(Call<APiResponse.subBillsReprint> call, Response<APiResponse.subBillsReprint> response) {
                // Closed first, so every branch below, errors included, starts with the progress
                // dialog gone.
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of "200"; a 200 with any other
                    // body code shows the body's message instead.
                    if (response.code() == 200) {
                        if (response.body().getCode().equals("200")) {
                            rl_subSpinnerBill.setVisibility(View.VISIBLE);
                            billSubArraylistNames = new ArrayList<>();
                            billSubArraylistSerId = new ArrayList<>();
                            // An empty sub-bill list leaves both lists empty: the sub spinner is
                            // emptied too and servId keeps the main service id.
                            for (int i = 0; i < response.body().getSubBills().size(); i++) {
                                billSubArraylistSerId.add(response.body().getSubBills().get(i).getID());
                            }
                            //To set The First Option Id
                            if (!billSubArraylistSerId.isEmpty())
                                servId = response.body().getSubBills().get(0).getID();

                            for (int i = 0; i < response.body().getSubBills().size(); i++) {
                                billSubArraylistNames.add(response.body().getSubBills().get(i).getName());
                            }
                            // A new adapter per response replaces the previous sub list in the
                            // spinner.
                            subSpinnerArrayAdapter = new ArrayAdapter<String>(spinner_bills_sub.getContext(),
                                    android.R.layout.simple_spinner_item, billSubArraylistNames);
                            subSpinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_voucher);
                            spinner_bills_sub.setAdapter(subSpinnerArrayAdapter);
                        } else {
                            dialogError(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        // A 401 opens AuthenticationActivity, started from the error dialog's
                        // context.
                        Intent i = new Intent(dialog.getContext(), AuthenticationActivity.class);
                        dialog.getContext().startActivity(i);

                    } else {
                        dialogError(response.message());
                    }
                } catch (Exception e) {
                    // Any exception while reading the response ends here; the progress dialog is
                    // closed only if it is still showing, and the exception's message is
                    // displayed.
                    if (mDialog.isShowing())
                        mDialog.dismiss();
                    dialogError(e.getMessage());

                }
            }

            @Override
            public void onFailure(Call<APiResponse.subBillsReprint> call, Throwable t) {
                mDialog.dismiss();
                // A failure whose message contains "Unable to resolve host" is shown as the
                // localized internet error; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
                    dialogError(dialog.getContext().getString(R.string.internet_error));
                else
                    dialogError(t.getMessage());
            }
        });
    }


    /**
     * Picks the start date the same way setDate2 picks the end date, using calendar for the
     * platform picker; the non-BLIND branch goes through getDateObjectFromString.
     */
    @OnClick(R.id.tv_date1)
    public void setDate1() {
        if (sharedPreferencesManager.getStringValue(Constants.BLIND).equals("true")) {
            DatePickerDialog.OnDateSetListener dpd = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", locale);
                    tv_date1.setText(sdf.format(calendar.getTime()));
                    date1 = (month+1)+"/"+dayOfMonth+"/" +year;
                }
            };
            DatePickerDialog datepickerdialog = new DatePickerDialog(getContext(), AlertDialog.THEME_HOLO_LIGHT, dpd, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            datepickerdialog.setButton(AlertDialog.BUTTON_POSITIVE, "اختيار", datepickerdialog);
            datepickerdialog.setButton(AlertDialog.BUTTON_NEGATIVE, "الغاء", (DialogInterface.OnClickListener) null);
            datepickerdialog.show();
        } else {
            getDateObjectFromString();}
    }
    /**
     * Opens MyDatePickerDialogFragment for the start date; the choice fills tv_date1 and date1 in
     * the same forms as the end date's non-BLIND branch.
     */
    private void getDateObjectFromString(){
        MyDatePickerDialogFragment dialogFragment = new MyDatePickerDialogFragment();
        dialogFragment.setOnDateChooseListener(new DatePickerDialogFragment.OnDateChooseListener() {
                    @Override
                    public void onDateChoose(int year, int month, int day) {
                        tv_date1.setText(year + "-" + month + "-" + day);
                        date1 = month +"/"+day+ "/" +  year;
                    }
                }
        );
        dialogFragment.show(getActivity().getFragmentManager(), "DatePickerDialogFragment");
    }
    /**
     * With the range on, both labels must be filled and Common.compareDates(date1, date2) must
     * return true before the report list opens, otherwise data_empty or date_invalid is shown;
     * with the range off, empty date strings are passed.
     */
    @OnClick(R.id.btn_submit)
    public void  getReprintBills(){
        if (statusDate){
            // Checks the labels rather than date1/date2; a label is filled only once a picker has
            // set it.
            if(!tv_date1.getText().toString().isEmpty() && !tv_date2.getText().toString().isEmpty()) {
                if (Common.compareDates(date1, date2)) {
                    ReportListFragment reportListFragment = new ReportListFragment();
                    // ReportListFragment receives date1, date2, pageType and servId in its
                    // arguments; pageType is "reprint_bills" in both branches.
                    Bundle bundle = new Bundle();
                    bundle.putString("date1", date1);
                    bundle.putString("date2", date2);
                    bundle.putString("pageType", "reprint_bills");
                    bundle.putString("servId", servId);
                    reportListFragment.setArguments(bundle);
                    ((MainActivity) getActivity()).startFragment(reportListFragment, getString(R.string.reprint_flag));

                } else {
                    dialogError(getString(R.string.date_invalid));
                }
            }else{
                dialogError(getString(R.string.data_empty));
            }
        }else {
            ReportListFragment reportListFragment = new ReportListFragment();
            Bundle bundle = new Bundle();
            // Empty strings, not missing keys, mark a request without a date range.
            bundle.putString("date1", "");
            bundle.putString("date2", "");
            bundle.putString("pageType", "reprint_bills");
            bundle.putString("servId", servId);
            reportListFragment.setArguments(bundle);
            ((MainActivity) getActivity()).startFragment(reportListFragment, getString(R.string.reprint_flag));
        }

    }
    /**
     * Reuses the one dialog: the layout is set again on each call, the message is filled in and
     * the cancel button dismisses it.
     */
    public void  dialogError(String message){
        dialog.setContentView(R.layout.dailog_error_message);
        CustomButtonBold no = (CustomButtonBold) dialog.findViewById(R.id.btn_cancel);
        CustomTextViewLight text = (CustomTextViewLight) dialog.findViewById(R.id.tv_message);
        text.setText(message);
        dialog.show();
        no.setOnClickListener(view -> dialog.dismiss());
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onStop() {
        super.onStop();
        // Returns to the first main entry without animation; together with the checkbox reset
        // below, the screen shows its default choices when seen again.
        spinner_bills_main.setSelection(0,false);
        // setChecked does not go through the click binding, so getBills is called to hide the date
        // row and clear statusDate with it.
        cb_bills.setChecked(false);
        getBills();
    }

}

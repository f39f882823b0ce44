package com.mivotra.newapp.Bills;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import butterknife.BindView;

import com.mivotra.newapp.BaseConnectionApiForServices;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Modules.Etisalat_Bill_DTO;
import com.mivotra.newapp.Modules.Mobinil_DSL_Bill_DTO;
import com.mivotra.newapp.Modules.TelecomEgypt_Bill_DTO;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.generalClasses.PrintingData;
import com.mivotra.newapp.generalClasses.PrintingMobile;
import com.mivotra.newapp.generalClasses.PrintingMobiwire;
import com.mivotra.newapp.generalClasses.PrintingPax;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.utilities.Utility;

import java.net.HttpURLConnection;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment that submits landline, Orange DSL and Etisalat DSL bill payments. apiConnection,
 * sharedPreferencesManager and dialog are never assigned in this class, so they must already be
 * set before any payment method runs. Each payment disables the layout while the request is
 * pending and re-enables it in both callbacks.
 */
public class BillOperationFragment extends BaseConnectionApiForServices {
	ProgressDialog mDialog;

	@BindView(R.id.et_phone)
	EditText et_phonenumber;
	public SharedPreferencesManager sharedPreferencesManager;


	@BindView(R.id.et_telecode)
	EditText et_teleCode;
	@BindView(R.id.layout)
	ScrollView layout;

	ApiConnection apiConnection;
	Dialog dialog;



	public void landLinePayment(String phoneNumber, String telecomCode, String amount, final String accountName) {
		Common.DisableLayout(layout);
		mDialog = Common.createProgressDialog(getContext());
		// The Authorization header is "Bearer " plus the stored token, and the channel id also
		// comes from preferences. The literal "2" is passed as the fifth argument on every
		// landline payment.
		apiConnection.TELECOM_EGYPT_payment("Bearer "+sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),phoneNumber, telecomCode, "2", amount).enqueue(new Callback<TelecomEgypt_Bill_DTO>() {
			@Override
			public void onResponse(Call<TelecomEgypt_Bill_DTO> call, Response<TelecomEgypt_Bill_DTO> response) {
				mDialog.dismiss();
				try {
					// Only HTTP 200 goes on to check the body. A 401 sends the user to
					// authentication, and any other status shows the HTTP reason phrase.
					if (response.code() == HttpURLConnection.HTTP_OK) {

						// HTTP 200 alone is not success: the body's return code must also equal
						// the string "200". Otherwise the body's own message is shown as an error.
						if (response.body().getReturnCode().equals("200")) {
							// Inputs are cleared only on a confirmed payment, so a failed attempt
							// keeps them for retry.
							et_phonenumber.setText("");
							et_teleCode.setText("");
							// The one shared dialog is reused. setContentView replaces its
							// previous layout, so the views and listeners are looked up and bound
							// again on every success.
							dialog.setContentView(R.layout.dialog_success_message_print);

							CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
							CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
							CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
							// The message is shown with the invoice number on the second line.
							textView.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
							dialog.show();
							btn_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
								}
							});
							btn_print.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									// The print handler reads the same response captured by this
									// callback, so a reprint uses the original invoice data.
									dialog.dismiss();
									// MobiWire is matched by a substring of the device type and
									// checked before Pax. Any other device falls through to the
									// generic mobile printer.
									if (Utility.getDeviceType().contains("MobiWire")) {
										// The three branches build identical PrintingData, so a
										// field change must be made in all three.
										PrintingData printingData = new PrintingData("فاتورة التليفون الارضى",
												response.body().getAddedTime(),
												response.body().getInvoice_num(),
												accountName,
												response.body().getPhoneNumber(),
												response.body().getInvoiceTotal(),
												response.body().getAddedmoney(),
												"", "", "",
												response.body().getTotalWithAddedMoney(), "", "TWO",
												"", "");

										PrintingMobiwire mobiwire = new PrintingMobiwire(getContext(), printingData);
										mobiwire.printBasic();
									} else {
										if (Utility.isPax()) {
											PrintingData printingData = new PrintingData("فاتورة التليفون الارضى",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													accountName,
													response.body().getPhoneNumber(),
													response.body().getInvoiceTotal(),
													response.body().getAddedmoney(),
													"", "", "",
													response.body().getTotalWithAddedMoney(), "", "TWO",
													"", "");
											PrintingPax print = new PrintingPax(getContext(), printingData);
											print.intiprintpax();
											print.print_img();

										} else {

											PrintingData printingData = new PrintingData("فاتورة التليفون الارضى",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													accountName,
													response.body().getPhoneNumber(),
													response.body().getInvoiceTotal(),
													response.body().getAddedmoney(),
													"", "", "",
													response.body().getTotalWithAddedMoney(), "", "TWO",
													"", "");

											PrintingMobile mobile = new PrintingMobile(getContext(), printingData);
											mobile.printProcess();
										}
									}
								}
							});
						} else {
							dialogError(response.body().getMessage());
						}
					} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
						navigateToAuthenticationActivity();
					} else {
						dialogError(response.message());
					}
				} catch (Exception ex) {
					Common.EnableLayout(layout);
					if (mDialog.isShowing())
						mDialog.dismiss();
					dialogError(response.message());
				}
				// This runs on every path that returns normally, including the 401 redirect.
				Common.EnableLayout(layout);
			}

			@Override
			public void onFailure(Call<TelecomEgypt_Bill_DTO> call, Throwable t) {
				Common.EnableLayout(layout);
				mDialog.dismiss();
				// getMessage() can be null, so it is checked before matching. A DNS lookup failure
				// is replaced by the localized internet error; any other failure shows its raw
				// message, which may be null.
				if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
					dialogError(getString(R.string.internet_error));
				} else {
					dialogError(t.getMessage());
				}
			}
		});
	}

	/**
	 * Unlike the landline call, this passes an empty string ahead of the phone number. It also
	 * carries the amount and customer name through to the receipt.
	 */
	public void orangDSLPayment(String phoneNumber, String telecomCode, String amount, final String customerName) {
		Common.DisableLayout(layout);
		mDialog = Common.createProgressDialog(getContext());

		apiConnection.mobinilADSL_payment_connection("Bearer "+sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),"", phoneNumber, telecomCode, amount).enqueue(new Callback<Mobinil_DSL_Bill_DTO>() {
			@Override
			public void onResponse(Call<Mobinil_DSL_Bill_DTO> call, Response<Mobinil_DSL_Bill_DTO> response) {
				mDialog.dismiss();
				try {
					if (response.code() == HttpURLConnection.HTTP_OK) {
						// This DTO reports its status with getCode(), not getReturnCode(), though
						// the rule is the same: "200" means success.
						if (response.body().getCode().equals("200")) {
							et_phonenumber.setText("");
							et_teleCode.setText("");
							dialog.setContentView(R.layout.dialog_success_message_print);

							CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
							CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
							CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
							textView.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
							dialog.show();
							btn_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
								}
							});
							btn_print.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
									if (Utility.getDeviceType().contains("MobiWire")) {
										// This receipt passes "Bills" where the landline receipt
										// passes an empty string.
										PrintingData printingData = new PrintingData("فاتورة اورانج DSL",
												response.body().getAddedTime(),
												response.body().getInvoice_num(),
												customerName,
												response.body().getMobile(),
												response.body().getAmount(),
												response.body().getAddedMoney(),
												"", "", "",
												response.body().getTotal_Amount(), "", "TWO",
												"Bills", "");
										PrintingMobiwire mobiwire = new PrintingMobiwire(getContext(), printingData);
										mobiwire.printBasic();
									} else {
										if (Utility.isPax()) {

											PrintingData printingData = new PrintingData("فاتورة اورانج DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													customerName,
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "TWO",
													"Bills", "");
											PrintingPax print = new PrintingPax(getContext(), printingData);
											print.intiprintpax();
											print.print_img();

										} else {

											PrintingData printingData = new PrintingData("فاتورة اورانج DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													customerName,
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "TWO",
													"Bills", "");
											PrintingMobile mobile = new PrintingMobile(getContext(), printingData);
											mobile.printProcess();
										}
									}
								}
							});
						} else {
							dialogError(response.body().getMessage());
						}
					} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
						navigateToAuthenticationActivity();
					} else {
						dialogError(response.message());
					}
				} catch (Exception ex) {
					Common.EnableLayout(layout);
					if (mDialog.isShowing())
						mDialog.dismiss();
					dialogError(response.message());
				}
				Common.EnableLayout(layout);
			}

			@Override
			public void onFailure(Call<Mobinil_DSL_Bill_DTO> call, Throwable t) {
				Common.EnableLayout(layout);
				mDialog.dismiss();
				if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
					dialogError(getString(R.string.internet_error));
				} else {
					dialogError(t.getMessage());
				}
			}
		});
	}

	/**
	 * The Etisalat payment takes no amount or customer name. It sends "" and "int" ahead of the
	 * phone number, and prints an empty customer name.
	 */
	public void etisalteDSLPayment(String phoneNumber, String telecomCode) {
		Common.DisableLayout(layout);
		mDialog = Common.createProgressDialog(getContext());
		apiConnection.etisalat_payment("Bearer "+sharedPreferencesManager.getStringValue("token"), sharedPreferencesManager.getStringValue("channel_id"),"", "int", phoneNumber, telecomCode).enqueue(new Callback<Etisalat_Bill_DTO>() {
			@Override
			public void onResponse(Call<Etisalat_Bill_DTO> call, Response<Etisalat_Bill_DTO> response) {
				mDialog.dismiss();
				try {
					if (response.code() == HttpURLConnection.HTTP_OK) {

						if (response.body().getCode().equals("200")) {
							et_phonenumber.setText("");
							et_teleCode.setText("");
							dialog.setContentView(R.layout.dialog_success_message_print);

							CustomTextViewLight textView = dialog.findViewById(R.id.tv_message);
							CustomButtonBold btn_cancel = dialog.findViewById(R.id.btn_cancel);
							CustomButtonBold btn_print = dialog.findViewById(R.id.btn_print);
							textView.setText(response.body().getMessage() + "\n" + response.body().getInvoice_num());
							dialog.show();
							btn_cancel.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
								}
							});
							btn_print.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View view) {
									dialog.dismiss();
									if (Utility.getDeviceType().contains("MobiWire")) {
										// Etisalat passes "ONE" and calls printOne on MobiWire,
										// while the other two payments pass "TWO" and call
										// printBasic.
										PrintingData printingData = new PrintingData("فاتورة  اتصالات DSL",
												response.body().getAddedTime(),
												response.body().getInvoice_num(),
												"",
												response.body().getMobile(),
												response.body().getAmount(),
												response.body().getAddedMoney(),
												"", "", "",
												response.body().getTotal_Amount(), "", "ONE",
												"Bills", "");
										PrintingMobiwire mobiwire = new PrintingMobiwire(getContext(), printingData);
										mobiwire.printOne();
									} else {
										if (Utility.isPax()) {
											PrintingData printingData = new PrintingData("فاتورة  اتصالات DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													"",
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "ONE",
													"Bills", "");
											PrintingPax print = new PrintingPax(getContext(), printingData);
											print.intiprintpax();
											print.print_img();

										} else {

											PrintingData printingData = new PrintingData("فاتورة  اتصالات DSL",
													response.body().getAddedTime(),
													response.body().getInvoice_num(),
													"",
													response.body().getMobile(),
													response.body().getAmount(),
													response.body().getAddedMoney(),
													"", "", "",
													response.body().getTotal_Amount(), "", "ONE",
													"Bills", "");
											PrintingMobile print = new PrintingMobile(getContext(), printingData);
											print.printProcess();
										}
									}
								}
							});
						} else {
							dialogError(response.body().getMessage());
						}
					} else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
						navigateToAuthenticationActivity();
					} else {
						dialogError(response.message());
					}
				} catch (Exception ex) {
					Common.EnableLayout(layout);
					if (mDialog.isShowing())
						mDialog.dismiss();
					dialogError(response.message());
				}
				Common.EnableLayout(layout);
			}

			@Override
			public void onFailure(Call<Etisalat_Bill_DTO> call, Throwable t) {
				Common.EnableLayout(layout);
				mDialog.dismiss();
				if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
					dialogError(getString(R.string.internet_error));
				} else {
					dialogError(t.getMessage());
				}
			}
		});
	}



}

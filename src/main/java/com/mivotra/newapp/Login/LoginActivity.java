/*
 * Drives the sign-in screen: it collects user name, password and center id, gets a device id and a
 * GPS position, and posts them to the authenticate endpoint. By the code in the reply, it then
 * opens the main, verification or change-password screen. The login button runs login(), which
 * checks READ_PHONE_STATE, picks the device id and calls detectLocation(), which in turn calls
 * LoginUser(). A permission request instead resumes through onRequestPermissionsResult() and
 * doRequest(), which reach the same detectLocation(). The status_upgrade flag, set by
 * checkVersion() and Upgrade(), blocks login, and the upgrade button downloads an APK through
 * DownloadManager and installs it when the download completes. When Utility.isPax() is true,
 * onCreate also opens the static IDAL and back presses are ignored.
 */
package com.mivotra.newapp.Login;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.ebe.ebeunifiedlibrary.factory.ITransAPI;
import com.ebe.ebeunifiedlibrary.factory.TransAPIFactory;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.Modules.AppVersion_DTO;
import com.mivotra.newapp.Modules.Login_DTO;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.map.GPS;
import com.mivotra.newapp.models.response.MobileLastFourDigit;
import com.mivotra.newapp.utilities.Utility;
import com.mivotra.otp_generator.Totp;
import com.pax.dal.IDAL;
import com.pax.neptunelite.api.NeptuneLiteUser;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class LoginActivity extends AppCompatActivity {

    /**
     * Read wherever a variant is chosen: the channel type in LoginUser(), the SIM handling in
     * initDal(), the fallback address in getOldUrl() and the APK file name in silentInstall().
     */
    boolean bankMasr = false;
    /**
     * True when the server version is higher than Utility.appVersion, and login() refuses to go on
     * while it is set. It is written by checkVersion() and by the callback in Upgrade().
     */
    boolean status_upgrade = false;

    @BindView(R.id.set_version)
    TextView tv_version;

    /**
     * LoginUser() sets these from the device kind before each request, then sends them with the
     * authenticate call and saves them to preferences.
     */
    private int channelType, channelCategry;
    private String version;
    /**
     * deviceType is read once in onCreate from Utility.getDeviceType() and is tested with
     * contains("MobiWire") to choose channel values and source.
     */
    String source, deviceType, urlPax;
    @BindView(R.id.rootLayout)
    ConstraintLayout rootLayout;

    Snackbar snackbar;
    TextView mTextView_snackbar;


    Dialog dialog;
    AlertDialog.Builder builder;
    /**
     * dialogView and viewload are created only by intview(), which onCreate runs on Pax devices,
     * and refreshUI() depends on both.
     */
    View dialogView;
    TextView viewload;

    public ITransAPI transAPI;

    /**
     * Static so that getDal() returns the same instance to other classes. It stays null until
     * initDal() succeeds.
     */
    private static IDAL dal;
    /**
     * Shared by every request method here. Each one replaces it with a new progress dialog before
     * enqueuing, and onStop() dismisses whichever dialog is current.
     */
    ProgressDialog mDialog;
    private static final String TAG = "LoginActivity";

    DialogShowMessage dialogShowMessage;
    @BindView(R.id.layout)
    ScrollView layout;
    @BindView(R.id.btn_upgrade)
    CustomButtonBold btnUpgrade;
    @BindView(R.id.et_usernameLogin)
    EditText et_usernameLogin;
    @BindView(R.id.et_passwordLogin)
    EditText et_passwordLogin;
    @BindView(R.id.et_centerIdLogin)
    EditText et_centerIdLogin;
    @BindView(R.id.saveData)
    CheckBox saveData;
    @BindView(R.id.btn_login)
    CustomButtonBold btn_login;

    /**
     * Matched in onRequestPermissionsResult() to recognise replies to checkAndRequestPermission().
     */
    private final static int PERMISSION_REQUEST_CODE = 200;
    private SharedPreferencesManager sharedPreferencesManager;
    private String imeiNumber;
    private String latitude;
    private String longitude;
    FusedLocationProviderClient mFusedLocationClient;
    GPS gps;
    /**
     * Copied from the input fields in forgetPass(), so the callback in getLastFourNumberDigit()
     * passes the values that were entered at click time.
     */
    String username, centerID;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        builder = new AlertDialog.Builder(this);
        dialog = new Dialog(this);
        transAPI = TransAPIFactory.createTransAPI();

        Log.e(TAG, "onCreate: " + Build.SERIAL);


        sharedPreferencesManager = new SharedPreferencesManager();
        // The save_data flag sets the checkbox and decides whether the saved user name and center
        // id are filled in. The password field is never filled in here.
        saveData.setChecked(sharedPreferencesManager.getBooleanValue("save_data"));
        if (sharedPreferencesManager.getBooleanValue("save_data")) {
            et_usernameLogin.setText(sharedPreferencesManager.getStringValue("user_name"));
            et_centerIdLogin.setText(sharedPreferencesManager.getStringValue("center_id"));
        }
        deviceType = Utility.getDeviceType();
        dialogShowMessage = new DialogShowMessage(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        // The upgrade button starts hidden. Only a newer server version found by checkVersion() or
        // Upgrade() makes it visible.
        btnUpgrade.setVisibility(View.GONE);
        // initDal() and intview() run only on Pax devices, so getDal() and refreshUI() work as
        // intended only there.
        if (Utility.isPax()) {
            initDal();
            intview();
        }

        if (Utility.getDeviceType().contains("SUNMI")) {
            Log.w("@@##", Utility.getDeviceType());
        }
        // Runs after deviceType is set, because showVersionInScreenLogin() reads it on non-Pax
        // devices.
        showVersionInScreenLogin();
    }


    /**
     * On Pax devices the back key does nothing and the user stays on this screen. On other devices
     * the default back handling applies.
     */
    @Override
    public void onBackPressed() {

        if (!Utility.isPax())
            super.onBackPressed();
    }

    /**
     * Returns true when a package with the given name is installed. getApplicationInfo throwing
     * NameNotFoundException gives false.
     */
    public boolean isAppAvailable(Context context, String appName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getApplicationInfo(appName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Needs the user name and the center id but not the password. Both are copied into fields
     * before the lookup starts.
     */
    @OnClick(R.id.forget_password)
    public void forgetPass() {
        if (et_usernameLogin.getText().toString().isEmpty() || et_centerIdLogin.getText().toString().isEmpty()) {
            showSnackbar("   برجاء ادخال اسم المستخدم و رقم الحساب  ");
        } else {
            username = et_usernameLogin.getText().toString();
            centerID = et_centerIdLogin.getText().toString();
            getLastFourNumberDigit();
        }
    }

    /**
     * Inflates the layout that refreshUI() shows and keeps its text view. It must run before
     * refreshUI().
     */
    private void intview() {
        dialogView = getLayoutInflater().inflate(R.layout.viewdata, null);
        viewload = dialogView.findViewById(R.id.tev);
    }

    /**
     * Asks the upgrade service for a download address for this device, sending a freshly generated
     * TOTP code. A 200 reply with a non-empty body downloads from that address with urlUpgrade
     * false, so silentInstall() appends a new code to it. Any other status, an empty body, an
     * exception while handling the reply, or a network failure falls back to getOldUrl() with
     * urlUpgrade true. The button is disabled first, and only onFailure enables it again.
     */
    @OnClick(R.id.btn_upgrade)
    public void upgrade() {
        btnUpgrade.setEnabled(false);
        btnUpgrade.setBackground(getResources().getDrawable(R.drawable.bg_btn_color_resend_disabled));

        Totp totp = new Totp();
        String code = totp.generateOtp();
        ApiConnection upgradeUrlApi = ServerConnection.getUpgradeApiClient().create(ApiConnection.class);

        JsonObject json = new JsonObject();
        json.addProperty("totpCode", code);

        upgradeUrlApi.getUpgradeUrlPerDevice("pax", json).enqueue(new retrofit2.Callback<String>() {
            @Override

            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.code() == 200) {
                        if (!TextUtils.isEmpty(response.body()))
                            silentInstall(response.body(), false);
                        else
                            silentInstall(getOldUrl(), true);
                    } else {
                        silentInstall(getOldUrl(), true);

                    }
                } catch (Exception e) {
                    silentInstall(getOldUrl(), true);

                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                btnUpgrade.setEnabled(true);
                silentInstall(getOldUrl(), true);
            }
        });
    }

    /**
     * Starts the sign-in flow. It blocks while status_upgrade is set and shows a snackbar if any
     * of the three fields is empty. Otherwise it needs READ_PHONE_STATE before it reads the device
     * id, and the request itself is sent later by detectLocation().
     */
    @OnClick(R.id.btn_login)
    public void login() {
        Common.preventTwoClick(btn_login);
        if (status_upgrade) {
            dialogShowMessage.dialogError("برجاء التحديث اولا ");
        } else {
            if (!et_usernameLogin.getText().toString().isEmpty() && !et_passwordLogin.getText().toString().isEmpty() && !et_centerIdLogin.getText().toString().isEmpty()) {
                Log.i("11", deviceType);
                TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                {

                    // Without the permission, an explanation is shown and every missing entry of
                    // the permissions array is requested, and the flow resumes in
                    // onRequestPermissionsResult(). Below API 23 this branch shows nothing and
                    // requests nothing.
                    if ((ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                            != PackageManager.PERMISSION_GRANTED)) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE)) {
                                dialogShowMessage.dialogError(getResources().getString(R.string.permission_needed));
                                checkAndRequestPermission();
                            } else {
                                dialogShowMessage.dialogError(getResources().getString(R.string.permission_allawance));
                                checkAndRequestPermission();
                            }
                        }

                    } else {
                        // source is chosen from the device kind: MobiWire first, then Pax
                        // (bankMasr decides the variant), and otherwise mobile.
                        if (deviceType.contains("MobiWire")) {
                            source = "mobiwire";
                        } else if (Utility.isPax()) {
                            if (bankMasr)
                                source = "pax_bank_masr";
                            else
                                source = "src/pax";
                        } else source = "mobile";
                        // If getDeviceId() throws, including the NullPointerException from trim()
                        // on a null id, the ANDROID_ID secure setting is used as the device id.
                        try {
                            imeiNumber = telephonyManager.getDeviceId().trim();
                        } catch (Exception e) {

                            imeiNumber = Settings.Secure.getString(getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                        }
                        detectLocation();
                    }
                }
            } else {
                showSnackbar("من فضلك املأ البيانات");
            }
        }
    }

    /**
     * Requests only the entries of the permissions array that are not yet granted. It returns true
     * when nothing is missing and false once a request has started, and in that case the answer
     * arrives later in onRequestPermissionsResult().
     */
    private boolean checkAndRequestPermission() {
        List<String> permissionsListNotGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED)
                permissionsListNotGranted.add(permission);
        }
        if (!permissionsListNotGranted.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsListNotGranted.toArray(new String[permissionsListNotGranted.size()]), PERMISSION_REQUEST_CODE);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            HashMap<String, Integer> perms = new HashMap<String, Integer>();
            int cancel = 0;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    perms.put(permissions[i], grantResults[i]);
                    cancel++;
                }
            }
            if (cancel == 0) {
                doRequest();
            } else {
                // only the first denied permission is reported to the user
                Iterator<Map.Entry<String, Integer>> iterator = perms.entrySet().iterator();
                // perms is a HashMap, so the entry taken here follows hash order, not the order in
                // which the permissions were requested.
                if (iterator.hasNext()) {
                    Map.Entry<String, Integer> entry = iterator.next();
                    String key = entry.getKey();

                    // A true rationale result means the user may still be asked again, and the
                    // dialog offers the app settings page or a plain dismiss. The other branch
                    // offers the settings page or closing the activity with finish().
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, key)) {
                        showDialog("الصلاحيات", "يجب السماح لهذه الصلاحيات", "سماح",
                                (dialogInterface, i1) -> {
                                    dialogInterface.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }
                                , "رفض",
                                (dialog, which) -> dialog.dismiss()
                        );

                    } else {
                        showDialog("الصلاحيات", "لقد رفضت بعض الصلاحيات الهامة لتشغيل البرنامج", "الذهاب الي الاعدادت",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", getPackageName(), null));
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                }

                                , "اغلق البرنامج",
                                (dialog, which) -> {
                                    dialog.dismiss();
                                    finish();
                                }
                        );

                    }
                }
            }
        }
    }

    /**
     * Continues the login once all requested permissions are granted. Unlike login(), the id is
     * not trimmed, so a null from getDeviceId() is kept instead of falling back to ANDROID_ID, and
     * source is not set here.
     */
    public void doRequest() {
        TelephonyManager telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        try {
            imeiNumber = telephonyManager.getDeviceId();
        } catch (Exception e) {
            imeiNumber = Settings.Secure.getString(getApplicationContext().getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        detectLocation();
    }

    /**
     * Builds and shows a cancelable alert with two buttons and returns it.
     */
    private AlertDialog showDialog(String title, String msg, String positiveLabel, DialogInterface.OnClickListener positiveOnClick,
                                   String negativeLabel, DialogInterface.OnClickListener negativeOnClick) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setCancelable(true);
        builder.setMessage(msg);
        builder.setPositiveButton(positiveLabel, positiveOnClick);
        builder.setNegativeButton(negativeLabel, negativeOnClick);
        AlertDialog alert = builder.create();
        alert.show();
        return alert;
    }

    /**
     * Checked and requested together by checkAndRequestPermission(). A denial of any of them goes
     * through the dialogs in onRequestPermissionsResult().
     */
    private String[] permissions = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Disables the form and derives the channel category and type from the device kind. It stores
     * them with the device id and a service_version of "0" in preferences, then posts the
     * authenticate request. For example, a Pax device with bankMasr false sends category 4 and
     * type 9, a MobiWire device sends 4 and 6, and any other device sends 3 and 3. Every branch
     * sends Utility.appVersion as the version.
     */
    public void LoginUser(String username, String password, String Center_id, String imeiMnumber, String longitude, String latitude) {
        Common.DisableLayout(layout);
        if (Utility.isPax()) {
            channelCategry = 4;
            if (bankMasr) {
                channelType = 10;
                version = String.valueOf(Utility.appVersion);
            } else {
                channelType = 9;
                version = String.valueOf(Utility.appVersion);
            }
        } else {
            if (deviceType.contains("MobiWire")) {
                channelCategry = 4;
                channelType = 6;
                version = String.valueOf(Utility.appVersion);
            } else {
                channelCategry = 3;
                channelType = 3;
                version = String.valueOf(Utility.appVersion);
            }
        }
        // These values are written before the request is sent, so they change even when
        // authentication fails.
        sharedPreferencesManager.writeStringValue("version", version);
        sharedPreferencesManager.writeStringValue("channel_category", String.valueOf(channelCategry));
        sharedPreferencesManager.writeStringValue("channel_type", String.valueOf(channelType));
        sharedPreferencesManager.writeStringValue("channel_id", imeiMnumber);
        // service_version is reset to "0" here and read back at once for the request.
        sharedPreferencesManager.writeStringValue("service_version", "0");

        // The catch below covers only building and enqueuing the call. Exceptions thrown inside
        // the callbacks happen later and are not caught by it.
        try {
            mDialog = Common.createProgressDialog(this);
            ApiConnection apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
            // Build.SERIAL is sent as the serial number parameter.
            String serialNumber = Build.SERIAL;

            apiConnection.authenticate(username, password, Center_id, String.valueOf(channelCategry), String.valueOf(channelType), imeiMnumber, longitude, latitude, Common.getCurrentDate(), version, sharedPreferencesManager.getStringValue("service_version"), serialNumber).enqueue(new retrofit2.Callback<Login_DTO>() {

                @Override
                public void onResponse(Call<Login_DTO> call, Response<Login_DTO> response) {
                    mDialog.dismiss();
                    // An HTTP 200 alone is not success, because the body's own code is checked
                    // next. For every 200 reply, though, the user name, center id, center type,
                    // center name and prepaid gas flag are saved.
                    if (response.code() == (200)) {

                        sharedPreferencesManager.writeStringValue("user_name", username);
                        sharedPreferencesManager.writeStringValue("center_id", Center_id);
                        sharedPreferencesManager.writeStringValue("center_type", response.body().getType());
                        sharedPreferencesManager.writeStringValue("center_name", response.body().getUserName());
                        sharedPreferencesManager.writeBooleanValue("isPetrotradePrepaidGasEnabled",response.body().getIsPetrotradePrepaidGasEnabled());

                        // Body code "200" stores the password. If checkVersion() finds no newer
                        // version, it saves the token and opens MainActivity with all-zero
                        // terminal and merchant extras, then this activity finishes.
                        if (response.body().getCode().equals("200")) {
                            sharedPreferencesManager.writeStringValue("password", password);
                            if (!checkVersion(response.body().getVersion())) {
                                sharedPreferencesManager.writeStringValue("token", response.body().getToken());
                                // When the reply has no payByReferenceActive value, true is
                                // stored.
                                if (response.body().getPayByReferenceActive() != null)
                                    sharedPreferencesManager.writeBooleanValue("payByReferenceActive", response.body().getPayByReferenceActive());
                                else
                                    sharedPreferencesManager.writeBooleanValue("payByReferenceActive", true);

                                // time_stamp is written only while the stored value is 0. It keeps
                                // the time of the first successful login, and later logins do not
                                // change it.
                                if (sharedPreferencesManager.getLongValue("time_stamp") == 0L)
                                    sharedPreferencesManager.writeLongValue("time_stamp", System.currentTimeMillis());
                                Log.d("TIMESTAMP --> ", String.valueOf(System.currentTimeMillis()));

                                Log.d("send terminalId --> ", "from Login" + sharedPreferencesManager.getStringValue("terminalId"));
                                Log.d("send merchantId --> ", "from Login" + sharedPreferencesManager.getStringValue("merchantId"));

                                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                intent.putExtra("comeFrom", "LoginActivity");
                                intent.putExtra("terminalId", "00000000");
                                intent.putExtra("merchantId", "000000000000");

                                startActivity(intent);
                                finish();
                            } else {
                                showSnackbar("الرجاء تحديث البرنامج أولا");
                            }
                        } else if (response.body().getCode().equals("209")) {
                            sharedPreferencesManager.writeStringValue("password", password);
                            if (!checkVersion(response.body().getVersion())) {
                                Intent intent = new Intent(LoginActivity.this, VerificationActivity.class);
                                intent.putExtra("password", password);
                                intent.putExtra("Id", response.body().getId());
                                startActivity(intent);
                            } else {
                                showSnackbar("الرجاء تحديث البرنامج أولا");
                            }


                        } else if (response.body().getCode().equals("-8")) {
                            Intent intent = new Intent(LoginActivity.this, ChangePasswordActivity.class);
                            startActivity(intent);
                        } else {
                            showSnackbar(response.body().getMessage());
                        }
                    } else if (response.code() == 401) {
                        showSnackbar("بيانات الحساب غير صحيحة");
                    } else {
                        showSnackbar("حدث خطأ اثناء عملية الدخول");
                    }
                    // Reached after every branch for an HTTP reply, including those that open
                    // another screen.
                    Common.EnableLayout(layout);
                }

                @Override
                public void onFailure(Call<Login_DTO> call, Throwable t) {
                    Common.EnableLayout(layout);
                    mDialog.dismiss();
                    // A host resolution failure shows the localized internet error. Any other
                    // failure shows the throwable's raw message.
                    if ((t.getMessage() != null) && (t.getMessage().contains("Unable to resolve host"))) {
                        showSnackbar(LoginActivity.this.getString(R.string.internet_error));
                    } else
                        showSnackbar(t.getMessage());
                }
            });
        } catch (Exception e) {
            Common.EnableLayout(layout);
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogShowMessage.dialogError(e.getMessage());
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Dismisses the current progress dialog when the activity stops.
        if (mDialog != null)
            mDialog.dismiss();
    }

    /**
     * This is the second step of login. It creates a GPS helper and returns without sending
     * anything if getPermissions() is false. When tryToGetLatLng() succeeds, it sends the login
     * with the trimmed field values; otherwise it asks the user to turn on location.
     */
    private void detectLocation() {
        gps = new GPS(this);
        if (!gps.getPermissions()) {
            return;
        }
        if (gps.tryToGetLatLng()) {

            Log.d("lat", String.valueOf(gps.getLatitude()));
            Log.d("lng", String.valueOf(gps.getLongitude()));
            latitude = String.valueOf(gps.getLatitude());
            longitude = String.valueOf(gps.getLongitude());
            LoginUser(et_usernameLogin.getText().toString().trim(),
                    et_passwordLogin.getText().toString().trim(),
                    et_centerIdLogin.getText().toString().trim(), imeiNumber, longitude, latitude);
        } else {
            buildAlertMessageNoGps();
        }


    }

    /**
     * Not cancelable and has only a positive button, so the dialog closes only by opening the
     * location settings. Login is not retried afterwards.
     */
    private void buildAlertMessageNoGps() {

        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("يجب السماح لمعرفة الموقع لتشغيل البرنامج")
                .setCancelable(false)
                .setPositiveButton("سماح", (dialog, id) -> startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        final AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Fetches the current version for appCode and compares its version_number with
     * Utility.appVersion, as checkVersion() does. For example, a reply of "15" with appVersion 14
     * shows the upgrade button and sets status_upgrade, which blocks login(), while "14" hides the
     * button again. A status_code other than "200" only shows the server message and leaves
     * status_upgrade as it was.
     */
    public void Upgrade(String appCode) {
        try {
            mDialog = Common.createProgressDialog(this);
            ApiConnection apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
            apiConnection.APP_VERSION_DTO_CALL(appCode).enqueue(new retrofit2.Callback<AppVersion_DTO>() {
                @Override
                public void onResponse(Call<AppVersion_DTO> call, Response<AppVersion_DTO> response) {
                    mDialog.dismiss();
                    if (response.body().getStatus_code().equals("200")) {
                        if (Utility.isPax()) {
                            if (bankMasr) {
                                // Integer.parseInt throws NumberFormatException for a
                                // version_number that is not a number. Inside this callback the
                                // outer try does not catch it.
                                if (Integer.parseInt(response.body().getVersion_number()) > (Utility.appVersion)) {
                                    btnUpgrade.setVisibility(View.VISIBLE);
                                    status_upgrade = true;
                                } else {
                                    btnUpgrade.setVisibility(View.GONE);
                                    status_upgrade = false;
                                }
                            } else {
                                if (Integer.parseInt(response.body().getVersion_number()) > (Utility.appVersion)) {
                                    btnUpgrade.setVisibility(View.VISIBLE);
                                    status_upgrade = true;
                                } else {
                                    btnUpgrade.setVisibility(View.GONE);
                                    status_upgrade = false;
                                }

                            }
                        } else {
                            if (deviceType.contains("MobiWire")) {
                                if (Integer.parseInt(response.body().getVersion_number()) > (Utility.appVersion)) {
                                    btnUpgrade.setVisibility(View.VISIBLE);
                                    status_upgrade = true;
                                } else  {
                                    btnUpgrade.setVisibility(View.GONE);
                                    status_upgrade = false;
                                }
                            } else{
                                if (Integer.parseInt(response.body().getVersion_number()) > (Utility.appVersion)) {
                                    btnUpgrade.setVisibility(View.VISIBLE);
                                    status_upgrade = true;
                                } else  {
                                    btnUpgrade.setVisibility(View.GONE);
                                    status_upgrade = false;
                                }
                            }

                        }
                    } else {
                        showSnackbar(response.body().getStatus_message());
                    }
                }

                @Override
                public void onFailure(Call<AppVersion_DTO> call, Throwable t) {
                    mDialog.dismiss();
                    if ((t.getMessage() != null) && (t.getMessage().contains("Unable to resolve host"))) {
                        showSnackbar(LoginActivity.this.getString(R.string.internet_error));
                    } else
                        showSnackbar(t.getMessage());
                }
            });
        } catch (Exception e) {
            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogShowMessage.dialogError(e.getMessage());
        }
    }


    /**
     * Returns the static IDAL opened by initDal(), or null if initDal() never ran or failed.
     */
    public static IDAL getDal() {
        return dal;
    }

    /**
     * Opens the IDAL through NeptuneLiteUser, and a failure is only logged, leaving dal null. When
     * bankMasr is set, a progress dialog covers a check of the default data subscription. If
     * getDefaultDataSubId() returns anything other than 1, switchSimCard(2) runs on a background
     * thread and the dialog is then dismissed on the UI thread.
     */
    public void initDal() {

        if (bankMasr)
            mDialog = Common.createProgressDialog(LoginActivity.this);

        try {
            dal = NeptuneLiteUser.getInstance().getDal(this);
        } catch (Exception e) {
            Log.i("tag", "IDAL ERROR!");
        }

        if (bankMasr) {
            if (getDefaultDataSubId(LoginActivity.this) != 1) {
                new Thread(() -> {
                    try {
                        // The catch comes before the runOnUiThread call, so the dialog is
                        // dismissed even when the switch throws.
                        dal.getSys().switchSimCard(2);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    LoginActivity.this.runOnUiThread(() -> mDialog.dismiss());
                }).start();
            } else
                mDialog.dismiss();
        }
    }


    /**
     * Reads the default data subscription through reflection, trying getDefaultDataSubId, then
     * getDefaultDataSubscrptionId, then getDefaultDataPhoneId. Each later name is tried only when
     * the earlier lookup throws NoSuchMethodException. It returns -1 below LOLLIPOP_MR1, when none
     * of the names exists, or when an invocation fails with IllegalAccessException or
     * InvocationTargetException.
     */
    public static Integer getDefaultDataSubId(Context context) {
        int simSpot = -1;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                SubscriptionManager from = SubscriptionManager.from(context.getApplicationContext());
                Method theMethod = from.getClass().getMethod("getDefaultDataSubId");
                if (theMethod != null) {
                    simSpot = (int) theMethod.invoke(from);
                }
            }
        } catch (NoSuchMethodException e) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                    SubscriptionManager from = SubscriptionManager.from(context.getApplicationContext());
                    Method theMethod = from.getClass().getMethod("getDefaultDataSubscrptionId");
                    if (theMethod != null) {
                        simSpot = (int) theMethod.invoke(from);
                    }
                }
            } catch (NoSuchMethodException e1) {
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                        SubscriptionManager from = SubscriptionManager.from(context.getApplicationContext());
                        Method theMethod = from.getClass().getMethod("getDefaultDataPhoneId");
                        if (theMethod != null) {
                            simSpot = (int) theMethod.invoke(from);
                            Log.i("DEBUG", "" + (int) theMethod.invoke(from));
                        }
                    }
                } catch (NoSuchMethodException nsme) {
                    e.printStackTrace();
                } catch (IllegalAccessException nsme) {
                    e.printStackTrace();
                } catch (InvocationTargetException nsme) {
                    e.printStackTrace();
                }
            } catch (IllegalAccessException e2) {
                e.printStackTrace();
            } catch (InvocationTargetException e2) {
                e.printStackTrace();
            }

        } catch (IllegalAccessException e3) {
            e3.printStackTrace();
        } catch (InvocationTargetException e3) {
            e3.printStackTrace();
        }

        return simSpot;
    }

    /**
     * Shows viewload's text in a non-cancelable dialog built from dialogView. Any exception is
     * swallowed, including the one raised when intview() has not run and viewload is null.
     */
    private void refreshUI(String msg) {
        try {
            viewload.setText(msg);
            builder.setView(dialogView);
            builder.setCancelable(false);
            builder.create().show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Returns true when serverVersion parses to a number greater than Utility.appVersion, and
     * reflects that in status_upgrade and the upgrade button. Every device branch applies the same
     * comparison. For example, "12" with appVersion 12 gives false and the login goes on, while
     * "13" gives true and the caller shows the update snackbar. A string that is not a number
     * makes Integer.parseInt throw.
     */
    private boolean checkVersion(String serverVersion) {
        if (Utility.isPax()) {
            if (bankMasr) {
                if (Integer.parseInt(serverVersion) > (Utility.appVersion)) {
                    btnUpgrade.setVisibility(View.VISIBLE);
                    status_upgrade = true;
                } else {
                    btnUpgrade.setVisibility(View.GONE);
                    status_upgrade = false;
                }
            } else {
                if (Integer.parseInt(serverVersion) > (Utility.appVersion)) {
                    btnUpgrade.setVisibility(View.VISIBLE);
                    status_upgrade = true;
                } else {
                    btnUpgrade.setVisibility(View.GONE);
                    status_upgrade = false;
                }

            }
        } else {
            if (deviceType.contains("MobiWire")) {
                if (Integer.parseInt(serverVersion) > (Utility.appVersion)) {
                    btnUpgrade.setVisibility(View.VISIBLE);
                    status_upgrade = true;
                } else {
                    btnUpgrade.setVisibility(View.GONE);
                    status_upgrade = false;
                }
            }
            else {
                if (Integer.parseInt(serverVersion) > (Utility.appVersion)) {
                    btnUpgrade.setVisibility(View.VISIBLE);
                    status_upgrade = true;
                } else {
                    btnUpgrade.setVisibility(View.GONE);
                    status_upgrade = false;
                }
            }

        }
        return status_upgrade;
    }


    /**
     * Saves the checkbox state at once. onCreate reads it to decide whether to fill in the user
     * name and center id.
     */
    @OnCheckedChanged(R.id.saveData)
    void onSaveDataChanged(CompoundButton button, boolean checked) {
        sharedPreferencesManager.writeBooleanValue("save_data", checked);

    }

    /**
     * Looks up the mobile number registered for the typed user name, sent as "Login", under the
     * typed center id. When the body code is "200", ForgetPasswordActivity starts for a result
     * with request code 1. It carries the mobile value and the username and centerID fields copied
     * in forgetPass().
     */
    public void getLastFourNumberDigit() {
        try {
            mDialog = Common.createProgressDialog(LoginActivity.this);
            ApiConnection apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);

            JsonObject requestObject = new JsonObject();
            requestObject.addProperty("Login", et_usernameLogin.getText().toString());


            apiConnection.getMobileLastFourDigit(et_centerIdLogin.getText().toString(), requestObject).enqueue(new retrofit2.Callback<MobileLastFourDigit>() {
                @Override
                public void onResponse(Call<MobileLastFourDigit> call, Response<MobileLastFourDigit> response) {
                    mDialog.dismiss();
                    if (response.code() == (200)) {
                        if (response.body().getCode().equals("200")) {
                            Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
                            intent.putExtra("mobile", response.body().getMobile());
                            intent.putExtra("username", username);
                            intent.putExtra("centerid", centerID);
                            startActivityForResult(intent, 1);

                        } else {
                            showSnackbar(response.body().getMessage());
                        }
                    } else {
                        // For a status other than 200, the HTTP reason phrase is shown, not a
                        // message from the body.
                        showSnackbar(response.message());
                    }


                }


                @Override
                public void onFailure(Call<MobileLastFourDigit> call, Throwable t) {
                    mDialog.dismiss();
                    showSnackbar(t.getMessage());
                }
            });
        } catch (Exception e) {

            if (mDialog.isShowing())
                mDialog.dismiss();
            dialogShowMessage.dialogError(e.getMessage());
        }
    }


    /**
     * Builds a short snackbar on rootLayout with centered text. The red background is set only on
     * API 23 and later, because Context.getColor(int) requires it.
     */
    public void showSnackbar(String message) {
        snackbar = Snackbar.make(rootLayout, message, Snackbar.LENGTH_SHORT);
        mTextView_snackbar = snackbar.getView().findViewById(R.id.snackbar_text);
        mTextView_snackbar.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            snackbar.getView().setBackgroundColor(getColor(R.color.redTrans));
        snackbar.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is ForgetPasswordActivity from getLastFourNumberDigit(). A cancelled
        // return clears the password field and resets maxTrials to 1.
        if (requestCode == 1 && resultCode == RESULT_CANCELED) {
            et_passwordLogin.setText("");
            maxTrials = 1;
        }
    }

    /**
     * Every device branch displays the same Utility.appVersion value.
     */
    private void showVersionInScreenLogin() {
        if (Utility.isPax()) {
            if (bankMasr) {
                tv_version.setText(String.valueOf(Utility.appVersion));
            } else {
                tv_version.setText(String.valueOf(Utility.appVersion));

            }
        } else {
            if (deviceType.contains("MobiWire")) {
                tv_version.setText(String.valueOf(Utility.appVersion));
            } else {
                tv_version.setText(String.valueOf(Utility.appVersion));
            }
        }

    }

    int maxTrials = 1;

    public int DISPLAY_MSG = 111;
    /**
     * Handles only messages whose what equals DISPLAY_MSG. It reads the text stored under "disp"
     * in the message data and passes it to refreshUI(). The no-argument Handler constructor binds
     * it to the looper of the thread that creates the activity.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == DISPLAY_MSG) {
                String dispMsg = msg.getData().getString("disp");
                Log.i("tag", "dispMsg = " + dispMsg);
                refreshUI(dispMsg);
                builder.create().hide();

            }
        }
    };


    /**
     * Gives the fallback download address used by upgrade(). The local source is fixed to "pax",
     * so the first test fails and the second passes, and the result depends only on bankMasr.
     */
    private String getOldUrl() {
        String source = "pax".toLowerCase();
        if (source.contains("mobiwire") || source.contains("mobile"))
            return "http://updates.example/Downloads/Mobiwire_New.apk";
        else if (source.contains("bankmisr") || source.contains("pax"))
            return bankMasr ? "http://updates.example/Downloads/Pax_BANK_MASR.apk" : "http://updates.example/Downloads/Pax_New.apk";
        else
            return "http://updates.example/Downloads/Pax_New.apk";
    }

    /**
     * Written by silentInstall() and read again by its download receiver when the broadcast
     * arrives, so both use the same name in the public Downloads directory.
     */
    String fileNamePax;

    /**
     * Downloads the APK at url into the public Downloads directory. When a download completes, it
     * opens the file with a view intent and also asks the IDAL's system interface to install it.
     * With urlUpgrade false, a freshly generated TOTP code is appended straight to the end of url.
     */
    private void silentInstall(String url, boolean urlUpgrade) {

        if (!urlUpgrade) {
            Totp totp = new Totp();
            String code = totp.generateOtp();
            url = url + code;
        }


        String destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/";
        if (bankMasr)
            fileNamePax = "Momken_Pax_BANK_MASR.apk";
        else
            fileNamePax = "Momken_Pax_New.apk";
        destination += fileNamePax;
        final Uri uri = Uri.parse("file://" + destination);

        //Delete update file if exists
        File file = new File(destination);
        if (file.exists())
            file.delete();

        //set downloadmanager
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDescription(getResources().getString(R.string.desc));
        request.setTitle(getResources().getString(R.string.app_name));

        //set destination
        request.setDestinationUri(uri);

        // get download service and enqueue file
        final DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // The id returned by enqueue is not kept. The receiver below is registered for the
        // ACTION_DOWNLOAD_COMPLETE action alone.
        manager.enqueue(request);

        //set BroadcastReceiver to open the .apk when it is downloaded
        BroadcastReceiver onComplete = new BroadcastReceiver() {
            public void onReceive(Context ctxt, Intent intent) {


                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileNamePax);

                String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
                String mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                if (mimetype == null)
                    mimetype = "*/*";
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                Uri uri;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(LoginActivity.this, getApplicationContext().getPackageName() + ".provider", file);
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } else {
                    uri = Uri.fromFile(file);
                }

                intent1.setDataAndType(uri, mimetype);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent1);
                // After the view intent starts, installApp runs through a newly obtained
                // NeptuneLiteUser IDAL on a background thread, and failures are only printed.
                File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "/" + fileNamePax);
                if (apkFile.exists()) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                NeptuneLiteUser.getInstance().getDal(getApplicationContext()).getSys().installApp(apkFile.getAbsolutePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        };

        //register receiver for when .apk download is compete
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}

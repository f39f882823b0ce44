/*
 * Hosts navigation after login and a few side tasks. onCreate saves the terminal and merchant ids
 * from the login intent, creates the card API and the gateway client, hooks up the drawer, starts
 * TimeService and listens for its broadcast, then shows the home screen and loads the drawer
 * header. Screens change through startFragment, which replaces the container and pushes onto the
 * back stack; the drawer's home item pops the whole stack. Results from other activities pass
 * through onActivityResult, where a card sale response becomes a CardPaymentRs before the current
 * fragment sees it.
 */
package com.mivotra.newapp.generalClasses;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.ebe.ebeunifiedlibrary.factory.ITransAPI;
import com.ebe.ebeunifiedlibrary.factory.TransAPIFactory;
import com.ebe.ebeunifiedlibrary.message.BaseResponse;
import com.ebe.ebeunifiedlibrary.message.SaleMsg;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.mivotra.newapp.AllServices.ServicesFragment;
import com.mivotra.newapp.BalancesFragment;
import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.EBE.CardAcceptance;
import com.mivotra.newapp.EBE.TrxStatus;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.Modules.Login_DTO;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.OtherServices.OtherServicesMenuFragment;
import com.mivotra.newapp.R;
import com.mivotra.newapp.Reports.ReportMenuFragment;
import com.mivotra.newapp.Reprint.ReprintMenuFragment;
import com.mivotra.newapp.Settings.SettingMenuFragment;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.backgroundTasks.TimeService;
import com.mivotra.newapp.card_acceptance.CardAcceptanceMethods;
import com.mivotra.newapp.card_acceptance.CardPaymentRs;
import com.mivotra.newapp.databinding.DialogNotificationBinding;
import com.mivotra.newapp.databinding.NavHeaderHomeBinding;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.pools.PoolsMenuFragment;
import com.mivotra.newapp.target.TargetFragment;
import com.mivotra.newapp.utilities.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host of every screen after login: toolbar, drawer and the fragment container R.id.include,
 * which starts on the services home. It also receives the card terminal's results and runs the
 * terminal's end-of-day settlement.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * These public views are filled by ButterKnife.bind in onCreate; fragments reach them by
     * casting their activity, as they do with tv_title_bar.
     */
    public DrawerLayout drawer;
    public NavigationView nav_view;
    public ImageView iv_logoHome;
    public TextView tv_title_bar;
    public ImageView iv_ic_notifi;
    public ImageView tv_arrowBack;
    public AppBarLayout appBarLayout;
    public Toolbar toolbar;

    /**
     * Card terminal API; onActivityResult gives every result to its onResult to learn whether it
     * is a card transaction answer.
     */
    public ITransAPI transAPI;

    private SharedPreferencesManager sharedPreferencesManager;
    private ApiConnection apiConnection;
    private DialogShowMessage dialogShowMessage;
    /**
     * Binding of the drawer's header view, made once in onCreate and written by refreshHeader.
     */
    private NavHeaderHomeBinding header;

    /**
     * TimeService sends action "intentKey" with "timeDetected" under "key" at 11:59:00 PM.
     */
    private final BroadcastReceiver timeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The settlement batch is sent only on PAX devices; on other terminals the broadcast
            // does nothing.
            if ("timeDetected".equals(intent.getStringExtra("key")) && Utility.isPax())
                CardAcceptanceMethods.sendBatch(MainActivity.this, MainActivity.this);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView so the views exist to bind.
        ButterKnife.bind(this);
        transAPI = TransAPIFactory.createTransAPI();
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        // ServerConnection builds a new client when the gateway URL changes, so this interface is
        // tied to the URL current at creation.
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialogShowMessage = new DialogShowMessage(this);

        // LoginActivity passes the card terminal's ids; the card screens read them from prefs.
        if (getIntent().getStringExtra("terminalId") != null)
            sharedPreferencesManager.writeStringValue("terminalId", getIntent().getStringExtra("terminalId"));
        if (getIntent().getStringExtra("merchantId") != null)
            sharedPreferencesManager.writeStringValue("merchantId", getIntent().getStringExtra("merchantId"));

        // Binds the drawer's first header view so refreshHeader can write to its text views.
        header = NavHeaderHomeBinding.bind(nav_view.getHeaderView(0));
        // Returning true marks the tapped item as selected in the drawer.
        nav_view.setNavigationItemSelectedListener(item -> {
            openDrawerItem(item.getItemId(), item.getTitle().toString());
            return true;
        });

        // TimeService is started on every onCreate; timeReceiver reacts to its broadcast.
        startService(new Intent(this, TimeService.class));
        // A local broadcast stays inside this app; the registration is paired with the unregister
        // in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(timeReceiver, new IntentFilter("intentKey"));

        // Only a fresh start adds the home screen. After recreation, the fragment manager restores
        // the screen that was shown and its back stack.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.include, new ServicesFragment()).commit();
        refreshHeader();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(timeReceiver);
        super.onDestroy();
    }

    /**
     * Each call adds one back stack entry, so Back returns to the previous screen. The toolbar
     * switches from the logo to the title and the back arrow.
     */
    public void startFragment(Fragment fragment, String title) {
        tv_title_bar.setText(title);
        tv_title_bar.setVisibility(View.VISIBLE);
        iv_logoHome.setVisibility(View.GONE);
        tv_arrowBack.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.include, fragment).addToBackStack(null).commit();
    }

    /**
     * Lets fragments take the same path as the system Back key, which pops one startFragment
     * entry.
     */
    public void back() {
        onBackPressed();
    }

    /**
     * The header is reloaded each time the drawer opens, so its balance and points are no older
     * than that opening.
     */
    public void openNavigationDrawer() {
        refreshHeader();
        drawer.openDrawer(GravityCompat.START, false);
    }

    private void openDrawerItem(int id, String title) {
        // Closed without animation before the chosen screen starts.
        drawer.closeDrawer(GravityCompat.START, false);
        switch (id) {
            case R.id.nav_home:
                // A null name with POP_BACK_STACK_INCLUSIVE pops every entry, leaving the home
                // screen added in onCreate, which was never on the back stack.
                getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                break;
            case R.id.nav_balances:
                // Balances need a gateway call before their screen opens, so they are not started
                // directly.
                getBalances(title);
                break;
            case R.id.nav_reports:
                startFragment(new ReportMenuFragment(), title);
                break;
            case R.id.nav_reprint:
                startFragment(new ReprintMenuFragment(), title);
                break;
            case R.id.nav_pools:
                startFragment(new PoolsMenuFragment(), title);
                break;
            case R.id.nav_other_services:
                startFragment(new OtherServicesMenuFragment(), title);
                break;
            case R.id.nav_target:
                startFragment(new TargetFragment(), title);
                break;
            case R.id.nav_settings:
                startFragment(new SettingMenuFragment(), title);
                break;
        }
    }

    /**
     * Read from the prefs on each call, so a token saved by a new login is used at once.
     */
    private String token() {
        return "Bearer " + sharedPreferencesManager.getStringValue("token");
    }

    /**
     * The drawer header: the centre from prefs, its balance and points and target from the gateway.
     * A failed refresh leaves the values shown before.
     */
    private void refreshHeader() {
        header.tvTitleCenterName.setText(sharedPreferencesManager.getStringValue("center_name"));
        header.tvCenterId.setText(sharedPreferencesManager.getStringValue("center_id"));
        // The balance and points calls run independently and write different header views, so
        // their order does not matter.
        apiConnection.getBalancesList(token(), sharedPreferencesManager.getStringValue("center_id")).enqueue(new Callback<APiResponse.BalancesResponseList>() {
            @Override
            public void onResponse(Call<APiResponse.BalancesResponseList> call, Response<APiResponse.BalancesResponseList> response) {
                // Needs HTTP 200 and the body's own Code "200"; any other answer leaves the shown
                // value.
                if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode()))
                    header.tvBalanceValue.setText(response.body().getTotalBalance());
            }

            @Override
            public void onFailure(Call<APiResponse.BalancesResponseList> call, Throwable t) {
            }
        });
        // Points and target come from refreshPoints_connection, keyed by the channel id from the
        // prefs.
        apiConnection.refreshPoints_connection(token(), sharedPreferencesManager.getStringValue("channel_id"), "Mobile").enqueue(new Callback<Login_DTO>() {
            @Override
            public void onResponse(Call<Login_DTO> call, Response<Login_DTO> response) {
                if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode())) {
                    header.tvPointsValue.setText(response.body().getTotal_Points());
                    // The target is turned into text with String.valueOf before being shown.
                    header.tvTargetValue.setText(String.valueOf(response.body().getTarget()));
                }
            }

            @Override
            public void onFailure(Call<Login_DTO> call, Throwable t) {
            }
        });
    }

    /**
     * Opens BalancesFragment with the gateway's balances as JSON under "balances".
     */
    private void getBalances(String title) {
        // The progress dialog is dismissed in both callbacks, whatever the answer.
        ProgressDialog mDialog = Common.createProgressDialog(this);
        apiConnection.getBalancesList(token(), sharedPreferencesManager.getStringValue("center_id")).enqueue(new Callback<APiResponse.BalancesResponseList>() {
            @Override
            public void onResponse(Call<APiResponse.BalancesResponseList> call, Response<APiResponse.BalancesResponseList> response) {
                mDialog.dismiss();
                // HTTP 401 starts AuthenticationActivity without finishing this activity, so it
                // stays in the task beneath the login.
                if (response.code() == 401) {
                    startActivity(new Intent(MainActivity.this, AuthenticationActivity.class));
                } else if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode())) {
                    // The header balance is refreshed from the same answer before the screen
                    // opens.
                    header.tvBalanceValue.setText(response.body().getTotalBalance());
                    Bundle bundle = new Bundle();
                    // The whole response travels as a Gson JSON string in the arguments.
                    bundle.putString("balances", new Gson().toJson(response.body()));
                    BalancesFragment fragment = new BalancesFragment();
                    fragment.setArguments(bundle);
                    startFragment(fragment, title);
                } else {
                    // Shows the gateway's own message if there is a body, and otherwise the HTTP
                    // reason phrase.
                    dialogShowMessage.dialogError(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.BalancesResponseList> call, Throwable t) {
                mDialog.dismiss();
                showFailure(t);
            }
        });
    }

    /**
     * The gateway's news in the notification dialog.
     */
    public void getNotification() {
        ProgressDialog mDialog = Common.createProgressDialog(this);
        apiConnection.getNews(token(), sharedPreferencesManager.getStringValue("channel_id")).enqueue(new Callback<APiResponse.News_DTO>() {
            @Override
            public void onResponse(Call<APiResponse.News_DTO> call, Response<APiResponse.News_DTO> response) {
                mDialog.dismiss();
                if (response.code() == 401) {
                    startActivity(new Intent(MainActivity.this, AuthenticationActivity.class));
                } else if (response.code() == 200 && response.body() != null && "200".equals(response.body().getCode())) {
                    // A new dialog and binding are built on each call.
                    Dialog dialog = new Dialog(MainActivity.this);
                    DialogNotificationBinding binding = DialogNotificationBinding.inflate(getLayoutInflater());
                    dialog.setContentView(binding.getRoot());
                    binding.rvMenuNotifi.setLayoutManager(new LinearLayoutManager(MainActivity.this));
                    binding.rvMenuNotifi.setAdapter(new NotificationAdapter(MainActivity.this,
                            response.body().getNewsItem() != null ? response.body().getNewsItem() : new ArrayList<>()));
                    binding.btnCancel.setOnClickListener(v -> dialog.dismiss());
                    dialog.show();
                } else {
                    dialogShowMessage.dialogError(response.body() != null ? response.body().getMessage() : response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.News_DTO> call, Throwable t) {
                mDialog.dismiss();
                showFailure(t);
            }
        });
    }

    private void showFailure(Throwable t) {
        // On Android, a failed DNS lookup gives a message containing "Unable to resolve host", and
        // that becomes the localized internet_error text; any other message, even null, is shown
        // as it is.
        if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host"))
            dialogShowMessage.dialogError(getString(R.string.internet_error));
        else
            dialogShowMessage.dialogError(t.getMessage());
    }

    /**
     * Re-login (each screen starts it here under its own request code, 1000 to 3900) and card
     * terminal results (EBE and PAX unified SDK) go on to the screen shown; what a fragment starts
     * itself comes back through the activity result registry (codes from 0x10000) to that fragment
     * and is not passed again. A card sale's result is also kept in CardAcceptance, where a waiting
     * startTrx and the slip printing (PrintingPax.print_nbe_client) read it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onResult returns null when the result is not a card terminal answer.
        BaseResponse response = transAPI.onResult(requestCode, resultCode, data);
        if (response instanceof SaleMsg.Response) {
            saleResult((SaleMsg.Response) response);
        } else if (response != null) {
            // A card answer that is not a sale only sets the transaction status: 0 for response
            // code 0, otherwise 1.
            CardAcceptance.setTrxResponseStatus(response.getRspCode() == 0 ? 0 : 1);
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.include);
        // For example, a registry request with code 0x10003 and no card answer is not forwarded,
        // because the registry already delivered it. A re-login with code 2000 is forwarded, and
        // so is a card answer at any code.
        if (fragment != null && (requestCode < 0x10000 || response != null))
            fragment.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * An approved sale (code 0 with an auth code) is status 0 with the slip's fields; anything
     * else is status 1.
     */
    private void saleResult(SaleMsg.Response resp) {
        CardPaymentRs paymentRs = new CardPaymentRs();
        // Starts as a failure; only the approved branch sets it to 0.
        int status = 1;
        if (resp.getRspCode() == 0 && resp.getAuthCode() != null) {
            // A missing extras bundle is replaced by an empty one, so the extras read below come
            // back null.
            Bundle bundle = resp.getExtraBundle() != null ? resp.getExtraBundle() : new Bundle();
            paymentRs.setTerminalId(resp.getTerminalId());
            paymentRs.setMerchantId(resp.getMerchantId());
            paymentRs.setCardType(resp.getCardType());
            paymentRs.setCardNo(resp.getCardNo());
            paymentRs.setAmount(resp.getAmount());
            paymentRs.setAppId(bundle.getString("response_aid"));
            paymentRs.setAppName(bundle.getString("response_app_name"));
            paymentRs.setAuthNo(resp.getAuthCode());
            paymentRs.setRrn(resp.getRefNo());
            // String concatenation turns the numeric batch number into text for the slip.
            paymentRs.setBatchNo("" + resp.getBatchNo());
            paymentRs.setCardHolderName(bundle.getString("response_card_holder_name"));
            paymentRs.setPinEntryMode(bundle.getString("response_pin_entry_mode"));
            paymentRs.setEntryMode(bundle.getString("response_online_status"));
            paymentRs.setReceiptNo("" + resp.getVoucherNo());
            paymentRs.setCardSchemeName(resp.getIssuerName());
            // transTime starts with YYYYMMDDhhmm.
            String date = resp.getTransTime();
            // A null transTime, or one shorter than twelve characters, leaves trxDate and trxTime
            // null. Otherwise the twelve leading digits are split 4-2-2 for the date and 2-2 for
            // the time.
            if (date != null && date.length() >= 12) {
                paymentRs.setTrxDate(date.substring(0, 4) + "-" + date.substring(4, 6) + "-" + date.substring(6, 8));
                paymentRs.setTrxTime(date.substring(8, 10) + ":" + date.substring(10, 12));
            }
            status = 0;
        }
        paymentRs.setStatus(status);
        // The result is stored before the status changes, so code that reacts to the status can
        // already read it.
        CardAcceptance.getInstance().setCardPaymentRs(paymentRs);
        CardAcceptance.setTrxResponseStatus(status);
        // TrxStatus.status gets the same value for code that reads the status there.
        TrxStatus.status = status;
    }
}

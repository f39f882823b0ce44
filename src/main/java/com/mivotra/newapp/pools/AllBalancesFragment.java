/*
 * Shows the center's available balances in a list. onCreateView inflates the layout, init looks up
 * the views and builds the API client and the message dialog, and getMenu then sends one
 * authorized request for the balance types of the stored center id. The response callback fills
 * items and attaches a new adapter, shows the empty-state text when no list came back, opens the
 * sign-in screen on a 401, or shows an error dialog. A network failure shows an error dialog too,
 * and the progress dialog stays up from the request until either callback runs.
 */
package com.mivotra.newapp.pools;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.adapters.AllBalanceAdapter;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.managers.SharedPreferencesManager;
import com.mivotra.newapp.models.pools.balance.AllBalancesModel;
import com.mivotra.newapp.models.pools.balance.BalanceType;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllBalancesFragment extends Fragment {

    private RecyclerView rvGetBalance;
    private TextView tvBalance;

    private AllBalanceAdapter adaptor;
    private MainActivity activity;
    private ProgressDialog mDialog;
    private ApiConnection apiConnection;
    private DialogShowMessage dialogShowMessage;
    private ArrayList<Integer> hiddenServices;
    private RecyclerView.LayoutManager layoutManager;
    private SharedPreferencesManager sharedPreferencesManager;
    private View view;
    private ArrayList<BalanceType> items = new ArrayList<>();

    /**
     * The Bundle it attaches is empty, but it makes getArguments() non-null, so onCreate stores
     * the host activity.
     */
    public static AllBalancesFragment newInstance(String param1, String param2) {
        AllBalancesFragment fragment = new AllBalancesFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the activity field stays null; init casts getActivity() again rather
        // than reading this field.
        if (getArguments() != null) {
            activity = (MainActivity) getActivity();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_all_balances, container, false);
        init(view);
        getMenu();
        return view;
    }

    private void init(View view) {
        rvGetBalance = view.findViewById(R.id.rv_get_all_balance);
        tvBalance = view.findViewById(R.id.txt_all_balaces);
        sharedPreferencesManager = MivotraApplication.sharedPreferencesManager;
        dialogShowMessage = new DialogShowMessage(getContext());
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        ((MainActivity) getActivity()).tv_title_bar.setText("الارصده المتاحه");
    }

    public void getMenu() {
        mDialog = Common.createProgressDialog(getContext());
        // The token and the center id come from shared preferences; center_id must be a decimal
        // number, or Long.parseLong throws before the call is queued.
        apiConnection.getAllBalance("Bearer " + sharedPreferencesManager.getStringValue("token"),
                Long.parseLong(sharedPreferencesManager.getStringValue("center_id"))).enqueue(new Callback<AllBalancesModel>() {
            @Override
            public void onResponse(Call<AllBalancesModel> call, Response<AllBalancesModel> response) {
                mDialog.dismiss();
                try {
                    // Success needs both HTTP 200 and a body code of "200"; a missing body throws
                    // inside the try and ends in the catch, which shows the exception message.
                    if (response.code() == 200 && response.body().getCode().equals("200")) {
                        if (response.body().getBalanceTypes() != null) {
                            // The items field outlives the view: a view made again (back from
                            // another screen) loads the list afresh.
                            items.clear();
                            for (BalanceType balanceType :
                                    response.body().getBalanceTypes()) {
                                items.add(balanceType);
                            }

                            // A new layout manager and adapter are set on each successful
                            // response, and the adapter points at the shared items list.
                            rvGetBalance.setHasFixedSize(true);
                            layoutManager = new LinearLayoutManager(getContext());
                            rvGetBalance.setLayoutManager(layoutManager);
                            adaptor = new AllBalanceAdapter(getContext(), items);
                            rvGetBalance.setAdapter(adaptor);

                        } else {
                            // A null balance list counts as no balances: the list is hidden and
                            // the message text is shown in its place.
                            rvGetBalance.setVisibility(View.GONE);
                            tvBalance.setVisibility(View.VISIBLE);
                        }
                    } else if (response.code() == 401) {
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        startActivity(intent);
                    } else {
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    dialogShowMessage.dialogError(ex.getMessage());
                }
            }

            @Override
            public void onFailure(Call<AllBalancesModel> call, Throwable t) {
                mDialog.dismiss();
                Log.d("tt", t.getMessage() + "\n" + t.getLocalizedMessage());
                // A DNS failure, whose message contains "Unable to resolve host", gets the app's
                // internet-error string; any other failure shows its raw message, and "" + null
                // turns a missing message into the text "null".
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError("" + t.getMessage());
                }
            }
        });
    }

}

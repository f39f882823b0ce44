/*
 * Lists Petrotrade bill services fetched from the server and opens the operation screen that
 * matches the tapped one. onCreateView binds views, creates the API client and dialog helper, then
 * either reuses types already held by this instance or calls getMenu. getMenu sends an authorized
 * request, drops the bulkBills entry and fills two parallel lists: types holds the labels the
 * adapter shows, and savedItems holds the matching DenomentionItem objects. getViewList reads
 * savedItems by adapter position, so the two lists must keep the same order and length.
 */
package com.mivotra.newapp.generalfacilities.petrotrade;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mivotra.newapp.CutsomViews.Common;
import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Login.AuthenticationActivity;
import com.mivotra.newapp.MivotraApplication;
import com.mivotra.newapp.R;
import com.mivotra.newapp.WebService.APiResponse;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.WebService.ServerConnection;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.generalClasses.DialogShowMessage;
import com.mivotra.newapp.generalClasses.ItemSubMenuAdaptor;
import com.mivotra.newapp.generalClasses.MainActivity;
import com.mivotra.newapp.models.response.DenomentionItem;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PetrotradeBills extends Fragment implements CallView {

    @BindView(R.id.rv_menulist)
    RecyclerView rv_menulist;
    private RecyclerView.LayoutManager layoutManager;
    List<String> mList;
    ItemSubMenuAdaptor itemSubMenuAdaptor;
    ProgressDialog mDialog;
    List<DenomentionItem> items = new ArrayList<>();
    DialogShowMessage dialogShowMessage;
    List<DenomentionItem> savedItems = new ArrayList<>();
    int savedPosition = -1;
    /**
     * Menu labels, parallel to savedItems; initViews does not reset this list, so a filled list
     * survives when the same instance builds its view again.
     */
    List<String> types = new ArrayList<>();
    ApiConnection apiConnection;
    @BindView(R.id.tv_message)
    CustomTextViewBold tv_message;

    public static PetrotradeBills newInstance() {
        PetrotradeBills fragment = new PetrotradeBills();
        return fragment;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Common.showLog("PetrotradeBills Called");
        ((MainActivity)getActivity()).tv_title_bar.setVisibility(View.VISIBLE);
        ((MainActivity)getActivity()).tv_title_bar.setText(getString(R.string.petro));

        View v = inflater.inflate(R.layout.fragment_menu_list, container, false);
        ButterKnife.bind(this, v);

        initViews();
        // After a successful load, a rebuilt view on the same instance shows the earlier labels
        // without sending a new request.
        if (types.size() > 0) {
            initRv();
        } else {
            getMenu();
        }
        return v;
    }

    private void initViews() {
        mList = new ArrayList<>();
        items = new ArrayList<>();
        apiConnection = ServerConnection.getApiClient().create(ApiConnection.class);
        dialogShowMessage = new DialogShowMessage(getContext());

    }
    public void getMenu() {
        // The progress dialog stays up until onResponse or onFailure dismisses it.
        mDialog = Common.createProgressDialog(getContext());

        // The token stored under "token" in shared preferences goes out as a Bearer authorization
        // value, together with the Petrotrade menu_list service code.
        apiConnection.getDenomentions("Bearer " + MivotraApplication.sharedPreferencesManager.getStringValue("token"),
                ServicesCodes.PETROTRADE.menu_list).enqueue(new Callback<APiResponse.DenomentionResponseList>() {
            @Override
            public void onResponse(Call<APiResponse.DenomentionResponseList> call, Response<APiResponse.DenomentionResponseList> response) {
                mDialog.dismiss();
                try {

                    if (response.code() == 200) {
                        // A null item list leaves both views untouched; an empty list hides the
                        // RecyclerView and shows tv_message instead.
                        if (response.body().getItems() != null){

                            if (response.body().getItems().size() != 0) {
                                items = response.body().getItems();
                                // keep savedItems aligned with the displayed types
                                savedItems = new ArrayList<>();
                                rv_menulist.setVisibility(View.VISIBLE);
                                tv_message.setVisibility(View.GONE);
                                // Each item other than bulkBills adds its name to types and itself
                                // to savedItems in the same iteration, which keeps the indexes
                                // paired. Example: items [addReading, bulkBills, singleBill] give
                                // two names and savedItems [addReading, singleBill], so tapping
                                // position 1 resolves to singleBill.
                                types = new ArrayList<>();
                                for (int i = 0; i < response.body().getItems().size(); i++) {
                                    if (response.body().getItems().get(i).getID() != ServicesCodes.PETROTRADE.bulkBills) {
                                        types.add(response.body().getItems().get(i).getName());
                                        savedItems.add(response.body().getItems().get(i));
                                    }
                                }
                                initRv();
                            } else {
                                rv_menulist.setVisibility(View.GONE);
                                tv_message.setVisibility(View.VISIBLE);
                            }
                        }



                    } else if (response.code() == 401) {
                        // On 401 the login screen is started through the host activity with
                        // request code 1200, so its result returns to the activity rather than to
                        // this fragment.
                        Intent intent = new Intent(getContext(), AuthenticationActivity.class);
                        Objects.requireNonNull(getActivity()).startActivityForResult(intent, 1200);
                    } else {
                        // Any other status code shows the HTTP reason phrase in an error dialog.
                        dialogShowMessage.dialogError(response.message());
                    }
                } catch (Exception ex) {
                    // Any exception while reading the body, such as a null body on a 200 response,
                    // ends up here and reports the reason phrase. The dialog was already dismissed
                    // above, hence the isShowing check.
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                    dialogShowMessage.dialogError(response.message());
                }
            }

            @Override
            public void onFailure(Call<APiResponse.DenomentionResponseList> call, Throwable t) {
                // A message containing "Unable to resolve host" is shown as the localized internet
                // error; any other failure shows its raw message.
                if (t.getMessage() != null && t.getMessage().contains("Unable to resolve host")) {
                    dialogShowMessage.dialogError(mDialog.getContext().getString(R.string.internet_error));
                } else {
                    dialogShowMessage.dialogError(t.getMessage());
                }
                mDialog.dismiss();
            }
        });

    }

    /**
     * Sets a vertical LinearLayoutManager and a new adapter over the current types, with this
     * fragment as the click callback.
     */
    private void initRv() {
        rv_menulist.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getContext());
        rv_menulist.setLayoutManager(layoutManager);
        itemSubMenuAdaptor = new ItemSubMenuAdaptor(getContext(), types, this);
        rv_menulist.setAdapter(itemSubMenuAdaptor);
    }
    @Override
    public void getViewList(int position) {
        savedPosition = position;
        // The position indexes savedItems, not items, because the adapter shows types. The flags
        // passed to PetrotradeOperationFragment differ per service: addReading gives (true, false)
        // and singleBill gives (false, true). An ID that matches none of the checks opens nothing.
        DenomentionItem denomentionItem = savedItems.get(position);
        Log.e("POSITIONTAG", "selectedItem --> " + denomentionItem.getID());
        if (denomentionItem.getID() == ServicesCodes.PETROTRADE.addReading) {
            ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(PetrotradeOperationFragment.newInstance(true,false), getString(R.string.petro));
        } else if (denomentionItem.getID() == ServicesCodes.PETROTRADE.singleBill) {
            ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(PetrotradeOperationFragment.newInstance(false,true),getString(R.string.petro));
        } else if (denomentionItem.getID() == ServicesCodes.PETROTRADE.bulkBills) {
            ((MainActivity) Objects.requireNonNull(getActivity())).startFragment(PetrotradeOperationFragment.newInstance(false,false),getString(R.string.petro));
        }
    }
}

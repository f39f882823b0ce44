/*
 * Shows a fixed array of ItemMenu entries, each a title and a drawable, in rows inflated from
 * item_menu, and routes each tap by comparing the flag string with string resources. Under the
 * top-up flag, the first row opens OrangeRechargeCreditListFragment, the second opens
 * FlexFragment, and any later row opens TopUpOperationFragment; each gets an int providerId of
 * position + 1. Under the voucher flag, a VoucherOperationFragment gets the same id as a string.
 * Under the installments flag or any other flag, the position goes to the CallView instead. The
 * fragment branches cast the context to MainActivity, so the adapter must be built with that
 * activity.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.Modules.Donation;
import com.mivotra.newapp.R;
import com.mivotra.newapp.TopUp.OrangeRechargeCreditListFragment;
import com.mivotra.newapp.TopUp.TopUpOperationFragment;
import com.mivotra.newapp.Vouchers.VoucherOperationFragment;
import com.mivotra.newapp.WebService.ApiConnection;
import com.mivotra.newapp.flex.FlexFragment;

import java.util.List;

public class ItemMenuAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Donation> mlist;
    FragmentTransaction transaction;
    ApiConnection apiConnection;
    int container;
    ItemMenu[] itemMenuslist;
    String flag;
    CallView callView;
    private static final String TAG = "ItemMenuAdapter";

    /**
     * callView stays unset here, so this form suits only flags whose taps open fragments, namely
     * top-up and voucher.
     */
    public ItemMenuAdaptor(Context context, ItemMenu[] itemMenuslist, String flag) {
        this.context = context;
        this.itemMenuslist = itemMenuslist;
        this.flag = flag;

    }

    public ItemMenuAdaptor(Context context, ItemMenu[] itemMenuslist, String flag, CallView callView) {
        this.context = context;
        this.itemMenuslist = itemMenuslist;
        this.flag = flag;
        this.callView = callView;
    }



    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        view = li.inflate(R.layout.item_menu, parent, false);


        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder returns only this class's ViewHolder.
        ItemMenuAdaptor.ViewHolder viewHolder = (ItemMenuAdaptor.ViewHolder) holder;
        viewHolder.showDetails(position);

        // The listener is replaced on every bind, so a recycled row captures the position it now
        // shows rather than the one it showed before.
        viewHolder.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "hena1");
                // equals is called on flag, so flag must be non-null; the branch is chosen by
                // resource text, not by identity.
                if (flag.equals(context.getString(R.string.topUp_flag))) {
                    // position + 1 is the provider id, so the first row (position 0) gives id 1
                    // and opens the recharge credit list.
                    if (position + 1 == 1) {
                        Log.e(TAG, "hena2");
                        OrangeRechargeCreditListFragment operationFragment = new OrangeRechargeCreditListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("providerId", position + 1);
                        Log.e(TAG, "onClick: " + position + "1");
                        operationFragment.setArguments(bundle);
                        ((MainActivity) context).startFragment(operationFragment, context.getString(R.string.topUp_flag));
                    }
                    else if(position + 1 == 2){
                        Log.e(TAG, "hena3");
                        FlexFragment flexFragment = new FlexFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("providerId", position + 1);
                        Log.e(TAG, "onClick: " + position + "1");
                        flexFragment.setArguments(bundle);
                        ((MainActivity) context).startFragment(flexFragment, context.getString(R.string.topUp_flag));
                    }

                    else{
                        Log.e(TAG, "hena4");
                        TopUpOperationFragment operationFragment = new TopUpOperationFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("providerId", position + 1);
                        Log.e(TAG, "onClick: " + position + "1");
                        operationFragment.setArguments(bundle);
                        ((MainActivity) context).startFragment(operationFragment, context.getString(R.string.topUp_flag));
                    }

                }  else if(flag.equals(context.getString(R.string.insatllments_flag))){
                    callView.getViewList(position);
                } else if (flag.equals(context.getString(R.string.voucher_flag))) {
                    // The voucher id goes in as a String, for example position 0 gives "1", so the
                    // receiving fragment must read it with getString, not getInt.
                    VoucherOperationFragment operationFragment = new VoucherOperationFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("providerId", (position + 1) + "");
                    operationFragment.setArguments(bundle);
                    ((MainActivity) context).startFragment(operationFragment, context.getString(R.string.voucher_flag));
                }
                else {
                    callView.getViewList(position);

                }
            }

        });

    }


    @Override
    public int getItemCount() {
        // The count comes straight from the array length, so the array passed in must be non-null.
        return itemMenuslist.length;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_icon_list;
        public TextView tv_title_item;
        public RelativeLayout rl_item;

        public ViewHolder(View view) {
            super(view);
            iv_icon_list = (ImageView) view.findViewById(R.id.iv_icon_list);
            tv_title_item = (TextView) view.findViewById(R.id.tv_title_item);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
        }

        /**
         * Text and icon both come from the same array entry, so the row index must be below the
         * array length.
         */
        public void showDetails(int position) {
            tv_title_item.setText(itemMenuslist[position].getTextOfList());
            iv_icon_list.setImageDrawable(itemMenuslist[position].getImgeOfList());
        }

    }


}

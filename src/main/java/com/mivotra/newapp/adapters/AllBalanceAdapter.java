/*
 * Shows a list of balance entries in a RecyclerView, one row per BalanceType, with the entry's
 * name in one TextView and its balance wrapped in fixed Arabic label text in another. The
 * constructor keeps a reference to the caller's list, and every bind and count reads that list
 * directly, so changes to it show only after the caller notifies the adapter.
 */
package com.mivotra.newapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.pools.balance.BalanceType;

import java.util.ArrayList;

public class AllBalanceAdapter extends RecyclerView.Adapter<AllBalanceAdapter.AllBalanceViewHolder> {
    ArrayList<BalanceType> items = new ArrayList<>();
    CallView callView;
    Context context;

    public AllBalanceAdapter(Context context, ArrayList<BalanceType> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public AllBalanceAdapter.AllBalanceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.all_balance_adapter, parent, false);
        return new AllBalanceAdapter.AllBalanceViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull AllBalanceViewHolder holder, int position) {
        // Joining with "" turns the value into a String, so a null name is displayed as the text
        // null instead of throwing.
        holder.tv_name_balance.setText("" + items.get(position).getBalanceTypeName());
        // The balance sits between a fixed Arabic prefix and suffix, so a balance of 150 shows as
        // the prefix, then 150, then the suffix.
        holder.tv_balance.setText("المبلغ : " + items.get(position).getBalance() + " جنيه  ");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * Looks up both TextViews once for each inflated row, so later binds only set text.
     */
    public class AllBalanceViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name_balance, tv_balance;

        public AllBalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name_balance = itemView.findViewById(R.id.tv_name_balance);
            tv_balance = itemView.findViewById(R.id.tv_balance);
        }

    }
}

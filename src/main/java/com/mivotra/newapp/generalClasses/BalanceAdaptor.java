/*
 * Shows one row per Balance_DTO, with a bold name and two numeric-looking values for the balance
 * and the available balance. Each bind reads the item at that position and writes its three fields
 * into the row's views. The values are turned into text by appending an empty string, so any type
 * prints through its string form. Rows take no clicks, and the callView field is never assigned by
 * the constructor.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.CustomTextViewBold;
import com.mivotra.newapp.Modules.Balance_DTO;
import com.mivotra.newapp.R;

import java.util.List;

public class BalanceAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<Balance_DTO> items;
    CallView callView;


    /**
     * Takes the list by reference, so later changes show only after the caller notifies the
     * adapter.
     */
    public BalanceAdaptor(Context context, List<Balance_DTO> items) {
        this.context = context;
        this.items = items;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextViewBold balance_name_tv;
        public TextView balance_tv_value, tv_AvailableBalance_value;


        public ViewHolder(View v) {
            super(v);
            balance_name_tv = (CustomTextViewBold) v.findViewById(R.id.balance_name_tv);
            balance_tv_value = (TextView) v.findViewById(R.id.balance_tv_value);
            tv_AvailableBalance_value = (TextView) v.findViewById(R.id.tv_AvailableBalance_value);

        }


        public void showDetails(int position) {
            balance_name_tv.setText(items.get(position).getName());
            // Appending an empty string converts the balance to text, so a numeric 12.5 shows as
            // "12.5" with no currency or rounding.
            balance_tv_value.setText(items.get(position).getBalance() + "");
            tv_AvailableBalance_value.setText(items.get(position).getAvailableBalance() + "");
        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_balance, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.showDetails(position);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}

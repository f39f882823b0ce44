/*
 * Shows each invoice as a list row labelled with its alias. The pay button on a row sends the row
 * position to the CallView passed in, and the host decides what to do with it. The info icon sends
 * the position and the invoice to an optional OnInfoClickListener. That listener is attached to a
 * row only when the row is bound, so it must be set before binding for any rows already on screen.
 */
package com.mivotra.newapp.insuranceCompanies;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.base.Invoice;

import java.util.List;

/**
 * The class-level onClick is empty; row clicks are handled by the per-row lambdas set in
 * onBindViewHolder.
 */
public class BillsPaymentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Backing list, read by position; the adapter never changes it.
     */
    List<Invoice> items;
    Context context;
    CallView callView;

    OnInfoClickListener onInfoClickListener;
    public BillsPaymentAdapter(Context context, List<Invoice> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_bills_payment, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder Vholder = (ViewHolder) holder;
        Vholder.showSubDetails(position);
        Vholder.btnPay.setOnClickListener(view -> {
            callView.getViewList(position);
        });

        // With no listener set, the info icon keeps whatever click handler a recycled holder had
        // before, or none.
        if (onInfoClickListener != null) {
            Vholder.item_info.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    onInfoClickListener.onItemClick(position, items.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onClick(View v) {

    }

    public void setOnInfoClickListener(OnInfoClickListener onInfoClickListener) {
        this.onInfoClickListener = onInfoClickListener;
    }

    public interface OnInfoClickListener {
        void onItemClick(int position, Invoice data);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView item_info;
        public TextView tv_title_item;
        public CustomButtonBold btnPay;


        public ViewHolder(View itemView) {
            super(itemView);
            item_info = (ImageView) itemView.findViewById(R.id.item_info);
            tv_title_item = (TextView) itemView.findViewById(R.id.tv_title_item);
            btnPay = (CustomButtonBold) itemView.findViewById(R.id.btn_pay);
        }

        /**
         * Reads the alias from the adapter's items, so it depends on the enclosing adapter
         * instance.
         */
        public void showSubDetails(int position) {
            tv_title_item.setText(items.get(position).alias);
        }
    }
}

/*
 * Lists Invoice entries, each with a pay button and a title built from the invoice's
 * comma-separated alias. Binding fills the title through showSubDetails and wires the button to
 * send the row's position to the CallView callback. setOnInfoClickListener stores an
 * OnInfoClickListener in a field, while binding wires only the pay button.
 */
package com.mivotra.newapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.base.Invoice;

import java.util.List;
import java.util.StringTokenizer;

public class EngSyndicateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    List<Invoice> items;
    Context context;
    CallView callView;
    OnInfoClickListener onInfoClickListener;


    public EngSyndicateAdapter(Context context, List<Invoice> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_bills_payment_eng_syndicate, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showSubDetails(position);
        // The pay button is the only clickable view, and it passes the position captured at this
        // bind.
        viewHolder.btnPay.setOnClickListener(v -> callView.getViewList(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        return;
    }

    public void setOnInfoClickListener(OnInfoClickListener onInfoClickListener) {
        this.onInfoClickListener = onInfoClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public CustomButtonBold btnPay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title_item = itemView.findViewById(R.id.tv_title_item);
            btnPay = itemView.findViewById(R.id.btn_pay);

        }


        /**
         * Splits the alias on commas and, when there are at least two tokens, shows the first two
         * on separate lines; for example, an alias of "A,B,C" shows "A" and then "B", and "C" is
         * dropped.
         */
        public void showSubDetails(int position) {
            try {
                // StringTokenizer skips empty tokens, so "A,,B" yields A and B. An alias with
                // fewer than two tokens makes nextToken throw NoSuchElementException, and a null
                // alias throws in the constructor, so both cases end in the catch below.
                StringTokenizer tokenizer = new StringTokenizer(items.get(position).alias, ",");
                String name = tokenizer.nextToken();
                String nameNav = tokenizer.nextToken();
                if (!nameNav.isEmpty()) {
                    tv_title_item.setText(name + "\n" + nameNav);
                } else if (!name.isEmpty()) {
                    tv_title_item.setText(items.get(position).alias);
                } else {
                    tv_title_item.setText(items.get(position).alias);
                }
            } catch (Exception e) {
                // Any failure while splitting falls back to showing the alias unchanged, so an
                // alias of "A" with no comma is shown as "A".
                tv_title_item.setText(items.get(position).alias);
            }
        }
    }


    /**
     * Callback that receives a row position together with that row's Invoice.
     */
    public interface OnInfoClickListener {
        void onItemClick(int position, Invoice invoice);
    }
}

/*
 * Shows pending cash-out requests, one row each. A row gives the billing account after a
 * mobile-number label, the request time, and the amount with a label and an Arabic suffix. The
 * adapter also drives paging: binding the last row asks the CenterItemActionListener to load more,
 * and setData later swaps in the new list. With 10 items, binding position 9 triggers loadMore,
 * while a one-item list never does because position 0 is excluded.
 */
package com.mivotra.newapp.adapters;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CenterItemActionListener;
import com.mivotra.newapp.models.response.PendingRequestsResponse;

import java.util.List;

public class PendingCashItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private CenterItemActionListener listener;
    protected List<PendingRequestsResponse.PendingCashOutServiceRequestBean> items;

    public PendingCashItemsAdapter(Context context, CenterItemActionListener listener, List<PendingRequestsResponse.PendingCashOutServiceRequestBean> items) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    public void setData(List<PendingRequestsResponse.PendingCashOutServiceRequestBean> list) {
        // The swap and notifyDataSetChanged are posted to the Looper of the calling thread, so
        // they run on a later message rather than inside the current call. The calling thread must
        // have a Looper, or creating the Handler throws.
        new Handler().post(() -> {
            this.items = list;
            notifyDataSetChanged();
        });
    }

    /**
     * Being static, this holder keeps no reference to the adapter and only caches the four row
     * views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder { // ViewHolder to show data
        public TextView title, tv_date, tv_amount;
        public RelativeLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.tv_title_item);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_amount = itemView.findViewById(R.id.tv_amount);
            layout = itemView.findViewById(R.id.rl_item);


        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_pending_cash, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Request the next page when the last item is bound
        if (position >= items.size() - 1 && position != 0)
            listener.loadMore();
        ViewHolder holder1 = (ViewHolder) holder;
        // Each text is built by concatenation, with a localized label from resources, three
        // spaces, and then the value.
        holder1.title.setText(context.getString(R.string.mobile_number) + "   " + items.get(position).getBillingAccount());
        holder1.tv_date.setText(items.get(position).getRequestDateTime());
        holder1.tv_amount.setText(context.getString(R.string.amount_title) + "   " + items.get(position).getAmount() + " جنيه");

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}

/*
 * Lists SubTreeCenter accounts with their name, id and total balance, and colours each row from
 * the item's colour code. It calls the listener's loadMore when the last row is bound and
 * getViewList when a row is tapped. Rows with children show a button that opens
 * MerchantsListFragment for that center through the hosting MainActivity. setData replaces the
 * list on a later pass of the calling thread's Looper and refreshes all rows.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.Modules.SubTreeCenter;
import com.mivotra.newapp.R;
import com.mivotra.newapp.Reports.MerchantsListFragment;

import java.util.List;

public class CentersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read on every bind, so positions passed to listeners index into whichever list is current at
     * tap time.
     */
    protected List<SubTreeCenter> items;
    private Context context;
    private CenterItemActionListener listener;

    public CentersAdapter(Context c, List<SubTreeCenter> items, CenterItemActionListener listener) {
        context = c;
        this.listener = listener;

        this.items = items;
    }

    /**
     * Posting defers the swap and the notifyDataSetChanged call together, so the adapter never
     * reports a list it has not yet switched to. The calling thread needs a Looper.
     */
    public void setData(List<SubTreeCenter> items) {
        new Handler().post(() -> {
            this.items = items;
            notifyDataSetChanged();

        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView centreName, tv_centerId, center_balance;
        public ImageView choose_btn_sub;
        ConstraintLayout constraintLayout_container;

        public ViewHolder(View v) {
            super(v);
            centreName = (TextView) itemView.findViewById(R.id.center_name);

            tv_centerId = (TextView) v.findViewById(R.id.tv_centerId);
            center_balance = (TextView) v.findViewById(R.id.center_balance);

            constraintLayout_container = (ConstraintLayout) v.findViewById(R.id.constraintLayout_container);
            choose_btn_sub = (ImageView) v.findViewById(R.id.choose_btn_sub);

        }

        public void showDetails(int position) {


            centreName.setText(items.get(position).getAccountName());
            tv_centerId.setText(items.get(position).getAccountID() + "");
            // The total balance is followed by a space and a fixed Arabic word.
            center_balance.setText(items.get(position).getTotalBalance() + " " + "جنيه");

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_center_details, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Only the exact string "#FFFFFF" gets the bordered drawable. "#ffffff" fails the equals
        // check and fills the row white. Any other code must be a format Color.parseColor accepts.
        if (!items.get(position).getColorCode().equals("#FFFFFF")) {
            ((ViewHolder) holder).constraintLayout_container.setBackgroundColor(Color.parseColor(items.get(position).getColorCode()));
        } else {
            ((ViewHolder) holder).constraintLayout_container.setBackground(context.getResources().getDrawable(R.drawable.bg_list_item_3border));
        }

        // Both branches set the visibility because recycled rows keep the previous item's state. A
        // childCount of 0 hides the drill-down button.
        if (items.get(position).getChildCount() == 0) {
            ((ViewHolder) holder).choose_btn_sub.setVisibility(View.GONE);
        } else {
            ((ViewHolder) holder).choose_btn_sub.setVisibility(View.VISIBLE);

        }

        // With 20 items, binding position 19 calls loadMore, and it does so again on every re-bind
        // of that row.
        if (position >= items.size()-1)
            listener.loadMore();
        ViewHolder vh = (ViewHolder) holder;
        vh.showDetails(position);

        // Listeners are reinstalled on each bind and capture the position from that bind.
        vh.constraintLayout_container.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                listener.getViewList(position);

            }
        });
        vh.choose_btn_sub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The id and name are passed as strings under "centerId" and "centerName";
                // appending an empty string turns a null name into the text "null".
                bundle.putString("centerId", items.get(position).getAccountID() + "");
                bundle.putString("centerName", items.get(position).getAccountName() + "");

                MerchantsListFragment merchantsListFragment = new MerchantsListFragment();
                merchantsListFragment.setArguments(bundle);
                ((MainActivity) context).startFragment(merchantsListFragment, context.getResources().getString(R.string.dealers_reports));


            }
        });

    }

    @Override
    public int getItemCount() {
        return items.size();

    }


}

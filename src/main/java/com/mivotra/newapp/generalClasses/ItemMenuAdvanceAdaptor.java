/*
 * Lists plain strings in item_inq_select rows, each row with its own button. Only a tap on that
 * button, not on the row, passes the row's position to the CallView. The caller uses that index to
 * find the matching entry in the list it supplied.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.CustomButtonBold;
import com.mivotra.newapp.R;

import java.util.List;

public class ItemMenuAdvanceAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    CallView callView;
    List<String> items;

    public ItemMenuAdvanceAdaptor(Context context, List<String> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.item_inq_select, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showDetails(position);

        // The listener is set again on every bind, so a recycled holder reports its current
        // position rather than a stale one.
        viewHolder.btn_Inq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the index is reported; the caller must look the item up in the same list it
                // gave this adapter.
                callView.getViewList(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count follows the live list size, so after changing the list the caller must notify
        // the adapter.
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public CustomButtonBold btn_Inq;


        public ViewHolder(View view) {
            super(view);
            tv_title_item = (TextView) view.findViewById(R.id.tv_title_item);
            btn_Inq = view.findViewById(R.id.btn_Inq);
        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position));
        }

    }
}

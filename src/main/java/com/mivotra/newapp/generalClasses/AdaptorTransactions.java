/*
 * Lists plain strings as tappable rows and reports a tapped row's position back to a CallView.
 * Each bind sets the row title and installs a new click listener on the row container. The
 * listener passes the position captured at that bind to getViewList, which leaves the owner to
 * look up what that position means.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;

import java.util.List;

public class AdaptorTransactions extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<String> items;
    /**
     * Receives getViewList(position) for every row tap; it is invoked for any tap, so it should be
     * non-null.
     */
    CallView callView;



    public AdaptorTransactions(Context context, List<String> items ,CallView callView) {
        this.context = context;
        this.callView=callView;
        this.items = items;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
     public  RelativeLayout rl_item;

        public ViewHolder(View v) {
            super(v);
            tv_title_item = (TextView) v.findViewById(R.id.tv_title_item);
            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);


        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_list_transactions, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.showDetails(position);
        // A new listener replaces the old one on each bind, so a recycled row reports the position
        // it was last bound to.
        vh.rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            callView.getViewList(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}

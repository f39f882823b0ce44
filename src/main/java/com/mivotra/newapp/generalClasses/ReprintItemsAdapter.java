/*
 * Shows a list of strings as rows in a RecyclerView, one item_list_transactions row per string,
 * and forwards events to a CenterItemActionListener. A row tap reports its bound position through
 * getViewList. Binding the last row calls loadMore, after which new data can be handed back
 * through setData.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;

import java.util.List;

public class ReprintItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<String> items;
    private Context context;
    private CenterItemActionListener listener;

    public ReprintItemsAdapter(Context context, List<String> items , CenterItemActionListener listener) {
        this.context = context;
        this.listener = listener;
        this.items = items;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the list swap and
     * notifyDataSetChanged run on a later pass of that loop; the list reference is replaced, not
     * copied.
     */
    public void setData(List<String> data){
        new Handler().post(() -> {
            items = data;
            notifyDataSetChanged();
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View itemView = inflater.inflate(R.layout.item_list_transactions, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // reaching the last item asks the listener for the next page
        if(position >= items.size()-1 && position!= 0){
            // For example, with 5 items binding position 4 calls loadMore, while a single-item
            // list never does because position 0 is excluded.
            listener.loadMore();
        }
        ((ViewHolder) holder).title.setText(items.get(position));
        ((ViewHolder) holder).layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.getViewList(position);
            }
        });

    }


    @Override
    public int getItemCount() {
        return items.size();

    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout layout;


        public ViewHolder(View v) {
            super(v);
            title =  v.findViewById(R.id.tv_title_item);
            layout =  v.findViewById(R.id.rl_item);

        }
    }


}

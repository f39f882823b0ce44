/*
 * Lists Balance entries as amount, date and time rows, and asks its listener for more data when
 * the last row is bound. setData swaps the list on a later pass of the calling thread's Looper and
 * then refreshes the whole list. Each bind splits the item's added-time string at its first space
 * into a date part and a time part.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.Modules.Balance;
import com.mivotra.newapp.R;

import java.util.List;

public class CenterReportAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected List<Balance> items;
    private Context context;
    private CenterItemActionListener listener;

    public CenterReportAdapter(Context c, List<Balance> items, CenterItemActionListener listener) {
        context = c;
        this.listener = listener;
        this.items = items;
    }

    /**
     * new Handler() binds to the calling thread's Looper, so call this on a thread that has one,
     * normally the main thread. items keeps the old list until the posted swap runs.
     */
    public void setData(List<Balance> items) {
        new Handler().post(() -> {
            this.items = items;
            notifyDataSetChanged();
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView amount, date,time;


        public ViewHolder(View v) {
            super(v);
            amount = (TextView)itemView.findViewById(R.id.amount);
            date = (TextView)itemView.findViewById(R.id.date);
            time = (TextView)itemView.findViewById(R.id.time);

        }

        /**
         * addedTime must contain a space. For "aaa bbb", the date shows "aaa" and the time shows "
         * bbb", keeping the leading space.
         */
        public void showDetails(int position) {
            amount.setText(items.get(position).getAmount());
            date.setText(items.get(position).getAddedTime().substring(0, items.get(position).getAddedTime().indexOf(" ")));

            time.setText(items.get(position).getAddedTime().substring(items.get(position).getAddedTime().indexOf(" ")));

        }
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.item_center_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Fires when the last row is bound. With 10 items, binding position 9 calls loadMore again
        // each time that row is re-bound, so the listener may get repeated calls. An empty list
        // binds nothing and never calls it.
        if (position >= items.size()-1)
            listener.loadMore();
        ViewHolder vh = (ViewHolder) holder;
        vh.showDetails(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

/*
 * Feeds a RecyclerView with one chart row per TargetItem in the given list. Each row sets the
 * FitChart to the item's achievement, shows the item name, and shows an achievement/target label.
 * The adapter reads the list it was given by reference and has no method to replace it.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.Modules.TargetItem;
import com.mivotra.newapp.R;
import com.txusballesteros.widgets.FitChart;

import java.util.List;

public class AdaptorChart extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<TargetItem> items;


    /**
     * Keeps the caller's list rather than a copy, so the caller must call notify methods after
     * changing it.
     */
    public AdaptorChart(Context context, List<TargetItem> items) {
        this.context = context;
        this.items = items;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView percent, name;
        public FitChart fitChart;


        public ViewHolder(View v) {
            super(v);
            percent = (TextView) v.findViewById(R.id.percent);
            name = (TextView) v.findViewById(R.id.name);
            fitChart = (FitChart) v.findViewById(R.id.fitChart);

        }


        /**
         * Reads the item at this position on each bind. For achievement 30 and target 50, the
         * chart value is 30 and the label reads "30/50". The chart shows the raw achievement, not
         * a ratio to the target.
         */
        public void showDetails(int position) {


            fitChart.setValue(items.get(position).getAchievement());
            name.setText(items.get(position).getName());
            percent.setText(items.get(position).getAchievement() + "/" + items.get(position).getTarget());

        }


    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passes attachToRoot false because the RecyclerView adds the row itself.
        View view = inflater.inflate(R.layout.item_chart, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        vh.showDetails(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

}

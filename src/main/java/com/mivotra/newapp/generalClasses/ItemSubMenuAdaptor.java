/*
 * Shows strings in item_menu_sub rows and reports a tap on any row's rl_item to the CallView as
 * that row's position. One row index can be dimmed: setDimmedBackGround stores the index and
 * rebinds every row. On each bind, onBindViewHolder sets the shared isDisabled field for that row
 * and then calls showDetails, which reads it. That order must be kept, because showDetails has no
 * other way to learn the row's state.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;

import java.util.List;

public class ItemSubMenuAdaptor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    String flag;
    /**
     * -1 means no row is dimmed, since positions start at 0.
     */
    private int disabledPosition = -1;
    /**
     * This is shared scratch state for the adapter, not for each row, and it is valid only during
     * the bind that just set it.
     */
    boolean isDisabled = false;
    CallView callView;
    List<String> items;

    public ItemSubMenuAdaptor(Context context,  List<String> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = li.inflate(R.layout.item_menu_sub, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final ItemSubMenuAdaptor.ViewHolder viewHolder = (ItemSubMenuAdaptor.ViewHolder) holder;

        // The tap listener is on rl_item, while the disabled flags below are set on itemView.
        viewHolder.rl_item.setOnClickListener(view -> callView.getViewList(position));

        // The row at disabledPosition is dimmed and made non-interactive
        if (position == disabledPosition) {
            isDisabled = true;
        } else {
            isDisabled = false;
        }

        // All three flags are set in both cases, so a recycled row that was disabled becomes
        // enabled again.
        holder.itemView.setClickable(!isDisabled);
        holder.itemView.setFocusable(!isDisabled);
        holder.itemView.setEnabled(!isDisabled);

        // This must run after isDisabled is set, because showDetails reads that field to choose
        // the styling.
        viewHolder.showDetails(position);

    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_title_item;
        public RelativeLayout rl_item;
        public ConstraintLayout bg_container;


        public ViewHolder(View view) {
            super(view);
            tv_title_item = (TextView) view.findViewById(R.id.tv_title_item);
            rl_item = (RelativeLayout) view.findViewById(R.id.rl_item);
            bg_container = view.findViewById(R.id.bg_container);

        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position));
            // Both branches set alpha and background, so a recycled holder never keeps the dimmed
            // look of an earlier row.
            if (isDisabled) {
                bg_container.setAlpha(.5f);
                bg_container.setBackgroundResource(R.drawable.dimmed_background);
            } else {
                bg_container.setAlpha(1f);
                bg_container.setBackgroundResource(R.drawable.bg_calender);
            }


        }
    }

    /**
     * For example, setDimmedBackGround(2) dims the third row and -1 clears the dimming;
     * notifyDataSetChanged rebinds every row, so the row that was dimmed before is restored.
     */
    public void setDimmedBackGround(int disabledPosition) {
        this.disabledPosition = disabledPosition;
        notifyDataSetChanged();
    }
}

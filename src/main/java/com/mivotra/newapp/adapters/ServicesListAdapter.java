/*
 * Lists service entries by name as tappable rows inflated from item_menu_sub, passing the tapped
 * row's position to the CallView callback. Rows have no per-item styling, so binding only sets the
 * title and replaces the click listener. The constructor keeps a reference to the caller's item
 * list.
 */
package com.mivotra.newapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.base.ServiceListRs;

import java.util.ArrayList;

public class ServicesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    ArrayList<ServiceListRs> items = new ArrayList<>();
    Context context;
    CallView callView;

    public ServicesListAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_menu_sub, parent, false);
        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showDetails(position);
        // The lambda captures this bind's position, and the listener is replaced on each bind, so
        // a recycled row reports its current position.
        viewHolder.rl_item.setOnClickListener(v -> callView.getViewList(position));

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        return;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public RelativeLayout rl_item;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title_item = itemView.findViewById(R.id.tv_title_item);
            rl_item = itemView.findViewById(R.id.rl_item);

        }

        public void showDetails(int position) {
            // The name is read straight from the list at position, which getItemCount keeps below
            // items.size().
            tv_title_item.setText(items.get(position).getName());

        }
    }
}

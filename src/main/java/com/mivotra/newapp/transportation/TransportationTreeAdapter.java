/*
 * Lists the service tree entries of one level, drawing three known ids as logo rows and every
 * other entry as a plain text row. The view type from getItemViewType picks the row layout in
 * onCreateViewHolder and the binding method in onBindViewHolder. One ViewHolder class serves both
 * layouts: it looks up every view and uses only those its layout has. A tap on a row is passed to
 * the CallView as the row position.
 */
package com.mivotra.newapp.transportation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;

public class TransportationTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The constructor replaces this with the caller's list without copying it, so changes the
     * caller makes to that list show up here.
     */
    ArrayList<ServiceListRs> items = new ArrayList<>();
    private static final int SUB_SERVICE = 2;
    private static final int SERVICE = 1;
    Context context;
    CallView callView;


    public TransportationTreeAdapter(Context context, ArrayList<ServiceListRs> items,CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Entries with these ids are shown with a logo, all others as plain sub items
        int isService;
        if (items.get(position).getID() == ServicesCodes.TRANSPORTATION.BLUE_BUS.blue_bus_id || items.get(position).getID() == ServicesCodes.TRANSPORTATION.GO_BUS.go_bus_id || items.get(position).getID() == ServicesCodes.TRANSPORTATION.TASCARA.tascara_id) {
            isService = SERVICE;
        } else {
            isService = SUB_SERVICE;
        }
        return isService;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        // getItemViewType returns only SERVICE or SUB_SERVICE, so one of the two layouts is always
        // inflated.
        if (viewType == SERVICE) {
            view = inflater.inflate(R.layout.item_menu_with_image, parent, false);
        } else if (viewType == SUB_SERVICE) {
            view = inflater.inflate(R.layout.item_menu_sub, parent, false);
        }
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputes the view type from items instead of asking the holder; this gives the same
        // answer as long as items has not changed.
        if (getItemViewType(position) == SERVICE) {
            ((ViewHolder) holder).showDetails(position);
        } else {
            ((ViewHolder) holder).showSubDetails(position);
        }
       ((ViewHolder)holder).rl_item.setOnClickListener(v -> {
                // The captured position goes to getViewList, which uses it as an index into the
                // fragment's own items list.
                callView.getViewList(position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        public CustomTextViewLight tv_title_item;
        public TextView tv_title_item_sub;
        public ImageView iv_icon_list;
        public RelativeLayout rl_item;
        public View view;

        /**
         * Looks up the views of both row layouts. Any field whose id is missing from the inflated
         * layout stays null, so showDetails must run only on logo rows and showSubDetails only on
         * plain rows.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            tv_title_item = (CustomTextViewLight) itemView.findViewById(R.id.tv_title_item_service);
            tv_title_item_sub = (TextView) itemView.findViewById(R.id.tv_title_item);
            iv_icon_list = (ImageView) itemView.findViewById(R.id.iv_icon_list);
            rl_item = itemView.findViewById(R.id.rl_item);
            view = itemView.findViewById(R.id.view);


        }

        /**
         * Sets the name and picks the logo for each of the three known ids. For any other id, the
         * icon and the divider view are hidden.
         */
        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());
            if (items.get(position).getID() == ServicesCodes.TRANSPORTATION.BLUE_BUS.blue_bus_id) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.blue_bus_logo));
            } else if (items.get(position).getID() == ServicesCodes.TRANSPORTATION.TASCARA.tascara_id) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.otobees_image));

            } else if (items.get(position).getID() == ServicesCodes.TRANSPORTATION.GO_BUS.go_bus_id) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.go_bus_logo));

            } else {
                iv_icon_list.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Plain rows show only the entry's name, in the title view of the sub layout.
         */
        public void showSubDetails(int position) {
            tv_title_item_sub.setText(items.get(position).getName());

        }

    }
}

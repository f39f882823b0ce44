/*
 * Shows a flat list of ServiceListRs items as a two-level menu. Items whose ID is one of four
 * top-up operator codes become header rows with an icon, and all other items become plain sub
 * rows. getItemViewType picks the row type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills the row and routes a tap on rl_item to callView.getViewList with the
 * row's position. The constructor keeps the caller's list reference, and every method reads that
 * list.
 */
package com.mivotra.newapp.generalClasses;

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
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;

/**
 * this Adapter for treeview
 **/



public class TopupListTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * Row type codes returned by getItemViewType; they only need to differ from each other.
     */
    private static final int SERVICE = 1;
    private static final int SUB_SERVICE = 2;

    Context context;
    ArrayList<ServiceListRs> items;
    CallView callView;


    /**
     * Any ID outside the four operator codes, including an unknown one, falls to SUB_SERVICE. For
     * example, an item with the ORANGE ID returns SERVICE and gets the item_menu_with_image
     * layout.
     */
    @Override
    public int getItemViewType(int position) {
        switch (items.get(position).getID()) {
            case ServicesCodes.TOPUP_SERVICE_CODES.ORANGE:
            case ServicesCodes.TOPUP_SERVICE_CODES.VODAFONE:
            case ServicesCodes.TOPUP_SERVICE_CODES.ETISALAT:
            case ServicesCodes.TOPUP_SERVICE_CODES.WE:
                return SERVICE;
            default:
                return SUB_SERVICE;

        }
    }

    public TopupListTreeAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // getItemViewType only returns SERVICE or SUB_SERVICE, so one of the two branches below
        // always assigns the view.
        View view = null;

        // Inflating with attachToRoot false leaves it to RecyclerView to add the row to the
        // parent.
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);

        if (viewType == SERVICE) {
            view = inflater.inflate(R.layout.item_menu_with_image, parent, false);

        } else if (viewType == SUB_SERVICE) {
            view = inflater.inflate(R.layout.item_menu_sub, parent, false);

        }
        return new TopupListTreeAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // The row type is worked out again from the position instead of from the holder, so it
        // must match what getItemViewType returned when this holder was created. After filling the
        // row, the click listener captures the bound position and passes it to the callback.
        if (getItemViewType(position) == SERVICE) {
            ((TopupListTreeAdapter.ViewHolder) holder).showDetails(position);

        } else {
            ((TopupListTreeAdapter.ViewHolder) holder).showSubDetails(position);

        }


        ((ViewHolder) holder).rl_item.setOnClickListener(view -> callView.getViewList(position));


    }


    @Override
    public int getItemCount() {
        // Each list element is one row, so an empty list shows no rows.
        return items.size();
    }

    @Override
    public void onClick(View view) {


    }

    /**
     * One holder class serves both layouts, so the constructor looks up the views of both; each
     * bind method uses only its own layout's views.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextViewLight tv_title_item;
        public TextView tv_title_item_sub;
        public RelativeLayout rl_item;
        public ImageView iv_icon_list;
        public View view;


        public ViewHolder(View v) {
            super(v);

            tv_title_item = (CustomTextViewLight) v.findViewById(R.id.tv_title_item_service);
            tv_title_item_sub = (TextView) v.findViewById(R.id.tv_title_item);
            iv_icon_list = (ImageView) v.findViewById(R.id.iv_icon_list);
            rl_item = v.findViewById(R.id.rl_item);

            view = v.findViewById(R.id.view);

        }


        /**
         * Shows the item name and picks the operator logo by comparing the ID against each of the
         * four codes in turn. Any other ID hides both the icon and the divider view.
         */
        public void showDetails(final int position) {
            tv_title_item.setText(items.get(position).getName());
            if (items.get(position).getID() == ServicesCodes.TOPUP_SERVICE_CODES.ORANGE) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_orange));

            } else if (items.get(position).getID() == ServicesCodes.TOPUP_SERVICE_CODES.VODAFONE) {

                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_vodafone));

            } else if (items.get(position).getID() == ServicesCodes.TOPUP_SERVICE_CODES.ETISALAT) {

                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_etisalat));

            } else if (items.get(position).getID() == ServicesCodes.TOPUP_SERVICE_CODES.WE) {

                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.we_new_logo));

            } else {
                iv_icon_list.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
            }


        }


        /**
         * Sub rows show only the name, with no icon handling.
         */
        public void showSubDetails(final int position) {
            tv_title_item_sub.setText(items.get(position).getName());
        }


    }
}

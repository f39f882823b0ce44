/*
 * Draws one tree level: each ServiceListRs becomes a row whose layout depends on its ID, and
 * tapping a row reports that row's position to the CallView given in the constructor. Rows whose
 * ID matches one of four VOUCHERS_SERVICE_CODES constants use the image layout and get a title and
 * icon from showDetails. Every other row uses the sub layout and gets only its title from
 * showSubDetails. The constructor stores the caller's list reference as is.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.R;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;

public class VouchersListTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * This initial empty list is replaced by the constructor argument.
     */
    ArrayList<ServiceListRs> items = new ArrayList<ServiceListRs>();
    Context context;
    CallView callView;
    private static final int SERVICE = 1;
    private static final int SUB_SERVICE = 2;

    public VouchersListTreeAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // Exactly four IDs map to SERVICE and all others to SUB_SERVICE; for example, a row whose
        // ID equals ORANGE gets the image layout.
        if (items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.ORANGE || items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.VODAFONE || items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.ETISALAT || items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.WE)

            return SERVICE;
        else

            return SUB_SERVICE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType returns only SERVICE or SUB_SERVICE, so one of the two inflate branches
        // always runs.
        View view = null;
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (viewType == SERVICE) {

            view = vi.inflate(R.layout.item_menu_with_image, parent, false);


        } else if (viewType == SUB_SERVICE) {


            view = vi.inflate(R.layout.item_menu_sub, parent, false);

        }

        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Recomputes the type from the same method used for inflation, so the bind call matches
        // the holder's layout.
        if (getItemViewType(position) == SERVICE) {
            ((ViewHolder) holder).showDetails(position);
        } else {
            ((ViewHolder) holder).showSubDetails(position);

        }
        ((ViewHolder) holder).rl_item.setOnClickListener(v -> {
            // The listener captures position at bind time; binding the holder again replaces it.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Both title views are looked up for every layout; findViewById returns null for any
            // id the inflated layout lacks.
            tv_title_item = (CustomTextViewLight) itemView.findViewById(R.id.tv_title_item_service);
            tv_title_item_sub = (TextView) itemView.findViewById(R.id.tv_title_item);
            iv_icon_list = (ImageView) itemView.findViewById(R.id.iv_icon_list);
            rl_item = itemView.findViewById(R.id.rl_item);
            view =   itemView.findViewById(R.id.view);
        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());
            // Picks the icon from the row's ID; an ID outside the four hides both the icon and the
            // divider view.
            if (items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.ORANGE) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_orange));

            } else if (items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.VODAFONE) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_vodafone));

            } else if (items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.ETISALAT) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_etisalat));

            } else if (items.get(position).getID() == ServicesCodes.VOUCHERS_SERVICE_CODES.WE) {
                iv_icon_list.setImageDrawable(context.getResources().getDrawable(R.drawable.we_new_logo));

            }else {
                iv_icon_list.setVisibility(View.GONE);
                view.setVisibility(View.GONE);

            }

        }

        public void showSubDetails(int position) {
            tv_title_item_sub.setText(items.get(position).getName());

        }
    }

}

package com.mivotra.newapp.Installments;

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

import java.util.ArrayList;

/**
 * Shows services as top-level rows with an icon (SERVICE) and plain-text rows (SUB_SERVICE). A tap
 * on a row reports its position to callView.
 */
public class InstallmentsTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    ArrayList<ServiceListRs> items = new ArrayList<>();
    private static final int SERVICE = 1;
    private static final int SUB_SERVICE = 2;
    Context context;
    CallView callView;

    /**
     * The caller's list is stored as given. Later changes to it show here once the adapter is
     * notified.
     */
    public InstallmentsTreeAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    /**
     * Only the IDs listed here get the SERVICE layout, for example 330 gives SERVICE and 341 gives
     * SUB_SERVICE. A new top-level ID needs adding here and a branch in showDetails. Otherwise it
     * shows as a sub row, or with donation_default.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getID() == 330 || items.get(position).getID() == 331 ||
                items.get(position).getID() == 332 || items.get
                        (position).getID() == 333 || items.get
                        (position).getID() == 334 || items.get
                        (position).getID() == 335 || items.get
                        (position).getID() == 336 || items.get
                        (position).getID() == 337 || items.get
                        (position).getID() == 338 || items.get
                        (position).getID() == 339 || items.get
                        (position).getID() == 340 || items.get
                        (position).getID() == 374 || items.get
                        (position).getID() == 375 ||items.get(position).getID() == 376
        || items.get(position).getID()==377 || items.get(position).getID()==473 || items.get(position).getID()==543 || items.get(position).getID()==496
        || items.get(position).getID()==378
        || items.get(position).getID()==521 || items.get(position).getID()==518|| items.get(position).getID()==535|| items.get(position).getID()==532||  items.get(position).getID()==537|| items.get(position).getID()==543 ||  items.get(position).getID()==562 ||  items.get(position).getID()==662 || items.get(position).getID()==829) {
            return SERVICE;
        } else {
            return SUB_SERVICE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        // Only SERVICE and SUB_SERVICE come from getItemViewType. Any other value would leave view
        // null.
        if (viewType == SERVICE) {
            view = inflater.inflate(R.layout.item_menu_with_image, parent, false);
        } else if (viewType == SUB_SERVICE) {
            view = inflater.inflate(R.layout.item_menu_sub, parent, false);
        }
        // The ViewHolder looks up every id. Ids absent from the inflated layout leave their fields
        // null, so each layout pairs only with its own show method.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Recomputed from the same ID, so the branch matches the layout chosen in
        // onCreateViewHolder.
        if (getItemViewType(position) == SERVICE) {
            ((ViewHolder) holder).showDetails(position);
        } else {
            ((ViewHolder) holder).showSubDetails(position);
        }

        ((ViewHolder) holder).rl_item.setOnClickListener( view -> {
            // The position is captured at bind time. Each rebind replaces the listener, so a
            // recycled row reports its current index into items.
            callView.getViewList(position);
        });

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View view) {

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextViewLight tv_title_item;
        public TextView tv_title_item_sub;
        public ImageView iv_icon_list;
        public RelativeLayout rl_item;
        public View view;

        public ViewHolder(View view) {
            super(view);
            // The field names and layout ids are crossed: tv_title_item reads
            // tv_title_item_service, and tv_title_item_sub reads tv_title_item.
            tv_title_item = view.findViewById(R.id.tv_title_item_service);
            tv_title_item_sub = view.findViewById(R.id.tv_title_item);
            iv_icon_list = view.findViewById(R.id.iv_icon_list);
            rl_item = view.findViewById(R.id.rl_item);
            this.view = view.findViewById(R.id.view);
        }


        /**
         * Sets the name, then picks the icon by ID. Only the first matching branch runs. Any
         * SERVICE ID without a branch gets donation_default.
         */
        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());
            if (items.get(position).getID() == 330) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic_alahly_tamkeen));
            } else if (items.get(position).getID() == 331) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic_valu));
            } else if (items.get(position).getID() == 332) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic_betech));
            }
            else if (items.get(position).getID() == 334) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.shahry_icon));
            } else if (items.get(position).getID() == 335) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sympl_icon));
            } else if (items.get(position).getID() == 336) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.lead));
            }
            else if (items.get(position).getID() == 333) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic8_small_bussines_dev));
            }
            else if (items.get(position).getID() == 337) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.nag_sab_logo));
            } else if (items.get(position).getID() == 338) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ceoss_logo));
            } else if (items.get(position).getID() == 339) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.invoice));
            } else if (items.get(position).getID() == 340) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.reddec_logo));
            }
            else if (items.get(position).getID() == 374) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.future_microfinance_logo));
            }
            else if (items.get(position).getID() == 375) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.el_keir));
            }
            else if (items.get(position).getID() == 378) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.premium_logo));
            }
            else if (items.get(position).getID() == 376) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.mobadra_logo));
            } else if (items.get(position).getID() == 377) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.souhoola_logo));
            }
            else if( items.get(position).getID()==496)
            {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.reefy_logo));
            }
            else if (items.get(position).getID() == 521) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.mli_logo_new));
            }
            else if (items.get(position).getID() == 518) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.service_518));
            }
            else if (items.get(position).getID() == 543) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.logo_agmeen));
            }
            else if (items.get(position).getID() == 473) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.service_473));
            }
            else if (items.get(position).getID() == 535) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.esed_logo));
            }
            else if (items.get(position).getID() == 537) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sohag_logo));
            }
            else if (items.get(position).getID() == 543) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.logo_agmeen));
            }else if (items.get(position).getID() == 662) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.contact_logo));
            }
            else if (items.get(position).getID() == 562) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sandah));
            }
            else if (items.get(position).getID() == 829) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sedap));
            }
            else if (items.get(position).getID() == 532) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.drive_logo));
            }
            else {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.donation_default));
            }
        }

        /**
         * Sub rows show only the name. Their layout gets no icon.
         */
        public void showSubDetails(int position) {
            tv_title_item_sub.setText(items.get(position).getName());
        }
    }
}

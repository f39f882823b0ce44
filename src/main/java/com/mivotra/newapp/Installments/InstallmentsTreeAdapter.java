/*
 * Renders a flat list of ServiceListRs entries as two kinds of row. Entries whose ID is in a fixed
 * set of installment codes, plus one insurance code, become top-level rows with a name and an
 * icon. All other entries become sub-rows that show only a name. getItemViewType decides the kind,
 * and that choice sets both the layout that is inflated and the ViewHolder method that fills it.
 * Each row passes taps to the CallView with its adapter position, so the caller maps that position
 * back into its own copy of the list. The list is held by reference, so changes the caller makes
 * to it show up here.
 */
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
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;

public class InstallmentsTreeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    /**
     * The empty initial list is replaced as soon as the constructor assigns the caller's list.
     */
    ArrayList<ServiceListRs> items = new ArrayList<>();
    /**
     * These two constants are the only view types getItemViewType returns; onCreateViewHolder and
     * onBindViewHolder branch on them.
     */
    private static final int SERVICE = 1;
    private static final int SUB_SERVICE = 2;
    Context context;
    CallView callView;

    public InstallmentsTreeAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    /**
     * Returns SERVICE when the item's ID equals any listed code and SUB_SERVICE otherwise. For
     * example, an item whose ID equals VALU_ID becomes a SERVICE row, inflates
     * item_menu_with_image and is filled by showDetails. An ID outside the set becomes an
     * item_menu_sub row that shows only its name. The set includes MISR_LIFE_Id from the insurance
     * group as well as the installment codes. Adding an ID here without a branch in showDetails
     * gives that row the default icon.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.AHLY_TAMCEN.AHLY_TAMCEN_ID || items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.VALU.VALU_ID ||
                items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.B_TECH.B_TECH_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.PROJECT_DEVELOPMENT_AGENCY.PROJECT_DEVELOPMENT_AGENCY_Operation_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SHAHRY.SHAHRY_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.SYMPL_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.LEAD_FOUNDATION.LEAD_FOUNDATION_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.NAG3_SABAA.NAG3_SABAA_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.CEOS.CEOS_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.FATORA.FATORA_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.REDEC.REDEC_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.FUTURE.FUTURE_ID || items.get
                        (position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.ELKHER.ELKHER_ID ||items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.MOBADRA.MOBADRA_ID
        || items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.SOUHOOLA.SOUHOOLA_Id || items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.ABNAA_MISR.ABNAA_MISR_ID || items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.FAYOUM_ELAGMAYIN.FAYOUM_ELAGMAYIN_ID || items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.REEFY.REEFY_Id
        || items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.PREMIUM_CARD.PREMIUM_CARD_ID
        || items.get(position).getID()==ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.MISR_LIFE_Id || items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.INGAZ.INGAZ_Id|| items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.ESED.ESED_ID|| items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.DRIVE.DRIVE_ID||  items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.SOHAG.SOHAG_ID|| items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.FAYOUM_ELAGMAYIN.FAYOUM_ELAGMAYIN_ID ||  items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.SANDAH.SANDAH_ID ||  items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.CONTACT.CONTACT_ID || items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.SEDAP.SEDAP_ID) {
            return SERVICE;
        } else {
            return SUB_SERVICE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater comes from the adapter's stored context, not from the parent view's
        // context.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        // getItemViewType returns only SERVICE or SUB_SERVICE, so one of these branches always
        // sets view.
        if (viewType == SERVICE) {
            view = inflater.inflate(R.layout.item_menu_with_image, parent, false);
        } else if (viewType == SUB_SERVICE) {
            view = inflater.inflate(R.layout.item_menu_sub, parent, false);
        }
        // Both layouts share one ViewHolder class, which looks up every id. Views whose id is not
        // in the inflated layout are null, so the binder calls only the show method that matches
        // the row's type.
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recomputed from the position. It matches the type the holder was created
        // with because both use the same item.
        if (getItemViewType(position) == SERVICE) {
            ((ViewHolder) holder).showDetails(position);
        } else {
            ((ViewHolder) holder).showSubDetails(position);
        }

        ((ViewHolder) holder).rl_item.setOnClickListener( view -> {
            // A new listener is attached on every bind, replacing the previous one. A recycled row
            // therefore reports the position it was last bound to.
            callView.getViewList(position);
        });

    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so the caller must notify the adapter after
        // changing that list.
        return items.size();
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * An inner, non-static class, so its methods can read the adapter's items and context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextViewLight tv_title_item;
        public TextView tv_title_item_sub;
        public ImageView iv_icon_list;
        public RelativeLayout rl_item;
        public View view;

        public ViewHolder(View view) {
            super(view);
            // The field names and ids cross: tv_title_item reads R.id.tv_title_item_service, while
            // tv_title_item_sub reads R.id.tv_title_item.
            tv_title_item = view.findViewById(R.id.tv_title_item_service);
            tv_title_item_sub = view.findViewById(R.id.tv_title_item);
            iv_icon_list = view.findViewById(R.id.iv_icon_list);
            rl_item = view.findViewById(R.id.rl_item);
            // this.view is the child view with id R.id.view, not the row root passed to the
            // constructor.
            this.view = view.findViewById(R.id.view);
        }


        /**
         * Sets the name, then walks the ID chain and uses the icon of the first branch that
         * matches. For example, an ID equal to REEFY_Id gets reefy_logo and stops there. A SERVICE
         * ID with no branch of its own reaches the final else and gets donation_default. The chain
         * does not have to be in the same order as the set in getItemViewType; only membership
         * matters.
         */
        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());
            // Each branch compares the same item's ID against one code, so an ID shared by two
            // codes takes the icon of the earlier branch.
            if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.AHLY_TAMCEN.AHLY_TAMCEN_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic_alahly_tamkeen));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.VALU.VALU_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic_valu));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.B_TECH.B_TECH_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic_betech));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SHAHRY.SHAHRY_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.shahry_icon));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SYMPL.SYMPL_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sympl_icon));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.LEAD_FOUNDATION.LEAD_FOUNDATION_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.lead));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.PROJECT_DEVELOPMENT_AGENCY.PROJECT_DEVELOPMENT_AGENCY_Operation_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ic8_small_bussines_dev));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.NAG3_SABAA.NAG3_SABAA_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.nag_sab_logo));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.CEOS.CEOS_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.ceoss_logo));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.FATORA.FATORA_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.invoice));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.REDEC.REDEC_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.reddec_logo));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.FUTURE.FUTURE_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.future_microfinance_logo));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.ELKHER.ELKHER_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.el_keir));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.PREMIUM_CARD.PREMIUM_CARD_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.premium_logo));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.MOBADRA.MOBADRA_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.mobadra_logo));
            } else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SOUHOOLA.SOUHOOLA_Id) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.souhoola_logo));
            }
            else if( items.get(position).getID()==ServicesCodes.GENERAL_INSTALLMENTS.REEFY.REEFY_Id)
            {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.reefy_logo));
            }
            else if (items.get(position).getID() == ServicesCodes.INSURANCE_COMPANIES.MISR_LIFE_INSURANCE.MISR_LIFE_Id) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.mli_logo_new));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.INGAZ.INGAZ_Id) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.service_518));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.FAYOUM_ELAGMAYIN.FAYOUM_ELAGMAYIN_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.logo_agmeen));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.ABNAA_MISR.ABNAA_MISR_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.service_473));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.ESED.ESED_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.esed_logo));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SOHAG.SOHAG_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sohag_logo));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.FAYOUM_ELAGMAYIN.FAYOUM_ELAGMAYIN_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.logo_agmeen));
            }else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.CONTACT.CONTACT_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.contact_logo));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SANDAH.SANDAH_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sandah));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.SEDAP.SEDAP_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.sedap));
            }
            else if (items.get(position).getID() == ServicesCodes.GENERAL_INSTALLMENTS.DRIVE.DRIVE_ID) {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.drive_logo));
            }
            else {
                iv_icon_list.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.donation_default));
            }
        }

        /**
         * Sub-rows set only the name and no icon; tv_title_item_sub is the view found in
         * item_menu_sub.
         */
        public void showSubDetails(int position) {
            tv_title_item_sub.setText(items.get(position).getName());
        }
    }
}

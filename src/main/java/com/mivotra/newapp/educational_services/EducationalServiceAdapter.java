/*
 * Turns a list of education service categories into tappable rows. Each row shows the category
 * name and, chosen by category ID, either a matching icon or a plain card style when no icon
 * applies. The owning screen supplies the list and a CallView. A tap on a row's container calls
 * getViewList with the row position, so the list given here must be the same one the caller
 * indexes. Rows are bound through EducationalViewHolder, which remembers its layout's starting
 * style so that a recycled row can be reset before each bind.
 */
package com.mivotra.newapp.educational_services;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;

public class EducationalServiceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    /**
     * Used to inflate rows and to load icon and background drawables.
     */
    Context context;

    /**
     * Held by reference, not copied: getItemCount reads its current size, and positions passed to
     * callView index this same list.
     */
    ArrayList<ServiceListRs> items;

    public class ClubsMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public RelativeLayout rl_item;

        public ClubsMenuViewHolder(View v) {
            super(v);

            tv_title_item = (TextView) v.findViewById(R.id.tv_title_item);
            rl_item = (RelativeLayout) v.findViewById(R.id.rl_item);
        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());
        }

    }

    /**
     * Receives row taps; the fragment passes itself here.
     */
    CallView callView;

    public EducationalServiceAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = inflater.inflate(R.layout.club_adapter, parent, false);

        // Every row gets this holder type whatever the viewType, and onBindViewHolder casts to it,
        // so returning any other holder here would throw ClassCastException.
        return new EducationalViewHolder(v);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        EducationalViewHolder clubsMenuViewHolder = (EducationalViewHolder) holder;
        clubsMenuViewHolder.showDetails(position);

        // The lambda captures the position as it was at bind time, and a tap reports that index to
        // the fragment, which looks it up in its own list.
        clubsMenuViewHolder.rl_item.setOnClickListener(view -> callView.getViewList(position));
        // The reset must run before the ID checks because holders are reused. A holder last bound
        // in the fallback branch below would otherwise keep its hidden icon, calendar background,
        // larger text and padding on a row that should show an icon.
        clubsMenuViewHolder.restoreDefaultStyle();

        // IDs are tested in order. Several different IDs share the high_school icon, and any ID
        // not listed falls through to the plain style.
        if (items.get(position).getID() == ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.UNIVERSITY_EXPENSES) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_school_uni));

        } else if (items.get(position).getID() == ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.FELLOWSHIP_EXPENSES) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic7_zmala));

        } else if (items.get(position).getID() == ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.MINISTRY_EDUCATION_SERVICES) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.high_school));

        } else if (items.get(position).getID() == ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.ORMAN_SCHOOLS_EXPENSES) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.high_school));

        } else if (items.get(position).getID() == ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.STRENTHES_GROUP) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.high_school));

        } else if (items.get(position).getID() == ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.BILLING_PLATFORM) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.high_school));

        } else if (items.get(position).getID() == 512) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.high_school));

        } else if (items.get(position).getID() == ServicesCodes.EDUCATION_SERVICES_PARENT_IDS.KOTTAB) {
            clubsMenuViewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.kottab_logo));

        } else {
            // No icon for this ID, so the logo is hidden and the card background is used. The
            // spacer is made INVISIBLE rather than GONE, so it still takes up its room in the
            // layout.
            clubsMenuViewHolder.imgLogo.setVisibility(View.GONE);
            clubsMenuViewHolder.viewSpace.setVisibility(View.INVISIBLE);
            clubsMenuViewHolder.constraintLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calender));
            // setTextSize(float) takes sp while setPadding takes pixels, so this row gets 18sp
            // text and 30px of padding on every side.
            clubsMenuViewHolder.tv_title_item.setTextSize(18);
            clubsMenuViewHolder.tv_title_item.setPadding(30,30,30,30);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holder used for every row. It caches the inflated layout's own style so that
     * restoreDefaultStyle can undo the fallback branch of onBindViewHolder.
     */
    public class EducationalViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public RelativeLayout rl_item;
        public ImageView imgLogo;
        public View viewSpace;
        public ConstraintLayout constraintLayout;
        private int defaultLogoVisibility;
        private int defaultSpaceVisibility;
        private Drawable defaultBackground;
        private float defaultTextSizePx;
        private int defaultPadLeft, defaultPadTop, defaultPadRight, defaultPadBottom;

        public EducationalViewHolder(View v) {
            super(v);

            tv_title_item = v.findViewById(R.id.tv_title_item);
            rl_item = v.findViewById(R.id.rl_item);
            imgLogo = v.findViewById(R.id.iv_icon_list);
            viewSpace = v.findViewById(R.id.view);
            constraintLayout = v.findViewById(R.id.con_layout_in_club_adapter);
            // The defaults are read once, right after inflation, while the views still carry the
            // layout's own values.
            defaultLogoVisibility = imgLogo.getVisibility();
            defaultSpaceVisibility = viewSpace.getVisibility();
            defaultBackground = constraintLayout.getBackground();
            // getTextSize returns pixels, which is why restoreDefaultStyle uses COMPLEX_UNIT_PX.
            // For example, a 14sp size on a density-2 screen is stored as 28; calling
            // setTextSize(28) without a unit would give 28sp, which is 56px.
            defaultTextSizePx = tv_title_item.getTextSize();
            defaultPadLeft = tv_title_item.getPaddingLeft();
            defaultPadTop = tv_title_item.getPaddingTop();
            defaultPadRight = tv_title_item.getPaddingRight();
            defaultPadBottom = tv_title_item.getPaddingBottom();
        }

        /**
         * Puts back every property the fallback branch changes: logo and spacer visibility,
         * background, text size and padding.
         */
        private void restoreDefaultStyle() {
            imgLogo.setVisibility(defaultLogoVisibility);
            viewSpace.setVisibility(defaultSpaceVisibility);
            constraintLayout.setBackground(defaultBackground);
            tv_title_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSizePx);
            tv_title_item.setPadding(defaultPadLeft, defaultPadTop, defaultPadRight, defaultPadBottom);
        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());
        }

    }

    @Override
    public void onClick(View v) {
    }
}

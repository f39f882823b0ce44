/*
 * Lists syndicate services by name, reusing the club_adapter layout, with a matching logo for six
 * known service IDs; all other entries become larger text-only cards. Each SyndicatesViewHolder
 * captures the layout's starting background, text size, padding, logo scale type and both
 * visibilities when it is created. resetDefaults puts all of these back on every bind, before the
 * per-ID branch changes any of them. This reset lets a recycled holder switch between a plain
 * logo, a center-cropped logo and text-only styling without keeping the previous row's look.
 * Tapping a row passes its bound position to the CallView callback.
 */
package com.mivotra.newapp.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.base.ServiceListRs;
import com.mivotra.newapp.utils.ServicesCodes;

import java.util.ArrayList;

public class SyndicatesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    ArrayList<ServiceListRs> items;
    Context context;
    CallView callView;


    public SyndicatesAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.club_adapter, parent, false);

        return new SyndicatesViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        SyndicatesViewHolder viewHolder = (SyndicatesViewHolder) holder;
        // resetDefaults does not touch the title text, so the order of these two calls does not
        // matter for the title.
        viewHolder.showDetails(position);
        // This runs before the ID branch, so a holder last bound to the commercial entry loses
        // CENTER_CROP, and a holder last bound to a text-only entry gets its logo and normal
        // padding back.
        viewHolder.resetDefaults();
        viewHolder.rl_item.setOnClickListener(v -> callView.getViewList(position));
        // The ID checks run in order and stop at the first match. All of them compare against
        // ServicesCodes constants except the engineering check, which compares against the literal
        // 352.
        if (items.get(position).getID() == ServicesCodes.SYNDICATES.SERVICE_ID_MEDICAL_SYNDICATES) {//medical
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.medical_syndicate));
        } else if (items.get(position).getID() == ServicesCodes.SYNDICATES.SERVICE_ID_FILMS_SYNDICATES) {//cinematic
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.cinematic_syndicate));
        } else if (items.get(position).getID() == ServicesCodes.SYNDICATES.SERVICE_ID_TEETH_SYNDICATES) {//dentist
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.dental_syndicate_logo));
        } else if (items.get(position).getID() == 352) {//engineering
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.logo_eng));
        } else if (items.get(position).getID() == ServicesCodes.SYNDICATES.Veterinarians_Syndicate.Veterinarians_Syndicate_ID) {//veterinarians
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.veterinarians_syndicate_logo));
        } else if (items.get(position).getID() == ServicesCodes.SYNDICATES.Commercial_Syndicate.Syndicate_of_commercial) {//commercial
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.commercials_logo));
            // Only this logo is set to CENTER_CROP. Other logos keep the scale type the
            // layout gives the ImageView.
            viewHolder.imgLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            // Entries matching none of the six IDs get the text-only style: the logo is removed
            // from the layout, and the spacer is hidden but still takes space. The title also gets
            // a custom background, an 18 sp size and 30 px of padding on each side.
            viewHolder.imgLogo.setVisibility(View.GONE);
            viewHolder.viewSpace.setVisibility(View.INVISIBLE);
            viewHolder.constraintLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_calender));
            viewHolder.tv_title_item.setTextSize(18);
            viewHolder.tv_title_item.setPadding(30, 30, 30, 30);
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {
        return;
    }

    public class SyndicatesViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public RelativeLayout rl_item;
        public ConstraintLayout constraintLayout;
        public ImageView imgLogo;
        public View viewSpace;
        private Drawable defaultBackground;
        private float defaultTextSizePx;
        private int defaultPadLeft, defaultPadTop, defaultPadRight, defaultPadBottom;
        private ImageView.ScaleType defaultScaleType;
        private int defaultLogoVisibility, defaultSpaceVisibility;

        public SyndicatesViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title_item = itemView.findViewById(R.id.tv_title_item);
            rl_item = itemView.findViewById(R.id.rl_item);
            imgLogo = itemView.findViewById(R.id.iv_icon_list);
            viewSpace = itemView.findViewById(R.id.view);
            constraintLayout = itemView.findViewById(R.id.con_layout_in_club_adapter);

            // These values are captured right after inflation, before any bind has changed the
            // views, so they are the layout's own values.
            defaultBackground = constraintLayout.getBackground();
            // getTextSize returns pixels, so resetDefaults restores the size with COMPLEX_UNIT_PX;
            // restoring it with setTextSize(float) would treat the pixel value as sp.
            defaultTextSizePx = tv_title_item.getTextSize();
            defaultPadLeft = tv_title_item.getPaddingLeft();
            defaultPadTop = tv_title_item.getPaddingTop();
            defaultPadRight = tv_title_item.getPaddingRight();
            defaultPadBottom = tv_title_item.getPaddingBottom();
            // Recorded so the CENTER_CROP applied to the commercial logo can be undone when the
            // holder is rebound to another entry.
            defaultScaleType = imgLogo.getScaleType();
            // The visibilities are stored from the layout rather than assumed to be VISIBLE, so
            // resetDefaults returns them to whatever the XML declares.
            defaultLogoVisibility = imgLogo.getVisibility();
            defaultSpaceVisibility = viewSpace.getVisibility();


        }


        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());
        }

        private void resetDefaults() {
            imgLogo.setVisibility(defaultLogoVisibility);
            imgLogo.setScaleType(defaultScaleType);
            viewSpace.setVisibility(defaultSpaceVisibility);
            constraintLayout.setBackground(defaultBackground);
            tv_title_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSizePx);
            tv_title_item.setPadding(defaultPadLeft, defaultPadTop, defaultPadRight, defaultPadBottom);
        }
    }
}

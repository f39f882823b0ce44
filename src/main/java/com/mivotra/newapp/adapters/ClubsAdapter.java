/*
 * Lists club services (ServiceListRs) by name, showing a logo for three specific service IDs and
 * drawing every other entry as a larger text-only card on a different background. Each
 * ClubsViewHolder records the layout's original background, text size and padding when it is
 * created. onBindViewHolder restores these through resetStyle before applying the per-ID styling,
 * so one row's style does not carry into another recycled row. Tapping a row passes its bound
 * position to the CallView callback.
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

import java.util.ArrayList;

public class ClubsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    ArrayList<ServiceListRs> items = new ArrayList<>();
    Context context;
    CallView callView;

    public ClubsAdapter(Context context, ArrayList<ServiceListRs> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.club_adapter, parent, false);
        return new ClubsViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ClubsViewHolder viewHolder = (ClubsViewHolder) holder;
        viewHolder.showDetails(position);
        // The lambda captures the position at bind time, and the listener is set again on every
        // bind, so a reused row reports its current position.
        viewHolder.rl_item.setOnClickListener(v -> callView.getViewList(position));
        // This must run before the ID checks below. A holder last bound to a text-only entry still
        // has its logo GONE and enlarged text, and without this reset a logo entry that reuses it
        // would keep the logo hidden.
        viewHolder.resetStyle();
        // The ID picks the logo drawable; for example, ID 293 sets shams_club_logo, and an ID with
        // no match falls through to the else branch.
        if (items.get(position).getID() == 291) {
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.yacht_logo));
        } else if (items.get(position).getID() == 293) {
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.shams_club_logo));
        } else if (items.get(position).getID() == 295) {
            viewHolder.imgLogo.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.tayran_logo));

        } else {
            // Text-only styling removes the logo from the layout and hides the spacer while it
            // keeps its space. The title grows to 18 sp, since setTextSize(float) uses sp, and
            // gets 30 px of padding on every side.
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


    public class ClubsMenuViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public RelativeLayout rl_item;

        public ClubsMenuViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title_item = itemView.findViewById(R.id.tv_title_item);
            rl_item = itemView.findViewById(R.id.rl_item);

        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());

        }
    }

    public class ClubsViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_title_item;
        public RelativeLayout rl_item;
        public ConstraintLayout constraintLayout;
        public ImageView imgLogo;
        public View viewSpace;
        private Drawable defaultBackground;
        private float defaultTextSize;
        private int[] defaultPadding;

        public ClubsViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title_item = itemView.findViewById(R.id.tv_title_item);
            rl_item = itemView.findViewById(R.id.rl_item);
            imgLogo = itemView.findViewById(R.id.iv_icon_list);
            viewSpace = itemView.findViewById(R.id.view);
            constraintLayout = itemView.findViewById(R.id.con_layout_in_club_adapter);
            // These defaults are read from the freshly inflated layout before any bind changes
            // them, which makes them the values resetStyle restores.
            defaultBackground = constraintLayout.getBackground();
            // getTextSize returns pixels, which is why resetStyle restores the size with
            // COMPLEX_UNIT_PX rather than the sp unit that setTextSize(float) uses.
            defaultTextSize = tv_title_item.getTextSize();
            defaultPadding = new int[]{tv_title_item.getPaddingLeft(), tv_title_item.getPaddingTop(),
                    tv_title_item.getPaddingRight(), tv_title_item.getPaddingBottom()};

        }

        private void resetStyle() {
            imgLogo.setVisibility(View.VISIBLE);
            viewSpace.setVisibility(View.VISIBLE);
            constraintLayout.setBackground(defaultBackground);
            tv_title_item.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
            tv_title_item.setPadding(defaultPadding[0], defaultPadding[1], defaultPadding[2], defaultPadding[3]);
        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getName());

        }
    }
}

/*
 * Renders CardAcceptanceModel entries as tappable cards, each showing a title and an image loaded
 * from the model's resource ID. onCreateViewHolder inflates item_card and caches its views in
 * ViewHolder. onBindViewHolder fills them through showDetails and attaches a click listener that
 * reports the row's position to the CallView given at construction. The item list is shared by
 * reference with the caller and read on every bind.
 */
package com.mivotra.newapp.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.R;
import com.mivotra.newapp.generalClasses.CallView;
import com.mivotra.newapp.models.response.CardAcceptanceModel;

import java.util.ArrayList;

public class CardAcceptanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements View.OnClickListener {

    ArrayList<CardAcceptanceModel> items;
    Context context;
    CallView callView;


    public CardAcceptanceAdapter(Context context, ArrayList<CardAcceptanceModel> items, CallView callView) {
        this.context = context;
        this.callView = callView;
        this.items = items;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.item_card, parent, false);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.showDetails(position);
        // The listener is replaced on each bind, so a recycled card reports the position it was
        // last bound to, not a position from an earlier use.
        viewHolder.lin_item.setOnClickListener(v -> callView.getViewList(position));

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
        public ImageView item_img;
        public LinearLayout lin_item;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_title_item = itemView.findViewById(R.id.tv_title_item);
            item_img = itemView.findViewById(R.id.item_img);
            lin_item = itemView.findViewById(R.id.lin_item);


        }


        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getTitle());
            // getImage() must return a drawable resource ID, because setImageResource loads it as
            // one.
            item_img.setImageResource(items.get(position).getImage());

        }
    }

}

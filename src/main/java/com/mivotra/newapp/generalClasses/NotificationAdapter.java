/*
 * Shows NewsItem_DTO entries in item_notification rows, each with a title and a brief description.
 * The description view is hidden when its text is empty. The adapter sets no click handling.
 */
package com.mivotra.newapp.generalClasses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mivotra.newapp.CutsomViews.CustomTextViewLight;
import com.mivotra.newapp.Modules.NewsItem_DTO;
import com.mivotra.newapp.R;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    List<NewsItem_DTO> items;

    public NotificationAdapter(Context context, List<NewsItem_DTO> items) {
        this.context = context;
        this.items = items;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        view = li.inflate(R.layout.item_notification, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;
        // Binding is only a refresh of text and visibility; no listener is attached.
        viewHolder.showDetails(position);


    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public CustomTextViewLight tv_title_item;

        public CustomTextViewLight tv_content;



        public ViewHolder(View view) {
            super(view);
            tv_title_item =  view.findViewById(R.id.tv_title_notifi);
            tv_content =  view.findViewById(R.id.tv_content_notifi);

        }

        public void showDetails(int position) {
            tv_title_item.setText(items.get(position).getNews_Title());
            // isEmpty is called directly on the description, so each item must supply a non-null
            // brief description.
            if (items.get(position).getNews_BreifDescription().isEmpty()){
                tv_content.setVisibility(View.GONE);
            }else {
                // Visibility is set in both branches because a recycled holder may still be GONE
                // from an item with an empty description.
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setText(items.get(position).getNews_BreifDescription());
            }


        }
    }
}

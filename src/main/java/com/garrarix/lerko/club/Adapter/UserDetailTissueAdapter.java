/*
 * Fills one item_user_detail_tissue row per UserDetailTissueItem. Glide loads the icon into a
 * round image with tissue_icon as placeholder, and the name and position fill the text views. The
 * click listener is attached once per holder at creation and reads the holder's adapter position
 * at tap time, so a recycled row opens the item it currently shows. The item's id goes to
 * TissueDetail as "tissue_id".
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.Activity.TissueDetail;
import com.garrarix.lerko.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The tissues on a user's profile with the position held in each. A tap opens the tissue.
 */
public class UserDetailTissueAdapter extends RecyclerView.Adapter<UserDetailTissueAdapter.ViewHolder> {
    /**
     * Replaced by the caller's list in the constructor and kept by reference, not copied.
     */
    private List<UserDetailTissueItem> list = new ArrayList<>();
    private Context context;

    public UserDetailTissueAdapter(Context context, List<UserDetailTissueItem> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        CircleImageView icon;
        TextView name;
        TextView position;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            icon = view.findViewById(R.id.item_user_detail_tissue_icon);
            name = view.findViewById(R.id.item_user_detail_tissue_name);
            position = view.findViewById(R.id.item_user_detail_tissue_position);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_detail_tissue, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index comes from the holder at tap time rather than from the position given
                // at bind.
                UserDetailTissueItem item = list.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(view.getContext(), TissueDetail.class);
                intent.putExtra("tissue_id", item.getId());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserDetailTissueItem item = list.get(position);
        Glide.with(context).load(item.getIcon()).placeholder(R.drawable.tissue_icon).into(holder.icon);
        holder.name.setText(item.getName());
        // The position text is whatever string the item holds; nothing here formats it.
        holder.position.setText(item.getPosition());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

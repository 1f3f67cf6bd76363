/*
 * Binds each TissueSearchItem to an item_tissue_search row. Glide loads the picture into a round
 * icon, and the name, user and describe fields fill the text views. One click listener per holder
 * is set when the holder is created. It resolves the tapped row at tap time and opens TissueDetail
 * with that item's id under "tissue_id", the same extra key TissueAdapter uses.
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
 * Tissues found by name: icon, name, leader and description. A tap opens the tissue.
 */
public class TissueSearchAdapter extends RecyclerView.Adapter<TissueSearchAdapter.ViewHolder> {
    /**
     * Set to the caller's list by the constructor. The adapter keeps that reference, so the
     * caller's later edits to it are what the rows show once the adapter is notified.
     */
    private List<TissueSearchItem> list = new ArrayList<>();
    private Context context;

    public TissueSearchAdapter(Context context, List<TissueSearchItem> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        CircleImageView icon;
        TextView name;
        TextView user;
        TextView describe;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            icon = view.findViewById(R.id.item_tissue_search_icon);
            name = view.findViewById(R.id.item_tissue_search_name);
            user = view.findViewById(R.id.item_tissue_search_user);
            describe = view.findViewById(R.id.item_tissue_search_describe);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tissue_search, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tapped while the list is being reloaded has no position yet.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Looked up only after the NO_POSITION check, so the index falls within the list.
                TissueSearchItem item = list.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(view.getContext(), TissueDetail.class);
                intent.putExtra("tissue_id", item.getId());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TissueSearchItem item = list.get(position);
        // tissue_icon fills the circle until the picture arrives.
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.tissue_icon).into(holder.icon);
        holder.name.setText(item.getName());
        holder.user.setText(item.getUser());
        holder.describe.setText(item.getDescribe());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

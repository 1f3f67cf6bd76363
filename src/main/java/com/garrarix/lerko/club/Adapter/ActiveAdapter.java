/*
 * Shows a list of ActiveItem rows in a RecyclerView and opens ActiveDetail for the tapped row.
 * onCreateViewHolder inflates item_active and attaches one click listener per holder, and that
 * listener finds its item at tap time. onBindViewHolder fills the texts, then picks the background
 * and the visible fields from the item's status. The adapter reads the caller's list directly, so
 * the caller must notify it after changing that list.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrarix.lerko.club.Activity.ActiveDetail;
import com.garrarix.lerko.club.R;

import java.util.ArrayList;
import java.util.List;

public class ActiveAdapter extends RecyclerView.Adapter<ActiveAdapter.ViewHolder> {
    /**
     * Replaced by the constructor argument. The adapter keeps that reference, not a copy, so
     * getItemCount and clicks see the caller's later changes.
     */
    private List<ActiveItem> list = new ArrayList<>();

    public ActiveAdapter(List<ActiveItem> list) {
        this.list = list;
    }

    /**
     * Finds each row view once per inflated row, so binding does no view lookups. activeDateText
     * and activeTissueText are hidden and shown together with date and tissue.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView activeName;
        TextView activeDate;
        TextView activeAddress;
        TextView activeTissue;
        TextView activeDetails;
        RelativeLayout relativeLayout;
        TextView activeDateText;
        TextView activeTissueText;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            activeName = view.findViewById(R.id.active_name);
            activeDate = view.findViewById(R.id.active_date);
            activeAddress = view.findViewById(R.id.active_address);
            activeTissue = view.findViewById(R.id.active_tissue);
            activeDetails = view.findViewById(R.id.active_details);
            relativeLayout = view.findViewById(R.id.active_background);
            activeDateText = view.findViewById(R.id.active_date_text);
            activeTissueText = view.findViewById(R.id.active_tissue_text);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active,parent,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time rather than captured at creation, because the holder is reused
                // for other positions as the list scrolls.
                int position = viewHolder.getAdapterPosition();
                // A row tapped while the list is being reloaded has no position yet.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                ActiveItem activeItem = list.get(position);
                Intent intent = new Intent(view.getContext(), ActiveDetail.class);
                // ActiveDetail receives the row's id as "active_id" and its int status as
                // "status".
                intent.putExtra("active_id",activeItem.getId());
                intent.putExtra("status",activeItem.getStatus());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActiveItem activeItem = list.get(position);
        holder.activeName.setText(activeItem.getActiveName());
        holder.activeDate.setText(activeItem.getActiveDate());
        holder.activeAddress.setText(activeItem.getActiveAddress());
        holder.activeTissue.setText(activeItem.getActiveTissue());
        holder.activeDetails.setText(activeItem.getActiveDetails());
        // Status 3 replaces the item's own background with the gray shape, and any other status
        // uses the drawable resource id the item carries. Both branches set a value, or a recycled
        // holder would keep the previous row's background.
        if (activeItem.getStatus()==3){
            holder.relativeLayout.setBackgroundResource(R.drawable.shape_item_gray);
        }else {
            holder.relativeLayout.setBackgroundResource(activeItem.getActiveBackground());
        }
        // Status 2 hides date, tissue and their companion views. Every other status shows them
        // again, which a reused holder needs after it has shown a status-2 row.
        if(activeItem.getStatus()==2){
            holder.activeDate.setVisibility(View.GONE);
            holder.activeDateText.setVisibility(View.GONE);
            holder.activeTissue.setVisibility(View.GONE);
            holder.activeTissueText.setVisibility(View.GONE);
        }else {
            holder.activeDate.setVisibility(View.VISIBLE);
            holder.activeDateText.setVisibility(View.VISIBLE);
            holder.activeTissue.setVisibility(View.VISIBLE);
            holder.activeTissueText.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

}

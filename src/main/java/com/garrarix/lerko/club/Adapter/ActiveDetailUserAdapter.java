/*
 * Adapts a list of participant items to a RecyclerView. Each row is inflated from
 * item_active_detail_user, its avatar is loaded by Glide with a default image shown until it
 * arrives, and its name is set. The click listener is attached once per holder at creation and
 * reads the holder's current position on each tap. The tap opens UserShowDetail with the user id
 * and the activity id as extras.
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
import com.garrarix.lerko.club.Activity.UserShowDetail;
import com.garrarix.lerko.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Participants of an activity, side by side: avatar and name. A tap opens that user's profile.
 */
public class ActiveDetailUserAdapter extends RecyclerView.Adapter<ActiveDetailUserAdapter.ViewHolder> {
    /**
     * The constructor replaces this empty list with its argument, so the caller's list is the one
     * shown. A change to it needs a notify call from the caller.
     */
    private List<ActiveDetailUserItem> list = new ArrayList<>();
    private Context context;

    public ActiveDetailUserAdapter(Context context, List<ActiveDetailUserItem> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        CircleImageView icon;
        TextView name;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            icon = view.findViewById(R.id.item_active_detail_user_icon);
            name = view.findViewById(R.id.item_active_detail_user_name);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_detail_user, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Set at creation rather than in onBindViewHolder, so each holder gets one listener
        // however often it is rebound.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at tap time rather than at creation, so taps after inserts or
                // removals pick the row that is shown now.
                ActiveDetailUserItem item = list.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(view.getContext(), UserShowDetail.class);
                intent.putExtra("user_id", item.getId());
                intent.putExtra("active_id", item.getActiveId());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActiveDetailUserItem item = list.get(position);
        // Glide shows default_icon until the head picture loads, and ties the load to the given
        // context.
        Glide.with(context).load(item.getHeadPic()).placeholder(R.drawable.default_icon).into(holder.icon);
        holder.name.setText(item.getName());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

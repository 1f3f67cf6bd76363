/*
 * Shows activity cards on the home page and opens ActiveDetail for the tapped card.
 * onCreateViewHolder inflates item_home_page_active, gives the count view its fixed icon and
 * attaches one click listener per holder. onBindViewHolder then fills the texts and background
 * from a HomePageActiveItem. It hides the count and address views when their strings are empty.
 * The list passed to the constructor is held directly, not copied.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrarix.lerko.club.Activity.ActiveDetail;
import com.garrarix.lerko.club.R;

import java.util.List;

public class HomePageActiveAdapter extends RecyclerView.Adapter<HomePageActiveAdapter.ViewHolder> {
    private List<HomePageActiveItem> myActivities;

    public HomePageActiveAdapter(List<HomePageActiveItem> homePageActiveItems){
        myActivities = homePageActiveItems;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_page_active,parent,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The icon is the same on every card, so it is set once per holder here rather than on
        // each bind. setBounds gives it 50 by 50 pixels, which setCompoundDrawables needs in order
        // to draw it.
        Drawable numberIcon = view.getResources().getDrawable(R.drawable.active_icon);
        numberIcon.setBounds(0, 0, 50, 50);
        viewHolder.itemNumber.setCompoundDrawables(null, null, numberIcon, null);
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looked up at tap time, because the holder moves between positions as cards are
                // recycled.
                int position = viewHolder.getAdapterPosition();
                // A card tapped while the list is being reloaded has no position yet.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                HomePageActiveItem homePageActiveItem = myActivities.get(position);
                Intent intent = new Intent(view.getContext(), ActiveDetail.class);
                // Only the activity id is passed. Unlike ActiveAdapter, no status extra is sent.
                intent.putExtra("active_id",homePageActiveItem.getActiveId());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomePageActiveItem homePageActiveItem= myActivities.get(position);
        // An empty count string hides the count view, and the else branch makes a recycled card
        // show it again. getActivityNumber and getActivityAddress must not be null, because equals
        // is called on them.
        if (homePageActiveItem.getActivityNumber().equals("")){
            holder.itemNumber.setVisibility(View.GONE);
        }else {
            holder.itemNumber.setVisibility(View.VISIBLE);
        }
        // With no address, the address field is hidden and the name may grow to 20 ems, instead
        // of the layout's 10.
        if (homePageActiveItem.getActivityAddress().equals("")){
            holder.itemName.setMaxEms(20);
            holder.itemAddress.setVisibility(View.GONE);
        }else {
            holder.itemName.setMaxEms(10);
            holder.itemAddress.setVisibility(View.VISIBLE);
        }
        holder.itemName.setText(homePageActiveItem.getActivityName());
        holder.itemNumber.setText(homePageActiveItem.getActivityNumber());
        holder.itemSignTime.setText(homePageActiveItem.getActivitySignTime());
        holder.itemCarryTime.setText(homePageActiveItem.getActivityCarryTime());
        holder.itemAddress.setText(homePageActiveItem.getActivityAddress());
        holder.itemDepartment.setText(homePageActiveItem.getActivityDepartment());
        holder.itemJoinStatus.setText(homePageActiveItem.getActivityJoinStatus());
        // The item's int is used as a drawable resource id on the card's background view.
        holder.itemBackground.setBackgroundResource(homePageActiveItem.getActivityBackgroud());
    }

    @Override
    public int getItemCount() {
        return myActivities.size();
    }

    /**
     * Finds the card's views once per inflated card. itemBackground is a plain View because only
     * its background is ever set.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{

        View view;
        TextView itemName;
        TextView itemNumber;
        TextView itemSignTime;
        TextView itemCarryTime;
        TextView itemAddress;
        TextView itemDepartment;
        TextView itemJoinStatus;
        View itemBackground;
        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            itemName = itemView.findViewById(R.id.my_activity_name);
            itemNumber = itemView.findViewById(R.id.my_activity_number);
            itemSignTime = itemView.findViewById(R.id.my_activity_sign_time);
            itemCarryTime = itemView.findViewById(R.id.my_activity_carry_time);
            itemAddress = itemView.findViewById(R.id.my_activity_address);
            itemDepartment = itemView.findViewById(R.id.my_activity_department);
            itemJoinStatus = itemView.findViewById(R.id.my_activity_join_status);
            itemBackground = itemView.findViewById(R.id.item_background);
        }
    }
}

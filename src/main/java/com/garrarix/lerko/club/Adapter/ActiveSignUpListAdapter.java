/*
 * Lists the people signed up for an activity, each with avatar and name, and opens UserShowDetail
 * for the tapped person. Position 0 is drawn as the leader row with the sign-up count. Each later
 * row shows a signed-up mark or nothing, depending on its sign status. The Context passed in is
 * used only to start Glide image loads, while clicks start activities from the row's own context.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

public class ActiveSignUpListAdapter extends RecyclerView.Adapter<ActiveSignUpListAdapter.ViewHolder> {
    private List<ActiveSignUpListItem> list = new ArrayList<>();
    private Context context;

    public ActiveSignUpListAdapter(Context context,List<ActiveSignUpListItem> list){
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        CircleImageView icon;
        TextView name;
        TextView isFirst;
        TextView number;
        TextView leader;
        TextView signSuccess;

        public ViewHolder(View view){
            super(view);
            this.view = view;
            icon = view.findViewById(R.id.active_sign_up_icon);
            leader = view.findViewById(R.id.active_sign_up_leader);
            name = view.findViewById(R.id.active_sign_up_name);
            number = view.findViewById(R.id.active_sign_up_number);
            signSuccess = view.findViewById(R.id.active_sign_up_success);
            isFirst = view.findViewById(R.id.active_sign_up_is_first);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_sign_up_list,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ActiveSignUpListItem item = list.get(position);
        // Glide shows default_icon until the picture at getPic has loaded.
        Glide.with(context).load(item.getPic()).placeholder(R.drawable.default_icon).into(holder.icon);
        holder.name.setText(item.getName());
        // The row at position 0 is treated as the leader whatever its data. Every branch sets all
        // optional views, so a recycled holder drops its previous row's state.
        if (position==0){
            holder.leader.setVisibility(View.VISIBLE);
            holder.isFirst.setVisibility(View.VISIBLE);
            holder.number.setVisibility(View.VISIBLE);
            holder.signSuccess.setVisibility(View.GONE);
            // For example, sign number 3 and total 10 give "3/10".
            holder.number.setText(item.getSignNumber()+"/"+item.getTotalNumber());
            Drawable numberIcon = holder.view.getResources().getDrawable(R.drawable.active_icon_black);
            // setCompoundDrawables draws with the drawable's own bounds, so without setBounds the
            // icon would have no size. Here it is 50 by 50 pixels.
            numberIcon.setBounds(0, 0, 50, 50);
            holder.number.setCompoundDrawables(null, null, numberIcon, null);
        }else {
            // Any sign status other than "0" counts as signed up. getSignStatus must not be null
            // for rows after the first.
            if (!item.getSignStatus().equals("0")){
                holder.leader.setVisibility(View.GONE);
                holder.isFirst.setVisibility(View.GONE);
                holder.number.setVisibility(View.GONE);
                Drawable signedIcon = holder.view.getResources().getDrawable(R.drawable.have_sign_up);
                signedIcon.setBounds(0, 0, 50, 50);
                holder.signSuccess.setCompoundDrawables(null,null,signedIcon,null);
                holder.signSuccess.setVisibility(View.VISIBLE);
            }else {
                holder.leader.setVisibility(View.GONE);
                holder.isFirst.setVisibility(View.GONE);
                holder.number.setVisibility(View.GONE);
                holder.signSuccess.setVisibility(View.GONE);
            }

        }

        // Set on every bind, not once per holder, so the listener captures the item now shown and
        // replaces the one from the holder's previous row.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), UserShowDetail.class);
                // UserShowDetail receives both the person's id and the activity id.
                intent.putExtra("user_id",item.getId());
                intent.putExtra("active_id",item.getActiveId());
                view.getContext().startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

/*
 * Lists TissueMemberItem entries as avatar and name, and marks position 0 with the leader and
 * isFirst views. Rows have no click handling. The Context passed in serves only the Glide loads.
 * The list is held directly, not copied.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class TissueMemberAdapter extends RecyclerView.Adapter<TissueMemberAdapter.ViewHolder> {
    private List<TissueMemberItem> list = new ArrayList<>();
    private Context context;

    public TissueMemberAdapter(Context context,List<TissueMemberItem> list){
        this.context = context;
        this.list = list;
    }

    static  class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        CircleImageView icon;
        TextView name;
        TextView isLeader;
        TextView isFirst;

        public ViewHolder(View view){
            super(view);
            this.view = view;
            icon = view.findViewById(R.id.tissue_member_icon);
            name = view.findViewById(R.id.tissue_member_name);
            isLeader = view.findViewById(R.id.tissue_member_leader);
            isFirst = view.findViewById(R.id.tissue_member_is_first);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tissue_member,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TissueMemberItem memberItem = list.get(position);
        // Glide loads getPic into the round image view with no placeholder.
        Glide.with(context).load(memberItem.getPic()).into(holder.icon);
        holder.name.setText(memberItem.getName());
        // The first position gets both marks whatever its data. The else branch hides them again,
        // so a recycled holder that showed row 0 does not keep them.
        if (position==0){
            holder.isLeader.setVisibility(View.VISIBLE);
            holder.isFirst.setVisibility(View.VISIBLE);
        }else {
            holder.isFirst.setVisibility(View.GONE);
            holder.isLeader.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

/*
 * Inflates one item_tissue row per TissueItem of the given list and fills its three text views on
 * bind. The click listener is attached once per holder in onCreateViewHolder. It looks up the
 * row's item at tap time through getAdapterPosition, so it follows the holder through recycling.
 * The tapped item's id travels to TissueDetail as the "tissue_id" extra.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrarix.lerko.club.Activity.TissueDetail;
import com.garrarix.lerko.club.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's tissues with the position held in each. A tap opens the tissue.
 */
public class TissueAdapter extends RecyclerView.Adapter<TissueAdapter.ViewHolder> {
    /**
     * Replaced by the constructor's list. The adapter holds the caller's list itself, so changes
     * made there show once the adapter is notified.
     */
    private List<TissueItem> list = new ArrayList<>();

    public TissueAdapter(List<TissueItem> list) {
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView name;
        TextView position;
        TextView describe;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            name = view.findViewById(R.id.item_tissue_name);
            position = view.findViewById(R.id.item_tissue_position);
            describe = view.findViewById(R.id.item_tissue_describe);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tissue, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // Listening on the whole row view makes the entire row the tap target, not only its texts.
        viewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A row tapped while the list is being reloaded has no position yet.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                // Read at tap time rather than captured at creation, since the holder may since
                // have been bound to another row.
                TissueItem item = list.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(view.getContext(), TissueDetail.class);
                intent.putExtra("tissue_id", item.getTissueId());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Bind only sets text; the click behaviour stays as it was set when the holder was
        // created.
        TissueItem item = list.get(position);
        holder.name.setText(item.getTissueName());
        holder.position.setText(item.getPositionName());
        holder.describe.setText(item.getDescribe());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

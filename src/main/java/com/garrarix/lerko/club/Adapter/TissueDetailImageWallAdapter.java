/*
 * Loads each picture URL of the list into a row ImageView with Glide, showing active_icon_black
 * until the picture arrives. The tap listener is set once per holder. It sends the whole list plus
 * the tapped index to PhotoShowActivity, which reads them as the "photos" and "position" extras.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.View.PhotoShowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of pictures. A tap shows all of them full screen, starting at the tapped one.
 */
public class TissueDetailImageWallAdapter extends RecyclerView.Adapter<TissueDetailImageWallAdapter.ViewHolder> {
    private List<String> list = new ArrayList<>();
    private Context context;

    public TissueDetailImageWallAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.item_image_wall_image);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_wall, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(view.getContext(), PhotoShowActivity.class);
                // putStringArrayListExtra needs an ArrayList, so the list is copied into one. The
                // viewer gets every picture, not only the tapped one.
                intent.putStringArrayListExtra("photos", new ArrayList<>(list));
                // The holder's adapter position at tap time. With pictures A, B and C and a tap on
                // B, the viewer opens at index 1.
                intent.putExtra("position", viewHolder.getAdapterPosition());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(list.get(position)).placeholder(R.drawable.active_icon_black).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

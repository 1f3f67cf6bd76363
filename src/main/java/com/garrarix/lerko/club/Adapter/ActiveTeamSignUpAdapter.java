/*
 * Each row binds an EditText to one ActiveTeamItem of the list passed in. The adapter keeps that
 * list by reference rather than copying it, so edits land in the caller's own objects.
 * onCreateViewHolder attaches one TextWatcher per holder for the holder's whole life, and
 * onBindViewHolder swaps the holder's item underneath it. After each change the watcher copies the
 * text into whichever item the holder points at. The order of steps in a bind stops the code's own
 * setText from being recorded as typed input.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.garrarix.lerko.club.Activity.ActiveTeamSignUp;
import com.garrarix.lerko.club.R;

import java.util.ArrayList;
import java.util.List;

/**
 * One mobile field a team member slot. What is typed is written back to the row's item, so the
 * screen reads the numbers from its list.
 */
public class ActiveTeamSignUpAdapter extends RecyclerView.Adapter<ActiveTeamSignUpAdapter.ViewHolder> {
    private List<ActiveTeamItem> list = new ArrayList<>();
    private Context context;

    public ActiveTeamSignUpAdapter(Context context, List<ActiveTeamItem> list) {
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        EditText mobile;
        /**
         * The item this row currently edits. It is null while a bind is in progress, so the
         * watcher skips writes during that time.
         */
        ActiveTeamItem item;

        public ViewHolder(View view) {
            super(view);
            mobile = view.findViewById(R.id.item_active_team_mobile);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_active_team_sign_up, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The holder's current item is read at each change, because recycling rebinds the field.
        viewHolder.mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (viewHolder.item != null) {
                    viewHolder.item.setMobile(editable.toString());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActiveTeamItem item = list.get(position);
        // Cleared first because setText below fires the watcher. Without this, the new row's text
        // would be written into the item this holder showed before it was recycled.
        holder.item = null;
        holder.mobile.setText(item.getMobile());
        // The hint is chosen by comparing the item's flag to REQUIRED_MOBILE. The number passed to
        // the string is position + 1, so the first row, at position 0, gets 1.
        holder.mobile.setHint(context.getString(item.getIsRequire().equals(ActiveTeamSignUp.REQUIRED_MOBILE) ? R.string.team_mobile_required : R.string.team_mobile_optional, position + 1));
        // Only from here on does the watcher write into this item, so typing after the bind
        // updates the right entry.
        holder.item = item;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}

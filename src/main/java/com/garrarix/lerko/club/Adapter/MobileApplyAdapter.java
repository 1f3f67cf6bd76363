/*
 * Lists incoming applications with avatar, name, message and source, and lets the user agree to or
 * ignore each one. Binding shows either the two buttons or a fixed result text, depending on the
 * item's status string. A button press calls setStatus, which posts the choice to the server. On a
 * 200 code it stores the new status in each matching item and redraws the list. Tapping the name
 * opens UserShowDetail for the applicant. The caller's list is held directly, so setStatus changes
 * the caller's items too.
 */
package com.garrarix.lerko.club.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.Activity.UserShowDetail;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.MobileApplyCheckRequest;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MobileApplyAdapter extends RecyclerView.Adapter<MobileApplyAdapter.ViewHolder> {
    private List<MobileApplyItem> list = new ArrayList<>();
    /**
     * Used for Glide loads, for building the request and for toasts.
     */
    private Context context;

    public MobileApplyAdapter(Context context,List<MobileApplyItem> list){
        this.context = context;
        this.list = list;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{
        View view;
        CircleImageView icon;
        TextView name;
        TextView msg;
        TextView source;
        TextView haveAgree;
        Button agree;
        Button disagree;

        public ViewHolder(View view){
            super(view);
            this.view = view;
            icon = view.findViewById(R.id.item_mobile_apply_icon);
            name = view.findViewById(R.id.item_mobile_apply_name);
            msg = view.findViewById(R.id.item_mobile_apply_content);
            source = view.findViewById(R.id.item_mobile_apply_source);
            haveAgree = view.findViewById(R.id.item_mobile_apply_have_agree);
            agree = view.findViewById(R.id.item_mobile_apply_agree);
            disagree = view.findViewById(R.id.item_mobile_apply_disagree);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_mobile_apply,parent,false);
        // The name listener is attached once per holder and reads the position at tap time,
        // because the holder is reused for other rows.
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // A name tapped while the list is being rebound has no position yet.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                MobileApplyItem item = list.get(position);
                Intent intent = new Intent(view.getContext(),UserShowDetail.class);
                // The applicant's id comes from getUserIdTwo, the same value setStatus sends to
                // the server.
                intent.putExtra("user_id",item.getUserIdTwo());
                view.getContext().startActivity(intent);
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final MobileApplyItem item = list.get(position);
        Glide.with(context).load(item.getPic()).into(holder.icon);
        holder.name.setText(item.getName());
        holder.msg.setText(item.getMsg());
        holder.source.setText(item.getSource());
        // Statuses "1" and "2" both hide the buttons and show the result field with its fixed
        // text. getStatus must not be null.
        if (item.getStatus().equals("1")){
            holder.haveAgree.setVisibility(View.VISIBLE);
            holder.haveAgree.setText("已同意");
            holder.agree.setVisibility(View.GONE);
            holder.disagree.setVisibility(View.GONE);
        }else if (item.getStatus().equals("2")) {
            holder.haveAgree.setVisibility(View.VISIBLE);
            holder.haveAgree.setText("已忽略");
            holder.agree.setVisibility(View.GONE);
            holder.disagree.setVisibility(View.GONE);
        }else {
            holder.haveAgree.setVisibility(View.GONE);
            holder.agree.setVisibility(View.VISIBLE);
            holder.disagree.setVisibility(View.VISIBLE);
        }

        // Set on each bind so they capture the current item and holder. Agree sends "1" and
        // disagree sends "2", each with the applicant id and the application id.
        holder.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStatus(item.getUserIdTwo(),"1",item.getId(),holder.agree,holder.disagree,holder.haveAgree);
            }
        });
        holder.disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setStatus(item.getUserIdTwo(),"2",item.getId(),holder.agree,holder.disagree,holder.haveAgree);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Sends the chosen status for application id to the check endpoint, with the token that Login
     * stored. On success it keeps the status in the item and updates the three views passed in.
     */
    public void setStatus(final String userIdTwo, final String status, final String id, final TextView agree, final TextView disagree, final TextView haveAgree){
        // Utils builds the request interface from the context. The last argument of the call names
        // the server path.
        MobileApplyCheckRequest request = Utils.getApi(context,MobileApplyCheckRequest.class);
        // The request runs on a new thread. The final observeOn delivers onNext and onError on the
        // Android main thread, so those callbacks may touch views.
        request.getResult(Utils.getToken(context),userIdTwo,status,id,"User/User/mobileApplyCheck")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are shown. The buttons stay, so the user can press again.
                        Log.d("Robin",String.valueOf(e.getMessage()));
                        // The toast text is fixed. The error message goes only to the debug log.
                        Utils.showToast(context,"请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // Any code other than 200 leaves items and views unchanged and shows the
                        // server's msg as a toast.
                        if (simpleResponse.code == 200){
                            // Matches the bind logic: "1" sets the agreed text and any other status
                            // the ignored text. The item keeps the status, so a later bind of its
                            // row, in this holder or another, shows the same.
                            for (MobileApplyItem item : list) {
                                // Every item with a matching id is updated, so duplicate entries
                                // for one application change together. getId must not be null.
                                if (item.getId().equals(id)) {
                                    item.setStatus(status);
                                }
                            }
                            // Rebinds every row from the items, so each row that shows this
                            // application picks up the new status.
                            notifyDataSetChanged();
                            if (status.equals("1")){
                                haveAgree.setVisibility(View.VISIBLE);
                                haveAgree.setText("已同意");
                                agree.setVisibility(View.GONE);
                                disagree.setVisibility(View.GONE);
                            }else {
                                haveAgree.setVisibility(View.VISIBLE);
                                haveAgree.setText("已忽略");
                                agree.setVisibility(View.GONE);
                                disagree.setVisibility(View.GONE);
                            }
                        }else {
                            Utils.showToast(context,simpleResponse.msg);
                        }
                    }
                });
    }

}

/*
 * Lists the members of one tissue in a pull-to-refresh list; the tissue id comes from the
 * "tissue_id" intent extra. onCreate gives a TissueMemberAdapter the activity's list and runs
 * initData. Each refresh cancels the pending call, empties the list and runs initData again.
 * initData sends the token, the id, a fixed "3" and an endpoint path. On code 200 it appends one
 * TissueMemberItem per entry of data.list. Callbacks arrive on the main thread, so the list and
 * the views are only changed there.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Adapter.TissueMemberAdapter;
import com.garrarix.lerko.club.Adapter.TissueMemberItem;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.TissueMemberRequest;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.TissueMemberList;
import com.garrarix.lerko.club.Http.Response.TissueMemberResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TissueMember extends AppCompatActivity {
    @BindView(R.id.tissue_member_rv)
    RecyclerView recyclerView;
    @BindView(R.id.tissue_member_sr)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter holds this same instance; the list only grows in onNext and only shrinks in the
     * refresh listener.
     */
    private List<TissueMemberItem> list = new ArrayList<>();
    private TissueMemberAdapter adapter;
    /**
     * The list request in flight, cancelled by a refresh so that its rows are not added twice.
     */
    private Subscription subscription;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tissue_member);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this,R.color.system_white);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new TissueMemberAdapter(this,list);
        recyclerView.setAdapter(adapter);
        initData();
        // Load-more is turned off because initData always repeats the same whole request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared first, and the request in flight cancelled, because onNext
                // only appends; without this, each refresh would duplicate the members. The
                // indicator closes when the reply arrives.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                list.clear();
                adapter.notifyDataSetChanged();
                initData();
            }
        });
    }

    @OnClick(R.id.tissue_member_back)
    public void back(){
        finish();
    }

    public void initData(){
        Log.d("DevLog",getIntent().getStringExtra("tissue_id"));
        TissueMemberRequest request = Utils.getApi(this, TissueMemberRequest.class);
        // The extra is read again on each call, so every refresh queries the same id. The
        // Subscription is stored so the refresh listener can cancel it.
        subscription = request.getTissueMember(Utils.getToken(this),getIntent().getStringExtra("tissue_id"),"3","Tissue/User/getTissueMember")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<TissueMemberList>>() {
                    @Override
                    public void onCompleted() {
                        // finishRefresh runs here and in onError, so the indicator closes either
                        // way.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        smartRefreshLayout.finishRefresh();
                        Utils.showToast(TissueMember.this,"请求失败");
                    }

                    @Override
                    public void onNext(BaseResponse<TissueMemberList> response) {
                        // Any other code leaves the list as it is, which is empty after a refresh,
                        // and shows the server's msg.
                        if(response.code==200){
                            // Each member is copied field by field: picture, name, position id and
                            // position name pass through unchanged.
                            for(TissueMemberResponse tissueItem:response.data.list){
                                TissueMemberItem item = new TissueMemberItem();
                                item.setPic(tissueItem.head_pic);
                                item.setName(tissueItem.name);
                                item.setPositionId(tissueItem.position_id);
                                item.setPositionName(tissueItem.position_name);
                                list.add(item);
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            Utils.showToast(TissueMember.this,response.msg);
                        }
                    }
                });
    }
}

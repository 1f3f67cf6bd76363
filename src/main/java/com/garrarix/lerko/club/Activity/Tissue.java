/*
 * Shows the current user's tissues in a pull-to-refresh list. onCreate binds the views and gives a
 * TissueAdapter the activity's own list, then calls initData for the first load. Each refresh
 * empties that list and calls initData again. initData turns each TissueResponse in a code-200
 * reply into a TissueItem, appends it and notifies the adapter; any other code shows the reply's
 * msg. All callbacks are delivered on the main thread, so the shared list and the views are only
 * changed there.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Adapter.TissueAdapter;
import com.garrarix.lerko.club.Adapter.TissueItem;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.MyTissueRequest;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.TissueResponse;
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

public class Tissue extends AppCompatActivity {
    @BindView(R.id.tissue_recycler_view)
    RecyclerView tissueRv;
    @BindView(R.id.tissue_sr)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The adapter holds this same instance, so every change here must be followed by a notify call
     * to keep the rows in step.
     */
    private List<TissueItem> list = new ArrayList<>();
    private TissueAdapter adapter;
    /**
     * The list request in flight, cancelled by a refresh so that its rows are not added twice.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tissue);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this,R.color.system_white);
        // On API 23 and later, dark status-bar icons are requested so they stay visible over the
        // white bar set just above; older versions skip the flag.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        tissueRv.setLayoutManager(manager);
        adapter = new TissueAdapter(list);
        tissueRv.setAdapter(adapter);
        // The first load runs before the refresh listener is attached; its completion still calls
        // finishRefresh.
        initData();
        // Only pull-down refresh is used; initData sends no paging arguments, so each call fetches
        // the same whole list.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied first, and the request in flight cancelled, because onNext
                // only appends; without this, a reload would add the same tissues again. The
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

    @OnClick(R.id.tissue_back)
    public void tissueBack(){
        finish();
    }

    @OnClick(R.id.tissue_search)
    public void tissueSearch(){
        Intent intent = new Intent(this,TissueSearch.class);
        startActivity(intent);
    }

    public void initData(){
        MyTissueRequest request = Utils.getApi(this,MyTissueRequest.class);
        // The Subscription is kept so that a refresh can cancel this call. The last observeOn
        // decides where callbacks run, so onNext, onError and onCompleted all run on the main
        // thread, where the views and the list may be touched.
        subscription = request.myTissue(Utils.getToken(this),"Tissue/User/myTissue")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<TissueResponse>>() {
                    @Override
                    public void onCompleted() {
                        // Closes the pull indicator after a normal reply; onError closes it as
                        // well, so a failed reload does not leave it open.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        smartRefreshLayout.finishRefresh();
                        Utils.showToast(Tissue.this,"请求失败");
                    }

                    @Override
                    public void onNext(BaseListResponse<TissueResponse> response) {
                        // Only code 200 counts as success. Any other code leaves the list as it is
                        // and shows the server's msg. An empty data list adds nothing, and the
                        // screen stays empty.
                        if(response.code==200){
                            for(TissueResponse tissue:response.data){
                                TissueItem myTissue = new TissueItem();
                                myTissue.setTissueName(tissue.tissue_name);
                                myTissue.setPositionName(tissue.position_name);
                                myTissue.setDescribe(tissue.tissue_describe);
                                myTissue.setTissueId(tissue.tissue_id);
                                list.add(myTissue);
                            }
                            // Called once after all rows are appended, so the list redraws a
                            // single time per reply.
                            adapter.notifyDataSetChanged();
                        }else {
                            Utils.showToast(Tissue.this,response.msg);
                        }
                    }
                });
    }
}

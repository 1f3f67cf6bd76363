/*
 * Lists the people signed up for one activity and supports pull-to-refresh. onCreate hands the
 * shared list to the adapter, loads the data once, and sets a refresh handler that cancels any
 * request in flight, empties the list and loads again. initData stores its Subscription so that a
 * refresh can cancel it. Each 200 reply appends one row per returned entry and notifies the
 * adapter, and the refresh indicator is closed on completion or on error.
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

import com.garrarix.lerko.club.Adapter.ActiveSignUpListAdapter;
import com.garrarix.lerko.club.Adapter.ActiveSignUpListItem;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ActiveSignUpListRequest;
import com.garrarix.lerko.club.Http.Response.ActiveSignUpListResponse;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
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

public class ActiveSignUpList extends AppCompatActivity {

  public String token;
  private String activeId;
  @BindView(R.id.active_sign_up_rv)
  RecyclerView recyclerView;

  @BindView(R.id.active_sign_up_sr)
  SmartRefreshLayout smartRefreshLayout;
  /**
   * Owned by this activity and also held by the adapter, so changes made here appear after
   * notifyDataSetChanged; it starts empty.
   */
  private List<ActiveSignUpListItem> list = new ArrayList<>();
  private ActiveSignUpListAdapter adapter;
  /**
   * The list request in flight, cancelled by a refresh so that its rows are not added twice.
   */
  private Subscription subscription;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_active_sign_up_list);
    ButterKnife.bind(this);

    //设置状态栏为白色背景、深色字体
    Utils.setStatusBarColor(this, R.color.system_white);
    if (android.os.Build.VERSION.SDK_INT >= 23) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    token = Utils.getToken(this);
    activeId = getIntent().getStringExtra("active_id");
    // The layout manager and adapter are attached before initData, so the first reply has a view
    // to fill.
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ActiveSignUpListAdapter(this, list);
    recyclerView.setAdapter(adapter);
    initData();
    //刷新
    smartRefreshLayout.setEnableLoadMore(false);
    smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing first, and cancelling the request in flight, keeps a refresh from appending a
        // second copy of every row. The indicator closes when the reply arrives.
        if (subscription != null) {
          // An unsubscribed request delivers nothing more, so its rows cannot land in the cleared
          // list.
          subscription.unsubscribe();
        }
        list.clear();
        // Notifying right after clearing keeps the adapter's count in step with the now empty list
        // until new rows arrive.
        adapter.notifyDataSetChanged();
        initData();
      }

    });
  }

  @OnClick(R.id.sign_up_back)
  public void back() {
    finish();
  }

  public void initData() {
    ActiveSignUpListRequest request = Utils.getApi(this, ActiveSignUpListRequest.class);
    // Assigning here replaces the previous Subscription; the refresh handler is the only place
    // that cancels it.
    subscription = request.getActiveSignPeople(token, activeId, "Active/Active/getActiveSignPeople")
        .subscribeOn(Schedulers.newThread())
        .observeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new rx.Subscriber<BaseListResponse<ActiveSignUpListResponse>>() {
                     @Override
                     public void onCompleted() {
                       // Closes the refresh indicator once the reply has been delivered, whether
                       // or not its code was 200.
                       smartRefreshLayout.finishRefresh();
                     }

                     @Override
                     public void onError(Throwable e) {
                       Log.d("Robin", "List" + e.getMessage());
                       // Errors also close the indicator, so a failed refresh does not leave it
                       // spinning.
                       smartRefreshLayout.finishRefresh();
                       Utils.showToast(ActiveSignUpList.this, "请求失败");
                     }

                     @Override
                     public void onNext(BaseListResponse<ActiveSignUpListResponse> response) {
                       if (response.code == 200) {
                         // Rows are appended to whatever the list already holds; only the refresh
                         // handler empties it. For example, a reply with 3 entries adds 3 rows.
                         for (int i = 0; i < response.data.size(); i++) {
                           ActiveSignUpListItem item = new ActiveSignUpListItem();
                           ActiveSignUpListResponse activeItem = response.data.get(i);
                           item.setId(activeItem.id);
                           // activeId comes from the intent rather than the reply, so every row
                           // carries the activity being shown.
                           item.setActiveId(activeId);
                           item.setName(activeItem.name);
                           item.setPic(activeItem.pic);
                           item.setSignNumber(activeItem.sign);
                           item.setTotalNumber(activeItem.number);
                           item.setSignStatus(activeItem.sign_status);
                           list.add(item);
                         }
                         adapter.notifyDataSetChanged();
                       } else {
                         // A reply with a code other than 200 adds no rows, so the list keeps what
                         // it held, which after a refresh is nothing.
                         Utils.showToast(ActiveSignUpList.this, response.msg);
                       }
                     }
                   }

        );
  }

}

/*
 * Shows one paged list of activities from getActiveByStatus, with the second argument fixed at
 * "3", inside a SmartRefreshLayout that offers pull-to-refresh and load-more. onCreateView binds
 * the views, gives ActiveAdapter the list field, and loads page 1. After that, both gestures go
 * through initData with the current page number. Each reply becomes ActiveItem rows, all drawn
 * with the same gray background, which are appended on the main thread before the adapter is
 * notified. The page counter, list and subscription are shared by the listeners and callbacks, so
 * a refresh resets all three together.
 */
package com.garrarix.lerko.club.Fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garrarix.lerko.club.Adapter.ActiveAdapter;
import com.garrarix.lerko.club.Adapter.ActiveItem;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ActivesRequest;
import com.garrarix.lerko.club.Http.Response.Actives;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 已结束
 */

public class Finish extends Fragment {

    /**
     * Package-private so that Finish_ViewBinding can assign both view fields during
     * ButterKnife.bind.
     */
    @BindView(R.id.finish_recycler_view)
    RecyclerView finishRv;
    @BindView(R.id.finish_sr)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Handed to ActiveAdapter at creation and afterwards only cleared or appended to, never
     * replaced, with notifyDataSetChanged after each change.
     */
    private List<ActiveItem> list = new ArrayList<>();
    private ActiveAdapter activeAdapter;
    /**
     * Pages are 1-based; refresh sets this back to 1 and load-more increments it before
     * requesting. A failed load-more takes it back.
     */
    private int page = 1;

    /**
     * The page request in flight, cancelled by a refresh so that an older reply is not added to
     * the reloaded list.
     */
    private Subscription subscription;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finish, container, false);
        ButterKnife.bind(this, view);

        finishRv.setLayoutManager(new LinearLayoutManager(getContext()));
        activeAdapter = new ActiveAdapter(list);
        finishRv.setAdapter(activeAdapter);

        // The first page is requested before the listeners are attached; its reply is posted to
        // the main thread, so it cannot arrive before this method returns.
        initData(String.valueOf(page));

        // Stops load-more from firing while the rows do not fill the screen, for example when the
        // first page is short.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);

        /*刷新监听*/
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing first, and cancelling the request in flight, makes the reload replace
                // the rows instead of appending to them. The indicator closes when the reply
                // arrives.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                list.clear();
                activeAdapter.notifyDataSetChanged();
                page = 1;
                initData(String.valueOf(page));
            }
        });

        /*加载监听*/
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The counter moves before the request so that initData receives the new number;
                // after pages 1 and 2 have loaded, this asks for page 3.
                page++;
                initData(String.valueOf(page));
                // The footer closes as soon as the request is sent, not when the page arrives; the
                // reply's callbacks only call finishRefresh.
                smartRefreshLayout.finishLoadMore();
            }
        });

        return view;
    }

    /**
     * The parameter shadows the page field, so the callbacks below reach the counter through
     * Finish.this.page. The returned subscription replaces any earlier one, so a refresh can
     * cancel only the latest request.
     */
    public void initData(String page) {
        ActivesRequest request = Utils.getApi(getContext(), ActivesRequest.class);

        // Only the second argument differs from the other two list fragments. The last observeOn
        // puts every callback on the main thread, which the list and adapter updates require.
        subscription = request.getActiveByStatus(
                Utils.getToken(getContext()),
                "3",
                page,
                "10",
                "Active/User/getActiveByStatus")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<Actives>>() {
                    @Override
                    public void onCompleted() {
                        // Runs after a successful reply and closes the refresh header whichever
                        // gesture started the request; a cancelled subscription does not reach it.
                        smartRefreshLayout.finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed page is asked for again by the next load-more.
                        if (Finish.this.page > 1) {
                            Finish.this.page--;
                        }
                        // The header is closed here as well because onCompleted is not called
                        // after an error.
                        smartRefreshLayout.finishRefresh();
                        Utils.showToast(getContext(), "请求失败");
                    }

                    @Override
                    public void onNext(BaseListResponse<Actives> activesBaseListResponse) {
                        // Any other code leaves the list as it was and shows the server's msg.
                        // With code 200 and an empty data list, no rows are added but the adapter
                        // is still notified.
                        if (activesBaseListResponse.code == 200) {
                            for (int i = 0; i < activesBaseListResponse.data.size(); i++) {
                                Actives actives = activesBaseListResponse.data.get(i);

                                ActiveItem active = new ActiveItem();

                                active.setId(actives.id);
                                active.setActiveName(actives.active_name);
                                // The two sign fields are joined by a hyphen, so values "A" and
                                // "B" give "A-B".
                                active.setActiveDate(actives.sign_begin + "-" + actives.sign_end);
                                active.setActiveAddress(actives.address);
                                active.setActiveTissue(actives.tissue_name);
                                active.setActiveDetails(actives.detail);
                                // Unlike CarryOn and SignUp, every row here gets the same
                                // drawable, whatever its position.
                                active.setActiveBackground(R.drawable.shape_item_gray);
                                active.setStatus(1);

                                // Appending keeps earlier pages above the new ones after a
                                // load-more.
                                list.add(active);
                            }
                            activeAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showToast(getContext(), activesBaseListResponse.msg);
                        }
                    }
                });
    }
}

/*
 * Shows one paged list of activities from getActiveByStatus, with the second argument fixed at
 * "2", inside a SmartRefreshLayout that offers pull-to-refresh and load-more. onCreateView binds
 * the views, gives ActiveAdapter the list field, and requests page 1. After that, both gestures go
 * through initData with the current page number. Each reply is turned into ActiveItem rows,
 * appended to list on the main thread, and then the adapter is notified. The page counter, list
 * and subscription are shared by the listeners and the reply callbacks, so a refresh resets all
 * three together.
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
 * 开展中
 */
public class CarryOn extends Fragment {

    /**
     * Package-private rather than private so that CarryOn_ViewBinding can assign both view fields
     * during ButterKnife.bind.
     */
    @BindView(R.id.carry_on_recycler_view)
    RecyclerView carryOnRv;
    @BindView(R.id.carry_on_sr)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Handed to ActiveAdapter at creation and afterwards only cleared or appended to, never
     * replaced, with notifyDataSetChanged after each change.
     */
    private List<ActiveItem> list = new ArrayList<>();
    private ActiveAdapter activeAdapter;
    /**
     * Pages are 1-based; refresh resets to 1 and each load-more adds one before requesting. A
     * failed load-more takes it back.
     */
    private int page = 1;

    /**
     * The page request in flight, cancelled by a refresh so that an older reply is not added to
     * the reloaded list.
     */
    private Subscription subscription;

    /**
     * Row backgrounds are picked by position within a single reply: item i uses itemBack[i % 4].
     * In a page of ten, item 5 gets index 1 (shape_item_green), and every new page starts again at
     * shape_item_bule.
     */
    int[] itemBack = new int[]{
            R.drawable.shape_item_bule,
            R.drawable.shape_item_green,
            R.drawable.shape_item_orange,
            R.drawable.shape_item_red
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_carry_on, container, false);
        ButterKnife.bind(this, view);

        carryOnRv.setLayoutManager(new LinearLayoutManager(getContext()));
        activeAdapter = new ActiveAdapter(list);
        carryOnRv.setAdapter(activeAdapter);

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
     * The parameter shadows the page field, which is why the callbacks below reach the counter
     * through CarryOn.this.page. The returned subscription replaces any earlier one, so a refresh
     * can cancel only the latest request.
     */
    public void initData(String page) {
        ActivesRequest request = Utils.getApi(getContext(), ActivesRequest.class);

        // The token, the page and the fixed "10" and path string are sent with the status
        // argument, which is the only value that differs among the three list fragments. The last
        // observeOn puts every callback on the main thread, which the list and adapter updates
        // require.
        subscription = request.getActiveByStatus(
                Utils.getToken(getContext()),
                "2",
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
                        if (CarryOn.this.page > 1) {
                            CarryOn.this.page--;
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
                                // The shown date is the two sign fields joined by a hyphen, so
                                // values "A" and "B" give "A-B".
                                active.setActiveDate(actives.sign_begin + "-" + actives.sign_end);
                                active.setActiveAddress(actives.address);
                                active.setActiveTissue(actives.tissue_name);
                                active.setActiveDetails(actives.detail);
                                active.setActiveBackground(itemBack[i % itemBack.length]);
                                active.setStatus(1);

                                // Appending rather than replacing keeps earlier pages above the
                                // new ones after a load-more.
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

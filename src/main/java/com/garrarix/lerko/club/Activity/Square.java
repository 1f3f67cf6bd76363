/*
 * Shows a carousel of four fixed entries above a searchable list of activities that the server
 * returns fifteen at a time. Refresh, search typing and load-more all call initData with the
 * shared page and keyword, and each reply appends to activeList, which backs the RecyclerView
 * adapter. The Subscription of the last request is kept so that a refresh or a change of search
 * text can cancel it before clearing the list and starting again at page 1. Selecting a carousel
 * page copies that entry's name, time and address into the three text views.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Adapter.Banner.CarouselPagerAdapter;
import com.garrarix.lerko.club.Adapter.Banner.CarouselViewPager;
import com.garrarix.lerko.club.Adapter.HomePageActiveAdapter;
import com.garrarix.lerko.club.Adapter.HomePageActiveItem;
import com.garrarix.lerko.club.Bean.SquareViewPagerBean;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.SquareActiveRequest;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.SquareActiveResponse;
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

public class Square extends AppCompatActivity implements ViewPager.OnPageChangeListener {
    private HomePageActiveAdapter activeAdapter;
    /**
     * Backing list of activeAdapter. onNext appends to it, and refresh or search clear it, each
     * followed by notifyDataSetChanged.
     */
    private List<HomePageActiveItem> activeList = new ArrayList<>();
    @BindView(R.id.square_active_rv)
    RecyclerView recyclerView;
    @BindView(R.id.square_active_name)
    TextView activeName;
    @BindView(R.id.square_active_time)
    TextView activeTime;
    @BindView(R.id.square_active_address)
    TextView activeAddress;
    @BindView(R.id.square_active_sr)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page number, sent as text. Load-more raises it before asking, refresh and search
     * reset it to 1, and a failed request lowers it again when it is above 1.
     */
    private int page = 1;
    /**
     * Set only by the search field. Refresh and load-more reuse it, so they stay within the
     * current search.
     */
    private String keyword = "";
    /**
     * The page request in flight, cancelled by a refresh or a new search so that an older reply is
     * not added to the new list.
     */
    private Subscription subscription;
    @BindView(R.id.square_search_edit)
    EditText editText;
    @BindView(R.id.active_is_null)
    TextView activeIsNull;
    /**
     * Read once here and sent with every page request.
     */
    private String token;
    //初始化颜色
    int[] itemBack = {R.drawable.shape_item_bule, R.drawable.shape_item_green, R.drawable.shape_item_orange, R.drawable.shape_item_red};
    /**
     * Entries of the carousel, and the source for the three text views that setActiveInfo fills by
     * index.
     */
    private List<SquareViewPagerBean> list=new ArrayList<SquareViewPagerBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_square);
        //绑定控件
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //获取token

        token = Utils.getToken(this);



        // Found directly instead of bound, so the carousel has no field and is reachable only
        // inside onCreate.
        CarouselViewPager viewPager=findViewById(R.id.square_view_pager);
        //当前项的左右页面的暴露的宽
        viewPager.setPageMargin(80);
        //设置缓存的页面数量
        viewPager.setOffscreenPageLimit(3);
        // onPageSelected takes the position modulo this list's size, so the list must not be empty
        // once paging starts.
        list.add(new SquareViewPagerBean("","少","时间：2015/12/25","地点：在你心里"));
        list.add(new SquareViewPagerBean("","年","时间：2016/8/15","地点：酒店里"));
        list.add(new SquareViewPagerBean("","与","时间：2017/1/1","地点：公交车"));
        list.add(new SquareViewPagerBean("","狗","时间：2018/2/30","地点：脑海里"));

        // Entry 0 is shown before the carousel reports any page change.
        activeName.setText(list.get(0).getName());
        activeTime.setText(list.get(0).getTime());
        activeAddress.setText(list.get(0).getAddress());
        CarouselPagerAdapter adapter=new CarouselPagerAdapter(this,list);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
        //开始滚动
        viewPager.start();
        //活动列表设置
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        activeAdapter = new HomePageActiveAdapter(activeList);
        recyclerView.setAdapter(activeAdapter);

        // Starts a refresh through the layout, which the refresh listener below answers by loading
        // page 1.
        smartRefreshLayout.autoRefresh();
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request in flight is cancelled and the list cleared before the new request,
                // because results are appended in onNext. A refresh starts again at page 1, and
                // the spinner closes when the reply arrives.
                if (subscription != null) {
                    subscription.unsubscribe();
                }
                activeList.clear();
                activeAdapter.notifyDataSetChanged();
                page = 1;
                initData(String.valueOf(page), keyword);
            }
        });
        // Load-more stays off until a full page of 15 activities has come back.
        if (activeList.size() < 15) {
            smartRefreshLayout.setEnableLoadMore(false);
        }
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request; for example, after a full first page this
                // asks for "2". finishLoadMore closes the footer at once rather than when the
                // reply arrives.
                page++;
                initData(String.valueOf(page), keyword);
                smartRefreshLayout.finishLoadMore();
            }
        });
      editText.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
          // Every character change cancels the request in flight, clears the list and fetches
          // page 1 again with the current text.
          if (subscription != null) {
            subscription.unsubscribe();
          }
          activeList.clear();
          activeAdapter.notifyDataSetChanged();
          page = 1;
          // The field's full current text becomes the keyword, so clearing the field searches
          // again with an empty keyword.
          keyword = editText.getText().toString();
          initData(String.valueOf(page), keyword);
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
      });
    }


    /**
     * @param position             页面序号
     * @param positionOffset       偏移比例
     * @param positionOffsetPixels 偏移的像素数
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {



    }

    /**
     * 设定将要显示的内容
     *
     * @param position 页面序号
     */
    @Override
    public void onPageSelected(int position) {
        // Carousel positions are folded onto the four entries; for example, position 6 gives entry
        // 2.
        setActiveInfo(position % list.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {



    }

  /**
   * 设置显示item对应的活动信息
   */
  public void setActiveInfo(int selectItem) {
    // selectItem must lie between 0 and list.size() - 1, which the modulo in onPageSelected
    // ensures.
    activeName.setText(list.get(selectItem).getName());
    activeTime.setText(list.get(selectItem).getTime());
    activeAddress.setText(list.get(selectItem).getAddress());
  }

  @OnClick(R.id.square_back)
    public void back() {
        finish();
    }


    /**
     * Asks for one page of up to 15 activities for the given page and keyword, and stores the
     * subscription so that a refresh or a new search can cancel it. Callbacks run on the main
     * thread. The parameter page shadows the field, so the callbacks reach the field as
     * Square.this.page.
     */
    public void initData(String page, String keyword) {
        SquareActiveRequest request = Utils.getApi(this, SquareActiveRequest.class);
        subscription = request.getSquareActive(token, page, "15", keyword, "Active/User/activeSquare").subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<SquareActiveResponse>>() {
                    @Override
                    public void onCompleted() {
                        // Closes the refresh header once the reply has been handled, whatever its
                        // code.
                        smartRefreshLayout.finishRefresh();
                    }

          @Override
          public void onError(Throwable e) {
            Log.d("Tavin", String.valueOf(e.getMessage()));
            // A failed page is asked for again by the next load-more.
            if (Square.this.page > 1) {
              Square.this.page--;
            }
            smartRefreshLayout.finishRefresh();
            if (e != null) {
              activeIsNull.setVisibility(View.VISIBLE);
            }
          }

          @Override
          public void onNext(BaseListResponse<SquareActiveResponse> response) {
            if (response.code == 200) {
              // Each item of the reply becomes one list entry, added after those of earlier pages.
              for (int i = 0; i < response.data.size(); i++) {
                SquareActiveResponse item = response.data.get(i);
                HomePageActiveItem activeItem = new HomePageActiveItem();
                activeItem.setActivityJoinStatus(item.join_status);
                activeItem.setActiveId(item.id);
                // substring(5) drops the first five characters of sign_end, so sign_end needs at
                // least five characters or the call throws; for example, a twelve-character end
                // shows only its last seven. The same rule holds for active_end on the next line.
                activeItem.setActivitySignTime("报名时间：" + item.sign_begin + "-" + item.sign_end.substring(5));
              activeItem.setActivityCarryTime("活动时间：" + item.active_begin + "-" + item.active_end.substring(5));
                activeItem.setActivityAddress("活动地点：" + item.address);
                activeItem.setActivityDepartment("发起社团：" + item.tissue_name);
                activeItem.setActivityName(item.name);
                // Shown as joined over capacity; for example, join_num 3 and num 20 give "3/20".
                activeItem.setActivityNumber(item.join_num + "/" + item.num);
                // The background is picked by the item's index within this reply, i % 4: index 5
                // takes itemBack[1], and each new page starts again at itemBack[0].
                activeItem.setActivityBackgroud(itemBack[i % itemBack.length]);
                activeList.add(activeItem);
              }
              // A full page means that more may follow.
              smartRefreshLayout.setEnableLoadMore(response.data.size() == 15);
              // The adapter is notified here only when the list has entries. An empty result
              // relies on the notify already done when the list was cleared.
              if (activeList.isEmpty()) {
                activeIsNull.setVisibility(View.VISIBLE);
              } else {
                activeIsNull.setVisibility(View.GONE);
                activeAdapter.notifyDataSetChanged();
              }
            } else {
              // A code other than 200 leaves the list and page as they are and shows the server's
              // msg.
              Utils.showToast(Square.this, response.msg);
            }
          }
        });
    }
}

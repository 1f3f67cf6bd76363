/*
 * Shows a user's profile: onCreate binds views, sets up two adapter-backed lists, reads the user
 * and activity ids and two flags from the intent, and then calls initData() to fetch the profile.
 * The response fills the header texts, appends rows to both lists on the main thread, and stores
 * the mobile and its access state for later taps. A tap on the phone view either reveals that
 * stored mobile or calls applyLookMobile() to ask for access. onResume may replace the avatar from
 * shared preferences, and onDestroy cancels the profile request.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.Adapter.HomePageActiveAdapter;
import com.garrarix.lerko.club.Adapter.HomePageActiveItem;
import com.garrarix.lerko.club.Adapter.UserDetailTissueAdapter;
import com.garrarix.lerko.club.Adapter.UserDetailTissueItem;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ApplyActiveUserMobileRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.UserDetailRequest;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.Http.Response.UserDetailActive;
import com.garrarix.lerko.club.Http.Response.UserDetailResponse;
import com.garrarix.lerko.club.Http.Response.UserDetailTissue;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.garrarix.lerko.club.View.LoadingProgress;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserShowDetail extends AppCompatActivity {

    /**
     * Shown when initData() starts and dismissed in both onNext and onError, so the dialog closes
     * on either outcome.
     */
    LoadingProgress loadingProgress;
    private UserDetailTissueAdapter tissueAdapter;
    /**
     * The adapter holds this same list instance, and onNext appends to it and then notifies, so
     * the list must not be replaced.
     */
    private List<UserDetailTissueItem> tissueItemList = new ArrayList<>();
    private HomePageActiveAdapter activityAdapter;
    /**
     * Backing list shared with activityAdapter in the same way as tissueItemList.
     */
    private List<HomePageActiveItem> myActivityList = new ArrayList<>();

    @BindView(R.id.go_to_information)
    TextView goToInformation;
    @BindView(R.id.user_show_detail_icon)
    CircleImageView userIcon;
    @BindView(R.id.user_show_detail_name)
    TextView useName;
    @BindView(R.id.user_show_detail_sex)
    TextView userSex;
    @BindView(R.id.user_show_detail_address)
    TextView userAddress;
    @BindView(R.id.user_show_detail_tel)
    TextView userTel;

    @BindView(R.id.user_show_detail_tissue_text)
    TextView userTissueText;
    @BindView(R.id.user_show_detail_active_text)
    TextView userActiveText;

    @BindView(R.id.user_show_detail_tissue)
    RecyclerView userTissueRv;
    @BindView(R.id.user_show_detail_active)
    RecyclerView userActiveRv;

    private SharedPreferences pref;

    /**
     * Taken from the intent extra "active_id", so it is null when the caller omits it; it is used
     * only by the mobile-access request.
     */
    private String activeId;
    private String userId;

    /**
     * The mobile number from the profile response, shown in the phone view by showTel().
     */
    private String tel;
    /**
     * Stays null until the profile response arrives, and showTel() uses that null to ignore early
     * taps.
     */
    private String applyMobile;
    /**
     * The profile request, cancelled when the screen is destroyed.
     */
    private Subscription subscription;

    /**
     * Background cycled by activity position: row i uses itemBack[i % 4], so the fifth row (i = 4)
     * gets the first shape again.
     */
    int[] itemBack = {R.drawable.shape_item_bule, R.drawable.shape_item_green,
            R.drawable.shape_item_orange, R.drawable.shape_item_red};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_show_detail);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        // The light status bar flag exists only from API level 23, and it gives the status bar
        // dark icons over the white colour set above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = this.getWindow().getDecorView();
            // 一个是SYSTEM_UI_FLAG_LIGHT_STATUS_BAR(M)
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        loadingProgress = new LoadingProgress(this);
        userTissueRv.setLayoutManager(new LinearLayoutManager(this));
        tissueAdapter = new UserDetailTissueAdapter(this, tissueItemList);
        userTissueRv.setAdapter(tissueAdapter);

        // This manager reports that it cannot scroll vertically, so the activity list does not
        // scroll on its own.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        userActiveRv.setLayoutManager(manager);
        activityAdapter = new HomePageActiveAdapter(myActivityList);
        userActiveRv.setAdapter(activityAdapter);

        // Defaults to false, in which case the edit link keeps whatever visibility the layout
        // gives it.
        Boolean show_edit_button = getIntent().getBooleanExtra("show_edit_button", false);
        if (show_edit_button) {
            goToInformation.setVisibility(View.VISIBLE);
        }
        pref = getSharedPreferences("data", MODE_PRIVATE);
        // When viewing one's own profile, the stored mobile is shown at once and coloured like the
        // address text, without any request.
        Boolean my_self = getIntent().getBooleanExtra("my_self", false);
        if (my_self) {
            userTel.setText(pref.getString("user_mobile", ""));
            userTel.setTextColor(userAddress.getCurrentTextColor());
        }
        activeId = getIntent().getStringExtra("active_id");
        userId = getIntent().getStringExtra("user_id");
        Log.d("Morgan", activeId + " " + userId);
        // Runs last because the request reads userId, which is set just above.
        initData();
    }

    /**
     * Fetches the profile. The loading dialog is dismissed when a response or an error arrives.
     */
    public void initData() {
        loadingProgress.show();
        UserDetailRequest request = Utils.getApi(this, UserDetailRequest.class);
        // The work is subscribed on a new thread, and the final observeOn moves the callbacks to
        // the main thread so they can touch views.
        subscription = request.getUserDetail(Utils.getToken(this), userId, "User/User/getUserShowDetail")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<UserDetailResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingProgress.dismiss();
                        Utils.showToast(UserShowDetail.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseResponse<UserDetailResponse> response) {
                        loadingProgress.dismiss();
                        // Only code 200 fills the screen; any other code shows the server's
                        // message as a toast.
                        if (response.code == 200) {
                            Glide.with(UserShowDetail.this).load(response.data.head_pic).into(userIcon);
                            useName.setText(response.data.name);
                            userSex.setText(response.data.sex);
                            applyMobile = response.data.apply_mobile;
                            tel = response.data.mobile;
                            userAddress.setText(response.data.province + " " + response.data.school);
                            // Rows are appended without clearing, so a second call of initData()
                            // would list each entry twice.
                            for (UserDetailTissue userDetailTissue : response.data.tissue) {
                                UserDetailTissueItem item = new UserDetailTissueItem();
                                item.setIcon(userDetailTissue.pic);
                                item.setName(userDetailTissue.name);
                                item.setPosition(userDetailTissue.job);
                                item.setId(userDetailTissue.id);
                                tissueItemList.add(item);
                            }
                            tissueAdapter.notifyDataSetChanged();
                            for (int i = 0; i < response.data.active.size(); i++) {
                                UserDetailActive userDetailActive = response.data.active.get(i);
                                HomePageActiveItem item = new HomePageActiveItem();
                                item.setActiveId(userDetailActive.id);
                                item.setActivityName(userDetailActive.name);
                                // substring(5) drops the first five characters of the end value,
                                // so an end of ten characters keeps only its last five.
                                item.setActivitySignTime("报名时间：" + userDetailActive.sign_begin + "-" + userDetailActive.sign_end.substring(5));
                                item.setActivityCarryTime("活动时间：" + userDetailActive.active_begin + "-" + userDetailActive.active_end.substring(5));
                                // Number and address are set to empty strings for rows on this
                                // screen.
                                item.setActivityNumber("");
                                item.setActivityAddress("");
                                item.setActivityDepartment("发起社团：" + userDetailActive.name);
                                item.setActivityBackgroud(itemBack[i % itemBack.length]);
                                myActivityList.add(item);
                            }
                            activityAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showToast(UserShowDetail.this, response.msg);
                        }
                    }
                });
    }

    /**
     * Sends a request to view this user's mobile for activeId and writes the outcome into the
     * given view: a waiting notice on code 200, otherwise the server's message.
     */
    public void applyLookMobile(TextView userTel) {
        ApplyActiveUserMobileRequest request = Utils.getApi(this, ApplyActiveUserMobileRequest.class);
        request.applyUserMobile(Utils.getToken(this), activeId, userId, "Active/User/applyActiveUserMobile")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // String.valueOf turns a null exception message into the text "null" for
                        // the log.
                        Log.d("Morgan", String.valueOf(e.getMessage()));
                        Utils.showToast(UserShowDetail.this, "请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        if (simpleResponse.code == 200) {
                            userTel.setText("已申请查看，请等待对方回复");
                        } else {
                            userTel.setText(simpleResponse.msg);
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the preferences again through a local variable that hides the field of the same
        // name.
        SharedPreferences pref = getSharedPreferences("data", MODE_PRIVATE);
        boolean is_upload_header_pic = pref.getBoolean("is_upload_header_pic", false);
        // When the flag is set, the avatar is reloaded from the stored head_pic, which can replace
        // the picture set by the profile response.
        if (is_upload_header_pic) {
            Glide.with(this).load(pref.getString("head_pic", null)).into(userIcon);
        }
    }

    @OnClick(R.id.go_to_information)
    public void toToInfo() {
        Intent intent = new Intent(this, Information.class);
        startActivity(intent);
    }

    @OnClick(R.id.user_show_detail_tel)
    public void showTel() {
        // An applyMobile of "0" sends a view request. Any other value reveals the mobile from the
        // profile response, and until that response has arrived a tap does nothing.
        if (applyMobile == null) {
            return;
        }
        if (applyMobile.equals("0")) {
            applyLookMobile(userTel);
        } else {
            userTel.setText(tel);
            // The revealed number takes the address text's colour, as onCreate does for the user's
            // own profile.
            userTel.setTextColor(userAddress.getCurrentTextColor());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // subscription is null only if initData() never assigned it; unsubscribing stops the
        // profile callbacks from touching views after destruction.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.user_show_detail_back)
    public void back() {
        finish();
    }
}

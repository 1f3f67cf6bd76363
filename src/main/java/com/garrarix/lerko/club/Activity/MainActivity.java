/*
 * Runs the home screen: it checks the saved session, shows the user's header, lists the activities
 * of the user's clubs, and handles QR scans and drawer navigation. onCreate reads the "data"
 * preferences written by Login and sends the user back to Login unless both the login and
 * verification flags are set. Unless it was opened right after a login, it also refreshes the
 * token. The activity list is filled only through the pull-to-refresh listener, which calls
 * initData. The unread-message badge is checked on creation and again on each onResume. A scan
 * result is parsed as JSON in onActivityResult, and its type decides whether to sign in, open an
 * activity's details, or join a club.
 */
package com.garrarix.lerko.club.Activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.Adapter.HomePageActiveAdapter;
import com.garrarix.lerko.club.Adapter.HomePageActiveItem;
import com.garrarix.lerko.club.Bean.CodeBean;
import com.garrarix.lerko.club.Db.DbToken;
import com.garrarix.lerko.club.Db.DbUserInfo;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ActiveCodeSignUpRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.RefreshTokenRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.TissueActiveRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.UnReadMessageRequest;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.HomePageActiveResponse;
import com.garrarix.lerko.club.Http.Response.RefreshToken;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

import q.rorbin.badgeview.QBadgeView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener
{

    /**
     * Static, assigned in onCreate and reassigned in onResume when returning from Information;
     * onResume reads it even when that branch is skipped, so it depends on onCreate having set it
     * first.
     */
    public static SharedPreferences pref;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.nav_view)
    NavigationView navView;
    @BindView(R.id.menu_ng)
    ImageView menuNg;
    @BindView(R.id.my_tissue_image)
    CircleImageView my_tissue_image;
    /**
     * Read from preferences once in onCreate; refreshToken only uses it to decide whether a
     * refresh is tried at all.
     */
    public String token;
    @BindView(R.id.my_activity_review)
    RecyclerView recyclerview;
    TextView myName, mySchool, navName;
    CircleImageView myIcon, navIcon;
    @BindView(R.id.home_page_active_is_null)
    TextView activeIsNull;
    /**
     * Created only when the server reports unread messages, and hidden when a later check reports
     * none; it stays null until the first positive check.
     */
    public QBadgeView menuNgPoint;
    private View messagePublic;
    /**
     * Found inside the message menu item's action view when unread messages exist, and hidden by a
     * later check that finds none.
     */
    private TextView redPoint;
    /**
     * Taken from the start intent; when true, each onResume reloads the name, school, id and
     * avatar from preferences.
     */
    private boolean isFromInfo;
    private String  headIcon, name, school, userId;
    /**
     * Card backgrounds used in turn by index, so with four entries the fifth activity (index 4)
     * wraps back to the first drawable.
     */
    int[] itemBack = {R.drawable.shape_item_bule, R.drawable.shape_item_green, R.drawable.shape_item_orange, R.drawable.shape_item_red};
    /**
     * Backs the adapter directly, so clearing or adding items here must be followed by a
     * notifyDataSetChanged call.
     */
    private List<HomePageActiveItem> activityList = new ArrayList<>();
    private HomePageActiveAdapter activityAdapter;
    /**
     * The request for the activities in flight, cancelled by a refresh so that its cards are not
     * added twice.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        /******设置NavigationView点击事件******/
        navView.setNavigationItemSelectedListener(this);
        Utils.setStatusBarColor(this,R.color.system_white);
        if (Build.VERSION.SDK_INT >= 23)
        {
            //设置状态栏字体为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        myName = findViewById(R.id.my_name);
        mySchool = findViewById(R.id.my_school);
        myIcon = findViewById(R.id.my_icon);
        View headerView = navView.getHeaderView(0);
        navName = headerView.findViewById(R.id.nav_name);
        navIcon = headerView.findViewById(R.id.nav_header);

        /******判断用户是否登录和认证******/
        pref = getSharedPreferences("data", MODE_PRIVATE);
        // Both flags are written true only by Login after a successful verification check; log-off
        // and a failed refresh clear them along with the rest of the file.
        boolean isLogin = pref.getBoolean("isLogin", false);
        boolean isAuthentication = pref.getBoolean("isAuthentication",false);
        token = pref.getString("token", null);
        // The placeholder strings are shown if the profile was never saved.
        name = pref.getString("name", "#name#");
        school = pref.getString("school", "#school#");
        headIcon = pref.getString("head_pic", null);
        userId = pref.getString("user_id",null);
        /******个人信息头部设置******/
        Glide.with(this).load(headIcon).into(myIcon);
        Glide.with(this).load(headIcon).into(navIcon);
        myName.setText(name);
        mySchool.setText(school);
        navName.setText(name);

        /******判断用户是否登录******/
        if (!isLogin)
        {
            Intent intent = new Intent(this, Login.class);
            startActivity(intent);
            finish();
        }else if (!isAuthentication){
            Intent intent = new Intent(this,Login.class);
            startActivity(intent);
            finish();

        }

        /******动态获取权限******/
        applyPermissions();

        /******获取未读消息的小圆点******/
        messagePublic = navView.getMenu().findItem(R.id.message_public).getActionView();

        /******非刚登录时刷新token,如果token失效，返回登录界面******/
        Intent intent = getIntent();
        isFromInfo = intent.getBooleanExtra("from_info", false);
        int justLogin = intent.getIntExtra("justLogin", 0);
        // Login puts justLogin=1 in its intent, so only launches from other places, where the
        // value defaults to 0, refresh the token.
        if (justLogin == 0) {
            Log.d("Dana","refreshToken");
            refreshToken();
        }
        /******获取是否有未读消息******/
        getIsUnRead();
        // The adapter holds activityList itself, which is why initData and the refresh listener
        // change that list and then notify the adapter.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        activityAdapter = new HomePageActiveAdapter(activityList);
        recyclerview.setAdapter(activityAdapter);

        /******nav的头部点击事件******/
        navName.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                Intent toUserShowDetail = new Intent(MainActivity.this, UserShowDetail.class);
                toUserShowDetail.putExtra("user_id", userId);
                toUserShowDetail.putExtra("show_edit_button", true);
                toUserShowDetail.putExtra("my_self", true);
                startActivity(toUserShowDetail);
            }
        });

        final SmartRefreshLayout  swipeRefresh = findViewById(R.id.swipe_refresh);
        // initData is called only from the listener set below, so the first load of activities
        // comes from this automatic refresh reaching that listener.
        swipeRefresh.autoRefresh();
        swipeRefresh.setEnableLoadMore(false);//屏蔽上拉加载事件
        swipeRefresh.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout)
            {
                /******下拉刷新的请求******/
                // The request in flight is cancelled, and the indicator stops when the reply
                // arrives.
                if (subscription != null)
                {
                    // Cancelling first stops a reply still pending from an earlier refresh from
                    // adding its cards into the list that is being cleared and refilled.
                    subscription.unsubscribe();
                }
                activityList.clear();
                activityAdapter.notifyDataSetChanged();
                initData();
            }
        });


    }

    /**
     * Fetches the activities of the user's clubs and appends one card per item to activityList. It
     * does not clear the list itself; the refresh listener clears it before calling.
     */
    public void initData()
    {

        /******获取当前有效的活动******/
        TissueActiveRequest request = Utils.getApi(this, TissueActiveRequest.class);
        subscription = request.getTissueActive(Utils.getToken(this), "Active/User/myTissueActive")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<HomePageActiveResponse>>()
                {
                    // Stops the pull-to-refresh indicator once the stream ends after a successful
                    // reply.
                    @Override
                    public void onCompleted()
                    {
                        ((SmartRefreshLayout) findViewById(R.id.swipe_refresh)).finishRefresh();
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        ((SmartRefreshLayout) findViewById(R.id.swipe_refresh)).finishRefresh();
                        /******请求出错时，显示空数据提示******/
                        if (e != null)
                        {
                            // A failed request shows the empty-list text, even when cards from an
                            // earlier load are still on screen.
                            activeIsNull.setVisibility(View.VISIBLE);

                        }
                    }

                    @Override
                    public void onNext(BaseListResponse<HomePageActiveResponse> response)
                    {

                        // Replies whose code is not 200 add nothing and leave the empty-list text
                        // unchanged.
                        if (response.code == 200)
                        {
                            for (int i = 0; i < response.data.size(); i++)
                            {
                                HomePageActiveResponse active = response.data.get(i);
                                HomePageActiveItem myActive = new HomePageActiveItem();
                                myActive.setActiveId(active.id);
                                myActive.setActivityName(active.name);
                                // Shows joined over capacity, for example 12 joined of 30 as
                                // "12/30".
                                myActive.setActivityNumber(active.join_num+"/"+active.num);
                                // The end time is shortened to start at its sixth character; the
                                // start time is shown in full.
                                myActive.setActivitySignTime("报名时间：" + active.sign_begin + "-" + active.sign_end.substring(5));
                                myActive.setActivityCarryTime("活动时间：" + active.active_begin + "-" + active.active_end.substring(5));
                                myActive.setActivityAddress("活动地点：" + active.address);
                                myActive.setActivityDepartment("发起社团：" + active.tissue_name);
                                myActive.setActivityJoinStatus(active.join_status);
                                // i counts from zero in each reply, so each load starts again from
                                // the first colour.
                                myActive.setActivityBackgroud(itemBack[i % itemBack.length]);
                                activityList.add(myActive);
                            }
                            /******如果数据为空，显示空数据提示******/
                            if (activityList.isEmpty())
                            {

                                // An empty result shows the "no activities" text; a refresh has
                                // already told the adapter of the cleared list.
                                activeIsNull.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                activeIsNull.setVisibility(View.GONE);
                                activityAdapter.notifyDataSetChanged();
                            }

                        }

                    }
                });
    }

    /**
     * 是否有未读消息
     */
    public void getIsUnRead()
    {

        /******获取当前用户是否有未读消息******/
        UnReadMessageRequest readMessageRequest = Utils.getApi(this, UnReadMessageRequest.class);
        readMessageRequest.unReadMessage(Utils.getToken(this), "User/User/unReadMessage")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>()
                {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {

                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse)
                    {

                        if (simpleResponse.code == 200)
                        {
                            if (simpleResponse.data.equals("1"))
                            {
                                /******如果有未读消息，在菜单按钮上显示红点******/
                                 menuNgPoint = Utils.setBadgeView(MainActivity.this, menuNg);
                                // Only the view reference is kept here; this code never changes
                                // its visibility when messages are unread.
                                redPoint = messagePublic.findViewById(R.id.menu_red_point);
                            }else
                            {
                                if (redPoint != null)
                                {
                                    redPoint.setVisibility(View.GONE);
                                }
                                if (menuNgPoint != null)
                                {
                                    menuNgPoint.hide(false);
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 刷新token
     */

    public void refreshToken()
    {

        if (token != null)
        {
            RefreshTokenRequest refreshTokenRequest = Utils.getApi(this, RefreshTokenRequest.class);
            refreshTokenRequest.refreshToken(Utils.getToken(this), "User/User/refreshToken")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseResponse<RefreshToken>>()
                    {
                        @Override
                        public void onCompleted()
                        {

                        }

                        @Override
                        public void onError(Throwable e)
                        {

                        }

                        @Override
                        public void onNext(BaseResponse<RefreshToken> refreshTokenBaseResponse)
                        {

                            if (refreshTokenBaseResponse.code != 200)
                            {
                                Log.d("Dana", refreshTokenBaseResponse.msg);
                                SharedPreferences userSettings = getSharedPreferences("data", MODE_PRIVATE);
                                SharedPreferences.Editor editor = userSettings.edit();
                                // commit writes synchronously, so the preferences are already
                                // empty when Login starts and checks for a session.
                                editor.clear();
                                editor.commit();
                                Intent intent = new Intent(MainActivity.this, Login.class);
                                startActivity(intent);
                                finish();
                            }
                            else
                            {

                                SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE)
                                        .edit();
                                // Only the token is replaced; the other profile values and flags
                                // stay as they were.
                                editor.putString("token", refreshTokenBaseResponse.data.token);
                                editor.apply();
                                Log.d("Dana", "token refreshed");

                            }
                        }
                    });

        }
    }

    /**
     * @param identify 扫码得来的内容
     * @param method   请求方法
     *                 两种判断情况：1、活动签到；2、加入社团；
     */
    public void sendCodeIdentify(String identify, final String method)
    {

        ActiveCodeSignUpRequest request = Utils.getApi(this, ActiveCodeSignUpRequest.class);
        request.activeCodSignUp(Utils.getToken(this), identify, method).
                subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>()
                {
                    @Override
                    public void onCompleted()
                    {
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Utils.showToast(MainActivity.this, "请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse activeQrCodeResponse)
                    {

                        if (activeQrCodeResponse.code == 200)
                        {

                            Utils.showToast(MainActivity.this, activeQrCodeResponse.msg);
                        }else
                        {
                            Utils.showToast(MainActivity.this, activeQrCodeResponse.msg);
                        }
                    }
                });
    }

    /**
     * nav的打开
     */
    @OnClick({R.id.menu_ng, R.id.my_tissue_image, R.id.my_icon})
    public void openNg()
    {

        // Bound to the menu button, the club image and the avatar, so any of the three opens the
        // drawer.
        drawerLayout.openDrawer(navView);
    }

    /**
     * 扫码
     */
    @OnClick(R.id.scan_code)
    public void scanCode()
    {
        // Asks for QR codes only, with the beep off and camera 0. The integrator runs the ScanCode
        // screen, and its result comes back through onActivityResult.
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats("QR_CODE");
        integrator.setBeepEnabled(false);
        integrator.setCameraId(0);
        integrator.setBarcodeImageEnabled(true);
        integrator.setOrientationLocked(false);
        integrator.setCaptureActivity(ScanCode.class);
        integrator.initiateScan();
    }

    /**
     * 我的活动
     */
    @OnClick(R.id.my_activities)
    public void myActivities()
    {

        Intent intent = new Intent(this, OwnActivity.class);
        startActivity(intent);
    }

    /**
     * 我的社团
     */
    @OnClick(R.id.my_tissue)
    public void myTissue()
    {

        Intent intent = new Intent(this, Tissue.class);
        startActivity(intent);
    }

    /**
     * 活动广场
     */

    @OnClick(R.id.active_square)
    public void activeSquare()
    {

        Intent intent = new Intent(this, Square.class);
        startActivity(intent);

    }

    /**
     * 返回时，抽屉打开则先关闭抽屉
     */
    @Override
    public void onBackPressed()
    {

        // A back press while the drawer is open only closes the drawer; otherwise it falls through
        // to the default, which leaves this screen.
        if (drawerLayout.isDrawerOpen(GravityCompat.START))
        {
            drawerLayout.closeDrawer(GravityCompat.START);

        }
        else
        {
            super.onBackPressed();
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {


        int id = item.getItemId();
        // The settings item is marked as handled without doing anything.
        if (id == R.id.action_settings)
        {
            return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * NavigationView Item Onclick，账号管理，意见反馈，公告，注销账号
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item)
    {
        // Every item returns true, so the selection is always marked as handled, including ids not
        // listed here.
        int id = item.getItemId();
        switch (id)
        {
            case R.id.account_password:
                Intent intent = new Intent(this, AlterPassword.class);
                startActivity(intent);
                break;
            case R.id.message_public:
                Intent messageIntent = new Intent(this, MessagePublic.class);
                startActivity(messageIntent);
                break;
            case R.id.feed_back:
                Intent feedBack = new Intent(this, FeedBack.class);
                startActivity(feedBack);
                break;
            case R.id.log_off:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("是否注销账号，返回登录界面");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {
                        // Log-off clears the "data" preferences and both LitePal tables before
                        // returning to Login, so no saved session survives it.
                        SharedPreferences userSettings = getSharedPreferences("data", MODE_PRIVATE);
                        SharedPreferences.Editor editor = userSettings.edit();
                        editor.clear();
                        editor.commit();
                        DataSupport.deleteAll(DbToken.class);
                        DataSupport.deleteAll(DbUserInfo.class);
                        Intent intent = new Intent(MainActivity.this, Login.class);
                        startActivity(intent);
                        finish();

                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i)
                    {

                    }
                });
                builder.show();
                break;
        }

        // The drawer stays open after a selection, because this method never closes it.
        return true;
    }

    /**
     * 扫描回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // parseActivityResult returns null for request codes that do not belong to the scanner,
        // and those results go to the default handler below.
        IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);

        if (result != null)
        {
            /******首先转成json格式，判断状态******/
            String json = result.getContents();
            Gson gson = new Gson();
            // A cancelled scan has no contents, and Gson returns null for null input. That case, and
            // a code whose text is not JSON, are caught by the null check below.
            CodeBean codeBean = null;
            try
            {
                codeBean = gson.fromJson(json, CodeBean.class);
            } catch (JsonSyntaxException e)
            {
                // Not a code of this app, so it is ignored like an unknown type.
            }
            // 取消扫码时没有内容
            if (codeBean != null)
            {
                // Type 1 signs into an activity and type 3 joins a club, both by sending the full
                // scanned text to the server; type 2 opens the activity detail screen locally. Any
                // other type does nothing.
                switch (codeBean.type)
                {
                    case 1:
                        /******活动签到******/
                        sendCodeIdentify(result.getContents(), "Active/Active/activeSign");
                        break;
                    case 2:
                        /******进入活动详情******/
                        Intent intent = new Intent(this, ActiveDetail.class);
                        intent.putExtra("active_id", codeBean.active_id);
                        startActivity(intent);
                        break;
                    case 3:
                        /******加入社团******/
                        sendCodeIdentify(result.getContents(), "Tissue/User/joinTissue");
                        break;

                }
            }

        }
        else
        {

            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 获取相机权限和读写SD卡权限
     */
    public void applyPermissions()
    {
        // Collects only the permissions not yet granted, so nothing is requested once both camera
        // and storage access are granted; both go in a single request with request code 1.
        List<String> permissionList = new ArrayList<>();
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
        {
            permissionList.add(Manifest.permission.CAMERA);
        }
        if(ContextCompat.checkSelfPermission(this,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
        {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!permissionList.isEmpty())
        {
            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
            ActivityCompat.requestPermissions(this,permissions,1);
        }
    }

    /**
     * 头像名字更改，在Information界面更改信息之后回传
     */
    @Override
    protected void onResume()
    {

        super.onResume();
        // Returning from Information reloads the profile fields saved there. Only myIcon gets the
        // placeholder image; the drawer header avatar is not reloaded on this path.
        if (isFromInfo)
        {
            pref = getSharedPreferences("data", MODE_PRIVATE);
            name = pref.getString("name", "#name#");
            school = pref.getString("school", "#school#");
            headIcon = pref.getString("head_pic", null);
            userId = pref.getString("user_id",null);
            Glide.with(this).load(headIcon).placeholder(R.drawable.default_icon).into(myIcon);
            myName.setText(name);
            mySchool.setText(school);
            navName.setText(name);

        }
        boolean is_upload_header_pic = pref.getBoolean("is_upload_header_pic",false);
        // The flag stays true only until the new avatar is loaded once, and it is reset here so
        // later resumes skip the reload.
        if (is_upload_header_pic)
        {
            headIcon = pref.getString("head_pic", null);
            Glide.with(this).load(headIcon).into(myIcon);
            Glide.with(this).load(headIcon).into(navIcon);
            SharedPreferences.Editor editor = getSharedPreferences("data", MODE_PRIVATE).edit();
            editor.putBoolean("is_upload_header_pic",false);
            editor.apply();
        }
        // Called on every resume, so the badge catches up after messages are read on another
        // screen.
        getIsUnRead();

    }

}

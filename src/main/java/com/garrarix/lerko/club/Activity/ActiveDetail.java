/*
 * Shows one activity, fetched by the id in the "active_id" extra, in a mode picked by the "status"
 * extra. Status 1, the default, runs initDetail, which fills the fields, the horizontal member and
 * photo lists and the action button's label. Status 2 hides the sign-up widgets and runs
 * initTemplate, which fills only name, address, description and photos. signUpBtn acts on the
 * label: it opens team sign-up with the stored min and max, or calls sendJoinActive or
 * sendCancelActive, which relabel the button on success. All replies arrive on the main thread,
 * and failures end in a toast.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Adapter.ActiveDetailUserAdapter;
import com.garrarix.lerko.club.Adapter.ActiveDetailUserItem;
import com.garrarix.lerko.club.Adapter.TissueDetailImageWallAdapter;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ActiveDetailRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ActiveTemplateRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.CancelActiveRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.JoinActiveRequest;
import com.garrarix.lerko.club.Http.Response.ActiveDetailPhotos;
import com.garrarix.lerko.club.Http.Response.ActiveDetailResponse;
import com.garrarix.lerko.club.Http.Response.ActiveTemplatePhoto;
import com.garrarix.lerko.club.Http.Response.ActiveTemplateResponse;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.JoinActiveResponse;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.garrarix.lerko.club.View.LoadingProgress;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 活动详情
 */
public class ActiveDetail extends AppCompatActivity {
    @BindView(R.id.active_detail_sign_up_time)
    TextView activeDetailSignUpTime;
    @BindView(R.id.active_detail_carry_on_time)
    TextView activeDetailCarryOnTime;
    @BindView(R.id.active_detail_number)
    TextView activeDetailNumber;
    @BindView(R.id.active_detail_describe)
    TextView activeDetailDescribe;
    @BindView(R.id.active_detail_address)
    TextView activeDetailAddress;
    @BindView(R.id.active_detail_tissue_name)
    TextView activeDetailTissueName;

    @BindView(R.id.active_detail_reward)
    TextView activeReward;
    @BindView(R.id.active_detail_status)
    TextView activeStatus;


    @BindView(R.id.active_detail_user_recycler_view)
    RecyclerView activeRv;
    /**
     * The adapter keeps this list, so items appended in initDetail appear once
     * notifyDataSetChanged is called.
     */
    private ActiveDetailUserAdapter adapter;
    private List<ActiveDetailUserItem> list = new ArrayList<>();

    @BindView(R.id.active_detail_photo)
    RecyclerView activePhoto;
    /**
     * Both modes share imageWallList: initDetail and initTemplate each append photo paths to it
     * before notifying this adapter.
     */
    private TissueDetailImageWallAdapter imageWallAdapter;
    private List<String> imageWallList = new ArrayList<>();
    @BindView(R.id.active_detail_name)
    TextView activeDetailName;

    @BindView(R.id.active_detail_sign_up_time_text)
    TextView signUpTimeTxt;
    @BindView(R.id.active_detail_carry_on_time_text)
    TextView carryOnTimeTxt;
    @BindView(R.id.active_detail_reward_text)
    TextView rewardTxt;
    @BindView(R.id.active_detail_number_text)
    TextView numTxt;

    /**
     * Its text is the sign-up state that signUpBtn reads; no other field records that state.
     */
    @BindView(R.id.active_detail_btn)
    Button btn;

    @BindView(R.id.active_detail_tissue_name_text)
    TextView tissueNameTxt;

    @BindView(R.id.get_code_btn)
    TextView getCodeBtn;

    /**
     * Read once in onCreate and sent with every request from this screen.
     */
    public String token;
    private String tissueId;
    private String activeName;
    /**
     * Set from the intent in onCreate and used by the join, cancel and team sign-up calls.
     */
    private String activeId;
    /**
     * min, max, tissueId and activeName stay null until initDetail succeeds. In status 2 they are
     * never set, so the screens launched from here get null.
     */
    private String min;
    private String max;
    private String isTeam;
    private String joinStatusType;
    /**
     * Created in onCreate before any request, because initDetail shows it as its first step.
     */
    LoadingProgress loadingProgress;
    /**
     * The detail request, cancelled when the screen is destroyed.
     */
    private Subscription detailRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_detail);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        token = Utils.getToken(this);
        loadingProgress = new LoadingProgress(this);
        //列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        activeRv.setLayoutManager(manager);
        adapter = new ActiveDetailUserAdapter(this, list);
        activeRv.setAdapter(adapter);
        //图片墙
        LinearLayoutManager photoManager = new LinearLayoutManager(this);
        photoManager.setOrientation(RecyclerView.HORIZONTAL);
        activePhoto.setLayoutManager(photoManager);
        imageWallAdapter = new TissueDetailImageWallAdapter(this, imageWallList);
        activePhoto.setAdapter(imageWallAdapter);


        Drawable drawable = getResources().getDrawable(R.drawable.active_icon_black);
        // setCompoundDrawables draws with the bounds already set, unlike
        // setCompoundDrawablesWithIntrinsicBounds, so the icon gets a 50 by 50 pixel box here.
        // Without bounds it would not show.
        drawable.setBounds(0, 0, 50, 50);
        activeDetailNumber.setCompoundDrawables(null, null, drawable, null);

        activeId = getIntent().getStringExtra("active_id");
        // The extra defaults to 1, so a screen opened without it loads the full detail. Any value
        // other than 1 or 2 loads nothing and leaves every widget unfilled.
        if (getIntent().getIntExtra("status", 1) == 1) {
            initDetail();
        } else if (getIntent().getIntExtra("status", 1) == 2) {
            // Template mode carries no sign-up data, so the widgets for it, the member list, the
            // action button and the code button are hidden before initTemplate runs.
            signUpTimeTxt.setVisibility(View.GONE);
            carryOnTimeTxt.setVisibility(View.GONE);
            tissueNameTxt.setVisibility(View.GONE);
            rewardTxt.setVisibility(View.GONE);
            activeDetailNumber.setVisibility(View.GONE);
            numTxt.setVisibility(View.GONE);
            activeRv.setVisibility(View.GONE);
            btn.setVisibility(View.GONE);
            getCodeBtn.setVisibility(View.GONE);

            initTemplate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // detailRequest stays null unless initDetail ran, so the check covers status 2.
        // Unsubscribing keeps a late reply from updating a destroyed screen. The other requests
        // here are not kept and are not cancelled.
        if (detailRequest != null) {
            detailRequest.unsubscribe();
        }
    }

    @OnClick(R.id.get_code_btn)
    public void toActiveCode() {
        Intent intent = new Intent(this, ActiveQRCode.class);
        // The id comes straight from the intent, while the tissue id and name come from the detail
        // reply.
        intent.putExtra("active_id", getIntent().getStringExtra("active_id"));
        intent.putExtra("tissue_id", tissueId);
        intent.putExtra("active_name", activeName);
        startActivity(intent);
    }


    @OnClick(R.id.active_detail_back)
    public void activeDetailBack() {
        finish();
    }

    /**
     * The action is chosen by the button's current text. The labels set in initDetail,
     * sendJoinActive and sendCancelActive must match these strings exactly, or the click does
     * nothing. Labels such as "已取消" and "报名被拒绝" match no branch.
     */
    @OnClick(R.id.active_detail_btn)
    public void signUpBtn() {
        if (btn.getText().equals("组队报名")) {
            // Team sign-up does not join here. ActiveTeamSignUp receives min and max as the
            // strings the server sent.
            Intent intent = new Intent(this, ActiveTeamSignUp.class);
            intent.putExtra("max", max);
            intent.putExtra("min", min);
            intent.putExtra("active_id", activeId);
            startActivity(intent);
        } else if (btn.getText().equals("报名")) {
            // Plain sign-up sends an empty member list.
            List<String> member = new ArrayList<>();
            sendJoinActive(member);
        } else if (btn.getText().equals("取消报名")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(ActiveDetail.this);
            final AlertDialog dialog = builder.create();
            // The dialog and its views are built anew on each click of the cancel label, so no
            // state carries over between attempts.
            View dialogView = View.inflate(this, R.layout.dialog_cancel_active, null);
            TextView confirm = dialogView.findViewById(R.id.dialog_confirm);
            TextView cancel = dialogView.findViewById(R.id.dialog_cancel);
            EditText editText = dialogView.findViewById(R.id.dialog_add_series_edit);
            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The reason is sent even when empty, unlike in ActiveCancelReason, and the
                    // dialog closes at once. The outcome arrives later as a toast.
                    sendCancelActive(editText.getText().toString());
                    dialog.dismiss();
                }
            });
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.setView(dialogView);
            dialog.show();

        }
    }


    @OnClick(R.id.active_detail_tissue_name)
    public void getTissue() {
        Intent intent = new Intent(this, TissueDetail.class);
        intent.putExtra("tissue_id", tissueId);
        startActivity(intent);
    }

    public void sendCancelActive(String memo) {
        CancelActiveRequest cancelActiveRequest = Utils.getApi(this, CancelActiveRequest.class);
        // Callbacks run on the main thread, set by the last observeOn, so they may change the
        // button. The subscription is not stored, so it outlives onDestroy.
        cancelActiveRequest.cancelActive(token, activeId, memo, "Active/User/cancelActive").subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("ClubDebug", "取消报名接口错误" + e.getMessage());
                        Utils.showToast(ActiveDetail.this, "请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        // Only code 200 counts as success. Other codes keep the current label and
                        // show the server's msg.
                        if (simpleResponse.code == 200) {
                            Utils.showToast(ActiveDetail.this, "报名已取消");
                            btn.setText("已取消");
                        } else {
                            Utils.showToast(ActiveDetail.this, simpleResponse.msg);
                        }
                    }
                });

    }

    /**
     * The member list is passed on unchanged; signUpBtn passes an empty one.
     */
    public void sendJoinActive(List<String> member) {
        JoinActiveRequest joinActiveRequest = Utils.getApi(this, JoinActiveRequest.class);
        joinActiveRequest.joinActive(token, activeId, member, "Active/User/joinActive").subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<JoinActiveResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("ClubDebug", "报名接口错误" + e.getMessage());
                        Utils.showToast(ActiveDetail.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseResponse<JoinActiveResponse> response) {
                        Log.d("ClubDebug", String.valueOf(response.code));
                        // Success relabels the button, so the next click opens the cancel dialog.
                        // The reply's data is never read, only its code and msg.
                        if (response.code == 200) {
                            Utils.showToast(ActiveDetail.this, "报名成功");
                            btn.setText("取消报名");
                        } else {
                            Utils.showToast(ActiveDetail.this, response.msg);
                        }
                    }
                });
    }

    public void initDetail() {
        // The loading dialog is dismissed first in both onError and onNext, so it closes whatever
        // the outcome.
        loadingProgress.show();
        ActiveDetailRequest activeDetailRequest = Utils.getApi(this, ActiveDetailRequest.class);
        detailRequest = activeDetailRequest.getActiveDetail(token, activeId, "Active/Active/getActiveDetail").subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<ActiveDetailResponse>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingProgress.dismiss();
                        Utils.showToast(ActiveDetail.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseResponse<ActiveDetailResponse> response) {
                        loadingProgress.dismiss();
                        if (response.code == 200) {
                            // These values are kept for the click handlers: toActiveCode,
                            // getTissue and the team sign-up intent read them later.
                            tissueId = response.data.tissue_id;
                            activeName = response.data.active_name;
                            max = response.data.max;
                            min = response.data.min;
                            isTeam = response.data.is_team;
                            joinStatusType = response.data.join_status_type;
                            activeDetailName.setText(response.data.active_name);
                            activeStatus.setText(response.data.join_status);
                            // substring(5) drops the first five characters of the end value, so a
                            // ten-character value shows only its last five. A value shorter than
                            // five characters makes substring throw.
                            activeDetailSignUpTime.setText(response.data.sign_begin + "-" + response.data.sign_end.substring(5));
                            activeDetailCarryOnTime.setText(response.data.active_begin + "-" + response.data.active_end.substring(5));
                            // Shows joined over total; for example, 3 joined of 10 gives "3/10".
                            activeDetailNumber.setText(response.data.member_join + "/" + response.data.member_count);
                            activeDetailDescribe.setText("活动详情：" + response.data.describe);
                            activeDetailAddress.setText(response.data.address);
                            activeDetailTissueName.setText(response.data.tissue_name);
                            activeReward.setText(response.data.award);


                            // The code button stays visible only when is_release is not "0" and
                            // active_status is not "1". For example, is_release "1" with
                            // active_status "2" keeps it shown.
                            if (response.data.is_release.equals("0") || response.data.active_status.equals("1")) {
                                getCodeBtn.setVisibility(View.GONE);
                            }

                            //活动状态为1时显示报名按钮，否则隐藏
                            if (response.data.active_status.equals("1")) {
                                //如果没报过名而且允许组队报名
                                if (response.data.join_status_type.equals("0") && response.data.is_team.equals("1")) {
                                    btn.setText("组队报名");
                                }

                                //如果报过名
                                else if (response.data.join_status_type.equals("1") || response.data.join_status_type.equals("2")) {
                                    btn.setText("取消报名");
                                }
                                //如果拒绝了
                                else if (response.data.join_status_type.equals("3")) {
                                    btn.setText("报名被拒绝");
                                }
                                //取消了
                                else if (response.data.join_status_type.equals("4")) {
                                    btn.setText("已取消");
                                }
                                //如果没有报过名并且不允许组队报名
                                else {
                                    // Reached when the join state is "0" but is_team is not "1",
                                    // or when the join state is any value outside "0" to "4". For
                                    // example, "5" shows "报名", and a click then starts a plain
                                    // sign-up.
                                    btn.setText("报名");
                                }
                            } else {
                                // For any other active_status the button is hidden, so signUpBtn
                                // cannot be triggered.
                                btn.setVisibility(View.GONE);
                            }


                            // Users and photos are appended without clearing the lists. This is
                            // correct only while initDetail runs once per screen, as it does from
                            // onCreate.
                            for (int i = 0; i < response.data.users.size(); i++) {
                                // Each user becomes an item tagged with this screen's activity id.
                                ActiveDetailUserItem item = new ActiveDetailUserItem();
                                item.setId(response.data.users.get(i).id);
                                item.setActiveId(activeId);
                                item.setHeadPic(response.data.users.get(i).head_pic);
                                item.setName(response.data.users.get(i).name);
                                list.add(item);
                            }
                            adapter.notifyDataSetChanged();

                            for (ActiveDetailPhotos photo : response.data.photo) {
                                // Only each photo's detail string is kept; the image wall adapter
                                // renders these.
                                imageWallList.add(photo.detail);
                            }
                            imageWallAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showToast(ActiveDetail.this, response.msg);
                        }
                    }
                });
    }

    public void initTemplate() {
        // No loading dialog is shown in this mode. An error shows a toast and leaves only the
        // widgets that were already hidden in onCreate.
        ActiveTemplateRequest activeTemplateRequest = Utils.getApi(this, ActiveTemplateRequest.class);
        // The id is read from the intent again here; it is the same value stored in activeId
        // during onCreate.
        activeTemplateRequest.getActiveTemplate(token, getIntent().getStringExtra("active_id"), "Active/Active/getActiveTemplate").subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<ActiveTemplateResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast(ActiveDetail.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseResponse<ActiveTemplateResponse> response) {
                        if (response.code == 200) {
                            // The template reply uses name where the detail reply uses
                            // active_name.
                            activeDetailName.setText(response.data.name);
                            activeDetailAddress.setText(response.data.address);
                            activeDetailDescribe.setText("活动详情：" + response.data.describe);

                            // Photos are appended to the shared wall list, and initTemplate runs
                            // once from onCreate, so the wall holds a single copy.
                            for (ActiveTemplatePhoto photo : response.data.photo) {
                                imageWallList.add(photo.detail);
                            }
                            imageWallAdapter.notifyDataSetChanged();
                        } else {
                            Utils.showToast(ActiveDetail.this, response.msg);
                        }
                    }
                });
    }
}

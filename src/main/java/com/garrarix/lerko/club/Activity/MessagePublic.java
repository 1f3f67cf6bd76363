/*
 * On open, the screen attaches an adapter to an initially empty list and then sends two
 * independent requests. One fills the list with mobile-view applications. The other fetches
 * messages and sends a separate update call for each message whose status is "0". Each request
 * subscribes on a new thread and delivers its results on the main thread. Failures show a toast,
 * or for the update call are only logged.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Adapter.MobileApplyAdapter;
import com.garrarix.lerko.club.Adapter.MobileApplyItem;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.MessageRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.MobileApplyRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.UpdateUserMessageRequest;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.MessageResponse;
import com.garrarix.lerko.club.Http.Response.MobileApplyResponse;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 消息: the applications to see the user's mobile, each to agree to or ignore. Opening it marks
 * the user's unread messages read.
 */
public class MessagePublic extends AppCompatActivity {

    @BindView(R.id.message_public_rv)
    RecyclerView recyclerView;
    /**
     * initData appends to this list and then notifies the adapter that received it in onCreate.
     */
    private List<MobileApplyItem> list = new ArrayList<>();
    private MobileApplyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_public);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // The layout manager and adapter are set before the requests start, so responses that
        // arrive later only need to append and notify.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MobileApplyAdapter(this, list);
        recyclerView.setAdapter(adapter);
        // The two requests run at the same time. Their completion order does not matter because
        // readMessages never touches the list or the adapter.
        initData();
        readMessages();
    }

    @OnClick(R.id.message_public_back)
    public void back() {
        finish();
    }

    public void initData() {
        MobileApplyRequest request = Utils.getApi(this, MobileApplyRequest.class);
        // Only the last observeOn decides where the subscriber runs, which is the main thread
        // here. That lets onNext update the adapter and show toasts.
        request.getMobileApplyList(Utils.getToken(this), "1", "10", "User/User/getMobileApplyList")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<MobileApplyResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network or parsing failure ends here: it is logged and shown as a
                        // toast, and the list stays as it was.
                        Log.d("Robin", "apply list" + e.getMessage());
                        Utils.showToast(MessagePublic.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseListResponse<MobileApplyResponse> response) {
                        // Only code 200 counts as success. Any other code shows the server's msg
                        // and adds no rows.
                        if (response.code == 200) {
                            // Each response record becomes one MobileApplyItem, with active stored
                            // as the item's source and head_pic as its pic. Items are appended to
                            // whatever the list already holds.
                            for (MobileApplyResponse apply : response.data) {
                                MobileApplyItem item = new MobileApplyItem();
                                item.setId(apply.id);
                                item.setUserIdTwo(apply.user_id_two);
                                item.setName(apply.name);
                                item.setMsg(apply.msg);
                                item.setSource(apply.active);
                                item.setPic(apply.head_pic);
                                item.setStatus(apply.status);
                                list.add(item);
                            }
                            // One full refresh runs after the loop rather than one notification
                            // per item.
                            adapter.notifyDataSetChanged();
                        } else {
                            Utils.showToast(MessagePublic.this, response.msg);
                        }
                    }
                });
    }

    /**
     * Marks each unread message read, so the red dots on the home page clear.
     */
    public void readMessages() {
        // Uses the same threading as initData. The response only serves to find unread messages;
        // none of them is shown.
        MessageRequest request = Utils.getApi(this, MessageRequest.class);
        request.getMessage(Utils.getToken(this), "1", "10", "User/User/getMessage")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<MessageResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Robin", "message list" + e.getMessage());
                        Utils.showToast(MessagePublic.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseListResponse<MessageResponse> response) {
                        // A non-200 response is dropped without a message, and no update is sent.
                        if (response.code == 200) {
                            for (MessageResponse message : response.data) {
                                // "0".equals accepts a null status, which is then skipped. Each
                                // message with status "0" gets its own update request, so three
                                // unread messages give three calls.
                                if ("0".equals(message.status)) {
                                    updateMessage(message.id);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * The result is only logged and a failed update is not retried, so that message stays unread
     * until readMessages runs again.
     */
    public void updateMessage(String id) {
        UpdateUserMessageRequest request = Utils.getApi(this, UpdateUserMessageRequest.class);
        request.updateMessage(Utils.getToken(this), id, "User/User/updateUserMessage")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Robin", "update message" + e.getMessage());
                    }

                    @Override
                    public void onNext(SimpleResponse simpleResponse) {
                        Log.d("Robin", "update message " + simpleResponse.code);
                    }
                });
    }
}

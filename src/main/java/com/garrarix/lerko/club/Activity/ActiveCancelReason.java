/*
 * Collects a reason and asks the server to cancel the user's sign-up for the activity named by the
 * "active_id" intent extra. onCreate binds the views, styles the status bar and reads the stored
 * token once. commit runs from the commit button: it stops with a toast when the reason is empty,
 * and otherwise sends the token, id and reason to the cancel endpoint. Replies are reported by
 * toast only: a success message on code 200, the server's msg on other codes, and a generic
 * failure on error. The screen is not closed afterwards.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Http.Request.RetrofitInterface.CancelActiveRequest;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActiveCancelReason extends AppCompatActivity {

    @BindView(R.id.reason_content)
    EditText editText;
    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_cancel_reason);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the light-status-bar flag draws dark status icons over the white bar,
            // and layout-fullscreen lets content extend beneath the bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        token = Utils.getToken(this);
    }

    @OnClick(R.id.active_cancel_commit)
    public void commit() {
        // TextUtils.isEmpty only checks for zero length, so a reason made of spaces alone is still
        // sent.
        if (!TextUtils.isEmpty(editText.getText().toString())) {
            CancelActiveRequest cancelActiveRequest = Utils.getApi(this, CancelActiveRequest.class);
            // Callbacks run on the main thread, set by the last observeOn, so they may show
            // toasts. A missing "active_id" extra yields a null id here.
            cancelActiveRequest.cancelActive(token, getIntent().getStringExtra("active_id"), editText.getText().toString(), "Active/User/cancelActive").subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SimpleResponse>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Utils.showToast(ActiveCancelReason.this, "请求失败");
                        }

                        @Override
                        public void onNext(SimpleResponse simpleResponse) {
                            if (simpleResponse.code == 200) {
                                Utils.showToast(ActiveCancelReason.this, "报名已取消");
                            } else {
                                Utils.showToast(ActiveCancelReason.this, simpleResponse.msg);
                            }
                        }
                    });
        } else {
            Utils.showToast(this, "原因不能为空");
        }
    }
}

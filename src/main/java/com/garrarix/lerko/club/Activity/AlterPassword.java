/*
 * Lets a signed-in user change their password. onCreate binds the three password fields and reads
 * the stored token once. The commit button then sends the old and new passwords with that token in
 * a single request. The new password must match its repeat before any request is made, and the
 * reply's code decides between a failure toast and closing the screen. The back button just closes
 * the screen.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Http.Request.RetrofitInterface.AlterPasswordRequest;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlterPassword extends AppCompatActivity {

    @BindView(R.id.alter_old_password)
    EditText oldPassword;//原密码
    @BindView(R.id.alter_new_password)
    EditText newPassword;//新密码
    @BindView(R.id.alter_new_password_repet)
    EditText newPasswordRepet;//重复新密码
    /**
     * Read once in onCreate, so alterCommit must only run after onCreate has finished; the same
     * value is sent with every request.
     */
    public String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alter_password);
        // Views are bound before any field is touched. The status-bar colour and the
        // light-status-bar flag that follow keep dark icons readable on the white bar from API 23
        // on.
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        //状态栏字体颜色变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        //获取token值
        token = Utils.getToken(this);
    }

    // 返回键的点击事件
    @OnClick(R.id.alter_password_back)
    public void back(){
        finish();
    }

    //提交修改密码按钮
    @OnClick(R.id.alter_password_commit)
    public void alterCommit(){
        String op = oldPassword.getText().toString();
        String np = newPassword.getText().toString();
        String rp = newPasswordRepet.getText().toString();
        // Only the two new entries are compared. The old password and empty input are not checked
        // here, so two empty new-password fields pass and are sent.
        if (!np.equals(rp)){
            Utils.showToast(this,"两次密码不一致");
            return;
        }
        AlterPasswordRequest request = Utils.getApi(this,AlterPasswordRequest.class);
        // The reply is delivered on the main thread, so the subscriber can show toasts and call
        // finish directly.
        Observable<BaseListResponse<String>> observable = request.alterPassword(token,op,np,"User/User/alterPassword")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Subscriber<BaseListResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast(AlterPassword.this,"请求失败");
            }

            @Override
            public void onNext(BaseListResponse<String> response) {
                Log.d("ClubLog",String.valueOf(response.code));
                // Any code other than 200, for example 400, counts as failure and keeps the screen
                // open so the user can try again; only 200 closes it.
                if (response.code != 200){
                    Utils.showToast(AlterPassword.this,"修改失败");
                }else{
                    Utils.showToast(AlterPassword.this,"密码修改成功");
                    finish();
                }
            }
        });
    }
}

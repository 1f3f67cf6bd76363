/*
 * Resets a forgotten password in two steps that share the mobile-number field. The code button
 * asks the server to send a message code to that number, and on code 200 it starts a sixty-second
 * countdown that disables the button. The submit button then sends the number, the new password
 * and the typed code, and closes the screen on code 200. For other codes the server's message is
 * shown as a toast, and network errors show a generic failure toast. onDestroy stops the countdown
 * so it cannot touch the button after the screen is gone.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ResetPasswordRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ResetSendCodeRequest;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.ResetPasswordResponse;
import com.garrarix.lerko.club.Http.Response.ResetSendCodeResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Forget extends AppCompatActivity {

    @BindView(R.id.get_message_code)
    Button getMessageCode;
    @BindView(R.id.forget_backpass)
    ImageButton forgetBackpass;
    @BindView(R.id.forget_mobile)
    EditText forgetMobile;
    @BindView(R.id.forget_password)
    EditText forgetPassword;
    @BindView(R.id.forget_password_repet)
    EditText forgetPasswordRepet;
    @BindView(R.id.message_code)
    EditText messageCode;
    @BindView(R.id.forget_submit)
    Button forgetSubmit;
    /**
     * The countdown of the code button, stopped when the screen is destroyed.
     */
    private Subscription countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget);
        // The action bar is hidden, and the layout supplies its own back button, forgetBackpass.
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);
        //状态栏字体颜色变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    //修改密码提交
    @OnClick(R.id.forget_submit)
    public void forgetSubmit(){
        String account = forgetMobile.getText().toString();
        String password = forgetPassword.getText().toString();
        String passwordRepet = forgetPasswordRepet.getText().toString();
        String code = messageCode.getText().toString();
        // Only the two password entries are compared here. The number and the code are not
        // checked, so empty values are still sent in the request.
        if (!password.equals(passwordRepet)){
            Utils.showToast(this,"两次密码不同");
            return;
        }
        ResetPasswordRequest request = Utils.getApi(this,ResetPasswordRequest.class);
        Observable<BaseResponse<ResetPasswordResponse>> observable = request.resetPassword(account,password,code,"User/User/resetPassword")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Subscriber<BaseResponse<ResetPasswordResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Utils.showToast(Forget.this, "请求失败");
            }

            @Override
            public void onNext(BaseResponse<ResetPasswordResponse> response) {
                // Only code 200 closes the screen. For any other code the server's msg is shown
                // and the entries stay for another try.
                if (response.code == 200) {
                    Utils.showToast(Forget.this, "密码重置成功");
                    finish();
                }else{
                    Utils.showToast(Forget.this,response.msg);
                }
            }
        });
    }

    //获取验证码请求
    @OnClick(R.id.get_message_code)
    public void getMessageCode(){
        String account = forgetMobile.getText().toString();
        // An empty number stops here, so no request is sent and the countdown does not start. A
        // number made only of spaces is not empty and is sent.
        if ( account.isEmpty()){
            Utils.showToast(this,"请填写手机号码");
        }else{
            ResetSendCodeRequest request = Utils.getApi(this, ResetSendCodeRequest.class);
            Observable<BaseResponse<ResetSendCodeResponse>> observable = request.resetSendCode(account, "User/User/resetSendCode")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            observable.subscribe(new Subscriber<BaseResponse<ResetSendCodeResponse>>() {
                @Override
                public void onCompleted() {
                }
                @Override
                public void onError(Throwable e) {
                    Utils.showToast(Forget.this, "请求失败");
                }
                @Override
                public void onNext(BaseResponse<ResetSendCodeResponse> response) {
                    if (response.code == 200) {
                        Utils.showToast(Forget.this, "发送成功");
                        // The countdown starts only after the server accepts the send. A failed or
                        // rejected send leaves the button enabled for another try.
                        intevalSixty();
                    }else{
                        Utils.showToast(Forget.this,response.msg);
                    }
                }
            });
        }
    }

    //　返回键
    @OnClick(R.id.forget_backpass)
    public void backPass(){
        finish();
    }

    // 发送短信验证码时，改变获取验证码按钮的内容
    public void intevalSixty()
    {
        // Emits 0, 1, … 59, one second apart, then completes. The label reads "0 s" after one
        // second and "59 s" after sixty, then onCompleted resets it to "获取验证码" and enables it
        // again. The updates touch the button, so they are observed on the main thread.
        getMessageCode.setEnabled(false);
        // The button is disabled just above, so a second countdown cannot start while this one
        // runs, and one Subscription field is enough to hold it.
        countdown = Observable.interval(1, TimeUnit.SECONDS)
                .take(60)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        getMessageCode.setEnabled(true);
                        getMessageCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("lerko",String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.i("lerko",aLong + "");
                        getMessageCode.setText(aLong + " s");
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // countdown stays null until a code has been sent successfully, so this check covers
        // screens where no timer ran. Unsubscribing stops both the timer and the pending
        // main-thread updates to the button.
        if (countdown != null) {
            countdown.unsubscribe();
        }
    }
}

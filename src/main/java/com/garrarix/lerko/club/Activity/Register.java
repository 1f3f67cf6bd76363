/*
 * Runs the sign-up screen: one button asks the server to send a code to the entered mobile number,
 * another submits the number, password and code, and a back button closes the screen. Each request
 * goes through a Retrofit interface from Utils.getApi. Each request reports to a subscriber whose
 * callbacks run on the main thread, so they can update views and show toasts. After a code is
 * sent, the code button stays disabled while a ten-tick counter runs in countdown, which onDestroy
 * cancels.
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

import com.garrarix.lerko.club.Http.Request.RetrofitInterface.RegisterRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.SendCodeRequest;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.garrarix.lerko.club.View.LoadingProgress;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Register extends AppCompatActivity {
    LoadingProgress loadingProgress;
    @BindView(R.id.register_backpass)
    ImageButton registerBackpass;
    @BindView(R.id.register_mobile)
    EditText registerMobile;
    @BindView(R.id.register_password)
    EditText registerPassword;
    @BindView(R.id.register_password_repet)
    EditText registerPasswordRepet;
    @BindView(R.id.register_message_code)
    EditText registerMessageCode;
    @BindView(R.id.register_get_message_code)
    Button registerGetMessageCode;
    @BindView(R.id.register_sublime)
    Button registerSublime;
    /**
     * The countdown of the code button, stopped when the screen is destroyed.
     */
    private Subscription countdown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Hides the action bar, so the layout's own back button is the only way back shown on
        // screen.
        this.getSupportActionBar().hide();
        //绑定控件
        ButterKnife.bind(this);
        loadingProgress = new LoadingProgress(this);
        //状态栏改为白色
        Utils.setStatusBarColor(this,R.color.system_white);
        // The light status bar flag exists only from API 23, so older devices get only the colour
        // set above.
        if (Build.VERSION.SDK_INT>=23){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }
    @OnClick(R.id.register_backpass)
    public void backPass(){
        finish();
    }

    /**
     * Only the match of the two password fields is checked locally. An empty mobile, password or
     * code is sent as is and left to the server to reject.
     */
    @OnClick(R.id.register_sublime)
    public void register() {
        RegisterRequest registerRequest = Utils.getApi(this, RegisterRequest.class);
        String mobile = registerMobile.getText().toString();
        String password = registerPassword.getText().toString();
        String repPassword = registerPasswordRepet.getText().toString();
        String reCode = registerMessageCode.getText().toString();
        if (!password.equals(repPassword)) {
            Utils.showToast(this, "两次密码不同");
            return;
        }
        // The last observeOn decides where the subscriber runs, so onNext and onError run on the
        // main thread, not on the io scheduler.
        registerRequest.register(mobile, password, reCode, "User/User/register")
                .subscribeOn(Schedulers.newThread()).observeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Tavin", "register"+e.getMessage());
                        Utils.showToast(Register.this, "请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse registerMessageBaseResponse) {
                        // Success is judged by the reply's code field. A reply with any other code
                        // still arrives here, shows the server's msg and keeps the screen open
                        // with the entered values.
                        if (registerMessageBaseResponse.code == 200) {
                            Utils.showToast(Register.this, "注册成功");
                            Register.this.finish();
                        } else {
                            Utils.showToast(Register.this, registerMessageBaseResponse.msg);
                        }
                    }
                });
    }

    /**
     * An empty mobile field stops here with a toast and leaves the button enabled. Any other text,
     * even spaces, is sent for the server to check.
     */
    @OnClick(R.id.register_get_message_code)
    public void sendCode() {
        SendCodeRequest sendCodeRequest = Utils.getApi(this, SendCodeRequest.class);
        final String mobile = registerMobile.getText().toString();
        if (mobile.isEmpty()) {
            Utils.showToast(this, "请填写手机号码");
        } else {
            // Disabled before the request so the code cannot be requested twice. A failed send
            // enables it again at once, a sent code when the countdown completes.
            registerGetMessageCode.setEnabled(false);
            sendCodeRequest.sendCode(mobile, "User/User/sendCode")
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SimpleResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Log.d("Tavin", "registerSendcode"+e.getMessage());
                    registerGetMessageCode.setEnabled(true);
                    Utils.showToast(Register.this, "请求失败");
                }

                @Override
                public void onNext(SimpleResponse sendCodeMessageBaseResponse) {
                    // A code of 200 starts the countdown, which then takes over re-enabling the
                    // button.
                    if (sendCodeMessageBaseResponse.code == 200) {
                        Utils.showToast(Register.this, "短信发送成功");
                        intevalSixty();
                    } else {
                        Utils.showToast(Register.this, sendCodeMessageBaseResponse.msg);
                        registerGetMessageCode.setEnabled(true);
                    }
                }
            });
        }


    }

    /**
     * Emits 0, 1, … 9 one second apart, because take(10) stops after ten ticks. The label counts
     * up from "0 s" at one second to "9 s" at ten seconds, then onCompleted restores the label and
     * enables the button. The subscription is kept in countdown so onDestroy can stop it.
     */
    public void intevalSixty() {
        countdown = Observable.interval(1, TimeUnit.SECONDS).take(10)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        registerGetMessageCode.setEnabled(true);
                        registerGetMessageCode.setText("获取验证码");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("lerko", String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(Long aLong) {
                        Log.i("lerko", aLong+"");
                        registerGetMessageCode.setText(aLong + " s");
                    }
                });
    }

    /**
     * Stops the tick counter so its callbacks no longer touch the button of a closed screen.
     * countdown is still null when no code was ever sent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countdown != null) {
            countdown.unsubscribe();
        }
    }
}

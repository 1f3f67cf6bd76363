/*
 * Runs the sign-in screen, where a login request is chained into a verification check before the
 * user is sent onward. On a click, login posts the typed account and password and, if the reply
 * code is 200, keeps the returned user and passes its token to isAuthentication. That second
 * request stores the token in the "data" preferences and then either opens Information for an
 * unverified account or saves the profile and opens MainActivity. The subscription field holds
 * whichever of the two requests was started last, so that onDestroy can cancel it.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Http.Request.RetrofitInterface.IsAuthenticationRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.LoginRequest;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.Http.Response.User;
import com.garrarix.lerko.club.Http.Response.UserLogin;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.garrarix.lerko.club.View.LoadingProgress;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Login extends AppCompatActivity
{


    @BindView(R.id.email)
    EditText email;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.login_submit)
    Button loginSubmit;
    Handler closeProgress;
    @BindView(R.id.register_link)
    Button registerLink;
    @BindView(R.id.forger_pwd_link)
    TextView forgerPwdLink;
    /**
     * Created in onCreate; login shows it before the request starts, and either login callback
     * closes it.
     */
    LoadingProgress loadingProgress;
    /**
     * Set from a successful login reply and read only when the verification check returns 200, to
     * copy the profile into preferences.
     */
    private User userInfo;
    /**
     * Reused by both branches of the verification reply; each branch opens its own editor on the
     * "data" file.
     */
    private SharedPreferences.Editor editor;
    /**
     * The login or authentication request in flight, cancelled when the screen is destroyed.
     */
    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        ButterKnife.bind(this);
        loadingProgress = new LoadingProgress(this);
        Utils.setStatusBarColor(this,R.color.system_white);
        // The light status bar flag exists only from API 23 on, so older devices keep their
        // default status bar icons.
        if (Build.VERSION.SDK_INT >= 23)
        {
            //设置状态栏字体为黑色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

    }

    @OnClick(R.id.login_submit)
    public void login()
    {
        loadingProgress.show();
        // The fields are sent exactly as typed, with no trimming and no check for empty input.
        final String account = email.getText().toString();
        final String ps = password.getText().toString();
        LoginRequest loginRequest = Utils.getApi(this,LoginRequest.class);
        // The request runs on a new thread, and the last observeOn places every callback on the
        // main thread, which the toasts, views and startActivity calls below require.
        subscription = loginRequest.login(account,ps,"User/User/login")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<BaseResponse<UserLogin<User>>>() {
            @Override
            public void onCompleted()
            {

            }

            @Override
            public void onError(Throwable e)
            {
                loadingProgress.dismiss();
                Utils.showToast(Login.this,"请求失败");
            }

            @Override
            public void onNext(BaseResponse<UserLogin<User>> userLoginBaseResponse)
            {
                loadingProgress.dismiss();
                // A 200 code means the account and password were accepted. Any other code gets the
                // wrong-credentials toast, while network or parse failures reach onError instead.
                if (userLoginBaseResponse.code == 200)
                {
                    //保存用户信息；
                    userInfo = userLoginBaseResponse.data.user;
                    // The second request starts only after the user object has been stored,
                    // because its success branch reads userInfo.
                    isAuthentication(userLoginBaseResponse.data.token);

                }else{

                    Utils.showToast(Login.this,"账号或密码错误");
                }
            }
        });

    }


    /**
     * Asks the server whether the account behind the token is verified, and routes the user based
     * on the reply code; it is called only from a successful login.
     */
    public void isAuthentication(final String token){
        IsAuthenticationRequest isAuthentication = Utils.getApi(this, IsAuthenticationRequest.class);

        subscription = isAuthentication.getAuthenticationMessage(token,"User/User/isAuthentication")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted()
                    {

                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        Utils.showToast(Login.this,"请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse isAuthenticationResponse)
                    {
                        // The token is saved before the code is checked, so it stays in
                        // preferences on both paths, including the one that goes to Information.
                        editor = getSharedPreferences("data", Context.MODE_PRIVATE)
                                .edit();
                        editor.putString("token",token);
                        editor.apply();
                        // A code other than 200 means the account is not yet verified; Information
                        // also receives the token and a flag marking that state.
                        if (isAuthenticationResponse.code != 200 )
                        {

                            //未认证，提示完善信息
                            Log.d("Dana",String.valueOf(isAuthenticationResponse.code));
                            Intent intent = new Intent(Login.this,Information.class);
                            intent.putExtra("un_authentication",true);
                            intent.putExtra("user_token",token);
                            startActivity(intent);
                            finish();
                        }else{

                            // These isLogin and isAuthentication flags are the two values
                            // MainActivity.onCreate checks before it lets the user stay there.
                            editor = getSharedPreferences("data", Context.MODE_PRIVATE)
                                    .edit();
                            editor.putBoolean("isLogin", true);
                            editor.putBoolean("isAuthentication",true);
                            editor.putString("name",userInfo.name);
                            editor.putString("school",userInfo.school_name);
                            editor.putString("head_pic",userInfo.head_pic);
                            editor.putString("user_id", userInfo.id);
                            editor.putString("user_mobile",userInfo.mobile);
                            // Starts false after a fresh login; MainActivity.onResume reloads the
                            // avatar only while this flag is true.
                            editor.putBoolean("is_upload_header_pic",false);
                            editor.apply();
                            Intent intent = new Intent(Login.this, MainActivity.class);
                            // A value of 1 tells MainActivity.onCreate to skip its token refresh,
                            // since the token was just issued.
                            intent.putExtra("justLogin", 1);
                            startActivity(intent);
                            finish();
                        }
                    }
                });

    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The field is still null if no request was started, for example when the screen closes
        // before any click.
        if (subscription != null)
        {
            subscription.unsubscribe();
        }
    }

    @OnClick(R.id.register_link)
    public void OnRegisterClick()
    {
        Intent intent = new Intent(this, Register.class);
        startActivity(intent);

    }
    @OnClick(R.id.forger_pwd_link)
    public void forgetLink(){
        Intent intent = new Intent(this,Forget.class);
        startActivity(intent);
    }

}

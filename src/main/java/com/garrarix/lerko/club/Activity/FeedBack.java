/*
 * Sends the text typed in the feedback field to the server along with the user's token, once
 * onCreate has bound the field and styled the status bar. Each click on the commit button starts
 * one request, and its reply is handled on the main thread. Code 200 thanks the user and clears
 * the field; any other code shows the server's message. The back button closes the screen.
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

import com.garrarix.lerko.club.Http.Request.RetrofitInterface.FeedBackRequest;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedBack extends AppCompatActivity {

    @BindView(R.id.feed_back_content)
    EditText content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this, R.color.system_white);

        //状态栏字体颜色变化
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    // 返回键的点击事件
    @OnClick(R.id.feed_back_back)
    public void back(){
        finish();
    }

    // 反馈信息提交按钮
    @OnClick(R.id.feed_back_commit)
    public void commit(){
        FeedBackRequest request = Utils.getApi(this,FeedBackRequest.class);
        // The token is read again at each commit rather than kept in a field. The field text is
        // sent exactly as typed, including an empty string.
        Observable<SimpleResponse> observable = request.sendFeedBack(Utils.getToken(this),content.getText().toString(), "User/Config/feedBack")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        observable.subscribe(new Subscriber<SimpleResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request writes a log line and shows a toast. The text stays in the
                // field.
                Log.d("ClubLog","错误");
                Utils.showToast(FeedBack.this,"请求失败");
            }

            @Override
            public void onNext(SimpleResponse response) {
                // response.msg is logged before the code is checked, so it appears in the log on
                // success as well as on failure.
                Log.d("ClubLog",response.msg);
                if(response.code == 200){
                    Utils.showToast(FeedBack.this,"感谢您的反馈");
                    // The field is cleared only on success. After a rejected request the text
                    // stays in place for another try.
                    content.setText("");
                }else{
                    Utils.showToast(FeedBack.this,response.msg);
                }
            }
        });
    }
}

/*
 * Shows a QR code for one activity, built from a string that the server returns. onCreate reads
 * the token and the active_id, tissue_id and active_name extras into fields, and initData then
 * sends them in one request. On a 200 reply the data string is drawn into a 500 by 500 bitmap and
 * the name is shown; on any other code the server's message is shown as a toast. The persons
 * button opens ActiveSignUpList with the same active_id.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Http.Request.RetrofitInterface.ActiveQrCodeRequest;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.QRCodeUtil;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActiveQRCode extends AppCompatActivity {

    /**
     * Read once in onCreate and sent with the QR request.
     */
    public String token;
    @BindView(R.id.active_qr_code_image)
    ImageView codeImage;
    @BindView(R.id.active_qr_code_active_name)
    TextView activeName;
    private String activeId;
    private String tissueId;
    private String name;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_active_qrcode);
        ButterKnife.bind(this);

        //设置状态栏为白色背景、深色字体
        Utils.setStatusBarColor(this, R.color.system_white);
        // SDK 23 is the first level with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark status
        // bar icons on the white background set above.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        token = Utils.getToken(this);
        Intent intent = getIntent();
        activeId = intent.getStringExtra("active_id");
        tissueId = intent.getStringExtra("tissue_id");
        name = intent.getStringExtra("active_name");
        // initData must run after the extras are read, because the request uses the token,
        // activeId and tissueId fields.
        initData();
    }

    public void initData() {
        ActiveQrCodeRequest request = Utils.getApi(this, ActiveQrCodeRequest.class);
        // The last observeOn decides where the subscriber runs, so onNext and onError update the
        // views on the main thread.
        request.getActiveQrCode(token, activeId, tissueId, "Active/Active/createQrCode")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<SimpleResponse>() {
                               @Override
                               public void onCompleted() {

                               }

                               @Override
                               public void onError(Throwable e) {
                                   // Network and parsing failures end here with a generic toast,
                                   // and the image stays empty.
                                   Utils.showToast(ActiveQRCode.this, "请求失败");
                               }

                               @Override
                               public void onNext(SimpleResponse response) {
                                   // Rx does not treat a reply with a code other than 200 as an
                                   // error, so that case is handled here by showing the server's
                                   // msg.
                                   if (response.code == 200) {
                                       Bitmap bitmap = QRCodeUtil.createQRCodeBitmap(response.data, 500, 500);
                                       codeImage.setImageBitmap(bitmap);
                                       // The name comes from the intent, not the reply, and is
                                       // shown only once a code has been drawn.
                                       activeName.setText(name);
                                   } else {
                                       Utils.showToast(ActiveQRCode.this, response.msg);
                                   }
                               }
                           }

                );
    }

    @OnClick(R.id.active_qr_code_get_persons)
    public void getPerson() {
        Intent intent = new Intent(this, ActiveSignUpList.class);
        // ActiveSignUpList reads this same key to load the people signed up for the activity.
        intent.putExtra("active_id", activeId);
        startActivity(intent);
    }

    @OnClick(R.id.qr_code_back)
    public void back() {
        finish();
    }
}

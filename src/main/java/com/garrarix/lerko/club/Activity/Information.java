/*
 * Lets a user fill in a profile of name, province, school and series, plus an avatar picture, and
 * send it to the server. onCreate chooses the token and then runs initData, which loads the
 * province map and the school list from bundled JSON assets and starts requests for the user's
 * current details and for the series list. The three pickers share provinceId, schoolId and
 * seriesId: picking a school can fill in the province, and the series picker needs a school first.
 * The avatar goes from the gallery or the camera to a crop activity, and the cropped file is then
 * shown and uploaded. commit sends the ids and the name, and on success it stores login flags and
 * opens MainActivity.
 */
package com.garrarix.lerko.club.Activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.Bean.AllSchoolBean;
import com.garrarix.lerko.club.Bean.SchoolBean;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.AddSeriesRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.AlterUserDetailInfoRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.SeriesRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.UploadPicRequest;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.UserInfoRequest;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.Series;
import com.garrarix.lerko.club.Http.Response.SimpleResponse;
import com.garrarix.lerko.club.Http.Response.UserDetailInfo;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class Information extends AppCompatActivity{

    /**
     * Maps province id to province name. initData replaces it with the parsed asset, and lookups
     * in either direction scan its entries one by one.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * School names shown in the school picker. editSchool rebuilds it on each open, and the
     * picker's options1 index points straight into it.
     */
    private List<String> allSchoolList = new ArrayList<>();
    /**
     * Province names in the map's iteration order. The address picker's options1 index reads the
     * name back from this list.
     */
    private List<String> provincesList = new ArrayList<>();
    /**
     * Names offered by the series picker. setSeries clears it and refills it with the chosen
     * school's series before each show.
     */
    private List<String> seriesList = new ArrayList<>();
    /**
     * Stays null until initData parses the asset. editSchool reads getData() from it without a
     * check.
     */
    private AllSchoolBean<SchoolBean> allSchoolBean;
    /**
     * Stays null until the series request succeeds. When it is null, setSeries builds an empty
     * list, so the select callback that reads series.data cannot fire.
     */
    private BaseListResponse<Series> series;

    /**
     * Ids sent by commit. initUserInfo sets them from the server, and the pickers change them
     * later. Each stays null if the details request fails and the user picks nothing.
     */
    private String provinceId;
    private String schoolId;
    private String seriesId;
    private String seriesName;
    /**
     * Passed to every request. It is chosen in onCreate before initData starts any call.
     */
    private String token;

    /**
     * CHOOSE_PICTURE (0) and TAKE_PICTURE (1) also match the item indexes of the avatar dialog, so
     * the switch on which depends on the item order. TAKE_PICTURE is also the permission request
     * code.
     */
    private static final int TAKE_PICTURE = 1;
    private static final int CHOOSE_PICTURE = 0;
    private static final int CROP_PICTURE = 2;
    /**
     * These are static, so they outlive a recreated instance of this activity within the same
     * process. Each step overwrites them: the camera branch points them at the cache file, then
     * startPhotoZoom points them at the crop output file. The CROP_PICTURE result therefore reads
     * the crop output, not the camera shot. They are also kept in the saved state, for a result
     * that comes back to a new process.
     */
    private static File outputfile;
    private static Uri tempUri;

    /**
     * Filled by ButterKnife.bind in onCreate. They are null before that call.
     */
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_school)
    EditText editSchool;
    @BindView(R.id.edit_series)
    EditText editSeries;
    @BindView(R.id.information_icon)
    CircleImageView informationIcon;

    /**
     * The view binding runs before initData, so the request callbacks that fill these fields find
     * them bound. The token must also be set before initData, because every request takes it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_information);
        ButterKnife.bind(this);

        Utils.setStatusBarColor(this, R.color.system_white);
        // The light status bar flag exists from API 23. LAYOUT_FULLSCREEN lets the content draw
        // under the white status bar.
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // When the "un_authentication" extra is true, the token comes from the launching intent.
        // Otherwise it is read through Utils.getToken.
        if (getIntent().getBooleanExtra("un_authentication", false)) {
            token = getIntent().getStringExtra("user_token");
        } else {
            token = Utils.getToken(this);
        }
        // Without saved state, the static file and Uri keep whatever an earlier instance in the
        // same process left there.
        if (savedInstanceState != null) {
            outputfile = (File) savedInstanceState.getSerializable("outputfile");
            tempUri = savedInstanceState.getParcelable("tempUri");
        }

        initData();
    }

    /**
     * Shows a one-column picker of province names. The chosen name is mapped back to an id by
     * scanning map for an equal value, so if two ids share a name, the one met last in iteration
     * order wins.
     */
    @OnClick(R.id.edit_address)
    public void editAddress() {
        Utils.hideSoftInput(this);
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The province from before this pick is kept, so a change can be detected.
                String oldProvinceId = provinceId;
                // Example: options1 = 3 reads the fourth name in provincesList, and the loop then
                // sets provinceId to the key of the entry holding that name.
                String tx = provincesList.get(options1);
                for (Map.Entry<String, String> entry : map.entrySet()) {
                    if (entry.getValue().equals(tx)) {
                        provinceId = entry.getKey();
                    }
                }
                // a chosen school no longer matches once the province changes
                if (schoolId == null || oldProvinceId.equals(provinceId)) {
                    editAddress.setText(tx);
                } else {
                    editAddress.setText(tx);
                    editSchool.setText("");
                }
            }
        })
                .build();

        // Passing null for the second and third lists leaves the picker with one column.
        pvOptions.setNPicker(provincesList, null, null);
        pvOptions.show();
    }

    /**
     * Lists only the schools whose provinceid equals provinceId. When no province is set yet, it
     * lists every school.
     */
    @OnClick(R.id.edit_school)
    public void editSchool() {
        Utils.hideSoftInput(this);
        // Cleared first, so opening the picker again does not add names a second time.
        allSchoolList.clear();
        if (provinceId == null) {
            for (SchoolBean school : allSchoolBean.getData()) {
                allSchoolList.add(school.getSchool());
            }
        } else {
            for (SchoolBean school : allSchoolBean.getData()) {
                if (school.getProvinceid().equals(provinceId)) {
                    allSchoolList.add(school.getSchool());
                }
            }
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The name is mapped back to an id by scanning every school. If two schools share
                // a name, the last one wins, even one from another province.
                String tx = allSchoolList.get(options1);
                for (SchoolBean school : allSchoolBean.getData()) {
                    if (school.getSchool().equals(tx)) {
                        schoolId = school.getId();
                    }
                }
                editSchool.setText(tx);
                // Filled in only when no province was chosen. Example: provinceId is null and the
                // pick is a school whose provinceid is "p". provinceId becomes "p", and the
                // address shows map's value for "p".
                if (provinceId == null) {
                    for (SchoolBean school : allSchoolBean.getData()) {
                        if (school.getId().equals(schoolId)) {
                            provinceId = school.getProvinceid();
                        }
                    }
                    for (Map.Entry<String, String> entry : map.entrySet()) {
                        if (entry.getKey().equals(provinceId)) {
                            editAddress.setText(entry.getValue());
                        }
                    }
                }
            }
        })
                .build();
        pvOptions.setNPicker(allSchoolList, null, null);
        pvOptions.show();
    }

    @OnClick(R.id.edit_series)
    public void setSeries() {
        Utils.hideSoftInput(this);
        // The series picker requires a school; without one it only shows a toast. It offers the
        // series of that school only.
        if (schoolId == null) {
            Utils.showToast(this, "\u8bf7\u5148\u9009\u62e9\u5b66\u6821");
        } else {
            // Only series whose school field equals schoolId are offered. If the request has not
            // returned, the picker opens empty.
            seriesList.clear();
            if (series != null) {
                for (Series s : series.data) {
                    if (schoolId.equals(s.school)) {
                        seriesList.add(s.name);
                    }
                }
            }
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    String tx = seriesList.get(options1);
                    editSeries.setText(tx);
                    seriesName = tx;
                    // Scans all of series.data for an equal name to find seriesId. The last match
                    // wins.
                    for (Series s : series.data) {
                        if (s.name.equals(tx)) {
                            seriesId = s.id;
                        }
                    }
                }
            })
                    .build();
            pvOptions.setNPicker(seriesList, null, null);
            pvOptions.show();
        }
    }

    /**
     * Opens a dialog that asks for a series name and sends it with the current schoolId. The
     * dialog closes straight after the request starts, without waiting for the reply, and the
     * reply is shown only as a toast. series and seriesList are not updated here.
     */
    @OnClick(R.id.add_series)
    public void addSeries() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final AlertDialog dialog = builder.create();
        final View dialogView = View.inflate(this, R.layout.dialog_add_series, null);
        TextView confirm = dialogView.findViewById(R.id.dialog_confirm);
        TextView cancel = dialogView.findViewById(R.id.dialog_cancel);
        final EditText editText = dialogView.findViewById(R.id.dialog_add_series_edit);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddSeriesRequest request = Utils.getApi(Information.this, AddSeriesRequest.class);
                // Only the last observeOn decides where the callbacks run. Here that is the main
                // thread, so the callbacks may show toasts.
                request.addSeries(token, schoolId, editText.getText().toString(), "User/Config/addSeries")
                        .subscribeOn(Schedulers.newThread())
                        .observeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseResponse<String>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                Utils.showToast(Information.this, "请求失败");
                            }

                            @Override
                            public void onNext(BaseResponse<String> stringBaseResponse) {
                                // The server's code 200 means success. Any other code shows the
                                // server's msg.
                                if (stringBaseResponse.code == 200) {
                                    Utils.showToast(Information.this, "\u6dfb\u52a0\u6210\u529f");
                                } else {
                                    Utils.showToast(Information.this, stringBaseResponse.msg);
                                }
                            }
                        });
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(dialogView);
        dialog.show();
    }

    /**
     * Sends provinceId, schoolId and seriesId, any of which may be null, together with the typed
     * name.
     */
    @OnClick(R.id.information_commit)
    public void commit() {
        AlterUserDetailInfoRequest request = Utils.getApi(this, AlterUserDetailInfoRequest.class);
        request.alterUserDetailInfo(token, provinceId, schoolId, seriesId, editName.getText().toString(), "User/User/alterUserDetailInfo")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Morgan", String.valueOf(e.getMessage()));
                        Utils.showToast(Information.this, "请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse alterUserDetailInfoResponse) {
                        Log.d("Morgan", String.valueOf(alterUserDetailInfoResponse.code));
                        // On 200, flags and the displayed name and school go into the "data"
                        // preferences. Then MainActivity opens with "from_info", and finish
                        // removes this screen from the back stack.
                        if (alterUserDetailInfoResponse.code == 200) {
                            SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putBoolean("isAuthentication", true);
                            editor.putBoolean("isLogin", true);
                            editor.putString("name", editName.getText().toString());
                            editor.putString("school", editSchool.getText().toString());
                            // apply writes to disk in the background, but the in-memory
                            // preferences show the new values at once, before MainActivity reads
                            // them.
                            editor.apply();
                            Intent intent = new Intent(Information.this, MainActivity.class);
                            intent.putExtra("from_info", true);
                            startActivity(intent);
                            finish();
                        } else {
                            Utils.showToast(Information.this, "\u8ba4\u8bc1\u5931\u8d25");
                        }
                    }
                });
    }

    /**
     * The user-details callback is posted to the main thread, so it cannot run before this method
     * returns. getSeries below therefore sees schoolId as it was then, which is null on a new
     * instance.
     */
    public void initData() {
        initUserInfo();
        String provinces_data = Utils.getJson(this, "provinces.json");
        Gson gson = new Gson();
        Type type = new TypeToken<ArrayMap<String, String>>() {
        }.getType();
        // Gson parses the asset, a JSON object of id to name, into an ArrayMap that replaces the
        // empty map the field started with.
        map = gson.fromJson(provinces_data, type);
        for (Map.Entry<String, String> entry : map.entrySet()) {
            provincesList.add(entry.getValue());
        }
        String all_school_data = Utils.getJson(this, "allSchool.json");
        Type SchoolBeanType = new TypeToken<AllSchoolBean<SchoolBean>>() {
        }.getType();
        // The school asset is parsed into a wrapper whose getData() gives the SchoolBean list used
        // by editSchool.
        allSchoolBean = gson.fromJson(all_school_data, SchoolBeanType);
        SeriesRequest seriesRequest = Utils.getApi(this, SeriesRequest.class);
        // The series of every school come back here; the picker offers those of the chosen school.
        // Until they arrive, the series picker is empty and series stays null.
        seriesRequest.getSeries(token, schoolId, "User/Config/getSeriesByKeyWord")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<Series>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast(Information.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseListResponse<Series> seriesResponse) {
                        // The whole response is kept for the id lookups in setSeries. The names
                        // added here are replaced the next time setSeries fills the list.
                        series = seriesResponse;
                        for (Series serie : seriesResponse.data) {
                            seriesList.add(serie.name);
                        }
                    }
                });
    }

    /**
     * Fills the form and the three ids from the server. After that, commit resends the existing
     * choices even if the user changes nothing. Glide shows the default icon until the avatar URL
     * loads.
     */
    public void initUserInfo() {
        UserInfoRequest userInfoRequest = Utils.getApi(this, UserInfoRequest.class);
        userInfoRequest.getUserInfo(token, "User/User/getUserDetailInfo")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<UserDetailInfo>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.showToast(Information.this, "请求失败");
                    }

                    @Override
                    public void onNext(BaseResponse<UserDetailInfo> baseResponse) {
                        // With any code other than 200, the fields and ids keep their current
                        // values.
                        if (baseResponse.code == 200) {
                            UserDetailInfo userInfo = baseResponse.data;
                            editName.setText(userInfo.name);
                            Glide.with(Information.this).load(userInfo.head_pic).placeholder(R.drawable.default_icon).into(informationIcon);
                            editAddress.setText(userInfo.province_name);
                            editSchool.setText(userInfo.school_name);
                            editSeries.setText(userInfo.series_name);
                            provinceId = userInfo.province;
                            schoolId = userInfo.school;
                            seriesId = userInfo.series;
                        } else {
                            Utils.showToast(Information.this, baseResponse.msg);
                        }
                    }
                });
    }

    @OnClick(R.id.information_back_btn)
    public void informationBack() {
        finish();
    }

    /**
     * Uploads the file as a multipart part named "file" with type image/jpeg. A text/plain part
     * carries the endpoint path.
     */
    public void uploadHeaderPic(File file) {
        final RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpeg"), file);
        final RequestBody user = RequestBody.create(MediaType.parse("text/plain"), "User/User/uploadHeadPic");
        final MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        UploadPicRequest uploadHeaderPicRequest = Utils.getApi(Information.this, UploadPicRequest.class);
        // With subscribeOn(io), the upload runs off the main thread, and observeOn sends the
        // result back to the main thread.
        uploadHeaderPicRequest.uploadPic(token, user, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("Morgan", String.valueOf(e.getMessage()));
                        Utils.showToast(Information.this, "请求失败");
                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        Log.d("Morgan", String.valueOf(response.code));
                        // On success, the returned URL is stored as "head_pic" and a flag marks
                        // that an avatar was uploaded.
                        if (response.code == 200) {
                            Utils.showToast(Information.this, "\u4e0a\u4f20\u6210\u529f");
                            SharedPreferences sp = getSharedPreferences("data", MODE_PRIVATE);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("head_pic", response.data);
                            editor.putBoolean("is_upload_header_pic", true);
                            editor.apply();
                        } else {
                            Utils.showToast(Information.this, response.msg);
                            Log.d("Morgan", response.msg);
                        }
                    }
                });
    }

    /**
     * Item 0 opens a content picker for images. Item 1 checks the camera and storage permissions
     * first.
     */
    @OnClick(R.id.information_icon)
    public void setInformationIcon() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("\u8bbe\u7f6e\u5934\u50cf");
        String[] items = {"\u9009\u62e9\u672c\u5730\u7167\u7247", "\u62cd\u7167"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case CHOOSE_PICTURE:
                        Intent openAlbumIntent = new Intent(Intent.ACTION_GET_CONTENT);
                        openAlbumIntent.setType("image/*");
                        startActivityForResult(openAlbumIntent, CHOOSE_PICTURE);
                        break;

                    case TAKE_PICTURE:
                        List<String> permissionList = new ArrayList<>();
                        if (ContextCompat.checkSelfPermission(Information.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.CAMERA);
                        }
                        if (ContextCompat.checkSelfPermission(Information.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        }
                        // When a permission is missing, this branch only requests it under
                        // TAKE_PICTURE and does not start the camera, so the user taps again after
                        // granting it.
                        if (!permissionList.isEmpty()) {
                            String[] permissions = permissionList.toArray(new String[permissionList.size()]);
                            ActivityCompat.requestPermissions(Information.this, permissions, TAKE_PICTURE);
                        } else {
                            // The cache file is deleted and created again empty, so the camera
                            // writes into a fresh file at a known path.
                            outputfile = new File(getExternalCacheDir(), "out_put.jpg");
                            try {
                                if (outputfile.exists()) {
                                    outputfile.delete();
                                }
                                outputfile.createNewFile();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (Build.VERSION.SDK_INT >= 24) {
                                tempUri = FileProvider.getUriForFile(Information.this, "com.garrarix.lerko.club", outputfile);
                            } else {
                                tempUri = Uri.fromFile(outputfile);
                            }
                            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                            startActivityForResult(intent, TAKE_PICTURE);
                        }
                        break;
                }
            }
        });
        builder.show();
    }

    /**
     * Results other than RESULT_OK are ignored. A picked image or a camera shot goes to the crop
     * activity, and the crop result is shown and uploaded.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case CHOOSE_PICTURE:
                    startPhotoZoom(data.getData());
                    break;
                case TAKE_PICTURE:
                    // tempUri still points at the camera file here, because startPhotoZoom has not
                    // reassigned it yet.
                    startPhotoZoom(tempUri);
                    break;
                case CROP_PICTURE:
                    // try-with-resources closes the stream. decodeStream returns null for data it
                    // cannot decode, and setImageBitmap(null) then clears the icon.
                    try (InputStream in = getContentResolver().openInputStream(tempUri)) {
                        Bitmap bitmap = BitmapFactory.decodeStream(in);
                        Log.d("Morgan", outputfile.toString());
                        informationIcon.setImageBitmap(bitmap);
                        // Uploads the file on disk, not the decoded bitmap.
                        uploadHeaderPic(outputfile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    break;
                default:break;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // File is Serializable and Uri is Parcelable, so both fit in the Bundle as they are.
        outState.putSerializable("outputfile", outputfile);
        outState.putParcelable("tempUri", tempUri);
    }

    /**
     * Asks a crop activity for a 1:1 crop scaled to 300 by 300. return-data false makes it write
     * to EXTRA_OUTPUT instead of returning the image in the intent.
     */
    protected void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        if (Build.VERSION.SDK_INT >= 24) {
            // Lets the crop activity read a content Uri such as the FileProvider one from the
            // camera step.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("scale", true);
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", true);
        // Replaces the camera file reference. Example: after the camera step, outputfile is
        // out_put.jpg in the external cache dir, and from here on it is out_put.jpg at the root of
        // external storage.
        outputfile = new File(Environment.getExternalStorageDirectory(), "out_put.jpg");
        if (!outputfile.getParentFile().exists()) {
            outputfile.getParentFile().mkdirs();
        }
        tempUri = Uri.fromFile(outputfile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intent, CROP_PICTURE);
    }

}

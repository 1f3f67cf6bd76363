/*
 * Loads one tissue, chosen by the "tissue_id" intent extra, and fills a header, an activity list
 * and a horizontal photo wall from a single request. onCreate sets up both RecyclerViews on lists
 * this activity owns, then initDta shows a loading dialog and fetches the detail. A code-200 reply
 * sets the picture, name, description and member count. It turns each active entry into an
 * ActiveItem with a rotating background and copies each photo's detail into the wall list, then
 * notifies both adapters. Tapping the member count opens TissueMember with the same id.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garrarix.lerko.club.Adapter.ActiveAdapter;
import com.garrarix.lerko.club.Adapter.ActiveItem;
import com.garrarix.lerko.club.Adapter.TissueDetailImageWallAdapter;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.TissueDetailRequest;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.TissueDetailActive;
import com.garrarix.lerko.club.Http.Response.TissueDetailPhoto;
import com.garrarix.lerko.club.Http.Response.TissueDetailResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;
import com.garrarix.lerko.club.View.LoadingProgress;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TissueDetail extends AppCompatActivity {
    @BindView(R.id.tissue_detail_name)
    TextView tissueDetailName;
    @BindView(R.id.tissue_detail_describe)
    TextView tissueDetailDescribe;
    @BindView(R.id.tissue_detail_number)
    TextView tissueDetailNumber;
    @BindView(R.id.tissue_detail_recycler_view)
    RecyclerView tissueDetailRv;
    @BindView(R.id.tissue_detail_image_wall)
    RecyclerView tissueImageWallRv;
    @BindView(R.id.tissue_detail_image_wall_text)
    TextView tissueDetailImageWallText;
    @BindView(R.id.tissue_detail_image)
    CircleImageView tissueImage;
    private ActiveAdapter activeAdapter;
    private TissueDetailImageWallAdapter wallAdapter;
    /**
     * Backs activeAdapter; rows are only ever appended, in initDta.
     */
    private List<ActiveItem> list = new ArrayList<>();
    /**
     * Holds one detail string per photo, read by TissueDetailImageWallAdapter for the horizontal
     * wall.
     */
    private List<String> imageWallList = new ArrayList<>();
    /**
     * Read once from the intent in onCreate and passed unchanged to the request and to
     * TissueMember; it is null if the extra is absent.
     */
    private String tissueId;
    LoadingProgress loadingProgress;
    /**
     * Card backgrounds cycled by position, so neighbouring activities differ. With four entries,
     * the fifth activity reuses the first.
     */
    int[] itemBack = {R.drawable.shape_item_bule,R.drawable.shape_item_green,R.drawable.shape_item_orange,R.drawable.shape_item_red};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tissue_detail);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this,R.color.system_white);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Must exist before initDta, which shows it at once; onNext or onError dismisses it.
        loadingProgress = new LoadingProgress(this);
        tissueId = getIntent().getStringExtra("tissue_id");
        Log.d("DevLog","tissueId->"+tissueId);
        tissueDetailRv.setLayoutManager(new LinearLayoutManager(this));
        activeAdapter = new ActiveAdapter(list);
        tissueDetailRv.setAdapter(activeAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        // The photo wall scrolls sideways, unlike the vertical activity list.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        tissueImageWallRv.setLayoutManager(manager);
        wallAdapter = new TissueDetailImageWallAdapter(this,imageWallList);
        tissueImageWallRv.setAdapter(wallAdapter);
        initDta();
    }

    @OnClick(R.id.tissue_detail_back)
    public void tissueDetailBack(){
        finish();
    }

    @OnClick(R.id.tissue_detail_number)
    public void getTissueMember(){
        Intent intent = new Intent(this,TissueMember.class);
        // Sent under the same key this activity reads, because TissueMember looks up "tissue_id"
        // as well.
        intent.putExtra("tissue_id",tissueId);
        startActivity(intent);
    }

    public void initDta(){
        loadingProgress.show();
        TissueDetailRequest request = Utils.getApi(this,TissueDetailRequest.class);
        // The last observeOn puts every callback on the main thread, where the Glide call and the
        // view updates below are allowed.
        request.getTissueDetail(Utils.getToken(this),tissueId,"Tissue/School/getTissueDetail")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseResponse<TissueDetailResponse>>() {
                    // Nothing to do here, because onNext has already dismissed the loading dialog
                    // for a reply.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingProgress.dismiss();
                        Utils.showToast(TissueDetail.this,"请求失败");
                    }

                    @Override
                    public void onNext(BaseResponse<TissueDetailResponse> tissueDetailBaseResponse) {
                        // Dismissed before the code check, so the dialog closes for a success and
                        // for a server error code alike.
                        loadingProgress.dismiss();
                        if(tissueDetailBaseResponse.code==200){
                            // If the picture fails to load, the bundled tissue icon is shown
                            // instead.
                            Glide.with(TissueDetail.this)
                                    .load(tissueDetailBaseResponse.data.pic)
                                    .error(R.drawable.tissue_icon)
                                    .into(tissueImage);
                            String tissueName = tissueDetailBaseResponse.data.tissue_name;
                            tissueDetailName.setText(tissueName);
                            tissueDetailDescribe.setText(tissueDetailBaseResponse.data.tissue_describe);
                            // Shows member_count between two fixed pieces of text.
                            tissueDetailNumber.setText("成员："+tissueDetailBaseResponse.data.member_count+"人");
                            for (int i =0;i<tissueDetailBaseResponse.data.active.size();i++){
                                TissueDetailActive tissueDetailActive = tissueDetailBaseResponse.data.active.get(i);
                                ActiveItem activeItem = new ActiveItem();
                                activeItem.setId(tissueDetailActive.id);
                                activeItem.setActiveName(tissueDetailActive.active_name);
                                // The date is set to an empty string; no date is taken from this
                                // reply.
                                activeItem.setActiveDate("");
                                activeItem.setActiveAddress(tissueDetailActive.address);
                                // Every item carries this tissue's name, read once above the loop.
                                activeItem.setActiveTissue(tissueName);
                                activeItem.setActiveDetails(tissueDetailActive.detail);
                                // The background is picked by position modulo the array length:
                                // with four drawables, i = 5 gives 5 % 4 = 1, the second one.
                                activeItem.setActiveBackground(itemBack[i%itemBack.length]);
                                // Every activity built on this screen gets the fixed status 2.
                                activeItem.setStatus(2);
                                list.add(activeItem);
                            }
                            // An empty photo list hides both the wall's title and the wall, rather
                            // than leaving an empty strip.
                            if(tissueDetailBaseResponse.data.photos.size()==0){
                                tissueDetailImageWallText.setVisibility(View.GONE);
                                tissueImageWallRv.setVisibility(View.GONE);
                            }else {
                                for(TissueDetailPhoto photo:tissueDetailBaseResponse.data.photos){
                                    imageWallList.add(photo.detail);
                                }
                            }
                            // Both adapters are notified only after all lists are filled, even
                            // when one list gained nothing.
                            activeAdapter.notifyDataSetChanged();
                            wallAdapter.notifyDataSetChanged();
                        }else {
                            Utils.showToast(TissueDetail.this,tissueDetailBaseResponse.msg);
                        }
                    }
                });
    }

}

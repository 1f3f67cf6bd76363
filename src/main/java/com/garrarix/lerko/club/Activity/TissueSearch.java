/*
 * Searches tissues by name as the user types and shows the matches, or a notice when there are
 * none. Every text change calls initSearch. initSearch cancels any search still pending and starts
 * a new request with the current text, so only the latest request can deliver. On code 200, onNext
 * replaces the list and shows or hides the notice depending on whether the result is empty. Any
 * other code clears the list and shows a fixed notice. Replies arrive on the main thread, so the
 * list and the views are only changed there.
 */
package com.garrarix.lerko.club.Activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Adapter.TissueSearchAdapter;
import com.garrarix.lerko.club.Adapter.TissueSearchItem;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.TissueSearchRequest;
import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.TissueSearchResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TissueSearch extends AppCompatActivity {
    @BindView(R.id.tissue_search_edit)
    EditText searchEdit;
    @BindView(R.id.tissue_search_text)
    TextView searchText;
    @BindView(R.id.tissue_search_null)
    TextView searchNull;
    @BindView(R.id.tissue_search_recycler_view)
    RecyclerView tissueSearchRv;
    private TissueSearchAdapter adapter;
    /**
     * The search in flight, cancelled by the next one so that an older reply can't replace newer
     * results.
     */
    private Subscription search;
    /**
     * The adapter holds this same instance; each successful reply rebuilds it from scratch.
     */
    private List<TissueSearchItem> list = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tissue_search);
        ButterKnife.bind(this);
        Utils.setStatusBarColor(this,R.color.system_white);
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        LinearLayoutManager manager = new LinearLayoutManager(this);
        tissueSearchRv.setLayoutManager(manager);
        adapter = new TissueSearchAdapter(this,list);
        tissueSearchRv.setAdapter(adapter);

        // Both onTextChanged and afterTextChanged start a search, so one edit sends two requests.
        // The second cancels the first through the Subscription, leaving one reply to arrive.
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reads the full current text from the field rather than from the callback's
                // arguments.
                initSearch(searchEdit.getText().toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
                initSearch(searchEdit.getText().toString());
            }
        });
    }

    @OnClick(R.id.tissue_search_back)
    public void back(){
        finish();
    }

    public void initSearch(String name){
        TissueSearchRequest request = Utils.getApi(this,TissueSearchRequest.class);
        // Cancelling first stops a slow reply for older text from replacing the results for newer
        // text. On the first search, search is null and nothing is cancelled.
        if (search != null) {
            search.unsubscribe();
        }
        // The text is sent as it is, including an empty string after the field is cleared; "1" and
        // "10" are fixed arguments.
        search = request.getTissueByName(Utils.getToken(this),name,"1","10","Tissue/Config/getTissueByName")
                .subscribeOn(Schedulers.newThread())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseListResponse<TissueSearchResponse>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed search leaves the earlier results on screen and only shows a
                        // toast.
                        Utils.showToast(TissueSearch.this,"请求失败");
                    }

                    @Override
                    public void onNext(BaseListResponse<TissueSearchResponse> response) {
                        // Each successful response clears the list. An older search is cancelled
                        // when a newer one starts, so the results shown are those of the last text.
                        if(response.code ==200){
                            list.clear();
                            for(TissueSearchResponse tissueSearchResponse:response.data){
                                TissueSearchItem item = new TissueSearchItem();
                                item.setId(tissueSearchResponse.id);
                                item.setName(tissueSearchResponse.name);
                                item.setDescribe(tissueSearchResponse.describe);
                                item.setUser(tissueSearchResponse.user);
                                item.setPic(tissueSearchResponse.pic);
                                list.add(item);
                            }
                            // An empty successful reply shows the server's msg in the notice view,
                            // not fixed text.
                            if(list.isEmpty()){
                                adapter.notifyDataSetChanged();
                                searchNull.setVisibility(View.VISIBLE);
                                searchNull.setText(response.msg);
                            }else {
                                searchNull.setVisibility(View.GONE);
                                adapter.notifyDataSetChanged();
                            }
                        }else {
                            // A non-200 code empties the list and shows fixed notice text instead
                            // of the server's msg.
                            list.clear();
                            adapter.notifyDataSetChanged();
                            searchNull.setVisibility(View.VISIBLE);
                            searchNull.setText("未搜索到相关社团");
                        }
                    }
                });
    }
}

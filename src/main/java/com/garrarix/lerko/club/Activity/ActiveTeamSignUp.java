/*
 * Collects the mobile numbers of team members so they can sign up for an activity together.
 * onCreate reads max, min and active_id from the intent and builds max empty rows, marking the
 * first min as required and the rest as optional, before handing the list to the adapter. commit
 * checks that every required row has a mobile, gathers the non-empty mobiles, and sends them in
 * one join request, reporting the result by toast.
 */
package com.garrarix.lerko.club.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrarix.lerko.club.Adapter.ActiveTeamItem;
import com.garrarix.lerko.club.Adapter.ActiveTeamSignUpAdapter;
import com.garrarix.lerko.club.Http.Request.RetrofitInterface.JoinActiveRequest;
import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.JoinActiveResponse;
import com.garrarix.lerko.club.R;
import com.garrarix.lerko.club.Utils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ActiveTeamSignUp extends AppCompatActivity {
  /**
   * Flag for rows with an index below min; ELECTIVE_MOBILE marks the remaining rows.
   */
  public static final String REQUIRED_MOBILE = "1";
  private static final String ELECTIVE_MOBILE = "2";
  /**
   * The row count and the required count are kept as the intent's strings and parsed with
   * Integer.parseInt where used, so a missing or non-numeric extra throws NumberFormatException.
   */
  private String max;
  private String min;
  public String token;
  @BindView(R.id.active_team_rv)
  RecyclerView recyclerView;
  private String activeId;
  private List<ActiveTeamItem> list = new ArrayList<>();
  private ActiveTeamSignUpAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_active_team_sign_up);
    ButterKnife.bind(this);

    //设置状态栏为白色背景、深色字体
    Utils.setStatusBarColor(this, R.color.system_white);
    if (android.os.Build.VERSION.SDK_INT >= 23) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    token = Utils.getToken(this);
    Intent intent = getIntent();
    max = intent.getStringExtra("max");
    min = intent.getStringExtra("min");
    activeId = intent.getStringExtra("active_id");
    // The list is filled before the adapter is created, so the adapter starts with every row and
    // needs no notify.
    initData(max, min);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter = new ActiveTeamSignUpAdapter(this, list);
    recyclerView.setAdapter(adapter);

  }


  public void initData(String max, String min) {
    // For example, max "5" and min "2" give five rows with empty mobiles: indices 0 and 1 are
    // required and indices 2 to 4 are optional. If min is at least max, every row is required.
    for (int i = 0; i < Integer.parseInt(max); i++) {
      ActiveTeamItem item = new ActiveTeamItem();
      if (i < Integer.parseInt(min)) {
        item.setIsRequire(REQUIRED_MOBILE);
        item.setMobile("");
        list.add(item);
      } else {
        item.setIsRequire(ELECTIVE_MOBILE);
        item.setMobile("");
        list.add(item);
      }
    }
  }

  @OnClick(R.id.active_team_commit)
  public void commit() {
    // Stays true only if there are rows and each of the first min rows has a mobile.
    Boolean isOk = true;
    if (!list.isEmpty()) {
      // Only indices below min are checked, matching the rows marked required in initData; min
      // must not exceed the number of rows.
      for (int i = 0; i < Integer.parseInt(min); i++) {
        if (list.get(i).getMobile().equals("")) {
          Utils.showToast(this, "人数不满足最低报名人数要求");
          isOk = false;
          break;
        }
      }
    } else {
      Utils.showToast(this, "号码不能为空");
      isOk = false;
    }
    // For example, rows holding "a", "", "b" and "" give a member list of "a" then "b", in row
    // order.
    List<String> member = new ArrayList<>();
    // The mobiles of the filled rows are sent; empty optional rows are left out.
    for (ActiveTeamItem item : list) {
      if (!item.getMobile().equals("")) {
        member.add(item.getMobile());
      }
    }
    // The request is sent only when there are rows and no checked row was blank.
    if (isOk) {
      JoinActiveRequest request = Utils.getApi(this, JoinActiveRequest.class);
      // Only filled mobiles are sent, so the server receives at least min and at most max numbers.
      request.joinActive(token, activeId, member, "Active/User/joinActive")
          .subscribeOn(Schedulers.newThread())
          .observeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new rx.Subscriber<BaseResponse<JoinActiveResponse>>() {
                       @Override
                       public void onCompleted() {

                       }

                       @Override
                       public void onError(Throwable e) {
                         // Network failures get a generic toast, and nothing in the rows changes.
                         Utils.showToast(ActiveTeamSignUp.this, "请求失败");
                       }

                       @Override
                       public void onNext(BaseResponse<JoinActiveResponse> response) {
                         if (response.code == 200) {
                           // Success only shows a toast. The screen stays open and the rows keep
                           // their numbers, so a second commit sends the same list again.
                           Utils.showToast(ActiveTeamSignUp.this, "报名成功");
                         } else {
                           Utils.showToast(ActiveTeamSignUp.this, response.msg);
                         }
                       }
                     }

          );
    }
  }

  @OnClick(R.id.active_team_back)
  public void back() {
    finish();
  }
}

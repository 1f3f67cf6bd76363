/*
 * Pages the list by form-posting page and size as strings with the method name under the token
 * header. Each item decodes as a MobileApplyResponse within a BaseListResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.MobileApplyResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 手机号申请列表接口
 */
public interface MobileApplyRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<MobileApplyResponse>> getMobileApplyList(@Header("token") String token, @Field("page") String page, @Field("size") String size, @Field("method") String methodName);

}

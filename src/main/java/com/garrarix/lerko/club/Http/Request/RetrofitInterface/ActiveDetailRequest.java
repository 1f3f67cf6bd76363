/*
 * Defines one Retrofit call. It sends a form-encoded POST to the base URL root carrying active_id
 * and the method name, with the token in a header. The reply decodes into a BaseResponse wrapping
 * an ActiveDetailResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.ActiveDetailResponse;
import com.garrarix.lerko.club.Http.Response.BaseResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取活动详细内容接口
 */
public interface ActiveDetailRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<ActiveDetailResponse>> getActiveDetail(@Header("token") String token, @Field("active_id")String id, @Field("method")String methodName);
}

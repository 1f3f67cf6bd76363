/*
 * Sends only the token header and the method field to the service root. The reply is a
 * BaseListResponse whose items decode as HomePageActiveResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.HomePageActiveResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 首页数据请求接口
 */
public interface TissueActiveRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<HomePageActiveResponse>> getTissueActive(@Header("token") String token, @Field("method") String methodName);
}

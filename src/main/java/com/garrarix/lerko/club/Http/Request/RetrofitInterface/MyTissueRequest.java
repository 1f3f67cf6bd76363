/*
 * Takes no argument but the token and the method name. The token goes in the header and the method
 * in the form body, and the reply is a BaseListResponse of TissueResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;
import com.garrarix.lerko.club.Http.Response.TissueResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 我的体系接口
 */
public interface MyTissueRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<TissueResponse>> myTissue(@Header("token") String token,@Field("method") String methodName);
}

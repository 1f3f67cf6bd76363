/*
 * Posts active_id and tissue_id together with the method name to the service root under the token
 * header. Both ids travel in the same form body, and the reply is a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 获取活动二维码接口
 * 需要体系ID
 */
public interface ActiveQrCodeRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> getActiveQrCode(@Header("token") String token, @Field("active_id")String activeId, @Field("tissue_id")String tissueId,@Field("method")String methodName);
}

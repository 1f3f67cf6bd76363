/*
 * Form-posts the mobile number with the method name and token header to the service root. The
 * reply comes back as a SimpleResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.SimpleResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 根据手机号码获取昵称接口
 */
public interface GetNameByMobileRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<SimpleResponse> getNameByMobile(@Header("token") String token,@Field("mobile")String mobile,@Field("method") String methodName);
}

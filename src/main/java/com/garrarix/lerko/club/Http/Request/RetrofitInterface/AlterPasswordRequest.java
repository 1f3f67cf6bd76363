/*
 * Sends old_password and new_password as form fields next to the method name and token header. The
 * reply type is a BaseListResponse of String, so any returned data is read as a list.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseListResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 修改密码接口
 */
public interface AlterPasswordRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseListResponse<String>> alterPassword(@Header("token")String token,@Field("old_password")String oldPassword,@Field("new_password")String newPassword,@Field("method") String methodName);
}

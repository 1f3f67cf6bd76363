/*
 * Sends account, new_password and code with the method name, without a token header, to the
 * service root. The reply decodes into a BaseResponse carrying a ResetPasswordResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.ResetPasswordResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 重置密码接口
 */
public interface ResetPasswordRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<ResetPasswordResponse>> resetPassword(@Field("account")String account,@Field("new_password") String newPassword,@Field("code") String code,@Field("method") String methodName);
}

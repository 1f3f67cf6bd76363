/*
 * Posts only the account and the method name, with no token header, to the service root. The reply
 * is a BaseResponse holding a ResetSendCodeResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.ResetSendCodeResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 重置密码获取验证码信息接口
 */
public interface ResetSendCodeRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<ResetSendCodeResponse>> resetSendCode(@Field("account")String account,@Field("method") String methodName);
}

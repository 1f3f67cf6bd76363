/*
 * Sends no token header. Account, password and the method name go in the form body, and the reply
 * nests a User within UserLogin within BaseResponse.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.User;
import com.garrarix.lerko.club.Http.Response.UserLogin;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

/**
 * 登陆接口
 */
public interface LoginRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<UserLogin<User>>> login(@Field("account") String account, @Field("password") String password, @Field("method") String methodName);
}

/*
 * Declares a form-encoded POST to the service root that sends token as a header and user_id plus
 * method as form fields, yielding an Observable of BaseResponse<UserDetailResponse>.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.UserDetailResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface UserDetailRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<UserDetailResponse>> getUserDetail(@Header("token") String token, @Field("user_id") String userId, @Field("method") String method);
}

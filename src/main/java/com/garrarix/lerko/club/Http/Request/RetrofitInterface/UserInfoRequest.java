/*
 * Declares a form-encoded POST to the service root that sends token as a header and only the
 * method form field, yielding an Observable of BaseResponse<UserDetailInfo>.
 */
package com.garrarix.lerko.club.Http.Request.RetrofitInterface;

import com.garrarix.lerko.club.Http.Response.BaseResponse;
import com.garrarix.lerko.club.Http.Response.UserDetailInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface UserInfoRequest {
    @FormUrlEncoded
    @POST("/")
    Observable<BaseResponse<UserDetailInfo>> getUserInfo(@Header("token") String token, @Field("method") String method);
}

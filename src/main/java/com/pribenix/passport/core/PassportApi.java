/*
 * Declares the passport module's HTTP endpoints as a Retrofit service. Each method takes a string
 * map and sends it either as form fields (POST) or as query parameters (GET). It returns an RxJava
 * Observable of a BaseDataBean wrapper, typed with a payload bean where the response is parsed.
 * Retrofit builds the implementation, and a request goes out only when the returned Observable is
 * subscribed.
 */
package com.pribenix.passport.core;

import com.jess.arms.bean.BaseDataBean;
import com.jess.arms.bean.LoginDataBean;
import com.jess.arms.bean.VRDeviceBean;
import com.jess.arms.bean.VersionBean;
import com.pribenix.baseui.bean.ExistRoomBean;
import com.pribenix.module_passport.bean.UserInfoBean;
import com.pribenix.passport.bean.CodeImageBean;
import com.pribenix.passport.bean.CommonBean;
import com.pribenix.passport.bean.FilmPlayInfoBean;
import com.pribenix.passport.bean.LightBean;
import com.pribenix.passport.bean.MovieSearchBeanList;
import com.pribenix.passport.bean.RoomAccess;
import com.pribenix.passport.bean.SendCodeBean;
import com.pribenix.passport.bean.SimplePersonInfo;
import com.pribenix.passport.bean.VerificationCodeBean;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Callers put every parameter in the map, so key names and required fields are not checked here;
 * Retrofit rejects a null key or value in a FieldMap or QueryMap.
 */
public interface PassportApi {
    /**
     * FieldMap is only allowed with FormUrlEncoded, so every POST in this interface sends its map
     * as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("/user/login")
    Observable<BaseDataBean<LoginDataBean>> login(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/user/messageLogin")
    Observable<BaseDataBean<LoginDataBean>> messageLogin(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/user/findPassword")
    Observable<BaseDataBean<LoginDataBean>> retriecePassword(@FieldMap Map<String,String> map);

    /**
     * register and retrieveCode post to the same /user/code path but parse the data field as
     * different payload types.
     */
    @FormUrlEncoded
    @POST("/user/code")
    Observable<BaseDataBean<LoginDataBean>> register(@FieldMap Map<String,String> map);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path, while
     * the slash-prefixed paths here replace that path from the host root.
     */
    @FormUrlEncoded
    @POST("user/updatePassWord")
    Observable<BaseDataBean<LoginDataBean>> backPwd(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/user/sendCode")
    Observable<BaseDataBean<SendCodeBean>> sendCode(@FieldMap Map<String,String> map);

    /**
     * savePersonalInfo posts to the same path; this variant parses the response as UserInfoBean,
     * while the other keeps an unparameterized BaseDataBean.
     */
    @FormUrlEncoded
    @POST("/user/updateUserData")
    Observable<BaseDataBean<UserInfoBean>> saveUserInfo(@FieldMap Map<String,String> map);

    @GET("/personal/user/getRandomInfo")
    Observable<BaseDataBean<SimplePersonInfo>> randomPersonInfo(@QueryMap Map<String,String> map);

    /**
     * getLightParams calls the same path but reads the response as UserInfoBean instead of
     * LightBean.
     */
    @GET("/personal/movie/getLightParams")
    Observable<BaseDataBean<LightBean>> getPersonLightParams(@QueryMap Map<String, String> map);


    @FormUrlEncoded
    @POST("/user/updateUserData")
    Observable<BaseDataBean> savePersonalInfo(@FieldMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/common/uploadImage")
    Observable<BaseDataBean<CommonBean>> uploadImage(@FieldMap Map<String,String> map);

    @GET("/play/getFilmPlayInfo")
    Observable<BaseDataBean<FilmPlayInfoBean>> getFilmInfos(@QueryMap Map<String, String> map);

    @GET("/personal/movie/search")
    Observable<BaseDataBean<MovieSearchBeanList>> movieSearch(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/activity/room/access")
    Observable<BaseDataBean<RoomAccess>> roomAccess(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user/logout")
    Observable<BaseDataBean> loginOut(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/user/code")
    Observable<BaseDataBean<VerificationCodeBean>> retrieveCode(@FieldMap Map<String,String> map);

    @GET("/user/verifCode")
    Observable<BaseDataBean<CodeImageBean>> imgcode(@QueryMap Map<String,String> map);

    @FormUrlEncoded
    @POST("/user/checkImgCode")
    Observable<BaseDataBean<CodeImageBean>> checkImgCode(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/activity/room/createHallRoom")
    Observable<BaseDataBean<CommonBean>> roomCreate(@FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/activity/room/dismiss")
    Observable<BaseDataBean> roomDismiss(@FieldMap Map<String, String> map);

    @GET("/personal/movie/getLightParams")
    Observable<BaseDataBean<UserInfoBean>> getLightParams(@QueryMap Map<String, String> map);

    @GET("/activity/room/getExistMostRoom")
    Observable<BaseDataBean<ExistRoomBean>> getExistMultiRoom(@QueryMap Map<String, String> map);

    /**
     * Like backPwd, this path has no leading slash and is resolved relative to the base URL's
     * path.
     */
    @GET("user/userInfoByToken")
    Observable<BaseDataBean<UserInfoBean>> getUserInfo(@QueryMap Map<String, String> map);

    @FormUrlEncoded
    @POST("/activity/room/checkCreateNewPack")
    Observable<BaseDataBean<ExistRoomBean>> checkCreateAuth(@FieldMap Map<String, String> map);

    @GET("/app/version")
    Observable<BaseDataBean<VersionBean>> checkVersion(@QueryMap Map<String, String> map);

    /**
     * The response type is unparameterized, so callers get no parsed payload from binding.
     */
    @FormUrlEncoded
    @POST("/vr/connection")
    Observable<BaseDataBean> bindVRDevice(@FieldMap Map<String, String> map);

    /**
     * Posts to /user/setTokenExp rather than a /vr path, and expects a VRDeviceBean back.
     */
    @FormUrlEncoded
    @POST("/user/setTokenExp")
    Observable<BaseDataBean<VRDeviceBean>> relieveVRDevice(@FieldMap Map<String, String> map);

    @GET("/vr/myDevice")
    Observable<BaseDataBean<VRDeviceBean>> queryMyVRDevice(@QueryMap Map<String, String> map);

}

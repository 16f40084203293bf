/*
 * Declares the HTTP endpoints for a Retrofit client, covering settings, currencies, rates, charts,
 * fuel, metal, ads, market offers, messaging topics and login. Methods that take a Continuation
 * are Kotlin suspend functions. Retrofit resumes them with the decoded body, which is usually a
 * ResponseWrapper around the DTO or raw JSON. Authorization is passed per call as a header
 * argument, not held in the interface. The @Tag strings attach a value to the request object
 * without adding it to the request.
 */
package com.drarilix.ade.data.api;

import com.drarilix.ade.data.api.dto.AdsDTO;
import com.drarilix.ade.data.api.dto.ChartDTO;
import com.drarilix.ade.data.api.dto.CurrenciesDTO;
import com.drarilix.ade.data.api.dto.FuelMetalDTO;
import com.drarilix.ade.data.api.dto.LatestPriceDTO;
import com.drarilix.ade.data.api.dto.LoginDTO;
import com.drarilix.ade.data.api.dto.ResponseWrapper;

import com.google.gson.JsonElement;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Tag;

import io.reactivex.rxjava3.core.Single;

public interface RestApi {
    /**
     * The only RxJava endpoint, and its result type is untyped, so callers must cast the decoded
     * body themselves.
     */
    @GET("settings")
    Single<Object> appSettings();

    /**
     * Each market and topic call takes the Authorization header value from the caller.
     */
    @GET("v1/market/cities")
    Object cities(@Header("Authorization") String authorization, Continuation<? super ResponseWrapper<List<JsonElement>>> continuation);

    /**
     * The offer is sent as a raw JSON tree, so its shape is not checked here.
     */
    @POST("v1/market")
    Object createOffer(@Header("Authorization") String authorization, @Body JsonElement body, Continuation<? super ResponseWrapper<JsonElement>> continuation);

    @GET("v1/currencies")
    Object getCurrencies(Continuation<? super ResponseWrapper<List<CurrenciesDTO>>> continuation);

    /**
     * Limit and offset are fixed in the path, so only the first 10 ads are ever fetched.
     */
    @GET("v3/egp/ads?limit=10&offset=0&platform=android")
    Object getEgyptAds(Continuation<? super ResponseWrapper<AdsDTO>> continuation);

    @GET("v1/egp/fuel")
    Object getEgyptFuel(Continuation<? super ResponseWrapper<List<FuelMetalDTO>>> continuation);

    @GET("v1/egp/metal")
    Object getEgyptMetal(Continuation<? super ResponseWrapper<List<FuelMetalDTO>>> continuation);

    /**
     * The from and to bounds go through as query strings without any format check.
     */
    @GET("v1/egp/egyptian_pound/chart")
    Object getEgyptianChart(@Query("from") String from, @Query("to") String to,
            Continuation<? super ResponseWrapper<List<ChartDTO>>> continuation);

    @GET("v1/egp/egyptian_pound/latest")
    Object getLatestPriceEgypt(Continuation<? super ResponseWrapper<LatestPriceDTO>> continuation);

    @GET("v1/lebanese_lira/latest")
    Object getLatestPriceLebanon(Continuation<? super ResponseWrapper<LatestPriceDTO>> continuation);

    @GET("v1/lebanese_lira/chart")
    Object getLebaneseChart(@Query("from") String from, @Query("to") String to,
            Continuation<? super ResponseWrapper<List<ChartDTO>>> continuation);

    @GET("v3/ads?limit=10&offset=0&platform=android")
    Object getLebanonAds(Continuation<? super ResponseWrapper<AdsDTO>> continuation);

    @GET("v1/fuel")
    Object getLebanonFuel(Continuation<? super ResponseWrapper<List<FuelMetalDTO>>> continuation);

    @GET("v1/metal")
    Object getLebanonMetal(Continuation<? super ResponseWrapper<List<FuelMetalDTO>>> continuation);

    /**
     * Form-encoded credentials login. Unlike the other endpoints, its result is a bare LoginDTO
     * with no ResponseWrapper around it.
     */
    @FormUrlEncoded
    @POST("login")
    Object login(@Field("username") String username, @Field("password") String password, @Tag String tag, Continuation<? super LoginDTO> continuation);

    /**
     * A token-based login overload. The tag is attached to the request but not sent as a header.
     */
    @POST("v1/auth/login")
    Object login(@Header("Authorization") String authorization, @Tag String tag, Continuation<? super ResponseWrapper<LoginDTO>> continuation);

    /**
     * Always fetches the first page of 20 offers.
     */
    @GET("v1/market/offers?limit=20&offset=0")
    Object offers(@Header("Authorization") String authorization, Continuation<? super ResponseWrapper<JsonElement>> continuation);

    @GET("v1/cloud_messaging/topics")
    Object topics(@Header("Authorization") String authorization, Continuation<? super ResponseWrapper<List<JsonElement>>> continuation);

    @GET("v1/cloud_messaging/topics/egp")
    Object topicsEgp(@Header("Authorization") String authorization, Continuation<? super ResponseWrapper<List<JsonElement>>> continuation);

    /**
     * A Kotlin-style holder that supplies the default arguments for the token login.
     */
    abstract class DefaultImpls {
        // Fills in the default authorization and tag for the token login
        public static Object loginWithDefaults(RestApi api, String authorization, String tag, Continuation continuation, int mask, Object superCall) {
            // A non-null superCall marks a super call with default arguments, which this helper
            // does not support.
            if (superCall != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: login");
            }
            // Bit 1 of the mask means the caller left authorization out. For example, mask 3
            // replaces both arguments, while mask 2 keeps the caller's authorization and replaces
            // only the tag.
            if ((mask & 1) != 0) {
                authorization = "YOUR_API_TOKEN";
            }
            if ((mask & 2) != 0) {
                tag = "tag__do_not_send_token_header";
            }
            // Forwards to the header-based login overload with the resolved values.
            return api.login(authorization, tag, continuation);
        }
    }
}

/*
 * Declares the Retrofit calls: one POST sends a map as the JSON body and gets a ConsentResponse
 * back, and two GETs fetch consent data and ad data. The Retrofit instance that creates this
 * interface decides the base URL and how responses are converted.
 */
package com.sm.advancepermission.datalayers.retrofit;

import com.sm.advancepermission.datalayers.model.AdDataResponse;
import com.sm.advancepermission.datalayers.model.Consent;
import com.sm.advancepermission.datalayers.model.ConsentResponse;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * This interface defines API methods for consumption by the library
 */
public interface ApiInterface
{
    @POST( "consent/policy-button" )
    Call< ConsentResponse > postSelection( @Body HashMap< String, Object > dataToSend );

    /**
     * With a leading slash, Retrofit resolves this path against the host root of the base URL and
     * drops any path the base URL carries. Each map entry becomes a query parameter.
     */
    @GET( "/consent/privacy-policy" )
    Call< Consent > getConsent( @QueryMap HashMap< String, Object > optionsMap );

    /**
     * The appKey argument is sent as the "appKey" query parameter.
     */
    @GET( "/app/getAds" )
    Call< AdDataResponse > getServerAdsUsingAppKey( @Query( "appKey" ) String appKey );

}

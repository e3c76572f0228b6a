/*
 * Builds Retrofit instances on first use, caches them in static fields and creates service proxies
 * from them. Every instance shares one OkHttpClient, which is built on the first call to
 * getHttpClient with 60-second connect and read timeouts and a logging interceptor.
 * createAdService and createService both use AD_SERVER_URL but each has its own cached instance.
 * createConsentService uses CONSENT_SERVER_URL. Each instance converts JSON through Gson.
 */
package com.sm.advancepermission.datalayers.retrofit;

import java.util.concurrent.TimeUnit;

import permission.dialog.AppConfig;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * To hold the OkHttp and Retrofit builder instances
 */
public class RetrofitProvider
{
    private static OkHttpClient okHttpClient;

    /**
     * At BODY level the interceptor reads full request and response bodies. The logger's log
     * method is empty, so nothing is printed.
     */
    private static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor( new HttpLoggingInterceptor.Logger()
    {
        @Override
        public void log( String s )
        {
        }
    }
    ).setLevel( HttpLoggingInterceptor.Level.BODY );

    /**
     * Each field stays null until the first request that needs it, and is then reused for the life
     * of the process.
     */
    private static Retrofit adRetrofit, retrofit, analysisRetrofit, consentRetrofit;

    public static < S > S createAdService( Class< S > serviceClass )
    {
        return getAdRetrofit().create( serviceClass );
    }

    public static < S > S createConsentService( Class< S > serviceClass )
    {
        return getRetrofitForConsent().create( serviceClass );
    }

    private static Retrofit getAdRetrofit()
    {
        if( adRetrofit != null )
            return adRetrofit;

        adRetrofit = new Retrofit.Builder()
                .baseUrl( AppConfig.AD_SERVER_URL )
                .client( getHttpClient() )

                .addConverterFactory( GsonConverterFactory.create() )
                .build();
        return adRetrofit;
    }

    /**
     * Creates the shared client once, so all Retrofit instances share its connection pool,
     * timeouts and interceptor.
     */
    private static OkHttpClient getHttpClient()
    {
        if( okHttpClient == null )
        {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout( 60, TimeUnit.SECONDS )
                    .readTimeout( 60, TimeUnit.SECONDS )
                    .addInterceptor( loggingInterceptor )
                    .build();
        }
        return okHttpClient;
    }

    private static Retrofit getRetrofit()
    {
        if( retrofit != null )
            return retrofit;

        retrofit = new Retrofit.Builder()
                .baseUrl( AppConfig.AD_SERVER_URL )
                .client( getHttpClient() )

                .addConverterFactory( GsonConverterFactory.create() )
                .build();
        return retrofit;
    }

    private static Retrofit getRetrofitForConsent()
    {
        if( consentRetrofit != null )
            return consentRetrofit;

        consentRetrofit = new Retrofit.Builder()
                .baseUrl( AppConfig.CONSENT_SERVER_URL )
                .client( getHttpClient() )

                .addConverterFactory( GsonConverterFactory.create() )
                .build();
        return consentRetrofit;
    }

    /**
     * Unlike the static factories, this is an instance method, so callers need a RetrofitProvider
     * object.
     */
    public < S > S createService( Class< S > serviceClass )
    {
        return getRetrofit().create( serviceClass );
    }
}

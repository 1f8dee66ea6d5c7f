package com.calvenix.bestmehndidesigns.util;

import android.os.Handler;
import android.os.Looper;

import com.calvenix.bestmehndidesigns.Fragment.Interface.APIInterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The backend service: every endpoint of APIInterface, built with Retrofit and Gson, one client
 * per backend address. Callbacks are delivered on the main looper because every caller touches
 * its views in them.
 */
public interface API extends APIInterface {

    Map<String, API> CLIENTS = new ConcurrentHashMap<>();

    static API getClient(String baseUrl) {
        return CLIENTS.computeIfAbsent(baseUrl, url -> {
            Handler main = new Handler(Looper.getMainLooper());
            return new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(main::post)
                    .build()
                    .create(API.class);
        });
    }
}

package com.calvenix.bestmehndidesigns.util;

import android.app.Application;
import android.content.Context;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.Cache;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

/**
 * The application. It holds the one video cache that every player shares, since a cache folder
 * may be opened by a single SimpleCache only.
 */
public class MyApplication extends Application {

    private static final long CACHE_SIZE = 100L * 1024 * 1024;
    private static Cache simpleCache;

    public static synchronized Cache getSimpleCache(Context context) {
        if (simpleCache == null) {
            Context app = context.getApplicationContext();
            simpleCache = new SimpleCache(new File(app.getCacheDir(), "media"),
                    new LeastRecentlyUsedCacheEvictor(CACHE_SIZE), new StandaloneDatabaseProvider(app));
        }
        return simpleCache;
    }
}

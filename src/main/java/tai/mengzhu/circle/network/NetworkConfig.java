/*
 * Sets up RxHttp at application start. It builds an OkHttp client with a file-backed cookie store
 * and 10-second connect, read and write timeouts, then enables debug logging. It also sets a disk
 * cache that tries the network first and reads the cache only when the request fails.
 */
package tai.mengzhu.circle.network;

import android.app.Application;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;


import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void configure(Application application) {
        // Cookies are stored under the app's external cache directory, next to the RxHttpCache
        // directory used below.
        File cookieDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(cookieDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        // Every request issued through RxHttp after this call uses the client built above.
        RxHttp.init(okHttpClient);

        RxHttp.setDebug(true, true);

        RxHttpPlugins.setCache(
                new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000L,
                CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE
        );

        // Requests that differ only in a "time" parameter share one cache key, so a changing
        // timestamp does not stop cache hits.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}

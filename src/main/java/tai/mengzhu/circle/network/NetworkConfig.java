package tai.mengzhu.circle.network;

import android.app.Application;

import i.e_2;
import i.f.i.o;


import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkConfig {
    static {
        new OkHttpClient.Builder().build();
    }

    public static void configure(Application application) {
        // One client with 10-second connect, read and write timeouts. Cookies and cached responses
        // go to separate folders, RxHttpCookie and RxHttpCache, under the external cache
        // directory.
        File httpCacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new i.f.e.a(httpCacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        o.m(okHttpClient);

        o.p(true, true);

        e_2.h(
                new File(application.getExternalCacheDir(), "RxHttpCache"),
                100000L,
                i.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE
        );

        e_2.j("time");
    }
}

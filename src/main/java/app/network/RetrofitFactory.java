/*
 * Builds Retrofit service clients for the archive and program APIs. buildRetrofit assembles an
 * OkHttp client with a 30 second connect timeout and the JSON header interceptor, a lenient Gson
 * converter and a main-thread callback executor, then checks that the base URL ends in a slash.
 * getArchiveScope reads its base URL from a string resource, which needs a context, while
 * getProgramScope takes the base URL from the caller. Each call builds a new client and Retrofit
 * instance.
 */
package app.network;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.networking.scope.ScopeArchive;
import com.lorvirio.sfcriga.networking.scope.ScopeProgram;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class RetrofitFactory {

    /**
     * Used to read string resources, and replaced by G.appContext when it is null.
     */
    public Context context;

    public RetrofitFactory(Activity context) {
        this.context = context;
    }

    public Retrofit buildRetrofit(String baseUrl) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.addInterceptor(JsonHeaderInterceptor.INSTANCE);
        OkHttpClient client = clientBuilder.build();

        NetworkUtils.isNetworkAvailable();

        // Gson instance with default settings, lenient, and no extra type adapter factories
        Gson gson = new GsonBuilder().setLenient().create();

        Objects.requireNonNull(baseUrl, "baseUrl == null");
        // HttpUrl.get throws IllegalArgumentException for a malformed URL, before the slash check
        // runs.
        HttpUrl url = HttpUrl.get(baseUrl);
        List<String> pathSegments = url.pathSegments();
        // Retrofit resolves endpoint paths against the base URL, so the URL must end in a slash.
        // For a base ending in /api/, the last path segment is empty and passes; for one ending in
        // /api, the last segment is api and is rejected.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }

        // The platform's default callback executor is the main thread, where the callbacks touch
        // views; Retrofit picks it by itself only on a device, so it is given here.
        Executor callbackExecutor = new Handler(Looper.getMainLooper())::post;
        return new Retrofit.Builder()
                .client(client)
                .baseUrl(url)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .callbackExecutor(callbackExecutor)
                .build();
    }

    public ScopeArchive getArchiveScope() {
        // A factory built with a null Activity falls back to G.appContext here, so the resource
        // lookup below has a context.
        if (context == null) {
            context = G.appContext;
        }
        return buildRetrofit(context.getResources().getString(R.string.archive_base_url )).create(ScopeArchive.class);
    }

    public ScopeProgram getProgramScope(String baseUrl){
        if(context == null){
            context = G.appContext;
        }
        return buildRetrofit(baseUrl).create(ScopeProgram.class);
    }
}

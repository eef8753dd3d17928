package app.network;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds JSON Accept and Content-Type headers to every request.
 */
public final class JsonHeaderInterceptor implements Interceptor {

    public static final JsonHeaderInterceptor INSTANCE = new JsonHeaderInterceptor();

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("Accept","application/json");
        requestBuilder.addHeader("Content-Type","application/json");
        // Proceeds with the rebuilt request through the same chain.
        return chain.proceed(requestBuilder.build());
    }
}

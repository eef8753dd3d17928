package app.network;

import e.d0;
import e.i0.g.f_2;
import e.t;
import e.z;

import java.util.Objects;

/**
 * Adds JSON Accept and Content-Type headers to every request.
 */
public final class JsonHeaderInterceptor implements t {

    public static final JsonHeaderInterceptor INSTANCE = new JsonHeaderInterceptor();

    @Override
    public final d0 a(t.a_2 chain){
        // Assumes the chain is always this concrete type so its request and call fields can be
        // reused.
        f_2 rChain = (f_2) chain;
        z request = rChain.f;
        Objects.requireNonNull(request);
        z.a_2 requestBuilder = new z.a_2(request);
        requestBuilder.c_4.a("Accept","application/json");
        requestBuilder.c_4.a("Content-Type","application/json");
        // Proceeds with the rebuilt request while passing the chain's other fields through
        // unchanged.
        return rChain.b(requestBuilder.a(), rChain.b, rChain.c_4, rChain.d);
    }
}

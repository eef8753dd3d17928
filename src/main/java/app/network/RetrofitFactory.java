package app.network;

import android.app.Activity;
import android.content.Context;

import c.f.d.a0;
import c.f.d.c0.o;
import c.f.d.j;
import c.f.d.x;

import com.lorvirio.sfcriga.R;
import com.lorvirio.sfcriga.application.G;
import com.lorvirio.sfcriga.networking.scope.ScopeArchive;
import com.lorvirio.sfcriga.networking.scope.ScopeProgram;

import e.s;
import e.w;

import h.b0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public class RetrofitFactory {

    public Context context;

    public RetrofitFactory(Activity context) {
        this.context = context;
    }

    public b0 buildRetrofit(String baseUrl) {
        w.b_2 clientBuilder = new w.b_2();
        // Applies a 30 second timeout to the client.
        clientBuilder.a(30L, TimeUnit.SECONDS);
        clientBuilder.d.add(JsonHeaderInterceptor.INSTANCE);
        w client = new w(clientBuilder);

        // The result is ignored, so requests are built whether or not a network is present.
        NetworkUtils.isNetworkAvailable();

        // Gson instance with default settings and no extra type adapter factories
        HashMap instanceCreators = new HashMap<>();
        List<a0> factories = new ArrayList<>();
        List<a0> hierarchyFactories = new ArrayList<>();
        ArrayList<a0> allFactories = new ArrayList<>(hierarchyFactories.size() + factories.size() + 3);
        allFactories.addAll(factories);
        // Only the direct factories are reversed into the combined list, followed by the reversed
        // hierarchy factories; both lists are empty here.
        Collections.reverse(allFactories);
        ArrayList<a0> reversedHierarchy = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchy);
        allFactories.addAll(reversedHierarchy);
        j gson = new j(o.m, c.f.d.c_2.IDENTITY, instanceCreators, false, false, false, true, false, true, false,
                x.DEFAULT, null, 2, 2, factories, hierarchyFactories, allFactories);

        h.x platform = h.x.a;
        List convFacts = new ArrayList<>();
        ArrayList callFacts = new ArrayList<>();

        Objects.requireNonNull(baseUrl, "baseUrl == null");
        s.a_2 urlBuilder = new s.a_2();
        urlBuilder.c(null, baseUrl);
        s url = urlBuilder.a();
        List<String> pathSegments = url.f_4;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + url);
        }

        convFacts.add(new h.g0.a.a_2(gson));

        Executor callbackExecutor = platform.b();
        ArrayList adapterFactories = new ArrayList<>(callFacts);
        adapterFactories.addAll(platform.a(callbackExecutor));
        ArrayList converterFactories = new ArrayList<>(platform.d() + convFacts.size() + 1);
        // The built-in converter goes first, the Gson converter next, then the platform defaults,
        // so earlier entries are tried first.
        converterFactories.add(new h.a_2());
        converterFactories.addAll(convFacts);
        converterFactories.addAll(platform.c());

        return new b0(client, url, Collections.unmodifiableList(converterFactories), Collections.unmodifiableList(adapterFactories), callbackExecutor, false);
    }

    public ScopeArchive getArchiveScope() {
        if (context == null) {
            // Falls back to the application context when no activity was given.
            context = G.appContext;
        }
        return buildRetrofit(context.getResources().getString(R.string.archive_base_url )).b(ScopeArchive.class);
    }

    public ScopeProgram getProgramScope(String baseUrl){
        if(context == null){
            context = G.appContext;
        }
        return buildRetrofit(baseUrl).b(ScopeProgram.class);
    }
}

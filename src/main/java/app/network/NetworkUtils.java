package app.network;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvirio.sfcriga.application.G;

public class NetworkUtils {
    public static boolean isNetworkAvailable() {
        // Queries the connectivity service twice; null from either call counts as no network.
        return getActiveNetwork() != null && getActiveNetwork().isConnectedOrConnecting();
    }

    public static final NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) G.appContext.getSystemService("connectivity");
        // Returns null when the connectivity service is not available.
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }
}

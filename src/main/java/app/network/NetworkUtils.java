/*
 * Reports whether a network is connected or connecting by asking the system connectivity service
 * for its active network, and treats a missing service or no active network as no network.
 */
package app.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.lorvirio.sfcriga.application.G;

public class NetworkUtils {
    public static boolean isNetworkAvailable() {
        // Queries the connectivity service once; null counts as no network.
        NetworkInfo network = getActiveNetwork();
        return network != null && network.isConnectedOrConnecting();
    }

    /**
     * Returns null when the connectivity service is unavailable or no network is active, so
     * callers must check for null.
     */
    public static final NetworkInfo getActiveNetwork() {
        ConnectivityManager cm = (ConnectivityManager) G.appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }
}

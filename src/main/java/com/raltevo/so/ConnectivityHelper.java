/*
 * Reads the active network's state into a static flag that all instances share.
 */
package com.raltevo.so;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityHelper {
    public static boolean isConnected = false;
    private final Context context;

    public ConnectivityHelper(Context context) {
        this.context = context;
    }

    public void checkConnection() {
        ConnectivityManager manager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager.getActiveNetworkInfo();
        // No active network counts as disconnected; readers see a stale value until this runs
        // again.
        isConnected = network != null && network.isConnected();
    }
}

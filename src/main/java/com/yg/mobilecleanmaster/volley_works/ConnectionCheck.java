/*
 * A static helper asks ConnectivityManager for the active network and reports whether it is
 * connected.
 */
package com.yg.mobilecleanmaster.volley_works;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected network.
 */
public class ConnectionCheck {

    Context context;

    public ConnectionCheck(Context context) {
        this.context = context;
    }

    public static boolean isConnectionAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, which gives false rather than an
        // exception.
        return networkInfo != null && networkInfo.isConnected();
    }
}

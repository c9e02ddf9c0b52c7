/*
 * Reports the device's connectivity as wifi, mobile or not connected, taken from the active
 * network. The receiver checks this status on each broadcast and passes it to every listener
 * registered in Lab4BC, but only when it differs from the last status it saw. isConectedInternet
 * and getConnectivityStatusString are built on the same classification.
 */
package com.belsania.lab4physics.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.belsania.lab4physics.app.IOnChangeStateNetwork;
import com.belsania.lab4physics.app.BelsaniaApplication;
import com.belsania.lab4physics.common.bussines.Lab4BC;

import java.util.Iterator;

/**
 * Utilized for get informatio status of the network, throwing events and get new entity for operation
 * network status detection.
 */
public class NetworkUtil {

    public static final byte TYPE_WIFI = 1;
    public static final byte TYPE_MOBILE = 2;
    public static final byte TYPE_NOT_CONNECTED = 0;

    /**
     * Receiver for detection of the change of the state network.
     */
    public static class NetworkChangeReceiver extends BroadcastReceiver{

        /**
         * Static, so it is shared by all receiver instances. It starts at -1, which matches no
         * status, so the first broadcast always notifies.
         */
        private static byte lastStatus = -1;

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final Iterator<IOnChangeStateNetwork> listenerChange = Lab4BC.getInstance().getIteratorListenerChangeStateNetwork();

            // A repeated broadcast with the same status, for example wifi followed by wifi, sends
            // no notification.
            final byte status = getConnectivityStatus(context);
            if (lastStatus != status) {
                while (listenerChange.hasNext()) {
                    listenerChange.next().onNetworkChange(status);
                }
            }

            // The status is recorded even when there are no listeners, so a later listener hears
            // only about the next change.
            lastStatus = status;
        }

    }

    /**
     * True for both wifi and mobile.
     */
    public static boolean isConectedInternet(BelsaniaApplication context){
	boolean isConnected = false;
	if (getConnectivityStatus(context) != TYPE_NOT_CONNECTED)
		isConnected = true;
	return isConnected;
}

    public static byte getConnectivityStatus(Context context) {
        byte status = TYPE_NOT_CONNECTED;
        final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conn.getActiveNetworkInfo();
        if (activeNetwork != null) {
            // Active networks of any other type are classed as TYPE_NOT_CONNECTED.
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                status = TYPE_WIFI;
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                status = TYPE_MOBILE;
            }
        }
        return status;
    }

    /**
     * getConnectivityStatus returns only 0, 1 or 2, so one of the three branches always sets the
     * text.
     */
    public static String getConnectivityStatusString(Context context) {
        String status = null;
        int conn = getConnectivityStatus(context);
        if (conn == NetworkUtil.TYPE_WIFI) {
            status = "Wifi enabled";
        } else if (conn == NetworkUtil.TYPE_MOBILE) {
            status = "Mobile data enabled";
        } else if (conn == NetworkUtil.TYPE_NOT_CONNECTED) {
            status = "Not connected to Internet";
        }
        return status;
    }
}

/*
 * Receives a system broadcast, asks NetworkUtil for the current connectivity as a boolean, logs it
 * as "connected" or "disconnected" under the class's simple name, and passes that boolean to the
 * listener given at construction.
 */
package com.evtevan.flowlayout.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class NetworkReceiver extends BroadcastReceiver{

	private ConnectivityListener mListener;
	private static final String TAG = NetworkReceiver.class.getSimpleName();
	
	public NetworkReceiver(ConnectivityListener listener){
		this.mListener = listener;
	}
    @Override
    public void onReceive(Context context, Intent intent) {
    	boolean isConnected = NetworkUtil.getConnectivityStatus(context);
    	String message = isConnected ? "connected" : "disconnected";
    	Log.d(TAG,  message);
    	
    	// A null listener passed to the constructor makes this call throw a NullPointerException
    	// on every broadcast.
    	mListener.onChanged(isConnected);
    }
}

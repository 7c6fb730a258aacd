/*
 * Reports true only when the system has an active network that is connected or connecting; with no
 * active network it returns false.
 */
package com.taldezo.company.photocollage.data;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkAPI {
	public static boolean checkInternet(Context context) {

		ConnectivityManager connect = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connect.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnectedOrConnecting();
	}
}

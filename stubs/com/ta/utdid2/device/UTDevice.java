/*
 * Stand-in for the UTDID device-id library, which no registry reached here serves. It does the
 * one thing API asks of it: give this install's device id, made once at random and kept in the
 * app's SharedPreferences, so every later call gives the same id.
 */
package com.ta.utdid2.device;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UTDevice {

	private static final String PREFS = "utdid";

	private static final String KEY = "utdid";

	public static synchronized String getUtdid(Context context){
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String utdid = prefs.getString(KEY, null);
		if(utdid == null){
			utdid = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(KEY, utdid).apply();
		}
		return utdid;
	}
}

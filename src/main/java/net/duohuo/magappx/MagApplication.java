/*
 * Hands the application to Ioc as the process starts, so later Ioc.get calls can read resources.
 */
package net.duohuo.magappx;

import android.app.Application;

import net.duohuo.core.ioc.Ioc;

/**
 * The start: the host creates this Application from the manifest, and it hands itself to Ioc
 * before API is first used.
 */
public class MagApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		Ioc.initApplication(this);
	}
}

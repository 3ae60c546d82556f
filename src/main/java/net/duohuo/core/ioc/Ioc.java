/*
 * Keeps the Application context handed in at start-up and lazily builds one shared instance per
 * requested class by reflection, through its no-arg constructor. initApplication must run before
 * any get whose constructor reads the context.
 */
package net.duohuo.core.ioc;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's registry: the Application that the start hands in, and one instance of each class
 * asked for by get, made with its no-arg constructor on first request.
 */
public class Ioc {

	/**
	 * Null until initApplication runs, so getApplicationContext returns null before then.
	 */
	private static Context applicationContext;

	private static final Map<Class<?>, Object> instances = new HashMap<>();

	//由Application在onCreate中调用
	public static void initApplication(Application application){
		applicationContext = application;
	}

	public static Context getApplicationContext(){
		return applicationContext;
	}

	public static synchronized <T> T get(Class<T> clazz){
		Object instance = instances.get(clazz);
		if(instance == null){
			try {
				// A missing or inaccessible no-arg constructor, or one that throws, becomes
				// IllegalStateException and nothing is cached, so the next get tries again.
				instance = clazz.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("cannot create " + clazz.getName(), e);
			}
			instances.put(clazz, instance);
		}
		return clazz.cast(instance);
	}
}

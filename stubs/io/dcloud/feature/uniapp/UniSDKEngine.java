package io.dcloud.feature.uniapp;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the uni-app runtime: keeps each registered module class under its JS name. */
public class UniSDKEngine {

	public static final Map<String, Class<?>> modules = new HashMap<>();

	public static void registerModule(String name, Class<?> moduleClass) {
		modules.put(name, moduleClass);
	}
}

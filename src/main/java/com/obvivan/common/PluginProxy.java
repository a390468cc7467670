package com.obvivan.common;

import android.app.Application;

import io.dcloud.feature.uniapp.UniSDKEngine;
import io.dcloud.weex.AppHookProxy;

public class PluginProxy implements AppHookProxy {

	@Override
	public void onCreate(Application application) {
		// 插件初始化时调用
		try {
			// Loads FacadeModule by name; a failure prints its trace.
			UniSDKEngine.registerModule("facebook", Class.forName("com.obvivan.common.FacadeModule"));
		}catch (Exception e){e.printStackTrace();}
	}
}

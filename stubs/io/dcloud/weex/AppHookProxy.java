package io.dcloud.weex;

import android.app.Application;

/** Stand-in for the uni-app runtime: its start-up hook. */
public interface AppHookProxy {
	void onCreate(Application application);
}

/*
 * Checks that PluginProxy's start-up hook registers FacadeModule under the name "facebook", even
 * when given a null Application.
 */
package com.obvivan.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import io.dcloud.feature.uniapp.UniSDKEngine;

public class PluginProxyTest {

	@Test
	public void startRegistersFacadeModuleAsFacebook() {
		new PluginProxy().onCreate(null);
		assertEquals(FacadeModule.class, UniSDKEngine.modules.get("facebook"));
	}
}

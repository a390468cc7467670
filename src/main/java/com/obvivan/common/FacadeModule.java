/*
 * Empty uni-app module class; declares nothing beyond what UniModule provides.
 */
package com.obvivan.common;

import io.dcloud.feature.uniapp.common.UniModule;

public class FacadeModule extends UniModule {
}

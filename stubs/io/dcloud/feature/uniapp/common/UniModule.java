package io.dcloud.feature.uniapp.common;

/** Stand-in for the uni-app runtime: base class of JS modules. */
public class UniModule {
}

package com.mirelor.classic.slots.android.free;

/** 
 * Automatically generated file. DO NOT MODIFY 
 */
public final class BuildConfig {
	public static final boolean DEBUG = false;
}

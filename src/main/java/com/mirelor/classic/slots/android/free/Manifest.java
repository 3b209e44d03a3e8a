package com.mirelor.classic.slots.android.free;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
	/**
	 * Custom permission name, namespaced under the app package.
	 */
	public static final class permission {
		public static final java.lang.String C2D_MESSAGE = "com.mirelor.classic.slots.android.free.permission.C2D_MESSAGE";
	}
}

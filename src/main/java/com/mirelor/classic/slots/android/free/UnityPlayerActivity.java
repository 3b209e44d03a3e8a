/*
 * Activity class that adds nothing to the UnityPlayerNativeActivity it extends.
 */
package com.mirelor.classic.slots.android.free;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {}

/*
 * Writes a throwable's full stack trace to the error log under ActivityAdapter's tag.
 */
package com.quicksdk.apiadapter.xiaokawan;

import android.util.Log;

public class SdkAdapter {
	public static void printThrowableInfo(Throwable t) {
		Log.e(ActivityAdapter.TAG, Log.getStackTraceString(t));
	}
}

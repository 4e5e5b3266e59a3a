/*
 * Holds the one log tag that SdkAdapter writes its error output under.
 */
package com.quicksdk.apiadapter.xiaokawan;

public class ActivityAdapter {
	public static final String TAG = "channel.xiaokawan";
}

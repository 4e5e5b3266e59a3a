/* Stand-in for the host SDK (package com.quicksdk), which loads the adapter: the members the adapter calls. */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
    public static void reportError(Throwable t, ExNode node) {
        Log.e("ExCollector", node.name(), t);
    }
}

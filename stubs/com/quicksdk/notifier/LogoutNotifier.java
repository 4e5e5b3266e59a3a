/* Stand-in for the host SDK (package com.quicksdk), which loads the adapter: the members the adapter calls. */
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String message, String trace);
}

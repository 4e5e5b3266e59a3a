/* Stand-in for the host SDK (package com.quicksdk), which loads the adapter: the members the adapter calls. */
package com.quicksdk.ex;

public enum ExNode {
    LOGIN, LOGOUT
}

/** Stand-in for the Hyphenate IM SDK's EMConnectionListener (not served by any registry). */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}

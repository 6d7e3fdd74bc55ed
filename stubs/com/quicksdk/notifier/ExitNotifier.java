// Stand-in for the channel SDK's ExitNotifier callback: the methods that the game implements.
package com.quicksdk.notifier;

public interface ExitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}

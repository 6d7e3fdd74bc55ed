// Stand-in for the channel SDK's LogoutNotifier callback: the methods that the game implements.
package com.quicksdk.notifier;

public interface LogoutNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}

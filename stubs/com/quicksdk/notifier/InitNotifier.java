// Stand-in for the channel SDK's InitNotifier callback: the methods that the game implements.
package com.quicksdk.notifier;

public interface InitNotifier {

    void onSuccess();

    void onFailed(String message, String trace);
}

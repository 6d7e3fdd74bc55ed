// Stand-in for the channel SDK's entry point: init and exit answer success through the notifiers
// that the game registered; each lifecycle call is noted by name so a test sees it arrive.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class Sdk {
    private static final Sdk instance = new Sdk();

    private final List<String> calls = new ArrayList<String>();

    public static Sdk getInstance() { return instance; }

    public List<String> getCalls() { return calls; }

    public void init(Activity activity) {
        QuickSDK.getInstance().getInitNotifier().onSuccess();
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().getExitNotifier().onSuccess();
    }

    public void onCreate(Activity activity) { calls.add("onCreate"); }

    public void onStart(Activity activity) { calls.add("onStart"); }

    public void onRestart(Activity activity) { calls.add("onRestart"); }

    public void onPause(Activity activity) { calls.add("onPause"); }

    public void onResume(Activity activity) { calls.add("onResume"); }

    public void onStop(Activity activity) { calls.add("onStop"); }

    public void onDestroy(Activity activity) { calls.add("onDestroy"); }

    public void onNewIntent(Intent intent) { calls.add("onNewIntent"); }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        calls.add("onActivityResult");
    }
}

/*
 * Registers one receiver for the close-system-dialogs broadcast and passes each matching broadcast
 * to a single listener: startWatch registers on the given Context, onReceive picks the callback
 * from the reason extra, and stopWatch unregisters. The listener must be set before a homekey or
 * recentapps broadcast arrives, because onReceive calls it with no null check.
 */
package com.welnotor.ldsg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the broadcast sent when system dialogs close. Its reason tells a Home press
 * ("homekey") from a long press ("recentapps").
 */
public class HomeWatcher {

    public interface OnHomePressedListener {
        void onHomePressed();

        void onHomeLongPressed();
    }

    private final Context mContext;
    private OnHomePressedListener mListener = null;
    private BroadcastReceiver mReceiver = null;

    public HomeWatcher(Context context) {
        mContext = context;
    }

    public void setOnHomePressedListener(OnHomePressedListener listener) {
        mListener = listener;
    }

    public void startWatch() {
        // Repeated starts return here, so the receiver is never registered twice.
        if (mReceiver != null)
            return;
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason))
                    mListener.onHomePressed();
                else if ("recentapps".equals(reason))
                    mListener.onHomeLongPressed();
            }
        };
        mContext.registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stopWatch() {
        if (mReceiver == null)
            return;
        mContext.unregisterReceiver(mReceiver);
        // Clearing the field lets a later startWatch register again and makes a second stopWatch
        // do nothing.
        mReceiver = null;
    }
}

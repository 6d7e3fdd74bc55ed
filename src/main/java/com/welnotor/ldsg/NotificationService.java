/*
 * Turns an alarm broadcast into a status-bar notification. It reads the "content" text and "id"
 * from the intent and builds a notification whose tap reopens the game through the activity's
 * launcher intent. It posts it with the activity's NotificationManager, so it depends on msanguo
 * having been created.
 */
package com.welnotor.ldsg;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obrevex.aowan.az.R;

public class NotificationService extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	    System.out.println("this is NotificationService onReceive");
	    
	    // Every later step reads from the activity instance, so nothing is built while it is null.
	    if (msanguo.getInstance() == null)
	    	return;
	    
	    String content = intent.getStringExtra("content");
	    // An intent without an "id" extra posts as id 0, and notify with an existing id replaces
	    // that notification.
	    int id = intent.getIntExtra("id", 0);
	    
	    Notification notification = new Notification(R.drawable.icon, "通知", System.currentTimeMillis());
	    notification.defaults = Notification.DEFAULT_ALL;
	    Intent notificationIntent = msanguo.getInstance().getIntent();
	    PendingIntent contentIntent = PendingIntent.getActivity(msanguo.getInstance(), 0, notificationIntent, 0);
	    notification.setLatestEventInfo(msanguo.getInstance(), "吕布戏貂蝉", content, contentIntent);
	    
	    if (null != msanguo.getInstance().getNotificationManager())
	    	msanguo.getInstance().getNotificationManager().notify(id, notification);
	}

}

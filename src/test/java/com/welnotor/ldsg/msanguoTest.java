/*
 * Robolectric tests that drive the msanguo activity and check what it passes on. Calls to its
 * native methods are caught by ShadowNatives, which only records them in static fields. Calls to
 * the com.quicksdk singletons leave behind the last order, role, notifiers and counters. Android's
 * alarm, notification, dialog and activity services are read back through Robolectric shadows.
 * clearNatives resets the native records before each test, but the SDK singletons are not reset
 * here, so tests either read a starting count or clear a list first. Broadcasts, alarm firings and
 * button clicks only take effect once the main looper is idled.
 */
package com.welnotor.ldsg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obrevex.aowan.az.R;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = msanguoTest.ShadowNatives.class)
public class msanguoTest {

    /** Records what msanguo hands to the native library, which is not loaded here. */
    @Implements(msanguo.class)
    public static class ShadowNatives extends ShadowActivity {
        /**
         * One entry per nativeSetDeviceId call, in call order, so a test can count launches and
         * see which id each launch chose.
         */
        static List<String> deviceIds = new ArrayList<String>();
        /**
         * Each entry holds the userId, token and platform of one nativeSetInfo call.
         */
        static List<List<String>> infos = new ArrayList<List<String>>();
        static int notificationRequests;
        static int paySuccesses;

        @Implementation
        protected static void nativeSetDeviceId(String devid) { deviceIds.add(devid); }

        @Implementation
        protected static void nativeSetInfo(String userId, String token, String platform) {
            infos.add(Arrays.asList(userId, token, platform));
        }

        @Implementation
        protected static void nativeSendNotification() { notificationRequests++; }

        @Implementation
        protected static void nativePaySuccess() { paySuccesses++; }
    }

    // The app sees Robolectric's clock, not the real one.
    private final int future = (int) (ShadowSystem.currentTimeMillis() / 1000) + 3600;

    /**
     * Runs before each test; the records are static and outlive a test, so without this one test's
     * calls would show up in the next test's assertions.
     */
    @Before
    public void clearNatives() {
        ShadowNatives.deviceIds.clear();
        ShadowNatives.infos.clear();
        ShadowNatives.notificationRequests = 0;
        ShadowNatives.paySuccesses = 0;
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the activity's onCreate work,
     * including SDK init, is finished when this returns.
     */
    private static msanguo launch() {
        return Robolectric.buildActivity(msanguo.class).setup().get();
    }

    /**
     * Runs everything queued on the main looper; delivered broadcasts and PendingIntent sends wait
     * there, so assertions that follow them need this call.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends the broadcast that HomeWatcher listens for, with the given reason extra, and then
     * idles so that registered receivers run before the test checks anything.
     */
    private static void pressHome(String reason) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        idle();
    }

    /**
     * Shadow of the activity's AlarmManager, used to read the alarms that sendNotification sets.
     */
    private static ShadowAlarmManager alarms(msanguo activity) {
        return shadowOf((AlarmManager) activity.getSystemService(AlarmManager.class));
    }

    /**
     * Clicks the positive button, then idles so that any work the click posts runs before the test
     * checks isFinishing.
     */
    private static void confirm(AlertDialog dialog) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void launchShowsGlViewAndInitialisesSdk() {
        msanguo activity = launch();
        assertSame(activity, msanguo.getInstance());
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        // Sdk.init here calls the init notifier's onSuccess straight away, so initYes is already
        // true once launch returns.
        assertTrue(activity.initYes);
        // Each launch hands exactly one device id to native.
        assertEquals(1, ShadowNatives.deviceIds.size());
    }

    @Test
    public void deviceIdIsTelephonyIdElseMacElseEmpty() {
        // Each row holds a telephony device id and a Wi-Fi MAC. The expected ids are imei-1 (the
        // telephony id wins), then aa:bb (the MAC is used when telephony gives null), then ""
        // (both are null).
        String[][] cases = { { "imei-1", "aa:bb" }, { null, "aa:bb" }, { null, null } };
        for (String[] c : cases) {
            // buildActivity without setup only creates the activity object, so the system services
            // can be faked before onCreate reads them.
            ActivityController<msanguo> controller = Robolectric.buildActivity(msanguo.class);
            msanguo activity = controller.get();
            shadowOf((TelephonyManager) activity.getSystemService(TelephonyManager.class)).setDeviceId(c[0]);
            WifiInfo info = ShadowWifiInfo.newInstance();
            shadowOf(info).setMacAddress(c[1]);
            shadowOf((WifiManager) activity.getSystemService(WifiManager.class)).setConnectionInfo(info);
            controller.setup();
        }
        // The three launches append in order, since clearNatives runs only once, before the test.
        assertEquals(Arrays.asList("imei-1", "aa:bb", ""), ShadowNatives.deviceIds);
    }

    @Test
    public void loginWaitsForInitThenHandsUserToNative() {
        User user = User.getInstance();
        // User keeps its counter across tests, so every count below is compared to the value read
        // here.
        int requests = user.getLoginRequests();
        ActivityController<msanguo> controller = Robolectric.buildActivity(msanguo.class);
        msanguo activity = controller.get();
        // Init has not answered yet, so SDKLogin must send no login request.
        activity.SDKLogin();
        assertEquals(requests, user.getLoginRequests());
        // setup runs init, and its success sends one login on its own, giving requests + 1.
        controller.setup();
        assertEquals(requests + 1, user.getLoginRequests());
        activity.SDKLogin();
        assertEquals(requests + 2, user.getLoginRequests());

        LoginNotifier notifier = QuickSDK.getInstance().getLoginNotifier();
        // A success with a null UserInfo hands nothing to native.
        notifier.onSuccess(null);
        assertTrue(ShadowNatives.infos.isEmpty());
        notifier.onSuccess(new UserInfo("u-1", "player", "tok-1"));
        assertEquals("u-1", activity.lastUid);
        assertEquals("tok-1", activity.lastToken);
        // The platform argument is the channel number as a decimal string; here
        // Extend.CHANNEL_TYPE is 9, so it is passed as "9".
        assertEquals(Arrays.asList(Arrays.asList("u-1", "tok-1", Integer.toString(Extend.CHANNEL_TYPE))),
                ShadowNatives.infos);

        notifier.onCancel();
        notifier.onFailed("denied", "");
        // A cancel and a failure each ask for login again, which takes the count from requests + 2
        // to requests + 4.
        assertEquals(requests + 4, user.getLoginRequests());
    }

    @Test
    public void payHandsOrderToBillingAndOnlyPaidReachesNative() throws Exception {
        msanguo activity = launch();
        // SdkPay is reached by reflection through its exact thirteen parameter types, so any
        // change to its parameter list breaks this lookup.
        Method pay = msanguo.class.getDeclaredMethod("SdkPay", int.class, String.class, String.class,
                String.class, int.class, int.class, int.class, String.class, String.class, String.class,
                int.class, int.class, String.class);
        pay.setAccessible(true);
        // The arguments, in order, are server id 7, server name, role name, role id, level 30, vip
        // 5, balance 100 and party, followed by cp order id o-1, goods name, count 2, amount 600
        // and goods id p-9. The assertions below check where each one lands.
        pay.invoke(activity, 7, "S7", "Lu", "r-1", 30, 5, 100, "Wei", "o-1", "Gold", 2, 600, "p-9");

        OrderInfo order = Payment.getInstance().getOrderInfo();
        // The extras parameter carries the server id again, with 7 becoming "7".
        assertEquals(Arrays.asList("o-1", "Gold", "p-9", "7"), Arrays.asList(order.getCpOrderID(),
                order.getGoodsName(), order.getGoodsID(), order.getExtrasParams()));
        assertEquals(2, order.getCount());
        assertEquals(600, order.getAmount());
        GameRoleInfo role = Payment.getInstance().getGameRoleInfo();
        // The numeric role fields are stored as decimal strings, for example 30 becomes "30".
        assertEquals(Arrays.asList("7", "S7", "Lu", "r-1", "30", "5", "100", "Wei"), roleFields(role));
        // Payment.pay here answers through the pay notifier's onFailed, and that answer must not
        // count as paid.
        assertEquals(0, ShadowNatives.paySuccesses);

        QuickSDK.getInstance().getPayNotifier().onSuccess("sdk-1", "o-1", "7");
        // Only the pay notifier's onSuccess reaches nativePaySuccess.
        assertEquals(1, ShadowNatives.paySuccesses);
    }

    /**
     * Lists the eight shared role fields in the order that SdkPay and updatePlayerInfo take them,
     * so a single expected list checks the whole mapping.
     */
    private static List<String> roleFields(GameRoleInfo role) {
        return Arrays.asList(role.getServerID(), role.getServerName(), role.getGameRoleName(),
                role.getGameRoleID(), role.getGameUserLevel(), role.getVipLevel(), role.getGameBalance(),
                role.getPartyName());
    }

    @Test
    public void updatePlayerInfoReportsRole() {
        // The last two arguments are the create time, which is passed through unchanged, and the
        // flag that User.setGameRoleInfo receives as its login argument.
        launch().updatePlayerInfo(3, "S3", "Cao", "r-2", 40, 6, 900, "Shu", "1700000000", false);
        GameRoleInfo role = User.getInstance().getGameRoleInfo();
        assertEquals(Arrays.asList("3", "S3", "Cao", "r-2", "40", "6", "900", "Shu"), roleFields(role));
        assertEquals("1700000000", role.getRoleCreateTime());
        assertFalse(User.getInstance().isRoleLogin());
    }

    @Test
    public void firstBackAsksAndConfirmExitsThroughSdk() {
        msanguo activity = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // dispatchKeyEvent returns true, meaning the back key is handled, and the activity shows
        // its own AlertDialog with the expected title and message.
        assertTrue(activity.dispatchKeyEvent(back));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出", shadowOf(dialog).getTitle());
        assertEquals("是否退出游戏?", shadowOf(dialog).getMessage());

        // A repeat of the held key (repeat count 1) must neither open a second dialog nor finish
        // the activity.
        activity.dispatchKeyEvent(KeyEvent.changeTimeRepeat(back, back.getEventTime(), 1));
        assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(activity.isFinishing());

        // Confirming goes through Sdk.exit, which here answers the exit notifier's onSuccess at
        // once, and the activity then finishes.
        confirm(dialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void logoutAndAccountSwitchLeadToExit() {
        msanguo activity = launch();
        // A logout success shows a dialog with the expected message.
        QuickSDK.getInstance().getLogoutNotifier().onSuccess();
        assertEquals("注销游戏需要退出游戏,请重新登录游戏!",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(new UserInfo("u-2", "other", "tok-2"));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("切换成功", shadowOf(dialog).getTitle());
        // The switch dialog hides its negative button, so confirming is the only way out, and
        // confirming finishes the activity.
        assertEquals(View.GONE, dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());
        confirm(dialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void lifecycleReachesSdk() {
        // The Sdk singleton keeps its call list across tests, so the list is cleared first.
        List<String> calls = Sdk.getInstance().getCalls();
        calls.clear();
        ActivityController<msanguo> controller = Robolectric.buildActivity(msanguo.class).setup();
        controller.newIntent(new Intent());
        shadowOf(controller.get()).callOnActivityResult(1, 0, null);
        // Runs a full pause, stop, restart, start and resume cycle and then destroys the activity,
        // so every forwarded callback fires at least once; containsAll ignores order and repeats.
        controller.pause().stop().restart().start().resume().pause().stop().destroy();
        assertTrue(calls.containsAll(Arrays.asList("onCreate", "onStart", "onResume", "onNewIntent",
                "onActivityResult", "onPause", "onStop", "onRestart", "onDestroy")));
    }

    @Test
    public void openUrlStartsViewer() {
        msanguo activity = launch();
        activity.openUrl("https://example.org/news");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse("https://example.org/news"), started.getData());
    }

    @Test
    public void homePressRequestsNotificationsOnceAndLongPressNone() {
        launch();
        // A long press (recentapps) requests no notifications.
        pressHome("recentapps");
        assertEquals(0, ShadowNatives.notificationRequests);
        pressHome("homekey");
        assertEquals(1, ShadowNatives.notificationRequests);
        // Only the first home press counts until the activity resumes;
        // resumeAfterHomeClearsAndDestroyAlwaysCancels shows that a resume makes the next press
        // count again.
        pressHome("homekey");
        assertEquals(1, ShadowNatives.notificationRequests);
    }

    @Test
    public void sendNotificationSetsOneAlarmPerFutureId() {
        msanguo activity = launch();
        ShadowAlarmManager alarms = alarms(activity);
        // future - 7200 is one hour before now, and a time in the past sets no alarm.
        activity.sendNotification(1, future - 7200, "title", "past");
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        activity.sendNotification(1, future, "title", "one");
        activity.sendNotification(1, future, "title", "one again");
        activity.sendNotification(2, future + 60, "title", "two");
        // Id 1 sent twice replaces its alarm instead of adding one, so ids 1 and 2 leave two
        // alarms.
        assertEquals(2, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, first.getType());
        // The trigger is the epoch-seconds argument times 1000, because RTC_WAKEUP takes
        // milliseconds. The 1000L widens to long: future is about 1.7e9 seconds, and times 1000 it
        // would overflow an int.
        assertEquals(future * 1000L, first.getTriggerAtMs());
    }

    @Test
    public void firedAlarmPostsNotificationOnlyWithInstance() throws Exception {
        msanguo activity = launch();
        activity.sendNotification(5, future, "title", "Troops are ready");
        // Fires the alarm's PendingIntent by hand; idle lets the broadcast reach the receiver,
        // which posts a notification under the same id, 5.
        alarms(activity).peekNextScheduledAlarm().operation.send();
        idle();
        Notification posted = shadowOf(activity.getNotificationManager()).getNotification(5);
        // The posted title is a fixed string, not the title argument, while the text is the
        // message that was passed in.
        assertEquals("吕布戏貂蝉", shadowOf(posted).getContentTitle());
        assertEquals("Troops are ready", shadowOf(posted).getContentText());
        assertEquals(R.drawable.icon, posted.icon);
        Intent tap = shadowOf(posted.contentIntent).getSavedIntent();
        // Tapping the notification sends an intent in the launcher category.
        assertTrue(tap.hasCategory(Intent.CATEGORY_LAUNCHER));

        activity.getNotificationManager().cancelAll();
        // With the static instance cleared, NotificationService.onReceive, called directly with id
        // 6 in the "id" extra, must post nothing.
        ReflectionHelpers.setStaticField(msanguo.class, "sInstance", null);
        new NotificationService().onReceive(activity, new Intent().putExtra("id", 6));
        assertEquals(0, shadowOf(activity.getNotificationManager()).size());
    }

    @Test
    public void resumeAfterHomeClearsAndDestroyAlwaysCancels() {
        ActivityController<msanguo> controller = Robolectric.buildActivity(msanguo.class).setup();
        msanguo activity = controller.get();
        NotificationManager notifications = activity.getNotificationManager();
        ShadowAlarmManager alarms = alarms(activity);
        activity.sendNotification(1, future, "title", "one");
        controller.pause().resume();
        // A pause and resume without a home press leave the alarm in place.
        assertEquals(1, alarms.getScheduledAlarms().size());

        pressHome("homekey");
        notifications.notify(1, new Notification());
        controller.pause().resume();
        // After a home press, the next resume cancels the scheduled alarms and clears the posted
        // notifications.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(0, shadowOf(notifications).size());
        pressHome("homekey");
        // That resume also lets a home press count again, so this second press brings the total to
        // 2.
        assertEquals(2, ShadowNatives.notificationRequests);

        activity.sendNotification(2, future, "title", "two");
        controller.pause().stop().destroy();
        // Destroy cancels the alarms even when no home press came first.
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }
}

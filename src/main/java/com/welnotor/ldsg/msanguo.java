/*
 * Runs the game's Cocos2d-x activity and bridges it to QuickSDK and the native library. onCreate
 * stores the static instance, starts a home-key watcher and, on the UI thread, registers the SDK
 * notifiers before calling init; each lifecycle callback is forwarded to the SDK. A login
 * requested before init succeeds is deferred through initYes and needSdkInitLogin. A home press
 * sets sendNotifications and calls the native side; sendNotification schedules alarm broadcasts
 * that NotificationService turns into notifications, and onResume or onDestroy cancels them. Login
 * and payment results reach native code through the native methods, while logout, account switch
 * and exit end the process.
 */
package com.welnotor.ldsg;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.util.ArrayList;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class msanguo extends Cocos2dxActivity {

    /**
     * Action of the broadcast intent that sendNotification schedules; NotificationService reads
     * the "content" and "id" extras such an intent carries.
     */
    private final String MS_ACTION = "android.intent.action.START_MY_APP";
    /**
     * Launcher-style intent returned by getIntent; NotificationService wraps it so tapping a
     * notification brings this activity forward.
     */
    private Intent intent = null;
    /**
     * Set in onCreate and read by NotificationService; it stays null until the first activity is
     * created.
     */
    private static msanguo sInstance = null;
    private NotificationManager mNotificationManager = null;
    /**
     * One intent object is reused for every scheduled alarm, and each sendNotification call
     * overwrites its extras.
     */
    private Intent msIntent = null;
    private AlarmManager mAlarmManager = null;
    private HomeWatcher mHomeWatcher = null;
    /**
     * True from a short home press until the next onResume, which uses it to decide whether to
     * clear notifications and alarms.
     */
    private boolean sendNotifications = false;
    /**
     * Every PendingIntent handed to the AlarmManager is kept here so onResume and onDestroy can
     * cancel it.
     */
    private ArrayList<PendingIntent> intentArr = null;
    
    String lastUid = "";
    String lastToken = "";
    boolean isLandscape = true;
    /**
     * Set by the init notifier's onSuccess; SDKLogin calls login directly only once this is true.
     */
    boolean initYes = false;
    boolean login_sucess=false;
    /**
     * Records a login request made before init finished, so the init success callback can perform
     * it.
     */
    boolean needSdkInitLogin = false;

	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        
        // for notification
        intent = new Intent(this, msanguo.class);
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        
        msIntent = new Intent(MS_ACTION);
        intentArr = new ArrayList<PendingIntent>();
                
    	// NotificationService does nothing until this static reference is set.
    	msanguo.sInstance = this;
    	mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mAlarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        
      	mHomeWatcher = new HomeWatcher(this);
      	// A short home press triggers sendMsg; a long press only logs.
      	mHomeWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                // 处理短按home键的代码
            	System.out.println("onHomePressed");
            	
            	msanguo.this.sendMsg();
            }
            @Override
            public void onHomeLongPressed() {
            	// 处理长按home键的代码
            	System.out.println("onHomeLongPressed");
            }
      	});
      	mHomeWatcher.startWatch();
      	
      	// Runs after the static initializer has loaded the native library, so the native call
      	// below is available.
      	sendDeviceId();

      	// The notifiers are registered before Sdk onCreate and init are called, so the init result
      	// already has a listener.
      	runOnUiThread(new Runnable() {
            @Override
            public void run() {
            	QuickSDK.getInstance().setIsLandScape(isLandscape);// 设置游戏横竖屏
                initQkNotifiers();
                Sdk.getInstance().onCreate(msanguo.this);// 必须调用此接口
                Sdk.getInstance().init(msanguo.this);
            }
        });
    }
	
	/**
	 * Starts an SDK login on the UI thread or, if init has not succeeded yet, sets
	 * needSdkInitLogin for the init notifier to act on.
	 */
	public void SDKLogin(){
		 runOnUiThread(new Runnable() {

	            @Override
	            public void run() {
	            	System.out.println("login UI主线程runing...................");
	            	if(initYes){
	            		User.getInstance().login(msanguo.this);
	            	}else{
	            		needSdkInitLogin=true;
	            	}
	            	
	            }

	        });
	}
	
	 /**
	  * Builds the role and order objects the SDK payment call needs and starts the payment on the
	  * UI thread. Numeric role values are sent as decimal strings; for example, lv 35 becomes
	  * "35".
	  */
	 private void SdkPay(int serverId,String serverName,String roleName,String ID,int lv,int vip,int cash,String legionName,String order,String productName,int productCount,int price,String proID) {
		 runOnUiThread(new Runnable() {
			 
	            @Override
	            public void run() {
	            	System.out.println("pay UI主线程runing...................");

	                GameRoleInfo gameRole = new GameRoleInfo();
	                gameRole.setServerID(Integer.toString(serverId)); // 设置服務器ID

                    gameRole.setServerName(serverName); // 设置服务器名称

                    gameRole.setGameRoleName(roleName); // 设置角色名称

                    gameRole.setGameRoleID(ID); // 设置角色ID

                    gameRole.setGameUserLevel(Integer.toString(lv));// 设置角色等级

                    gameRole.setVipLevel(Integer.toString(vip)); // 设置VIP等级

                    gameRole.setGameBalance(Integer.toString(cash));// 设置游戏币余额

                    gameRole.setPartyName(legionName); // 设置帮派名称

	                OrderInfo orderInfo = new OrderInfo();
	                
	                orderInfo.setCpOrderID(order); // 设置游戏厂商订单号CPOrderID
	    		    orderInfo.setGoodsName(productName); //设置商品名称
	    		    orderInfo.setCount(productCount);// 设置商品购买数量
	    		    orderInfo.setAmount(price);// 设置支付金额
	    		    orderInfo.setGoodsID(proID);//设置商品ID
	            	
	                // The server ID is sent a second time as the order's extras string.
	                orderInfo.setExtrasParams(Integer.toString(serverId));// 拓展参数：服务器ID
	            	
					Payment.getInstance().pay(msanguo.this, orderInfo, gameRole);
	            }

	        });
	    }
	
	/**
	 * Sends an identifier to native code. It uses the telephony device ID and falls back to the
	 * Wi-Fi MAC address when that ID is null or empty. If the MAC is missing too, it sends an
	 * empty string, so the native call never receives null.
	 */
	private void sendDeviceId(){
        TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
        
        String id = tm.getDeviceId();
        
        if (null == id || 0 == id.length())
        {
        	WifiManager wifi = (WifiManager) this.getSystemService(Context.WIFI_SERVICE);
        	WifiInfo info = wifi.getConnectionInfo();
        	id = info.getMacAddress();
        	if (null == id || 0 == id.length())
        	{
        		id = "";
        	}
        }
        
        nativeSetDeviceId(id);
	}
	
	/**
	 * Returns the fixed text "playVideo" and has no other effect.
	 */
	public static String playVideo(){
		
		return "playVideo";
	}
    
    @Override
    public Cocos2dxGLSurfaceView onCreateView()
    {
        // The config chooser that follows requests 5, 6 and 5 bits of red, green and blue, no
        // alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // msanguo should create stencil buffer
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        
        return glSurfaceView;
    }
    
    /**
     * Opens the URL in whichever app handles ACTION_VIEW for it; startActivity throws
     * ActivityNotFoundException if no app does.
     */
    public void openUrl(String url){
    	Uri uri = Uri.parse(url);    
    	Intent it = new Intent(Intent.ACTION_VIEW, uri);    
    	startActivity(it); 
    }
    
    public static msanguo getInstance()
    {
    	return sInstance;
    }
    
    /**
     * Overrides Activity.getIntent to return the launcher intent built in onCreate, not the intent
     * that started the activity.
     */
    public Intent getIntent()
    {
    	return intent;
    }
    
    public NotificationManager getNotificationManager()
    {
    	return mNotificationManager;
    }
    
    static {
         // Loads the native library when the class is initialized, before any native method below
         // can be called.
         System.loadLibrary("cocos2dcpp");
    }

    private static native void nativeSendNotification();
    private static native void nativeSetDeviceId(String devid);
    private static native void nativePaySuccess();
    private static native void nativeSetInfo(String userId, String token, String platform);
    
    /**
     * Runs on a short home press. It marks that notifications are pending, asks the native layer
     * to send them, and stops home watching until onResume restarts it.
     */
    private void sendMsg()
    {
    	System.out.println("send msg and stop watch");
    	sendNotifications = true;
    	
    	nativeSendNotification();
    	mHomeWatcher.stopWatch();
    }
    
    /**
     * Schedules one RTC_WAKEUP alarm at utcTime, given in seconds, and ignores times already past.
     * For example, utcTime 100 gives sendTime 100000 ms, which is earlier than the current clock,
     * so nothing is scheduled.
     */
    public void sendNotification(int id, int utcTime, String title, String content)
    {
    	// The cast applies to utcTime before the multiply, so the product is computed in long and
    	// large second counts do not overflow int.
    	long sendTime = (long)(utcTime)*1000;
    	
    	if (sendTime >= System.currentTimeMillis())
    	{	
    		msIntent.putExtra("content", content);
        	msIntent.putExtra("id", id);
        	
        	// The request code is the id, and FLAG_UPDATE_CURRENT rewrites the extras of an
        	// existing matching PendingIntent. Two calls with the same id therefore share one
        	// PendingIntent carrying the newer content.
        	PendingIntent pi = PendingIntent.getBroadcast(this, id, msIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        	
        	intentArr.add(pi);
        	mAlarmManager.set(AlarmManager.RTC_WAKEUP, sendTime, pi);
    	}
    }
    
    @Override
	protected void onStart() {
		super.onStart();
		// Each lifecycle override calls super and then forwards the event to the SDK through
		// runOnUiThread. Lifecycle callbacks already run on the UI thread, so the Runnable
		// executes immediately.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("onstart UI主线程runing...................");
				Sdk.getInstance().onStart(msanguo.this);
			}
		});
		
	}
    
    @Override
    protected void onRestart() {
      super.onRestart();
      runOnUiThread(new Runnable() {

          @Override
          public void run() {
              System.out.println("onRestart UI主线程runing...................");
              Sdk.getInstance().onRestart(msanguo.this);
          }
      });
  }
	
	@Override
    protected void onPause()
    {
    	super.onPause();
    	runOnUiThread(new Runnable() {

            @Override
            public void run() {
                System.out.println("onPause UI主线程runing...................");
                Sdk.getInstance().onPause(msanguo.this);
            }

        });
    }
    
    @Override
	protected void onResume() {
    	System.out.println("this is onResume");
		super.onResume();
		runOnUiThread(new Runnable() {

            @Override
            public void run() {
                System.out.println("onPause UI主线程runing...................");
                Sdk.getInstance().onResume(msanguo.this);
            }

        });
		
		// This block runs only after a home press. It clears shown notifications, resumes home
		// watching and cancels every stored alarm, emptying intentArr so a later resume doesn't
		// cancel them again.
		if (sendNotifications)
		{
			System.out.println("resume watch");
			sendNotifications = false;
			
			mNotificationManager.cancelAll();
			mHomeWatcher.startWatch();
			
			while (intentArr.size() > 0)
			{
				System.out.println("remove intentArr at " + intentArr.size());
				PendingIntent pi = intentArr.remove(0);
				mAlarmManager.cancel(pi);
			}
			
		}
	}
    
    @Override
	protected void onStop() {
		super.onStop();
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("onStop UI主线程runing...................");
				Sdk.getInstance().onStop(msanguo.this);
			}

		});
	
	}
    
    @Override
	protected void onDestroy() {
		super.onDestroy();
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				System.out.println("onDestroy UI主线程runing...................");

				Sdk.getInstance().onDestroy(msanguo.this);
			}

		});
		
		// Same teardown as in onResume, but it runs regardless of sendNotifications and cancels
		// every alarm still held in intentArr.
		mHomeWatcher.stopWatch();
		
		mNotificationManager.cancelAll();
		while (intentArr.size() > 0)
		{
			PendingIntent pi = intentArr.remove(0);
			mAlarmManager.cancel(pi);
		}
		
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
	    super.onNewIntent(intent);
	    runOnUiThread(new Runnable() {

	        @Override
	        public void run() {
	            System.out.println("onNewIntent UI主线程runing...................");
	            // This is the method parameter, which shadows the intent field, so the SDK gets
	            // the newly delivered intent.
	            Sdk.getInstance().onNewIntent(intent);
	        }

	    });
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    // Forwarded directly, without runOnUiThread.
	    Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
 
	/**
	 * When the SDK supplies its own exit dialog, exit is delegated to it and ExitNotifier finishes
	 * the app. Otherwise a local dialog calls SDK exit and kills the process on confirm, and
	 * cancel just closes it.
	 */
	private void exit(){
		if (QuickSDK.getInstance().isShowExitDialog()) {
            Sdk.getInstance().exit(this);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("退出")
                    .setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Sdk.getInstance().exit(msanguo.this);
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }).setNegativeButton("取消", null);
            builder.show();
        }
     }
	
	/**
	 * Same flow as exit, with the given reason put before the dialog message; the logout notifier
	 * uses it.
	 */
	private void exitForContent(String content) {
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(this);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(this)
					.setTitle("退出").setMessage(content+"请重新登录游戏!")
					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Sdk.getInstance().exit(msanguo.this);
							android.os.Process.killProcess(android.os.Process.myPid());
						}

					}).setNegativeButton("取消", null);
			builder.show();
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		 // Handles only the first ACTION_DOWN of the back key, ignoring repeats, and returns true
		 // so the activity doesn't also act on it. Other keys go to the default dispatch.
		 if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount()==0) {
	            if (QuickSDK.getInstance().isShowExitDialog()) {
	                Sdk.getInstance().exit(this);
	            } else {
	                AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("退出")
	                        .setMessage("是否退出游戏?").setPositiveButton("确定", new DialogInterface.OnClickListener() {
	                            @Override
	                            public void onClick(DialogInterface dialog, int which) {
	                                Sdk.getInstance().exit(msanguo.this);
	                                 android.os.Process.killProcess(android.os.Process.myPid());
	                            }
	                        }).setNegativeButton("取消", null);
	                builder.show();
	            }
	            return true;
		 }
	            return super.dispatchKeyEvent(event);
	        }
	    
	    
	    /**
	     * Registers one notifier for each SDK event; onCreate calls this before Sdk init so the
	     * init result is delivered here.
	     */
	    private void initQkNotifiers() {
	        QuickSDK.getInstance().setInitNotifier(new InitNotifier() {
	                    @Override
	                    public void onSuccess() {
	                        // 可在此处理初始化成功后的逻辑
	                    	msanguo.this.initYes=true;
	                        System.out.println("初始化成功");
	                        
	                        // 初始化完成前已请求过登录，此时补上登录
	                        if(needSdkInitLogin)
	                        {
	                        	// Performs the login that SDKLogin deferred while init was still
	                        	// pending.
	                        	msanguo.this.runOnUiThread(new Runnable() {

		                            @Override
		                            public void run() {
		                                System.out.println("setInitNotifier UI主线程runing...................");
		                                User.getInstance().login(msanguo.this);
		                            }

		                        });
	                        }

	                    }

	                    @Override
	                    public void onFailed(String message, String trace) {
	                        // 可在此处理初始化失败后的逻辑
	                        msanguo.this.runOnUiThread(new Runnable() {

	                            @Override
	                            public void run() {
	                            	System.out.println("onFailed UI主线程runing...................");
	                                // A failed init triggers another init, with no limit on the
	                                // number of attempts.
	                                Sdk.getInstance().init(msanguo.this);
	                            }

	                        });
	                        System.out.println("初始化失败:" + message);

	                    }
	                })
	                .setLoginNotifier(new LoginNotifier() {
	                    @Override
	                    public void onSuccess(UserInfo userInfo) {
	                        // A null userInfo leaves the stored uid and token unchanged and sends
	                        // nothing to native code.
	                        if (null != userInfo) {
	                        	System.out.println("登陆成功\n\rUserID:  "
	                                    + userInfo.getUID()
	                                    + "\n\rUserName:  "
	                                    + userInfo.getUserName());
	                        	
	                        	lastUid = userInfo.getUID();
	                            lastToken = userInfo.getToken();
	                        	// Native code receives the uid, the token and the channel type as
	                        	// a decimal string.
	                        	nativeSetInfo(userInfo.getUID(), userInfo.getToken(), Integer.toString(Extend.getInstance().getChannelType()));
	                        }
	                    }

	                    @Override
	                    public void onCancel() {
	                        System.out.println("取消登陆");
	                        // 可在此处理登陆取消后的逻辑
	                        
	                        msanguo.this.runOnUiThread(new Runnable() {

	                            @Override
	                            public void run() {
	                                System.out.println("取消登陆 UI主线程runing...................");
	                                // A cancelled login reopens the login screen at once, as a
	                                // failed one does below, so the player stays in the login
	                                // flow.
	                                User.getInstance().login(msanguo.this);
	                            }

	                        });
	                    }

	                    @Override
	                    public void onFailed(String message, String trace) {
	                        // 可在此处理登陆失败后的逻辑
	                        System.out.println("登陆失败:" + message);
	                        msanguo.this.runOnUiThread(new Runnable() {

	                            @Override
	                            public void run() {
	                            	System.out.println("登陆失败: UI主线程runing...................");
	                                User.getInstance().login(msanguo.this);
	                            }

	                        });
	                    }
	                })
	                .setLogoutNotifier(new LogoutNotifier() {
	                    @Override
	                    public void onSuccess() {
	                        // 可在此处理注销成功后的逻辑
	                        System.out.println("注销成功");
					        		
	                        // A logout ends the game through exitForContent instead of returning
	                        // to a login screen.
	                        msanguo.this.exitForContent("注销游戏需要退出游戏,");
	                    }

	                    @Override
	                    public void onFailed(String message, String trace) {
	                        System.out.println("注销失败:" + message);
	                        // 可在此处理注销失败后的逻辑
	                    }
	                })
	                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
	                    // A successful switch forces a restart: the dialog has only a confirm
	                    // button, which exits the SDK and kills the process.
	                    @Override
	                    public void onSuccess(UserInfo userInfo) {
	                        // 可在此处理切换成功后的逻辑
	                    	new AlertDialog.Builder(msanguo.this)
	    					.setTitle("切换成功").setMessage("游戏切换账号需退出游戏,请重新登录游戏!")
	    					.setPositiveButton("确定", new DialogInterface.OnClickListener() {
	    						@Override
	    						public void onClick(DialogInterface dialog, int which) {
	    							Sdk.getInstance().exit(msanguo.this);
	    							android.os.Process.killProcess(android.os.Process.myPid());
	    						}

	    					}).show();
	                    }

	                    @Override
	                    public void onFailed(String message, String trace) {
	                        System.out.println("切换账号失败:" + message);
	                        // 可在此处理切换失败后的逻辑
	                    }

						@Override
						public void onCancel() {
		                        System.out.println("取消切换账号");
							// 可在此处理切换取消后的逻辑
						}

	                })
	                //支付（充值）接口
	                .setPayNotifier(new PayNotifier() {
	                    // Only a successful payment is reported to native code; cancel and failure
	                    // are just logged.
	                    @Override
	                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) {
	                        System.out.println("支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:" + cpOrderID);
	                        // 可在此处理支付成功后的逻辑
	                        
	                        msanguo.nativePaySuccess();
	                    }

	                    @Override
	                    public void onCancel(String cpOrderID) {
	                        System.out.println("支付取消，cpOrderID:" + cpOrderID);
	                        // 可在此处理支付取消后的逻辑
	                    }

	                    @Override
	                    public void onFailed(String cpOrderID, String message, String trace) {
	                        // 可在此处理支付失败后的逻辑
	                        System.out.println("支付失败:" + "pay failed,cpOrderID:" + cpOrderID + ",message:" + message);
	                    }
	                })
	                //退出游戏接口,主要用于SDK弹出退出框，CP调用SDK退出接口之后的回调
	                .setExitNotifier(new ExitNotifier() {

	                    @Override
	                    public void onSuccess() {
	                    	// Runs after Sdk exit succeeds, whether the SDK's own dialog or the
	                    	// local dialog started it; the activity is finished and the process
	                    	// killed.
	                    	msanguo.this.finish();
	                        android.os.Process.killProcess(android.os.Process.myPid());
	                    }

	                    @Override
	                    public void onFailed(String message, String trace) {
	                        System.out.println("退出失败：" + message);
	                        // 可在此处理退出失败后的逻辑
	                    }
	                });
	    }

	/**
	 * Reports the current role to the SDK on the UI thread. Numbers are converted to strings as in
	 * SdkPay, creatTime is passed unchanged, and login is forwarded to setGameRoleInfo.
	 */
	public void updatePlayerInfo(int serverId,String serverName,String roleName,String ID,int lv,int vip,int cash,String legionName,
			String creatTime,boolean login){
		runOnUiThread(new Runnable() {

            @Override
            public void run() {
            	System.out.println("updatePlayerInfo UI主线程runing...................");
                GameRoleInfo gameRole = new GameRoleInfo();
                gameRole.setServerID(Integer.toString(serverId)); // 设置服務器ID

                gameRole.setServerName(serverName); // 设置服务器名

                gameRole.setGameRoleName(roleName); // 设置角色名

                gameRole.setGameRoleID(ID); // 设置角色ID

                gameRole.setGameUserLevel(Integer.toString(lv));// 设置角色等级

                gameRole.setVipLevel(Integer.toString(vip)); // 设置VIP等级

                gameRole.setGameBalance(Integer.toString(cash)); // 设置游戏币余额

                gameRole.setPartyName(legionName); // 设置帮派名称

                gameRole.setRoleCreateTime(creatTime); // 设置角色创建时间

				User.getInstance().setGameRoleInfo(msanguo.this, gameRole, login);
            }
        });
	}
    
}

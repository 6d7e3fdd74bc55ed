// Stand-in for the channel SDK's billing: it keeps the order and role it got and answers unpaid
// (the pay notifier's failure). Only a test's own call on the pay notifier answers paid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
    private static final Payment instance = new Payment();

    private OrderInfo orderInfo;
    private GameRoleInfo gameRoleInfo;

    public static Payment getInstance() { return instance; }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
        this.orderInfo = orderInfo;
        this.gameRoleInfo = gameRoleInfo;
        QuickSDK.getInstance().getPayNotifier().onFailed(orderInfo.getCpOrderID(), "unpaid", "");
    }
    public OrderInfo getOrderInfo() { return orderInfo; }
    public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
}

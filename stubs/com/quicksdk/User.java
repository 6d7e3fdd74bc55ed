// Stand-in for the channel SDK's sign-in: a login is only a request that it counts; nobody is
// signed in until a test answers through the login notifier. It keeps the reported role.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;

public class User {
    private static final User instance = new User();

    private int loginRequests;
    private GameRoleInfo gameRoleInfo;
    private boolean roleLogin;

    public static User getInstance() { return instance; }

    public void login(Activity activity) { loginRequests++; }
    public int getLoginRequests() { return loginRequests; }

    public void setGameRoleInfo(Activity activity, GameRoleInfo gameRoleInfo, boolean login) {
        this.gameRoleInfo = gameRoleInfo;
        this.roleLogin = login;
    }
    public GameRoleInfo getGameRoleInfo() { return gameRoleInfo; }
    public boolean isRoleLogin() { return roleLogin; }
}

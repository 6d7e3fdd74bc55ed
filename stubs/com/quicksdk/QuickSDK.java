// Stand-in for the channel SDK's settings: keeps the notifiers that the game registers. It has no
// screen, so the orientation is not kept, and no exit dialog of its own, so the game shows its own.
package com.quicksdk;

import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class QuickSDK {
    private static final QuickSDK instance = new QuickSDK();

    private InitNotifier initNotifier;
    private LoginNotifier loginNotifier;
    private LogoutNotifier logoutNotifier;
    private SwitchAccountNotifier switchAccountNotifier;
    private PayNotifier payNotifier;
    private ExitNotifier exitNotifier;

    public static QuickSDK getInstance() { return instance; }

    public void setIsLandScape(boolean landScape) { }

    public boolean isShowExitDialog() { return false; }

    public QuickSDK setInitNotifier(InitNotifier notifier) { initNotifier = notifier; return this; }
    public InitNotifier getInitNotifier() { return initNotifier; }

    public QuickSDK setLoginNotifier(LoginNotifier notifier) { loginNotifier = notifier; return this; }
    public LoginNotifier getLoginNotifier() { return loginNotifier; }

    public QuickSDK setLogoutNotifier(LogoutNotifier notifier) { logoutNotifier = notifier; return this; }
    public LogoutNotifier getLogoutNotifier() { return logoutNotifier; }

    public QuickSDK setSwitchAccountNotifier(SwitchAccountNotifier notifier) { switchAccountNotifier = notifier; return this; }
    public SwitchAccountNotifier getSwitchAccountNotifier() { return switchAccountNotifier; }

    public QuickSDK setPayNotifier(PayNotifier notifier) { payNotifier = notifier; return this; }
    public PayNotifier getPayNotifier() { return payNotifier; }

    public QuickSDK setExitNotifier(ExitNotifier notifier) { exitNotifier = notifier; return this; }
    public ExitNotifier getExitNotifier() { return exitNotifier; }
}

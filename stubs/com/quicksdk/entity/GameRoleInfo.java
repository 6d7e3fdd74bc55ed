// Stand-in for the channel SDK's role: keeps what the game sets.
package com.quicksdk.entity;

public class GameRoleInfo {
    private String serverID;
    private String serverName;
    private String gameRoleName;
    private String gameRoleID;
    private String gameUserLevel;
    private String vipLevel;
    private String gameBalance;
    private String partyName;
    private String roleCreateTime;

    public void setServerID(String serverID) { this.serverID = serverID; }
    public String getServerID() { return serverID; }

    public void setServerName(String serverName) { this.serverName = serverName; }
    public String getServerName() { return serverName; }

    public void setGameRoleName(String gameRoleName) { this.gameRoleName = gameRoleName; }
    public String getGameRoleName() { return gameRoleName; }

    public void setGameRoleID(String gameRoleID) { this.gameRoleID = gameRoleID; }
    public String getGameRoleID() { return gameRoleID; }

    public void setGameUserLevel(String gameUserLevel) { this.gameUserLevel = gameUserLevel; }
    public String getGameUserLevel() { return gameUserLevel; }

    public void setVipLevel(String vipLevel) { this.vipLevel = vipLevel; }
    public String getVipLevel() { return vipLevel; }

    public void setGameBalance(String gameBalance) { this.gameBalance = gameBalance; }
    public String getGameBalance() { return gameBalance; }

    public void setPartyName(String partyName) { this.partyName = partyName; }
    public String getPartyName() { return partyName; }

    public void setRoleCreateTime(String roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public String getRoleCreateTime() { return roleCreateTime; }
}

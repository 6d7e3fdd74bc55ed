// Stand-in for the channel SDK's channel details: the stand-in's own channel number.
package com.quicksdk;

public class Extend {
    public static final int CHANNEL_TYPE = 9;

    private static final Extend instance = new Extend();

    public static Extend getInstance() { return instance; }

    public int getChannelType() { return CHANNEL_TYPE; }
}

// Stand-in for the Haima cloud-play SDK (com.haima.hmcp, not served): only the members this app calls.
package com.haima.hmcp;

public class HmcpManager {
    public static final String GAME_BID = "bid";
    public static final String CHANNEL_ID = "channelId";
}

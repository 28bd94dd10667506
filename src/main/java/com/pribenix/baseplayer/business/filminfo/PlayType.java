package com.pribenix.baseplayer.business.filminfo;

/**
 * Play modes of an address (SplayinfoVideoViewBean.getPlayType()).
 */
public class PlayType {
    /** Streamed from the network while playing. */
    public static final int ONLINE = 1;
}

package com.pribenix.player2;

/**
 * State the players share for the whole app run.
 */
public class PlayerControllerConstants {
    /**
     * How often the user chose to play without Wi-Fi; while it is 0 the players ask first.
     */
    public static int noWIFIStart = 0;
}

package com.pribenix.baseplayer.bean;

/**
 * Error codes of the native player.
 */
public class Erro {

    /**
     * The native calls return negative codes; the app shows and reports them as positive numbers,
     * e.g. -12 gives "12".
     */
    public static String formatErroCode(int ret) {
        return String.valueOf(Math.abs(ret));
    }
}

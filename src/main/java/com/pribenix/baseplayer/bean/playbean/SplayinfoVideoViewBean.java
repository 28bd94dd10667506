package com.pribenix.baseplayer.bean.playbean;

/**
 * One play address of a film (one per resolution), as the play-info request returns it. An
 * encrypted address comes with its key delivery message (kdm) and the HD keys the player needs to
 * open it.
 */
public class SplayinfoVideoViewBean {
    private String url;
    private String kdm;
    private String hdKeys;
    private Extras extras;

    public String getUrl() {
        return url;
    }

    public String getKdm() {
        return kdm;
    }

    public String getHdKeys() {
        return hdKeys;
    }

    public Extras getExtras() {
        return extras;
    }

    /**
     * The play mode of this address (a PlayType value), 0 when unknown.
     */
    public int getPlayType() {
        return extras == null ? 0 : extras.getPlayType();
    }
}

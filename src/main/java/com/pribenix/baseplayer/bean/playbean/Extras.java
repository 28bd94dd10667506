package com.pribenix.baseplayer.bean.playbean;

/**
 * Film and stream details that come with one play address.
 */
public class Extras {
    private long skuId;
    private String filmId;
    private String filmName;
    /** Resolution name of this address: "saveflow", "1080P", "2K"... */
    private String clearType;
    /** Video coding, e.g. "H264", "H265". */
    private String codeType;
    /** Play mode reported with the progress; see PlayType. */
    private int playType;
    /** 3 for a film with a narrator track. */
    private int isNarrator;
    /** 2 for a VR (panorama) film. */
    private int screenType;
    /** Film length in seconds. */
    private double filmLength;
    /** Size of this address's stream in MB. */
    private double filmSize;

    public long getSkuId() {
        return skuId;
    }

    public String getFilmId() {
        return filmId;
    }

    public String getFilmName() {
        return filmName;
    }

    public String getClearType() {
        return clearType;
    }

    public String getCodeType() {
        return codeType;
    }

    public int getPlayType() {
        return playType;
    }

    public int getIsNarrator() {
        return isNarrator;
    }

    public int getScreenType() {
        return screenType;
    }

    public double getFilmLength() {
        return filmLength;
    }

    public double getFilmSize() {
        return filmSize;
    }
}

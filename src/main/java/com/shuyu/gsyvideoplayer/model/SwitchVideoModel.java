/*
 * Serializable description of one playable program: its source URLs, decryption keys, certificate,
 * sizes, narration flags and display and stream type, plus playback state such as request headers,
 * looping, speed and position. The long constructor fills only the content fields. Stream type,
 * image and playback state keep their defaults until their setters are called. toString returns
 * the name, so list widgets that print items show the program name.
 */
package com.shuyu.gsyvideoplayer.model;

import com.shuyu.gsyvideoplayer.constants.VideoConstant;

import java.io.Serializable;
import java.util.Map;

/**
 * Java serialization of an instance also depends on the Map implementation placed in mapHeadData,
 * since the Map interface itself is not Serializable.
 */
public class SwitchVideoModel implements Serializable {

    /**
     * kdmContent, kid, cert and the audio key fields start as empty strings under the shorter
     * constructors, but the full constructor stores whatever it is passed, null included.
     */
    protected String kdmContent = "";
    protected String video_img;
    protected String kid = "";
    protected String url;
    protected String name;
    protected String url2;


    private String narratorHead;//贯穿密钥
    private double filmSize;//影片加密包大小
    private double audioSize;//音轨大小
    private int isExistNarr;//是否存在解说音轨
    private int isNarrator;//是否开启解说
    private String cert = "";
    private String audioKid = "";
    private String audioKdm = "";
    /**
     * No constructor sets this. It changes only through setStreamType.
     */
    private int streamType = VideoConstant.STREAM_NORMAL;//是否为专线流
    private int displayType;//0是2K  1是1080P

    ///// 播放用到参数
    Map<String, String> mapHeadData;
    boolean looping;
    /**
     * A speed of 1 is the starting rate. setSpeed stores any float without a range check.
     */
    float speed = 1;
    private int videoTime;//本地时间戳参数
    private int currentPoint;//储存当前视频播放点
    /// 当前节目播放窗口
    private int screenType;
    private int showChangeBtn;
    /// 适配版本新增字段
    public int positiveType;// 0 正规  1 检录
    private String mapUrl;
    private int filmLength;//影片时长
    private String notice;//公告

    public SwitchVideoModel() {
    }

    public SwitchVideoModel(String name, String url) {
        this.url = url;
        this.name = name;
    }

    /**
     * The parameter order differs from the field order: the audio key and KDM follow kid, and cert
     * and filmLength come after positiveType. Positional callers must follow this signature
     * exactly.
     */
    public SwitchVideoModel(String name, String url, String url2, String kdmContent, String kid,String audioKid, String audioKdm, String narratorHead, double filmSize, double audioSize, int isExistNarr, int isNarrator, int displayType,int positiveType,String cert,int filmLength, String mapUrl) {
        this.name = name;
        this.url = url;
        this.url2 = url2;
        this.kdmContent = kdmContent;
        this.kid = kid;
        this.audioKid = audioKid;
        this.audioKdm = audioKdm;
        this.narratorHead = narratorHead;
        this.filmSize = filmSize;
        this.audioSize = audioSize;
        this.isExistNarr = isExistNarr;
        this.isNarrator = isNarrator;
        this.displayType = displayType;
        this.positiveType = positiveType;
        this.cert = cert;
        this.filmLength = filmLength;
        this.mapUrl = mapUrl;
    }

    public void setStreamType(int streamType) {
        this.streamType = streamType;
    }

    public int getStreamType() {
        return streamType;
    }

    public void setCert(String cert){this.cert = cert;}

    public String getCert(){return this.cert;}

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public String getAudioKid() {
        return audioKid;
    }

    public void setAudioKid(String audioKid) {
        this.audioKid = audioKid;
    }

    public String getAudioKdm() {
        return audioKdm;
    }

    public void setAudioKdm(String audioKdm) {
        this.audioKdm = audioKdm;
    }
    public void setVideo_img(String video_img){
        this.video_img =video_img;
    }

    public String getVideo_img(){
        return video_img;
    }

    /**
     * The KDM accessors read and write the kdmContent field.
     */
    public String getKdm() {
        return kdmContent;
    }

    public void setKdm(String kdmContent) {
        this.kdmContent = kdmContent;
    }

    public String getKid() {
        return kid;
    }

    public void setKid(String kid) {
        this.kid = kid;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl2() {
        return url2;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

    public String getName() {
        return name;
    }

    public String getNarratorHead() {
        return narratorHead;
    }

    public void setNarratorHead(String narratorHead) {
        this.narratorHead = narratorHead;
    }

    public double getFilmSize() {
        return filmSize;
    }

    public void setFilmSize(double filmSize) {
        this.filmSize = filmSize;
    }

    public double getAudioSize() {
        return audioSize;
    }

    public void setAudioSize(double audioSize) {
        this.audioSize = audioSize;
    }

    public int getIsExistNarr() {
        return isExistNarr;
    }

    public void setIsExistNarr(int isExistNarr) {
        this.isExistNarr = isExistNarr;
    }

    public int getIsNarrator() {
        return isNarrator;
    }

    public void setIsNarrator(int isNarrator) {
        this.isNarrator = isNarrator;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPositiveType() {
        return positiveType;
    }

    public void setPositiveType(int positiveType) {
        this.positiveType = positiveType;
    }

    public int getFilmLength() {
        return filmLength;
    }

    public void setFilmLength(int filmLength) {
        this.filmLength = filmLength;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public void setMapUrl(String mapUrl) {
        this.mapUrl = mapUrl;
    }

    public Map<String, String> getMapHeadData() {

        return mapHeadData;
    }

    public void setMapHeadData(Map<String, String> mapHeadData) {
        this.mapHeadData = mapHeadData;
    }

    public boolean isLooping() {
        return looping;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * Position and timestamp are ints. Values beyond Integer.MAX_VALUE cannot be stored here.
     */
    public void setCurrentPoint(int currentPoint) {
        this.currentPoint = currentPoint;
    }

    public int getCurrentPoint() {
        return currentPoint;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

    public int getVideoTime() {
        return videoTime;
    }

    /**
     * This can return null for instances built with the no-arg constructor and never given a name.
     */
    @Override
    public String toString() {
        return name;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getShowChangeBtn() {
        return showChangeBtn;
    }

    public void setShowChangeBtn(int showChangeBtn) {
        this.showChangeBtn = showChangeBtn;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }
}

/*
 * Collects the details of one playback failure as a single record: error module and code, network,
 * device, build name, order, stream format and playback position. Every field starts with a
 * non-null default: "0" for the unknown codes, "" for text, 1 and 2 for the modes, and 0 for
 * progress. toString and serialization therefore never meet null unless a setter is handed one.
 */
package com.jess.arms.bean;

import java.io.Serializable;

public class PlayerExceptionBean implements Serializable {

    /**
     * Both codes start as "0", the value their comments call unknown, so a record that is never
     * filled in still reads as unknown rather than empty.
     */
    private String eType ="0";//异常模块类型  0 未知
    private String eCode = "0";//异常代码值  0 未知

    private String networkType = "";//网络类型

    private String phoneSystem = "";//手机系统版本号

    private String phoneType = "";//手机型号

    private String versionName = "";//自定义的安装版本名称

    private String ticketNo = "";//订单编号

    private String codingStandard = "";//编码格式

    private String resolution = "";//分辨率

    private int playMode = 1;//播放模式 1 动态 2静态

    private int decodingMode = 2;//解码方式 2-软解码 3-硬解码

    /**
     * Milliseconds in an int, which holds up to about 24.8 days of position before overflowing.
     */
    private int playProgress = 0;//暂停或退出时播放的进度，单位为毫秒，

    public String geteType() {
        return eType;
    }

    public void seteType(String eType) {
        this.eType = eType;
    }

    public String geteCode() {
        return eCode;
    }

    public void seteCode(String eCode) {
        this.eCode = eCode;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public String getPhoneSystem() {
        return phoneSystem;
    }

    public void setPhoneSystem(String phoneSystem) {
        this.phoneSystem = phoneSystem;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getTicketNo() {
        return ticketNo;
    }

    public void setTicketNo(String ticketNo) {
        this.ticketNo = ticketNo;
    }

    public String getCodingStandard() {
        return codingStandard;
    }

    public void setCodingStandard(String codingStandard) {
        this.codingStandard = codingStandard;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getDecodingMode() {
        return decodingMode;
    }

    public void setDecodingMode(int decodingMode) {
        this.decodingMode = decodingMode;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    /**
     * Quotes every string field except eType and leaves the ints bare. A default record prints
     * eType=0, eCode='0', networkType='', and so on, ending with playMode=1, decodingMode=2,
     * playProgress=0.
     */
    @Override
    public String toString() {
        return "PlayerExceptionBean{" +
                "eType=" + eType +
                ", eCode='" + eCode + '\'' +
                ", networkType='" + networkType + '\'' +
                ", phoneSystem='" + phoneSystem + '\'' +
                ", phoneType='" + phoneType + '\'' +
                ", versionName='" + versionName + '\'' +
                ", ticketNo='" + ticketNo + '\'' +
                ", codingStandard='" + codingStandard + '\'' +
                ", resolution='" + resolution + '\'' +
                ", playMode=" + playMode +
                ", decodingMode=" + decodingMode +
                ", playProgress=" + playProgress +
                '}';
    }
}

/*
 * One entry in the preview list, also used as a row in a multi-type list adapter. The type field
 * chooses between showing film fields and showing user fields.
 */
package com.jess.arms.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

 public class FilmOpeningBean implements MultiItemEntity, Serializable {
    public int userId;
    public int type;//1-展示精彩点映信息，2-展示用户昵称看的是哪一部
    public String spuId;//主id
    public String name;//当type为1的时候，代表片名
    public String filmImg; //用于展示的图片
    public String jumpLink;//跳转连接

    public int skuId;
    public int onlineNum;
    public int status;
    public int id;
    public int userType;

    public String userAvatar;
    public String nickName;
    public String userName;
    public String userSignature;
    public List<String> userAvatarList;
    public String filmName;//节目单名称


     public String beginTime;//开始时间
     public String showTime;//展示时间
    public int userNum;//人数
    public long filmId;
    /**
     * Always returns 0, so every entry shares one view type whatever its type field holds.
     */
    @Override
    public int getItemType() {
        return 0;
    }

}

/*
 * Serializable data tree for one screen's items: an item for the end of playback, a list of side
 * items and a back item. Each FilmBean may carry a popup (AlertBean, whose buttons are again
 * FilmBeans) or a page jump target (SimpleBean).
 */
package com.pribenix.player2.bean;

import java.io.Serializable;
import java.util.List;

public class ScoreBean implements Serializable {
    public FilmBean playEndItem;

    public List<FilmBean> rightItems;

    public FilmBean backItem;



    public class FilmBean implements Serializable {
        public String title; //标题
        public String icon; //图片地址
        public String iconSelected;//选中时图片地址
        public String text;
        public int actionType;
        public AlertBean alert; //弹窗数据
        public SimpleBean simple; //跳页面
    }

    public class AlertBean implements Serializable {
        public String title;//标题
        public String content; //内容
        public String cancelText;
        public List<FilmBean> buttons; //按钮
    }

    public class SimpleBean implements Serializable {
        public String jumpUrl; //跳转路径
    }
}

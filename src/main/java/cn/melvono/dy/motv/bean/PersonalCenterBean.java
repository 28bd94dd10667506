/*
 * Holds the personal center's data: navigation modules, each with a type and a list of buttons,
 * and a list of asset key/value/url entries. Every nested class is Serializable so the whole tree
 * can be passed as one value. Each button can carry stat data and a list of film view entries.
 */
package cn.melvono.dy.motv.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PersonalCenterBean implements Serializable {

    /**
     * Both lists start as empty ArrayLists, so an instance built in code can be iterated without a
     * null check unless a list is later replaced with null.
     */
    public List<NavigationBean> navigationList = new ArrayList<>();
    public List<AssetsBean> assets = new ArrayList<>();

    public static class NavigationBean implements Serializable {
        /**
         * 模块类型 1:横滑卡片, 2:竖排列表
         */
        public int type;
        public List<ButtonInfo>   data = new ArrayList<>();
    }

    public static class AssetsBean implements Serializable {
        public String key;
        public String val;
        public String url;
    }

    /**
     * A button takes its icon either from the ico string or from the localIcon int, as the field
     * comment says. An unset localIcon stays at 0.
     */
    public static class ButtonInfo implements Serializable {
        /**
         * Icon(BImp) 和网络二选一即可
         */
        public String  ico;
        public int localIcon;
        public String  title;
        public String  url;

        public StatData statData;

        public List<ViewBean> viewList;
    }

    /**
     * All four stat values are strings; no parsing or checking happens here.
     */
    public static class StatData implements Serializable {
        public String event;
        public String type;
        public String start;
        public String end;
    }

    /**
     * Ids use three types here: skuId is an int, spuId a String and filmId a long, so they need
     * converting before comparison with beans that store them differently.
     */
    public static class ViewBean implements Serializable {
        public int skuId;
        public String spuId;
        public long  filmId;
        public String  ticketNo;
        public String filmImgHor;
        public String filmName;
    }
}

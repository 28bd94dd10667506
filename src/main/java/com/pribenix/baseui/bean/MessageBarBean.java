/*
 * Wraps the notice list for the message bar. Each entry carries an id, title, content, template
 * code, image, sender, chat id, link, an int type, a display time and a send time.
 */
package com.pribenix.baseui.bean;

import java.util.List;

public class MessageBarBean {
    /**
     * Left null until populated; no empty list is provided by default.
     */
    public List<NotifiactionListBean> notices;

    public static class NotifiactionListBean {
        public String id;                    //消息ID
        public String noticeTitle;           //标题
        public String noticeContent;         //内容
        public String templateCode;          //跳转类型ID
        public String noticeImage;           //图片
        public String senderName;            //聊天对象
        public String senderImage;           //对方头像
        public String chatId;                //会话ID
        public String skipLink;              //跳转链接（H5跳转）
        /**
         * Any other int is accepted here as well; nothing limits the value to the listed types.
         */
        public int noticeType;               //消息类型 1-聊天消息,2-系统消息,
        public int dwellTime;                //展示时长
        public long sendTime;                //发送时间
    }
}

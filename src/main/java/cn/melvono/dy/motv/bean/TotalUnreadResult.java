/*
 * Holds unread counts per message category plus a total, each behind a plain getter and setter.
 * Any count that is never set reads as 0.
 */
package cn.melvono.dy.motv.bean;

public class TotalUnreadResult {

    /**
     * commentNum : 1
     * friendNum : 1
     * msgHelperNum : 1
     * totalNum : 3
     */

    private int commentNum;
    private int friendNum;
    private int msgHelperNum;
    private int totalNum;
    private int likeNum;
    private int chatMsgNum;

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getFriendNum() {
        return friendNum;
    }

    public void setFriendNum(int friendNum) {
        this.friendNum = friendNum;
    }

    public int getMsgHelperNum() {
        return msgHelperNum;
    }

    public void setMsgHelperNum(int msgHelperNum) {
        this.msgHelperNum = msgHelperNum;
    }

    /**
     * Returns totalNum exactly as stored. It is not computed from the other counts, and likeNum
     * and chatMsgNum, which the sample above omits, are separate counters.
     */
    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getChatMsgNum() {
        return chatMsgNum;
    }

    public void setChatMsgNum(int chatMsgNum) {
        this.chatMsgNum = chatMsgNum;
    }
}

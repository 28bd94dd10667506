/*
 * Friend-list response holding paging data (total, typeNum and the string isEnd), a message, and
 * five FriendBean lists that different calls fill. FriendBean is one flat record covering friend,
 * contact and source fields.
 */
package cn.melvono.dy.motv.bean;

import java.util.List;

public class UserFriendBean {
    public int total;
    public String message;
    public String typeNum;
    public String isEnd;
    /**
     * Each list stays null when the response leaves it out, so check it before iterating.
     */
    public List<FriendBean> newStarFriend;
    public List<FriendBean> kolFriend;
    public List<FriendBean> userFriendList;
    public List<FriendBean> list;
    public List<FriendBean> data;

    public static class FriendBean {
        public String friendId;
        public String friendName;
        public String photo;
        public String nickName;
        public String userId;
        public String color;//颜色
        public String headLetter;//首字母
        public String userRemark;//昵称
        /**
         * These int codes read as 0 when absent, which matches neither documented value.
         */
        public int userMasterType;//是否是主号 1 主号 2 副号
        public int userAddressId;//主号绑定的id

        public int source; //来源 1:从圈子进来，2:从玩法进来
        public String sourceShow;  //来源显示
        public String userLink;
        public int friendRole;
        public int status;
        public int sign;
        public int sex;
        public int cancelFriend; //是否取消过好友，1取消过，0没取消过

        public int userPanelRole;//用户角色：1-普通用户，2-包场用户

        public int build;
        public String contactsName; //联系人名称
        public String contactsPhone; //联系人手机号
        public int contactsUserId; //联系人用户id
    }
}

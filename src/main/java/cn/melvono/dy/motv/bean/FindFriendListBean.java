/*
 * Holds only the nested FindFriend type, in which each found user is a read-only record whose
 * fields are set by deserialization, since it has no setters or constructor that assign them.
 */
package cn.melvono.dy.motv.bean;

/**
 * Users found by a friend search.
 */
public class FindFriendListBean {

    public static class FindFriend {
        private String userId;
        private String userName;
        private String userImage;
        private String userAuraColor;
        private String userPanelRole;
        private int userFriendStatus;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserAuraColor() {
            return userAuraColor;
        }

        public String getUserPanelRole() {
            return userPanelRole;
        }

        public int getUserFriendStatus() {
            return userFriendStatus;
        }
    }
}

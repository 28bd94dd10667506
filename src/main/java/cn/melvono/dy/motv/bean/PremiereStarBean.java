package cn.melvono.dy.motv.bean;

/**
 * One premiere comment of a star, with its like count and whether the user liked it.
 */
public class PremiereStarBean {
    private String commentContent;
    private String commentTime;
    private String likeTotal;
    private boolean like;

    public String getCommentContent() {
        return commentContent;
    }

    public String getCommentTime() {
        return commentTime;
    }

    public String getLikeTotal() {
        return likeTotal;
    }

    public boolean isLike() {
        return like;
    }
}

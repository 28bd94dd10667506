/*
 * Holds a posted comment's int id and its time as a string.
 */
package cn.melvono.dy.motv.bean;

public class CommentResult {
    public int commentId;
    public String commentTime;
}

package cn.melvono.dy.motv.bean;

/**
 * Reply of a like/unlike call; only its code is read.
 */
public class PremiereCommentLikeBean {
}

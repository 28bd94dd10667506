package cn.melvono.dy.motv.bean;

/**
 * Share/invite information of the points screens; its content is read by the share dialog of the
 * view that receives it.
 */
public class MyPointBean {
}

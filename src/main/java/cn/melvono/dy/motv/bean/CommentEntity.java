/*
 * Holds comment input settings: type, maximum length, placeholder and string parameters.
 */
package cn.melvono.dy.motv.bean;

import java.util.HashMap;

public class CommentEntity {
    public int commentType;
    public int maxLength;
    public HashMap<String, String> params;
    public String placeholder;
}

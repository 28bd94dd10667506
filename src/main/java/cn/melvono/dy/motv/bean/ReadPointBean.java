package cn.melvono.dy.motv.bean;

import java.io.Serializable;

/**
 * One tip bubble of the main screen. iconType 2 shows the user icon, 3 the ticket icon, others the
 * plain icon; tipType 2 shows the "more" mark; buttonType 2 shows two buttons. A button's action 2
 * opens its target.
 */
public class ReadPointBean implements Serializable {
    public int iconType;
    public int tipType;
    public String iconUrl;
    public String title;
    public String content;
    public int buttonType;
    public String subButtonText;
    public int subButtonAction;
    public String subButtonTarget;
    public String mainButtonText;
    public int mainButtonAction;
    public String mainButtonTarget;
}

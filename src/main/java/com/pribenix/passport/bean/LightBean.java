package com.pribenix.passport.bean;

import com.pribenix.module_passport.bean.UserInfoBean;

import java.util.List;

/**
 * The "light" a favourite film gives a profile (/personal/movie/getLightParams): its name,
 * description, colour value ("#RRGGBB") and labels.
 */
public class LightBean {
    public String lightName;
    public String lightIntro;
    public String lightValue;
    private List<UserInfoBean.Label> labels;

    public List<UserInfoBean.Label> getLabels() {
        return labels;
    }

    public void setLabels(List<UserInfoBean.Label> labels) {
        this.labels = labels;
    }
}

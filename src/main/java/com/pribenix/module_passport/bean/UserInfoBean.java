package com.pribenix.module_passport.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The logged-in user's profile, as the server sends it (user info, profile save, light lookup)
 * and as it is kept on the phone (serialised by LoginUtil). The field names are the JSON keys; the
 * same object goes to web pages as the user info.
 */
public class UserInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;

    private static final int PANEL_ROLE_STAR = 4;

    /** id of the user */
    public String uId;
    /** session token */
    public String uToken;
    /** device id */
    public String uDvcid;
    /** phone model */
    public String uMbtpe;
    /** wallet balance */
    public float uWallet;
    /** phone number */
    public String userMobile;
    /** nickname */
    public String userName;
    /** avatar URL */
    public String userImage;
    /** organisation shown under the name */
    public String orgName;
    /** JSON with the identity chosen in the guide (role, movieId) */
    public String expand;
    /** 1 when the login's identity list holds an identity of type 1 */
    public int idType;
    /** identity chosen in the guide, 0 for none */
    public int role;
    /** 1 normal user, 2 KA user, 3 administrator, 4 film star */
    public int userPanelRole;
    /** 1 when the user is verified (authLabels then says as what) */
    public int vAuth;
    /** verification text */
    public String authLabels;
    /** id of the favourite film, 0 for none */
    public int movieId;
    /** name of the favourite film */
    public String favoriteMovie;
    /** yyyy-M-d, or the secrecy text */
    public String birthday;
    /** birthday year */
    public int year;
    /** birthday month */
    public int month;
    /** birthday day */
    public int day;
    public int age;
    /** "1" male, "2" female */
    public String gender;
    public String province;
    public String provinceCode;
    public String city;
    public String cityCode;
    public String signature;
    /** name of the user's light (aura), from the favourite film */
    public String lightName;
    /** text of the light */
    public String lightIntro;
    /** colour of the light, #RRGGBB */
    public String userAuraColor;
    /** labels that come with the light */
    public List<Label> labels;
    /** the chosen label */
    public int labelId;
    public String labelName;

    /**
     * Everyone but a film star (userPanelRole 4) gets the normal profile header.
     */
    public boolean isNormalUser() {
        return userPanelRole != PANEL_ROLE_STAR;
    }

    public String getuId() {
        return uId;
    }

    public void setuId(String uId) {
        this.uId = uId;
    }

    public String getuToken() {
        return uToken;
    }

    public void setuToken(String uToken) {
        this.uToken = uToken;
    }

    public String getuDvcid() {
        return uDvcid;
    }

    public String getuMbtpe() {
        return uMbtpe;
    }

    public float getuWallet() {
        return uWallet;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImage() {
        return userImage;
    }

    public void setUserImage(String userImage) {
        this.userImage = userImage;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getUserPanelRole() {
        return userPanelRole;
    }

    public void setUserPanelRole(int userPanelRole) {
        this.userPanelRole = userPanelRole;
    }

    /**
     * The role as text, as friend lists carry it; text that is not a number counts as 0.
     */
    public void setUserPanelRole(String userPanelRole) {
        try {
            this.userPanelRole = Integer.parseInt(userPanelRole);
        } catch (NumberFormatException e) {
            this.userPanelRole = 0;
        }
    }

    public int getvAuth() {
        return vAuth;
    }

    public String getAuthLabels() {
        return authLabels;
    }

    public int getMovieId() {
        return movieId;
    }

    public void setMovieId(int movieId) {
        this.movieId = movieId;
    }

    public String getFavoriteMovie() {
        return favoriteMovie;
    }

    public void setFavoriteMovie(String favoriteMovie) {
        this.favoriteMovie = favoriteMovie;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public int getAge() {
        return age;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getLightName() {
        return lightName;
    }

    public void setLightName(String lightName) {
        this.lightName = lightName;
    }

    public String getLightIntro() {
        return lightIntro;
    }

    public void setLightIntro(String lightIntro) {
        this.lightIntro = lightIntro;
    }

    public String getUserAuraColor() {
        return userAuraColor;
    }

    public void setUserAuraColor(String userAuraColor) {
        this.userAuraColor = userAuraColor;
    }

    public List<Label> getLabels() {
        return labels;
    }

    public void setLabels(List<Label> labels) {
        this.labels = labels;
    }

    public int getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    /**
     * A label of the user's light.
     */
    public static class Label implements Serializable {

        private static final long serialVersionUID = 1L;

        public int labelId;
        public String labelName;

        public String getLabelName() {
            return labelName;
        }
    }
}

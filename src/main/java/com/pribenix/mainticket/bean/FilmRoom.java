/*
 * Holds one row of a film's room list as filled from the answer: the row kind, the room's play
 * state and timing, its hall and activities, a user's profile, and two lists of people (shots and
 * friends), each with a caption text. Only status, seconds and playProgress have setters, so they
 * are the only values that can change after parsing, and every other field stays as received.
 */
package com.pribenix.mainticket.bean;

import java.util.List;

/**
 * A room showing a film (film detail v2 list). itemType picks the list row: 0 room, 1 spacer,
 * 2 title. status 0 waits to start (seconds counts down), 1 plays (playProgress of filmLength
 * seconds), 2 plays on, 3 has ended.
 */
public class FilmRoom {
    public int itemType;
    /**
     * Set by the list once the room row has been shown.
     */
    public boolean hasRoom;
    /**
     * A missing value reads 0, which is the same as waiting to start.
     */
    private int status;
    /**
     * Counts down only while status is 0; for example, 90 means the room starts in a minute and a
     * half.
     */
    private int seconds;
    /**
     * With status 1, a playProgress of 1800 out of a filmLength of 5400 is one third of the film.
     */
    private int playProgress;
    /**
     * Reads 0 if absent, so the fraction playProgress / filmLength needs a check first, because
     * integer division by 0 throws.
     */
    private int filmLength;
    private int hallType;
    private String hallLogoUrl;
    private String hallName;
    private List<ActivityInfo> activities;
    private String userImage;
    private int userPanelRole;
    private String userAuraColor;
    private String userName;
    private int userMasterType;
    private String userIdentity;
    private int userVerify;
    private List<String> userTags;
    private int age;
    private int userRole;
    private List<String> userImages;
    /**
     * People in the room, each with an image, a name, a panel role and an aura colour; shotText is
     * the caption paired with them, and friends with friendText work the same way.
     */
    private List<User> shots;
    private String shotText;
    private List<User> friends;
    private String friendText;
    private String homePage;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    public int getPlayProgress() {
        return playProgress;
    }

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    public int getFilmLength() {
        return filmLength;
    }

    public int getHallType() {
        return hallType;
    }

    public String getHallLogoUrl() {
        return hallLogoUrl;
    }

    public String getHallName() {
        return hallName;
    }

    public List<ActivityInfo> getActivities() {
        return activities;
    }

    public String getUserImage() {
        return userImage;
    }

    public int getUserPanelRole() {
        return userPanelRole;
    }

    public String getUserAuraColor() {
        return userAuraColor;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserMasterType() {
        return userMasterType;
    }

    public String getUserIdentity() {
        return userIdentity;
    }

    public int getUserVerify() {
        return userVerify;
    }

    public List<String> getUserTags() {
        return userTags;
    }

    public int getAge() {
        return age;
    }

    public int getUserRole() {
        return userRole;
    }

    public List<String> getUserImages() {
        return userImages;
    }

    public List<User> getShots() {
        return shots;
    }

    public String getShotText() {
        return shotText;
    }

    public List<User> getFriends() {
        return friends;
    }

    public String getFriendText() {
        return friendText;
    }

    public String getHomePage() {
        return homePage;
    }

    /**
     * An activity of the room: an icon and a title.
     */
    public static class ActivityInfo {
        private String icon;
        private String title;

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }

    /**
     * A person listed in shots or friends.
     */
    public static class User {
        private String userImage;
        private String userName;
        private int userPanelRole;
        private String userAuraColor;

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public int getUserPanelRole() {
            return userPanelRole;
        }

        public String getUserAuraColor() {
            return userAuraColor;
        }
    }
}

/*
 * Plain mutable holder for one room: film name, two film image strings, film type, room id, text
 * and two int flags. Each field is reached through its own getter and setter pair, and no method
 * checks, converts or links one field to another.
 */
package com.pribenix.baseui.bean;

public class ExistRoomBean {

    /**
     * Both int flags read 0 until set, and no range is enforced here, so any int is stored as
     * given.
     */
    private int create;
    private String filmName;
    private String filmImg;
    private String filmImgHor;
    private String filmType;
    /**
     * The int fields are primitives, so an unset value reads back as 0 rather than null, while the
     * String fields read back as null.
     */
    private int roomId;
    private int invite;
    private String text;

    public int getCreate() {
        return create;
    }

    public void setCreate(int create) {
        this.create = create;
    }

    public String getFilmName() {
        return filmName;
    }

    public void setFilmName(String filmName) {
        this.filmName = filmName;
    }

    public String getFilmImg() {
        return filmImg;
    }

    public void setFilmImg(String filmImg) {
        this.filmImg = filmImg;
    }

    public String getFilmImgHor() {
        return filmImgHor;
    }

    public void setFilmImgHor(String filmImgHor) {
        this.filmImgHor = filmImgHor;
    }

    public String getFilmType() {
        return filmType;
    }

    public void setFilmType(String filmType) {
        this.filmType = filmType;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public int getInvite() {
        return invite;
    }

    public void setInvite(int invite) {
        this.invite = invite;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

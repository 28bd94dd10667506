/*
 * Answer-submission payload; remainNumber comes back as a String, and the class is not
 * Serializable.
 */
package com.pribenix.mainticket.bean;

public class SubmitAnswerResult {

    private String remainNumber;

    public String getRemain_number() {
        return remainNumber;
    }

    public void setRemain_number(String remain_number) {
        this.remainNumber = remain_number;
    }
}

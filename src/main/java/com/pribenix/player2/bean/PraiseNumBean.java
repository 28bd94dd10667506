package com.pribenix.player2.bean;

/**
 * Like count of a film (/comment/getInteractionInfo).
 */
public class PraiseNumBean {
    public int praiseNum;
}

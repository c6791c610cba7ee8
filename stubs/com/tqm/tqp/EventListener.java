/*
 * Stand-in for the Tequila Planet SDK (ads, payments, score submission, leaderboards), which no
 * registry serves. Only what the game calls is here.
 */
package com.tqm.tqp;

/**
 * Told when a library dialog takes or gives back the screen, and of daily rewards.
 */
public interface EventListener {

    void requestQuit();

    void gainFocus();

    void loseFocus();

    boolean isAcceptingImages();

    boolean isAcceptingDailyReward();

    void dailyReward(int rewardDay);
}

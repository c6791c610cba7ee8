/*
 * Stand-in for the Tequila Planet SDK (ads, payments, score submission, leaderboards), which no
 * registry serves. Only what the game calls is here.
 */
package com.tqm.tqp;

/**
 * One ranking, best first: the three arrays have one entry per place.
 */
public class Leaderboard {

    private final int[] ranks;
    private final String[] nicknames;
    private final int[] scores;

    Leaderboard(int[] ranks, String[] nicknames, int[] scores) {
        this.ranks = ranks;
        this.nicknames = nicknames;
        this.scores = scores;
    }

    public int[] getRanks() {
        return ranks;
    }

    public String[] getNicknames() {
        return nicknames;
    }

    public int[] getScores() {
        return scores;
    }
}

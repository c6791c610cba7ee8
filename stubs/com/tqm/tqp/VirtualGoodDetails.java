/*
 * Stand-in for the Tequila Planet SDK (ads, payments, score submission, leaderboards), which no
 * registry serves. Only what the game calls is here.
 */
package com.tqm.tqp;

/**
 * Something sold for real money, and its price in the library's currency.
 */
public class VirtualGoodDetails {

    private final String name;
    private final String tariff;

    VirtualGoodDetails(String name, String tariff) {
        this.name = name;
        this.tariff = tariff;
    }

    String getName() {
        return name;
    }

    public String getTariff() {
        return tariff;
    }
}

/*
 * Stand-in for the Tequila Planet SDK (ads, payments, score submission, leaderboards), which no
 * registry serves. Only what the game calls is here.
 */
package com.tqm.tqp;

/**
 * Told how a payment dialog ended: TequilaPlanetApplication.PAID, or NOT_PAID.
 */
public interface PaymentListener {

    void notifyPaymentStatus(int status);
}

// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): the reward a user earned.
package com.applovin.mediation;

/**
 * Empty here; the real reward gives getLabel() and getAmount().
 */
public class MaxReward {
}

// Small working replacement for the GameAnalytics SDK: an ad's kind.
package com.gameanalytics.sdk;

/**
 * Only two kinds here; the real enum has more, such as Banner.
 */
public enum GAAdType {
    RewardedVideo, Interstitial
}

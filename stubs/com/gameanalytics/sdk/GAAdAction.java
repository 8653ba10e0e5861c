// Small working replacement for the GameAnalytics SDK: what happened to an ad.
package com.gameanalytics.sdk;

public enum GAAdAction {
    Request, Loaded, Show, RewardReceived, Clicked, FailedShow
}

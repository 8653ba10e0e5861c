// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): what initialization reports.
package com.applovin.sdk;

/**
 * Empty here; the real configuration carries data such as the user's country code.
 */
public class AppLovinSdkConfiguration {
}

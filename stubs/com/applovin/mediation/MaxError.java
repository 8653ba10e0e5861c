// Stand-in for the AppLovin MAX SDK (an ad service, not rebuilt here): a load or display error.
package com.applovin.mediation;

/**
 * This error holds only a code; the real error also gives getMessage().
 */
public class MaxError {
    private final int code;

    public MaxError(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

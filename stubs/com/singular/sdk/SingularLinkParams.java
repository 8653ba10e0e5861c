// Small working replacement for the Singular SDK: a resolved deep link. This replacement resolves
// none, so it makes none.
package com.singular.sdk;

public class SingularLinkParams {
    private String deeplink;
    private String passthrough;
    private boolean deferred;

    public String getDeeplink() {
        return deeplink;
    }

    public String getPassthrough() {
        return passthrough;
    }

    public boolean isDeferred() {
        return deferred;
    }
}

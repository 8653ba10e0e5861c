// Small working replacement for the Singular SDK: told when a deep link resolves.
package com.singular.sdk;

public interface SingularLinkHandler {
    void onResolved(SingularLinkParams params);
}

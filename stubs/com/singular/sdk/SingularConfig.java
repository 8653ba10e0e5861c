// Small working replacement for the Singular SDK: the keys it starts with and its deep-link handler,
// which is called only when a link resolves; this replacement resolves none.
package com.singular.sdk;

import android.content.Intent;

public class SingularConfig {
    final String apiKey;

    public SingularConfig(String apiKey, String secret) {
        this.apiKey = apiKey;
    }

    public SingularConfig withSingularLink(Intent intent, SingularLinkHandler handler) {
        // The intent and the handler are ignored here.
        return this;
    }
}

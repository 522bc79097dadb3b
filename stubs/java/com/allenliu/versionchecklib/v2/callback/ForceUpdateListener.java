// Stand-in for the outside library com.allenliu.versionchecklib (not served by any registry here): set on
// a forced update; told when the user refuses it, so the app can close.
package com.allenliu.versionchecklib.v2.callback;

public interface ForceUpdateListener {
    void onShouldForceUpdate();
}

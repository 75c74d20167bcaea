// Stands in for the NetEase player SDK's NEDynamicLoadingConfig: which native libraries the player loads.
package com.netease.neliveplayer.sdk;

public class NEDynamicLoadingConfig {
    public boolean isArmeabi;
}

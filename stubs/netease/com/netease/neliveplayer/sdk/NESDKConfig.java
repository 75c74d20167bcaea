// Stands in for the NetEase player SDK's NESDKConfig: the player's set-up.
package com.netease.neliveplayer.sdk;

public class NESDKConfig {
    public NEDynamicLoadingConfig dynamicLoadingConfig;
}

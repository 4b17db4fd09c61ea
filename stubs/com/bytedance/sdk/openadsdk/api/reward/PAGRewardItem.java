// Stand-in for the Pangle SDK (com.pangle.global:ads-sdk, not served): the reward a rewarded ad grants.
// No ad ever fills, so nothing grants one.
package com.bytedance.sdk.openadsdk.api.reward;

public class PAGRewardItem {
}

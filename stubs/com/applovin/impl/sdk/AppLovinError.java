// Stand-in for the AppLovin SDK (com.applovin:applovin-sdk, not served): an SDK-internal class (shrunk name) whose
// static callbacks the app's grab-bags forward to. No MAX key is shipped, so no ad loads and these do nothing.
package com.applovin.impl.sdk;

public class AppLovinError {
}

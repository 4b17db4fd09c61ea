package unnamed;

/**
 * Told when a rewarded ad has been watched to the end (or the unlock was already earned), with the
 * unlock, item and group ids the helper was given.
 */
public interface EditorCallback {

    void onRewardAdsCompleted(String unlockId, String itemId, String groupId);
}

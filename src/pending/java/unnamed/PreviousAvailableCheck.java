/*
 * Allows skipping back only while playing, and only when the player is past its first index, has a
 * positive offset, or has a parent that has items.
 */
package unnamed;

public final class PreviousAvailableCheck extends PlayerCheck {
    public final ProtoMessage player;

    public PreviousAvailableCheck(ProtoMessage player) {
        this.player =  player;
    }

    @Override
    public final boolean canSkipPrevious() {
        return player.isPlaying() && (player.getIndex() > 0 || player.getOffset() > 0 || player.hasParent() && player.getParent().hasItems());
    }
}

// Stand-in for androidx.media3:media3-ui (the versions the code uses, 1.1 to 1.3, are not served):
// a plain view that holds the player it is given; it draws no video and shows no controls.
package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

public class PlayerView extends FrameLayout {

    private Player player;

    public PlayerView(Context context) {
        super(context);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    // The app builds its players with ExoPlayer 2 (2.19.1); the view holds that player as well.
    private com.google.android.exoplayer2.Player exoPlayer2;

    public void setPlayer(com.google.android.exoplayer2.Player player) {
        this.exoPlayer2 = player;
    }
}

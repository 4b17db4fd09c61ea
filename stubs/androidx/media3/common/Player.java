// Stand-in for androidx.media3:media3-common (the versions the code uses, 1.1 to 1.3, are not served):
// the type of player a PlayerView shows.
package androidx.media3.common;

public interface Player {
}

/*
 * Plain holder for click-limit values: clicks made, a day stamp, the maximum allowed and whether
 * the limit is on.
 */
package unnamed;

public final class ClickLimitState {
   public int timesClicked;
   public int dayStamp;
   public int maxTimes;
   public boolean limitEnabled;
}

// Stand-in for Google datatransport internals (event sending) that MultiRoleHolder case 20 names (EncoderFactory builds it); nothing in the app sends through it.
package unnamed;

/** What sending needs: the scheduler's components and the two clocks. */
public class EncoderParams {
    public EventClock eventClock = System::currentTimeMillis;
    public EventClock uptimeClock = android.os.SystemClock::elapsedRealtime;
}

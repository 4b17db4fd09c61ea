/*
 * Wraps a timeline, handed to the superclass, and adjusts each period the wrapper returns. d
 * fetches the period from the wrapped object b and loads the entry at the period's c index into
 * the reused window. It then either rebuilds the period through a, with the same four values and a
 * true last argument, or sets its e flag. source is only null-checked and is not kept.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzbd;
import com.google.android.gms.internal.ads.zzbe;
import com.google.android.gms.internal.ads.zzbf;
import com.google.android.gms.internal.ads.zzc;
import com.google.android.gms.internal.ads.zzxc;

import java.util.Objects;

public final class GaplessPeriodTimeline extends zzxc {
     /**
      * Scratch object reused by every d call, so calls to d on one instance must not overlap.
      */
     public final zzbe window;
    
    public GaplessPeriodTimeline(
        TimelineSource source,
        zzbf timeline
    ) {
        super(timeline);
         
        Objects.requireNonNull(source);
        this.window = new zzbe();
    }
    
    @Override
    public final zzbd d(
        int periodIndex,
         zzbd period,
        boolean setIds
    ) {
        zzbd result =
            this
                .b
                .d(
                    periodIndex,
                    period,
                    setIds
                );
                
        // The branch depends on the b() result of the window filled with offset 0L.
        if (
            this
                .b
                .b(
                    result
                        .c,
                    this
                        .window,
                    0L
                )
                .b()
        ) {
            // These four values are read from the caller's period argument, not from result.
            Object uid = period.a;
            Object extra = period.b;
            int index = period
                .c;
                
            long duration = period
                .d;
                
            zzc
                empty =
                zzc
                    .b;
                    
            result
                .a(
                    uid,
                    extra,
                    index,
                    duration,
                    true
                );
        } else {
            result
                .e =
                true;
        }
        
        return result;
    }
}

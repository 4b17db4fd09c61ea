/*
 * Packs one deferred call into a Runnable. The opcode chooses which static method runs, and target
 * and argument are cast to that method's parameter types only when run executes. A mismatched
 * pairing therefore surfaces as a ClassCastException at run time, not at construction. Owner comes
 * first and argument second in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinPostbackListener;
import com.vungle.ads.BidTokenCallback;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

public final class DelegateRunnable
  implements Runnable
{
  public final int opcode;
  public final Object target;
  public final Object argument;
  
  public DelegateRunnable(int opcode, Object target, Object argument)
  {
    this.opcode = opcode;
    this.target = target;
    this.argument = argument;
  }
  
  @Override
  public final void run()
  {
    int op = opcode;
    Object value = argument;
    Object owner = target;
    // Java matches explicit cases first, so only opcodes with no case (negatives, or 24 and above)
    // reach default, even though it is written first.
    switch (op)
    {
    default: 
      // The default branch doubles as the handler for every opcode without its own case.
      com.inmobi.media.xd.a((com.inmobi.media.f3)owner, (com.inmobi.media.xd)value);
      break;
    case 23: 
      com.applovin.impl.x4.d((com.applovin.impl.x4)owner, (com.applovin.impl.x4.b)value);
      break;
    case 22: 
      com.applovin.impl.x2.A((AppLovinAdVideoPlaybackListener)owner, (AppLovinAd)value);
      break;
    case 21: 
      com.applovin.impl.x2.n((com.applovin.impl.p2)owner, (String)value);
      break;
    case 20: 
      com.applovin.impl.x2.o((AppLovinNativeAdEventListener)owner, (AppLovinNativeAd)value);
      break;
    case 19: 
      com.applovin.impl.x2.B((AppLovinPostbackListener)owner, (String)value);
      break;
    case 18: 
      com.applovin.impl.x2.e((AppLovinNativeAdLoadListener)owner, (AppLovinError)value);
      break;
    case 17: 
      com.applovin.impl.x2.c((AppLovinAdClickListener)owner, (AppLovinAd)value);
      break;
    case 16: 
      com.vungle.ads.internal.ui.x.a((com.vungle.ads.internal.ui.view.n)owner, (String)value);
      break;
    case 15: 
      com.vungle.ads.internal.w2.a((BidTokenCallback)owner, (Lazy)value);
      break;
    case 14: 
      com.applovin.impl.v0.c((com.applovin.impl.v0)owner, (Activity)value);
      break;
    case 13: 
      com.applovin.impl.t7.c((Context)owner, (String)value);
      break;
    case 12: 
      com.applovin.impl.s8.c((WebView)owner, (String)value);
      break;
    case 11: 
      com.applovin.impl.r2.b((com.applovin.impl.r2)owner, (com.applovin.impl.sdk.ad.b)value);
      break;
    case 10: 
      com.applovin.impl.r2.e((com.applovin.impl.r2)owner, (AppLovinAd)value);
      break;
    case 9: 
      com.applovin.impl.r2.a((com.applovin.impl.r2)owner, (Context)value);
      break;
    case 8: 
      com.applovin.impl.q8.e((com.applovin.impl.q8)owner, (WebView)value);
      break;
    case 7: 
      com.applovin.impl.q8.f((com.applovin.impl.q8)owner, (String)value);
      break;
    case 6: 
      com.applovin.impl.q5.e((com.applovin.impl.q5)owner, (AppLovinAdLoadListener)value);
      break;
    case 5: 
      com.applovin.impl.q3.b((com.applovin.impl.q3)owner, (Context)value);
      break;
    case 4: 
      com.applovin.impl.p5.e((com.applovin.impl.p5)owner, (com.applovin.impl.o3)value);
      break;
    case 3: 
      com.inmobi.media.p2.a((com.inmobi.media.p2)owner, (RelativeLayout)value);
      break;
    case 2: 
      // Unlike the other cases, the owner here is a String and the argument a Function1.
      com.vungle.ads.internal.util.p.a((String)owner, (Function1)value);
      break;
    case 1: 
      com.applovin.impl.sdk.o.b((com.applovin.impl.sdk.o)owner, (Long)value);
      break;
    case 0: 
      // Case 0 is last, so it needs no break.
      com.inmobi.media.n1.a((com.inmobi.media.n1)owner, (com.inmobi.media.sm)value);
    }
  }
}

/*
 * Forwards video rendering events and surface lifecycle callbacks to a host AppConstants. Renderer
 * events become numbered events passed to the host's analyticsCollector with a zznr stamp, and
 * some also go to host.listeners. Surface callbacks set or clear the host's video output and
 * report the surface size.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.gms.internal.ads.zzaey;
import com.google.android.gms.internal.ads.zzbv;
import com.google.android.gms.internal.ads.zzby;
import com.google.android.gms.internal.ads.zzeg;
import com.google.android.gms.internal.ads.zzex;
import com.google.android.gms.internal.ads.zzfe;
import com.google.android.gms.internal.ads.zzjc;
import com.google.android.gms.internal.ads.zzje;
import com.google.android.gms.internal.ads.zzjf;
import com.google.android.gms.internal.ads.zzjn;
import com.google.android.gms.internal.ads.zznr;
import com.google.android.gms.internal.ads.zzpv;
import com.google.android.gms.internal.ads.zzrz;
import com.google.android.gms.internal.ads.zzv;
import com.google.android.gms.internal.ads.zzwo;
import com.google.android.gms.internal.ads.zzxo;
import com.google.android.gms.internal.ads.zzzu;

public final class VideoSurfaceListener
    implements SurfaceHolder.Callback,
        TextureView.SurfaceTextureListener,
        zzaey,
        zzrz,
        zzzu,
        zzwo,
        zzby,
        zzex {
  public final AppConstants host;

  public VideoSurfaceListener(AppConstants host) {
    this.host = host;
  }

  /**
   * Sends event 1019 stamped with analyticsCollector.n().
   */
  @Override
  public final void A1() {
    zzpv analyticsCollector = host.analyticsCollector;
    analyticsCollector.i(
        analyticsCollector.n(), 1019, new VideoEventLambdas(27));
  }

  /**
   * Event 1021 is stamped with the zznr that m returns for analyticsCollector.d.e rather than with
   * n(); e and g stamp the same way.
   */
  @Override
  public final void E1() {
    zzpv analyticsCollector = host.analyticsCollector;
    zznr eventTime = analyticsCollector.m((zzxo) analyticsCollector.d.e);
    analyticsCollector.i(eventTime, 1021, new FrameOffsetEvent(27));
  }

  /**
   * Sends event 1030 stamped with n().
   */
  @Override
  public final void F1() {
    zzpv analyticsCollector = this.host.analyticsCollector;
    analyticsCollector.i(analyticsCollector.n(), 1030, new CodecErrorEvent(28));
  }

  /**
   * Sends event 1016 stamped with n().
   */
  @Override
  public final void L() {
    zzpv analyticsCollector = host.analyticsCollector;
    analyticsCollector.i(analyticsCollector.n(), 1016, new DecoderInitEvent(27));
  }

  /**
   * Event 26 always goes to analytics. The listeners get it only when output is the host's current
   * videoOutput, so a frame drawn to a surface that has since been replaced is not passed on to
   * them.
   */
  @Override
  public final void a(Object output, long renderTimeMs) {
    AppConstants videoSurfaceListener = host;
    zzpv analyticsCollector = videoSurfaceListener.analyticsCollector;
    zznr eventTime = analyticsCollector.n();
    analyticsCollector.i(eventTime, 26, new FirstFrameEvent(eventTime, output, renderTimeMs));
    if (videoSurfaceListener.videoOutput == output) {
      zzeg listeners = videoSurfaceListener.listeners;
      // Listener event 26 is passed to c and then d is called, the same pair b uses for event 25.
      listeners.c(26, VideoEventLambdas.RENDERED_FIRST_FRAME);
      listeners.d();
    }
  }

  /**
   * Wraps zzbv in ListenerHolder2 and hands it to the host listeners under event 25.
   */
  @Override
  public final void b(zzbv zzbv) {
    ListenerHolder2 holder = new ListenerHolder2(24, zzbv);
    zzeg listeners = host.listeners;
    listeners.c(25, holder);
    listeners.d();
  }

  /**
   * Event 1017 carries the format together with its zzjf.
   */
  @Override
  public final void c(zzv format, zzjf evaluation) {
    zzpv analyticsCollector = host.analyticsCollector;
    zznr eventTime = analyticsCollector.n();
    analyticsCollector.i(eventTime, 1017, new InputFormatEvent(eventTime, format, evaluation));
  }

  /**
   * Goes to the host as an error built from 2, exoPlayer and 1003, not as an analytics event.
   */
  @Override
  public final void d(zzfe exoPlayer) {
    zzjn error = new zzjn(2, exoPlayer, 1003);
    host.reportError(error);
  }

  @Override
  public final void e(zzje counters) {
    zzpv analyticsCollector = host.analyticsCollector;
    zznr eventTime = analyticsCollector.m((zzxo) analyticsCollector.d.e);
    analyticsCollector.i(eventTime, 1020, new VideoDisabledEvent(19, eventTime, counters));
  }

  @Override
  public final void f(zzjc event) {
    host.eventForwarder.forward(event);
  }

  /**
   * Event 1018 carries the dropped frame count and the elapsed ms.
   */
  @Override
  public final void g(int droppedFrames, long elapsedMs) {
    zzpv analyticsCollector = host.analyticsCollector;
    zznr eventTime = analyticsCollector.m((zzxo) analyticsCollector.d.e);
    analyticsCollector.i(eventTime, 1018, new Logger3(eventTime, droppedFrames, elapsedMs));
  }

  /**
   * The new Surface wraps the texture and is recorded as ownedSurface after it becomes the video
   * output; the size is reported last.
   */
  @Override
  public final void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
    AppConstants videoSurfaceListener = host;
    videoSurfaceListener.getClass();
    Surface surface = new Surface(surfaceTexture);
    videoSurfaceListener.setVideoOutput(surface);
    videoSurfaceListener.ownedSurface = surface;
    videoSurfaceListener.onSurfaceSizeChanged(width, height);
  }

  /**
   * Clears the output and reports a 0 by 0 size. Returning true means this code need not call
   * release on the SurfaceTexture itself.
   */
  @Override
  public final boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
    AppConstants videoSurfaceListener = host;
    videoSurfaceListener.setVideoOutput((Surface) null);
    videoSurfaceListener.onSurfaceSizeChanged(0, 0);
    return true;
  }

  @Override
  public final void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    host.onSurfaceSizeChanged(width, height);
  }

  @Override
  public final void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {}

  /**
   * On the SurfaceHolder path only size changes reach the host: surfaceCreated does nothing, and
   * surfaceDestroyed reports 0 by 0 without clearing the output.
   */
  @Override
  public final void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    host.onSurfaceSizeChanged(width, height);
  }

  @Override
  public final void surfaceCreated(SurfaceHolder surfaceHolder) {}

  @Override
  public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    host.onSurfaceSizeChanged(0, 0);
  }

  /**
   * Sends event 1015 stamped with n().
   */
  @Override
  public final void zzb() {
    zzpv analyticsCollector = host.analyticsCollector;
    analyticsCollector.i(analyticsCollector.n(), 1015, new VideoEnabledEvent(27));
  }
}

/*
 * Wraps a source de6 and an n36 and chooses its subscription path by mode. Mode 0 subscribes the
 * source through an ObserveOnObserver, and any other mode subscribes the source later, inside a
 * SubscribeTaskEmitter scheduled with n36.b.
 */
package unnamed;

public final class ObservableSwitchWrapper extends de6 {
  public final int mode;
  public final de6 source;
  public final n36 transform;

  public ObservableSwitchWrapper(de6 singleSource, n36 scheduler, int mode) {
    super();
    this.mode = mode;
    this.source = singleSource;
    this.transform = scheduler;
  }

  @Override
  public final void d(ResultObserver resultObserver) {
    int i = this.mode;
    n36 scheduler = this.transform;
    de6 singleSource = this.source;
    switch (i) {
      case 0:
        singleSource.c(new ObserveOnObserver(resultObserver, scheduler));
        return;
      default:
        SubscribeTaskEmitter subscribeTaskEmitter = new SubscribeTaskEmitter(resultObserver, singleSource);
        // The observer gets the emitter through onSubscribe before the emitter is scheduled.
        resultObserver.onSubscribe(subscribeTaskEmitter);
        Disposable2 disposable = scheduler.b(subscribeTaskEmitter);
        t76 sd = subscribeTaskEmitter.task;
        sd.getClass();
        // The disposable from scheduling is passed to qq1.e together with the emitter's task.
        qq1.e(sd, disposable);
        return;
    }
  }
}

package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * In mode 0 this multicasts events to every subscribed Observer. In mode 1 it maps a value with a
 * mapper and subscribes the Observer to the resulting source.
 */
public final class PublishSubject extends Observable implements Observer {

    /** Indicates this Subject has no observers (and no terminal value). */
    public static final PublishDisposable[] EMPTY = new PublishDisposable[0];
    /** Indicates this Subject has terminated. */
    public static final PublishDisposable[] TERMINATED = new PublishDisposable[0];

    /**
     * Set once by the constructor: 0 from the no-argument constructor and 1 from the mapper
     * constructor. subscribeActual branches on it.
     */
    public final int mode;
    /** Mode 0: the observers' disposables; mode 1: the value handed to the mapper. */
    public final Object state;
    /** Mode 0: the terminal error; mode 1: the mapper. */
    public Object payload;

    public PublishSubject() {
        this.mode = 0;
        state = new AtomicReference<PublishDisposable[]>(EMPTY);
    }

	@Override
	public void onSubscribe(Disposable d) {
		// Once the subject has terminated, any later upstream is disposed at once. Before that,
		// the Disposable is not kept.
		if (((AtomicReference<PublishDisposable[]>) state).get() == TERMINATED) {
            d.dispose();
        }
	}

	@Override
	public void onComplete() {
		Object localSubscribers = state;
        AtomicReference<PublishDisposable[]> ar = (AtomicReference<PublishDisposable[]>)localSubscribers;
        PublishDisposable[] as = ar.get();

        // Checked first so that a repeated onComplete notifies nobody.
        if (as == TERMINATED) {
            return;
        }
        // Notify all Observers that are still subscribed.
        for (PublishDisposable pd : ar.getAndSet(TERMINATED)) {
            if (!pd.get()) {
            	pd.observer.onComplete();
            }
        }
	}

	@Override
	public void onError(Throwable t) {
		ObjectChecks.requireNonNull(t, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        AtomicReference<PublishDisposable[]> ar = (AtomicReference<PublishDisposable[]>)state;
        PublishDisposable[] as = ar.get();
        if (as == TERMINATED) {
            RxJavaPlugins.onError(t);
            return;
        }

    	// Remembered for Observers that subscribe after termination.
    	payload = t;
        // payload is set before this swap, so a subscriber that finds TERMINATED afterwards
        // replays the error instead of completing.
        for (PublishDisposable pd : ar.getAndSet(TERMINATED)) {
            // A disposed Observer cannot take the error, so it goes to the global handler rather
            // than being lost.
            if (pd.get()) {
                RxJavaPlugins.onError(t);
            } else {
                pd.observer.onError(t);
            }
        }
	}

	@Override
	public void onNext(Object t) {
		ObjectChecks.requireNonNull(t, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Iterates a snapshot, so Observers added or removed during delivery only affect later
        // calls.
        for (PublishDisposable pd : ((AtomicReference<PublishDisposable[]>)state).get()) {
            if (!pd.get()) {
            	pd.observer.onNext(t);
            }
        }
	}

	/**
     * Atomically removes the given subscriber if it is subscribed to this subject.
     * @param ps the subscriber's subscription wrapper to remove
     */
    public void removeObserver(PublishDisposable ps) {
    	AtomicReference<PublishDisposable[]> ar = (AtomicReference<PublishDisposable[]>)state;
        for (;;) {
            PublishDisposable[] a = ar.get();
            // EMPTY has nothing to remove, and the array never changes again once TERMINATED.
            if (a == TERMINATED || a == EMPTY) {
                return;
            }
            int n = a.length;
            int j = -1;
            for (int i = 0; i < n; i++) {
                if (a[i] == ps) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            PublishDisposable[] b;
            // Reusing the shared EMPTY keeps the identity checks against it working.
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new PublishDisposable[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                // For example, n=4 and j=1 copies a[0], then a[2..3] into b[1..2].
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            // A failed CAS means the array changed meanwhile, so the loop retries on a fresh
            // snapshot.
            if (ar.compareAndSet(a, b)) {
                return;
            }
        }
    }

	@SuppressWarnings("unchecked")
	@Override
	public final void subscribeActual(Observer s) {
		switch (mode) {
			case 0: {
				PublishDisposable ps = new PublishDisposable(s, this);
				// onSubscribe runs before the add, so the Observer may dispose first. The check
				// after the CAS catches that case.
				s.onSubscribe(ps);

				AtomicReference<PublishDisposable[]> ar = (AtomicReference<PublishDisposable[]>)state;
				for (;;) {
					PublishDisposable[] a = ar.get();
					if (a == TERMINATED) {
						break;
					}
					int n = a.length;

					// Copy-on-write: each add builds a new array, so readers of the old array are
					// unaffected.
					PublishDisposable[] b = new PublishDisposable[n + 1];
					System.arraycopy(a, 0, b, 0, n);
					b[n] = ps;

					if (ar.compareAndSet(a, b)) {
						// if cancellation happened while a successful add, the remove() didn't work
						// so we need to do it again
						if (ps.get()) {
							removeObserver(ps);
						}
						return;
					}
				}
				// Reached only after termination. A stored error is replayed, otherwise the
				// subscriber completes.
				Throwable ex = (Throwable)payload;
				if (ex != null) {
					s.onError(ex);
				} else {
					s.onComplete();
				}
				return;
			}
			default: {
				Object z = this.state;
				EmptyDisposable empty = EmptyDisposable.INSTANCE;

				Observable k;
				try {
					Object mapped = ((Mapper) payload).apply(z);
					ObjectChecks.requireNonNull(mapped, "The mapper returned a null ObservableSource");
					k = (Observable) mapped;
				}
				catch (Throwable e) {
					// onSubscribe must precede any terminal event, so an empty disposable is
					// handed over first.
					s.onSubscribe(empty);
					s.onError(e);
					return;
				}

				// A Callable source is read directly instead of subscribed. A null result
				// completes without a value.
				if (k instanceof Callable) {
					Object t;

					try {
						t = ((Callable) k).call();
					}
					catch (Throwable e) {
						io.reactivex.exceptions.Exceptions.throwIfFatal(e);
						s.onSubscribe(empty);
						s.onError(e);
						return;
					}

					if (t == null) {
						s.onSubscribe(empty);
						s.onComplete();
					} else {
						ScalarDisposable r = new ScalarDisposable(s, t);
						s.onSubscribe(r);
						r.run();
					}
				} else {
					k.subscribe(s);
				}
				return;
			}
		}
	}

	public PublishSubject(Object c, Mapper mapper) {
		this.mode = 1;
		this.state = c;
		this.payload = mapper;
	}
}

/*
 * Registers the observer on the lifecycle inside the constructor and keeps both references; only
 * the constructor performs the registration.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Lifecycle;

public final class ObserverBinding {
	public final Lifecycle subject;
	public LifecycleObserver observer;

   public ObserverBinding(Lifecycle lifecycle, LifecycleObserver observer) {
      super();
      this.subject = lifecycle;
      this.observer = observer;
      lifecycle.addObserver(observer);
   }
}

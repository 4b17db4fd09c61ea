/*
 * Runnable run on behalf of a home presenter, with its action fixed by the constructor that built
 * it: the one-argument form initializes AdMob with the owner's activity, and the boolean form
 * updates the home fragment's top pro state with false.
 */
package unnamed;

public final class HomeDeferredAction implements Runnable {
  
  public final int kind;
  public final HomePresenter owner;
  
  public HomeDeferredAction(HomePresenter owner) {
    kind = 0;
    this.owner = owner;
  }
  
  public HomeDeferredAction(HomePresenter owner, boolean b) {
    kind = 1;
    this.owner = owner;
  }
  
  @Override
  public final void run() {
    ActivityHolder target = owner;
    switch (kind) {
      default:
        AdUtils.INSTANCE.initAdmob(target.activity);
        break;
      
      case 1:
        HomeFragment fragment = (HomeFragment) (HomeView) target.view;
        // Skipped when the fragment has no binding or its view is not ready.
        if (fragment.binding != null && fragment.isViewReady()) {
          fragment.updateTopProState(false);
        }
        break;
    }
  }
}

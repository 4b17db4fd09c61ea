package unnamed;

/**
 * The purchases page's contract (ConsumePurchasesFragment): its presenter lists the purchases
 * billing reports into it and consumes the one tapped.
 */
public interface ConsumePurchasesView extends BaseView {
}

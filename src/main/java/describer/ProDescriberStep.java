package describer;

import com.bravonex.pridavio.widget.normal.ProVideoDescriberView;

import io.reactivex.functions.Consumer;

/**
 * Runs when a pro video step's delay has passed: shows that step's title in the describer text.
 */
public final class ProDescriberStep implements Consumer<Long> {
  public final ProVideoDescriberView view;
  public final int step;

  public ProDescriberStep(ProVideoDescriberView view, int step) {
    this.view = view;
    this.step = step;
  }

  @Override
  public void accept(Long ignored) {
    view.describerText.setText(view.titleResIds[step]);
  }
}

/*
 * Iterator whose next returns the entry's value when the id is 1 and defers to BaseIterator
 * otherwise.
 */
package unnamed;

public final class SwitchableIterator extends BaseIterator {
  public final int switchId;

  public SwitchableIterator(PlaceholderSource placeholder, int id) {
    super(placeholder);

    this.switchId = id;
  }

  @Override
  public Object next() {
    // Ids other than 1, including unknown ones, take the BaseIterator path.
    switch (switchId) {
      case 1:
        return nextEntry().value;

      case 0:
      default:
        return super.next();
    }
  }
}

/*
 * Routes each string either to the inherited writeString or straight into the wrapped holder's
 * append, chosen once at construction by passThrough.
 */
package unnamed;

public final class ConditionalWriter
  extends TaskWrapper
{
  public final boolean passThrough;
  
  public ConditionalWriter(MultiTypeHolder task, boolean passThrough)
  {
    super(task, (byte)0);
    this.passThrough = passThrough;
  }
  
  @Override
  public final void writeString(String str)
  {
    if (passThrough)
    {
      super.writeString(str);
      return;
    }
    ((MultiTypeHolder)target).append(str);
  }
}

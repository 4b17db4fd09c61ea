package unnamed;

/**
 * Key whose instances all compare equal to one another, and all hash alike because the hash comes
 * from the class object.
 */
public final class SingletonKey3
  extends SealedKey
{
  public static final SingletonKey3 instance = new SingletonKey3();
  
  @Override
  public final boolean equals(Object other)
  {
    return (this == other) || ((other instanceof SingletonKey3));
  }
  
  @Override
  public final int hashCode()
  {
    return SingletonKey3.class.hashCode();
  }
}

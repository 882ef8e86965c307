/*
 * Holds a count and a flag that can be copied field for field through Object.clone.
 */
package unnamed;

public final class CopyableFlags implements Cloneable {
  public int count;
  public boolean flag;

  @Override
  public final CopyableFlags clone() {
    try {
      return (CopyableFlags) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new AssertionError(e.getMessage(), e);
    }
  }
}

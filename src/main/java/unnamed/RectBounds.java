/*
 * Mutable rectangle edges; width and height come from subtracting edges, with no ordering
 * enforced.
 */
package unnamed;

public final class RectBounds {
   public int bottom;
   public int left;
   public int right;
   public int top;

   public final int height() {
      return this.bottom - this.top;
   }

   public final int width() {
      return this.right - this.left;
   }
}

/*
 * Pairs a Database owner with a BoundedCache constructed with argument 6.
 */
package unnamed;

public final class CacheHolder {
   public final Database owner;
   public final BoundedCache cache = new BoundedCache(6);

   public CacheHolder(Database owner) {
      this.owner = owner;
   }
}

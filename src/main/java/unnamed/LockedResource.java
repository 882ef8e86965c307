/*
 * Pooled wrapper that delegates to a wrapped resource but holds back its recycling while locked.
 * Calling recycle while locked only records the request; unlock then carries it out, and the
 * wrapper is released to a pool sized 20.
 */
package unnamed;

public final class LockedResource implements Resource, Poolable {
  public static final ObjectPool POOL = PoolFactory.create(20, new ObjectFactory() {
    @Override
    public Object create() {
      return new LockedResource();
    }
  });

  public final StateVerifier stateVerifier = new StateVerifier();
  public Resource resource;

  public boolean isLocked;
  public boolean isRecycled;

  @Override
  public Class getResourceClass() {
    return resource.getResourceClass();
  }

  @Override
  public Object get() {
    return resource.get();
  }

  @Override
  public int getSize() {
    return resource.getSize();
  }

  @Override
  public synchronized void recycle() {
    stateVerifier.throwIfRecycled();

    isRecycled = true;
    // While locked, the wrapped resource stays alive and only isRecycled is set.
    if (!isLocked) {
      resource.recycle();
      resource = null;
      POOL.release(this);
    }
  }

  @Override
  public StateVerifier getVerifier() {
    return stateVerifier;
  }

  public synchronized void unlock() {
    stateVerifier.throwIfRecycled();

    // Unlocking twice throws IllegalStateException.
    if (!isLocked) {
      throw new IllegalStateException("Already unlocked");
    }
    isLocked = false;
    // Completes a recycle that was requested while the resource was locked.
    if (isRecycled) {
      recycle();
    }
  }
}

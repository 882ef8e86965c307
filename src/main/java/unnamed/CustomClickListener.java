/*
 * Forwards custom ad clicks to owner.b, passing a vp4 wrapper that is created lazily.
 */
package unnamed;

public final class CustomClickListener extends sh4 {
    public final up4 owner;

    public CustomClickListener(up4 owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void D(lh4 customAd, String assetName) {
        if (owner.b == null) return;
        vp4 wrapper;
        // The wrapper is created under the owner's lock, so concurrent clicks share one wrapper.
        // Later ads still get the wrapper made for the first one.
        synchronized (owner) {
            wrapper = owner.c;
            if (wrapper == null) {
                wrapper = new vp4(customAd);
                owner.c = wrapper;
            }
        }
        owner.b.onCustomClick(wrapper, assetName);
    }
}

/*
 * Process-wide instance holding one vq3 inside a vt2; get() returns that same vq3 on every call.
 */
package unnamed;

public final class SingletonHolder
implements rt2 {

    public static final SingletonHolder INSTANCE = new SingletonHolder();

    public final vt2 holder;

    public SingletonHolder() {
        vq3 value = new vq3();
        holder = new vt2(value);
    }

    @Override
    public final vq3 get() {
        return (vq3) holder.r;
    }
}

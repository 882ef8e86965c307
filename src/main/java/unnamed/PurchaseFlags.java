package unnamed;

/** Whether closing the premium screen goes on to the home screen instead of back. */
public final class PurchaseFlags {
    public static boolean returnToMain;
}

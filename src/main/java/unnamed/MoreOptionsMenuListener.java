package unnamed;

/**
 * What MoreOptionsMenuDialogFragment's items ask of the screen that hosts it.
 */
public interface MoreOptionsMenuListener {
    void infoImageButtonClicked();

    void inAppPurchaseImageButtonClicked();

    void refreshImageButtonClicked();

    void deleteLoginDataConstraintLayoutClicked();
}

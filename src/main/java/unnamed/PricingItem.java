package unnamed;

/** One pricing card: plan title, offer price, regular price and the product bought with it. */
public final class PricingItem {
    public final String title;
    public final String salePrice;
    public final String regularPrice;
    public final String productId;

    public PricingItem(String title, String salePrice, String regularPrice, String productId) {
        this.title = title;
        this.salePrice = salePrice;
        this.regularPrice = regularPrice;
        this.productId = productId;
    }
}

/*
 * Plain mutable holder for one purchase: token, product id, sku list, billing ProductDetails, and
 * acknowledged and pending flags.
 */
package unnamed;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;

public final class PurchaseRecord {
    public MultiHolder details;
    public ProductDetails skuDetails;
    public String purchaseToken;
    public String productId;
    public ArrayList skus;
    public boolean isAcknowledged;
    public boolean isPending;

    public PurchaseRecord() {
    }
}

package unnamed;

import com.google.android.gms.internal.play_billing.zzai;

import java.util.ArrayList;

/**
 * Mutable holder whose fields stay null or false until a caller sets them.
 */
public final class PurchaseRecord {
    public MultiHolder details;
    public zzai skuDetails;
    public String purchaseToken;
    public String productId;
    public ArrayList skus;
    public boolean isAcknowledged;
    public boolean isPending;

    public PurchaseRecord() {
    }
}

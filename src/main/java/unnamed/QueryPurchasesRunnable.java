package unnamed;

import com.android.billingclient.api.Purchase;
import com.ui.activity.NEWBusinessCardMainActivity;

import java.util.List;

/**
 * Applies a purchase query's answer on the UI thread to the screen that asked: 2 the home screen,
 * 3 the premium screen, 7 the settings screen.
 */
public final class QueryPurchasesRunnable implements Runnable {
    public final Object target;
    public final List purchases;
    public final BillingSource source;
    public final int kind;
    public final boolean flag;

    public QueryPurchasesRunnable(Object target, List purchases, BillingSource source, int kind, boolean flag) {
        this.target = target;
        this.purchases = purchases;
        this.source = source;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                // Home's silent sync: a bought purchase is kept (the user stays pro), none clears it.
                Purchase owned = null;
                if (purchases != null) {
                    for (Object item : purchases) {
                        Purchase purchase = (Purchase) item;
                        if (purchase != null && purchase.getPurchaseState() == 1 && !purchase.getProducts().isEmpty()) {
                            owned = purchase;
                            break;
                        }
                    }
                }
                if (owned != null) {
                    NEWBusinessCardMainActivity.savePurchase(owned);
                } else {
                    NEWBusinessCardMainActivity.clearPurchase();
                }
                break;
            }
            case 3:
                PremiumFragment.updatePurchaseStatus((PremiumFragment) target, purchases, source, "onQueryPurchasesResponse() \n");
                break;
            case 7:
                SettingFragment.handlePurchases((SettingFragment) target, purchases, source);
                break;
            default:
                break;
        }
    }
}

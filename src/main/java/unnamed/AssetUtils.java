package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Small helpers for assets, sizes and strings.
 */
public class AssetUtils {

    /**
     * The brush size for a value of the size ruler (1 to 100): the same number, kept in that range.
     */
    public static int toBrushSize(int value) {
        return Math.max(1, Math.min(100, value));
    }

    /**
     * Converts a size in dp to pixels for the context's screen.
     */
    public static float toPixels(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * The store price of a plan: the base plan's recurring price of its product details, or null
     * while the details are not loaded.
     */
    public static PriceDetails getPriceDetails(String productId, String log, Context context) {
        ProductDetailsItem item = BillingManager.getInstance().productDetails.get(productId);
        if (item == null) {
            return null;
        }
        PriceDetails price = item.getBasePlanPrice();
        return price != null ? price : item.getOneTimeOffer();
    }

    /**
     * The currency symbol of a price: the non-digit part of its formatted text, else its currency
     * code, else the given default.
     */
    public static String extractCurrency(PriceDetails priceDetails, String defaultCurrency) {
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("[^\\d._,]+").matcher(priceDetails.formattedPrice);
        if (matcher.find() && !matcher.group().trim().isEmpty()) {
            return matcher.group().trim();
        }
        if (priceDetails.currency != null && !priceDetails.currency.isEmpty()) {
            return priceDetails.currency;
        }
        return defaultCurrency;
    }

    /**
     * The store's formatted price, or the fallback amount when the store gave none.
     */
    public static String formatAmount(String fallbackAmount, String formattedPrice) {
        return formattedPrice != null && !formattedPrice.isEmpty() ? formattedPrice : fallbackAmount;
    }

    /**
     * Percent saved by a longer plan against paying the shorter base plan for the same time. Plan
     * types: 5 week, 1 month, 2 six months, 3 year.
     */
    public static int computeSavePercent(int basePlanType, int planType, long basePriceMicros, long planPriceMicros) {
        double baseWeeks = planWeeks(basePlanType);
        double weeks = planWeeks(planType);
        if (basePriceMicros <= 0 || baseWeeks <= 0 || weeks <= 0) {
            return 0;
        }
        double fullPrice = basePriceMicros * (weeks / baseWeeks);
        return (int) Math.round((1.0 - planPriceMicros / fullPrice) * 100.0);
    }

    private static double planWeeks(int planType) {
        switch (planType) {
            case 5:
                return 1.0;
            case 1:
                return 4.34524;
            case 2:
                return 26.0715;
            case 3:
                return 52.1429;
            default:
                return 0.0;
        }
    }

    /**
     * A whole price amount as a long.
     */
    public static long roundPrice(int amount) {
        return amount;
    }

    /**
     * The whole text of an asset file, or null when it can't be read.
     */
    public static String readAssetText(Context context, String fileName) {
        try (java.io.InputStream in = context.getAssets().open(fileName)) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (java.io.IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getWidthPx(Context context) {
        return getScreenWidth(context);
    }

    public static int getHeightPx(Context context) {
        return getScreenHeight(context);
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float getScreenDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /**
     * Scrolls a colour list so the swatch at position sits in the middle of the screen; a swatch
     * not laid out yet is only scrolled into view.
     */
    public static void applySelection(Activity activity, RecyclerView recyclerView, int position) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        View item = manager == null ? null : manager.findViewByPosition(position);
        if (manager instanceof LinearLayoutManager && item != null) {
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, (width - item.getWidth()) / 2);
        } else {
            recyclerView.smoothScrollToPosition(position);
        }
    }

    /**
     * The label of an opaque colour's hex digits: the alpha byte dropped, upper case
     * ("ffff0000" gives "FF0000").
     */
    public static String formatHexLabel(String hex) {
        if (hex.length() == 8) {
            hex = hex.substring(2);
        }
        return hex.toUpperCase(java.util.Locale.ROOT);
    }
}

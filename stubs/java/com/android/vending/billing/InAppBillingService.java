package com.android.vending.billing;

import android.app.Activity;

/**
 * Stand-in for the store's in-app billing service, which can't be had here: no store is
 * reachable, so every purchase ends unpaid.
 */
public class InAppBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * The store's answer to a purchase.
     */
    static int purchaseResponse = RESULT_BILLING_UNAVAILABLE;

    public interface PurchaseListener {
        void onPurchaseFinished(int response, String message);
    }

    /**
     * Answers the purchase of the item on the activity's main thread, as the store would.
     */
    public static void purchase(Activity activity, String sku, PurchaseListener listener) {
        int response = purchaseResponse;
        activity.runOnUiThread(() -> listener.onPurchaseFinished(response,
                response == RESULT_OK ? "Purchased " + sku : "Billing unavailable: " + sku + " was not bought"));
    }
}

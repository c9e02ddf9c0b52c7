// Stand-in for Google Play Billing (com.android.billingclient.api), written from Lab4Physics's calls; not the library's code.
// A product of the store as the older SKU calls name it (the app only hands it on to a purchase flow).
package com.android.billingclient.api;

public class SkuDetails {
}

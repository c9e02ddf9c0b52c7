// Stand-in for Google Play Billing (com.android.billingclient.api), written from Lab4Physics's calls; not the library's code.
// A product of the store: its id and its one-time price, formatted for the phone's locale.
package com.android.billingclient.api;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.Currency;

public class ProductDetails {
    private final String productId;
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    ProductDetails(String productId, String price, String currencyCode) {
        this.productId = productId;
        this.oneTimePurchaseOfferDetails = new OneTimePurchaseOfferDetails(new BigDecimal(price), currencyCode);
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    @Override
    public String toString() {
        return "ProductDetails{productId=" + productId + ", price=" + oneTimePurchaseOfferDetails.getFormattedPrice()
                + " " + oneTimePurchaseOfferDetails.getPriceCurrencyCode() + "}";
    }

    public static final class OneTimePurchaseOfferDetails {
        private final BigDecimal price;
        private final String priceCurrencyCode;

        OneTimePurchaseOfferDetails(BigDecimal price, String priceCurrencyCode) {
            this.price = price;
            this.priceCurrencyCode = priceCurrencyCode;
        }

        /**
         * The price is formatted here with the phone's default locale and the given currency; in
         * the library, Google Play supplies this string already formatted.
         */
        public String getFormattedPrice() {
            NumberFormat format = NumberFormat.getCurrencyInstance();
            format.setCurrency(Currency.getInstance(priceCurrencyCode));
            return format.format(price);
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }
    }
}

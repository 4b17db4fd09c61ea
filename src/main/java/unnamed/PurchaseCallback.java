/*
 * Single-argument callback that picks the amount to report for a purchase and passes it to
 * PurchaseUtils.submitPurchaseToken. The stored flags, Purchase, bean and product data go along
 * with it.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.billing.ProductData;

import kotlin.jvm.functions.Function1;

public final class PurchaseCallback implements Function1 {
   public final double price;
   public final int flags;
   public final Purchase handler;
   public final ProPurchaseBean purchaseBean;
   public final ProductData productData;

   public PurchaseCallback(double price, int flags, Purchase handler, ProPurchaseBean purchaseBean, ProductData productData) {
      this.price = price;
      this.handler = handler;
      this.purchaseBean = purchaseBean;
      this.productData = productData;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a Double, and null fails on unboxing. A positive value is used as is;
      // zero, a negative value or NaN falls back to the stored price. Example: 4.99 stays 4.99,
      // while 0.0 becomes price.
      double amount = (Double) value;
      double finalAmount;
      if (amount > 0.0) {
         finalAmount = amount;
      } else {
         finalAmount = price;
      }

      PurchaseUtils.submitPurchaseToken(finalAmount, flags, handler, purchaseBean, productData);
      return UnitObject.instance;
   }
}

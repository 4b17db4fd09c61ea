/*
 * Keeps the pro plan lists and the current discount, and picks which plan the pro pages offer.
 * Each list getter fills its field from a JSON string stored in the preferences under the plan's
 * product id, and setPurchaseList replaces a field with a fresh billing list. getBestPurchase runs
 * BillingManager.findDiscountedPurchase with discountBean over the yearly, monthly and weekly
 * lists. It keeps the yearly pick unless the monthly or weekly pick has a strictly larger percent.
 * With no pick at all it falls back to getFallbackPurchase with the promotion's tag.
 * loadRemoteDiscountData sets discountBean from the stored discount JSON.
 */
package unnamed;

import android.text.TextUtils;

import com.bravonex.pridavio.AppApplication;
import com.bravonex.pridavio.data.itembean.billing.ProPurchaseBean;
import com.bravonex.pridavio.data.itembean.pro.ProDiscountBean;
import com.bravonex.pridavio.data.itembean.promotion.PromotionConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.collections.EmptyList;

/**
 * The pro plans as the pro pages read them (ProManager.purchaseManager): the current discount
 * (discountBean, a ProDiscountBean) and the yearly, monthly and weekly offer lists (secondary,
 * tertiary, quaternary), each read back from the preferences it is stored in, under its product
 * id, while still empty. Moved here from ProPurchaseManager, whose other roles are not billing.
 */
public final class PurchaseCache {
    /**
     * Stays null until loadRemoteDiscountData parses a discount, and is passed as it is to every
     * findDiscountedPurchase call.
     */
    public Object discountBean;
    /**
     * The three list fields must already hold a list, possibly empty, before a getter reads them,
     * because each getter calls isEmpty on the field; an empty list is what triggers the reload
     * from preferences.
     */
    public Object secondary;
    public Object tertiary;
    public Object quaternary;

    public static ProPurchaseBean applyOfferDiscount(final String s, final List list, final boolean b) {
        // Throws NullPointerException when the offer id is null.
        s.getClass();
        final long getNewUserDiscountRemaining = getNewUserDiscountRemaining();
        // With b false the offer id is matched at any time; with b true it is matched only while
        // the new-user window is open, so a preference left at -1 gives a remaining time of -1 and
        // the method returns null at once.
        if (!b || getNewUserDiscountRemaining > 0L) {
            for (final ProPurchaseBean proPurchaseBean : (List<ProPurchaseBean>) list) {
                if (TextUtils.equals(s, proPurchaseBean.getOfferId())) {
                    // Marks the matched bean in place, so the bean in the caller's list keeps
                    // discount type 1 afterwards.
                    proPurchaseBean.setDiscountType(1);
                    return proPurchaseBean;
                }
            }
        }
        return null;
    }

    // Remaining time of the new-user discount, or -1 when it is unset, expired or beyond the 4-hour window.
    public static long getNewUserDiscountRemaining() {
        final long long1 = Preferences.getLong("newUserDiscountTimeDown", -1L);
        if (long1 != -1L) {
            final long n2 = long1 - System.currentTimeMillis();
            // Example: an end time one hour ahead gives 3,600,000, which is returned; five hours
            // ahead gives 18,000,000, which is not below 14,400,000, so -1; a past end time gives
            // a negative value, also -1.
            if (n2 > 0L && n2 < 14400000L) {
                return n2;
            }
        }
        return -1L;
    }

    public List getYearlyPurchases() {
        List yearly = (List) this.secondary;
        // An empty field is reloaded on every call; when the preference is empty too the field
        // stays empty, so the next call reads the preference again.
        if (yearly.isEmpty()) {
            yearly = EmptyList.INSTANCE;
            Object value;
            try {
                final String string = Preferences.getString("pridavio.photoeditor.yearly", "");
                if (TextUtils.isEmpty(string)) {
                    value = yearly;
                }
                else {
                    ConfigProvider.getInstance().getClass();
                    value = ConfigProvider.parseList(ProPurchaseBean.class, string);
                }
            }
            catch (Throwable ex) {
                // A parse error is wrapped as a Result failure and mapped to null below, so the
                // field keeps the empty list instead of throwing.
                value = ResultKt.createFailure(ex);
            }
            final List list = (List) (value instanceof Result.Failure ? null : value);
            if (list != null) {
                yearly = list;
            }
            this.secondary = yearly;
        }
        return yearly;
    }

    public ProPurchaseBean getBestPurchase() {
        final BillingManager instance = BillingManager.instance;
        Object yearlyResult;
        try {
            final List yearlyPurchases = getYearlyPurchases();
            final ProDiscountBean discount = (ProDiscountBean) this.discountBean;
            instance.getClass();
            // An error while loading or matching leaves the yearly pick null instead of breaking
            // the comparison.
            yearlyResult = BillingManager.findDiscountedPurchase(yearlyPurchases, discount);
        }
        catch (Throwable ex) {
            yearlyResult = ResultKt.createFailure(ex);
        }
        final boolean yearlyFailed = yearlyResult instanceof Result.Failure;
        final Object none = null;
        ProPurchaseBean bean = (ProPurchaseBean) (yearlyFailed ? null : yearlyResult);
        String discountPercent;
        String trimmed;
        BigDecimal yearlyDiscount;
        // Turns the pick's percent text into a number: "30%" loses its suffix, is trimmed to "30"
        // and parses to 30; a missing pick, null text or unparseable text counts as zero.
        if (bean == null || (discountPercent = bean.getDiscountPercent()) == null
                || (trimmed = StringsKt.trim(StringsKt.removeSuffix(discountPercent, "%")).toString()) == null
                || (yearlyDiscount = StringsKt.toBigDecimalOrNull(trimmed)) == null) {
            yearlyDiscount = BigDecimal.ZERO;
        }
        Object monthlyResult;
        try {
            // Same lazy load as getYearlyPurchases, done inline for the monthly list under its own
            // preference key.
            List monthly = (List) this.tertiary;
            if (monthly.isEmpty()) {
                monthly = EmptyList.INSTANCE;
                Object parsed;
                try {
                    final String json = Preferences.getString("pridavio.photoeditor.monthly", "");
                    if (TextUtils.isEmpty(json)) {
                        parsed = monthly;
                    }
                    else {
                        ConfigProvider.getInstance().getClass();
                        parsed = ConfigProvider.parseList(ProPurchaseBean.class, json);
                    }
                }
                catch (Throwable ex) {
                    parsed = ResultKt.createFailure(ex);
                }
                final List list = (List) (parsed instanceof Result.Failure ? null : parsed);
                if (list != null) {
                    monthly = list;
                }
                this.tertiary = monthly;
            }
            final ProDiscountBean discount = (ProDiscountBean) this.discountBean;
            instance.getClass();
            monthlyResult = BillingManager.findDiscountedPurchase(monthly, discount);
        }
        catch (Throwable ex) {
            monthlyResult = ResultKt.createFailure(ex);
        }
        final ProPurchaseBean monthlyBean = (ProPurchaseBean) (monthlyResult instanceof Result.Failure ? null : monthlyResult);
        String monthlyPercent;
        String monthlyTrimmed;
        BigDecimal monthlyDiscount;
        if (monthlyBean == null || (monthlyPercent = monthlyBean.getDiscountPercent()) == null
                || (monthlyTrimmed = StringsKt.trim(StringsKt.removeSuffix(monthlyPercent, "%")).toString()) == null
                || (monthlyDiscount = StringsKt.toBigDecimalOrNull(monthlyTrimmed)) == null) {
            monthlyDiscount = BigDecimal.ZERO;
        }
        Object weeklyResult;
        try {
            // The weekly list is loaded and matched even when the monthly plan is the one
            // compared, since the mode is checked only afterwards.
            final List weeklyPurchases = getWeeklyPurchases();
            final ProDiscountBean discount = (ProDiscountBean) this.discountBean;
            instance.getClass();
            weeklyResult = BillingManager.findDiscountedPurchase(weeklyPurchases, discount);
        }
        catch (Throwable ex) {
            weeklyResult = ResultKt.createFailure(ex);
        }
        final ProPurchaseBean weeklyBean = (ProPurchaseBean) (!(weeklyResult instanceof Result.Failure) ? weeklyResult : none);
        String weeklyPercent;
        String weeklyTrimmed;
        BigDecimal weeklyDiscount;
        if (weeklyBean == null || (weeklyPercent = weeklyBean.getDiscountPercent()) == null
                || (weeklyTrimmed = StringsKt.trim(StringsKt.removeSuffix(weeklyPercent, "%")).toString()) == null
                || (weeklyDiscount = StringsKt.toBigDecimalOrNull(weeklyTrimmed)) == null) {
            weeklyDiscount = BigDecimal.ZERO;
        }
        // Only the plan of the current mode competes with yearly, and only a strictly larger
        // discount wins: yearly 20 against weekly 35 gives the weekly pick, while a tie at 20
        // keeps yearly. When yearly found nothing its discount is zero, so any rival with a
        // positive discount wins.
        if (RemoteVersionConfig.isSubMonthlyOrTest()) {
            if (monthlyDiscount.compareTo(yearlyDiscount) > 0) {
                bean = monthlyBean;
            }
        }
        else if (weeklyDiscount.compareTo(yearlyDiscount) > 0) {
            bean = weeklyBean;
        }
        if (bean != null) {
            return bean;
        }
        // With no discounted plan, the promotion's tag becomes the preferred offer id, but only
        // while the promotion is on and has a tag; otherwise the empty tag makes the fallback skip
        // its offer-id step.
        final boolean promotionEnabled = PromotionConfigHolder.isPromotionEnabled();
        String tag = "";
        if (promotionEnabled) {
            final PromotionConfig config = PromotionConfigHolder.config;
            if (config != null) {
                final String configTag = config.tag;
                if (configTag != null) {
                    tag = configTag;
                }
            }
        }
        return getFallbackPurchase(tag);
    }

    public List getWeeklyPurchases() {
        List weekly = (List) this.quaternary;
        if (weekly.isEmpty()) {
            weekly = EmptyList.INSTANCE;
            Object value;
            try {
                final String string = Preferences.getString("pridavio.photoeditor.weekly", "");
                if (TextUtils.isEmpty(string)) {
                    value = weekly;
                }
                else {
                    ConfigProvider.getInstance().getClass();
                    value = ConfigProvider.parseList(ProPurchaseBean.class, string);
                }
            }
            catch (Throwable ex) {
                value = ResultKt.createFailure(ex);
            }
            final List list = (List) (value instanceof Result.Failure ? null : value);
            if (list != null) {
                weekly = list;
            }
            this.quaternary = weekly;
        }
        return weekly;
    }

    public boolean setPurchaseList(final String s, final ArrayList list) {
        // An empty list or an empty id changes nothing and returns false, so a cached list is
        // never cleared here; an unknown product id also returns false.
        if (!list.isEmpty() && s != null && s.length() != 0) {
            if (TextUtils.equals(s, "pridavio.photoeditor.yearly")) {
                this.secondary = list;
                return true;
            }
            if (TextUtils.equals(s, "pridavio.photoeditor.monthly")) {
                this.tertiary = list;
                return true;
            }
            if (TextUtils.equals(s, "pridavio.photoeditor.weekly")) {
                this.quaternary = list;
                return true;
            }
        }
        return false;
    }

    public ProPurchaseBean getFallbackPurchase(final String s) {
        // Requires a non-null tag; an empty yearly list gives null before any matching.
        s.getClass();
        final List yearlyPurchases = this.getYearlyPurchases();
        final boolean empty = yearlyPurchases.isEmpty();
        final Object none = null;
        if (empty) {
            return null;
        }
        Object o;
        try {
            final BillingManager instance = BillingManager.instance;
            // Tries in order: the offer whose id equals the tag (at any time), the discounted plan
            // from discountBean, the "discount25" offer while the new-user window is open, then
            // the first plan that allows a free trial.
            if (s.length() <= 0 || (o = applyOfferDiscount(s, yearlyPurchases, false)) == null) {
                final ProDiscountBean discount = (ProDiscountBean) this.discountBean;
                instance.getClass();
                o = BillingManager.findDiscountedPurchase(yearlyPurchases, discount);
                if (o == null) {
                    o = applyOfferDiscount("discount25", yearlyPurchases, true);
                    if (o == null) {
                        final Iterator iterator = yearlyPurchases.iterator();
                        ProPurchaseBean candidate;
                        // Walks the list until it meets a free-trial plan; reaching the end sets o
                        // to null, so no plan without a free trial is returned from this loop.
                        do {
                            if (!iterator.hasNext()) {
                                o = null;
                                break;
                            }
                            candidate = (ProPurchaseBean) iterator.next();
                            o = candidate;
                        } while (!candidate.isCanFreeTry());
                    }
                }
            }
        }
        catch (Throwable ex) {
            // Any error in the steps above falls through to the first yearly plan below.
            o = ResultKt.createFailure(ex);
        }
        final ProPurchaseBean bean = (ProPurchaseBean) (!(o instanceof Result.Failure) ? o : none);
        // When every step finds nothing, the first yearly plan is offered.
        return bean == null ? (ProPurchaseBean) CollectionsKt.firstOrNull(yearlyPurchases) : bean;
    }

    /**
     * Replaces discountBean only when the stored JSON is neither empty nor "{}". Parse errors are
     * logged and leave discountBean unchanged.
     */
    public void loadRemoteDiscountData() {
        try {
            final String string = Preferences.getString("NewDiscountJson", "");
            if (!TextUtils.isEmpty(string) && !java.util.Objects.equals(string, "{}")) {
                ConfigProvider.getInstance().getClass();
                discountBean = (ProDiscountBean) ConfigProvider.parseObject(ProDiscountBean.class, string);
            }
            AppApplication.getAppContext();
            if (!TextUtils.isEmpty(null)) {
                ConfigProvider.getInstance().getClass();
                discountBean = (ProDiscountBean) ConfigProvider.parseObject(ProDiscountBean.class, null);
            }
            return;
        }
        catch (Exception ex) {
            Logger2.error("ProPurchaseData", "getRemoteDiscountData error " + ex);
            return;
        }
    }
}

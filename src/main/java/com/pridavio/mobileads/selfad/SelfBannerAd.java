/*
 * Shows one app from a JSON array of app entries as a banner inside a caller's container. The
 * constructor only stores the view binder and the raw JSON. Each load call parses that JSON
 * through fetchAdInfo, which drops entries that checkInstall reports as installed or that
 * Preferences.hasClick flags. It then picks one of the rest at random, inflates the binder's
 * layout, fills its views and replaces the container's children with it. A click opens the entry's
 * market URL and calls Preferences.addClickCache for that package.
 */
package com.pridavio.mobileads.selfad;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.pridavio.mobileads.data.Preferences;
import com.pridavio.mobileads.nativeads.NativeRendererHelper;
import com.pridavio.mobileads.nativeads.ViewBinder;
import com.pridavio.mobileads.utils.AppUtils;
import com.pridavio.mobileads.utils.Utils;
import com.pridavio.mobileads.utils.Views;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SelfBannerAd {
    /**
     * Supplies the layout and four view ids; each id must resolve in that layout to the type it is
     * cast to, otherwise the cast fails, load's catch swallows it and the container is left
     * unchanged.
     */
    private final ViewBinder mViewBinder;
    /**
     * Kept raw and parsed again on every load, so the install and click checks reflect the state
     * at the time of each call.
     */
    private final String mJson;

    public SelfBannerAd(ViewBinder viewBinder, String json) {
        mJson = json;
        mViewBinder = viewBinder;
    }

    /**
     * Gathers the eligible entries, then picks one uniformly at random: with three eligible
     * entries, nextInt(3) yields index 0, 1 or 2. Keys missing from an entry become empty strings,
     * and null is returned when nothing is eligible.
     */
    private SelfAdInfo fetchAdInfo(Context context, String json) {
        final List<SelfAdInfo> adInfoList = new ArrayList<>();
        try {
            final JSONArray adArrayJson = new JSONArray(json);
            for (int i = 0; i < adArrayJson.length(); i++) {
                JSONObject jsonObject = adArrayJson.getJSONObject(i);
                final String packageName = jsonObject.optString("package", "");
                if (AppUtils.getInstance().checkInstall(context, packageName)
                        || Preferences.hasClick(context, packageName, 1)) {
                    continue;
                }
                final SelfAdInfo selfAdInfo = new SelfAdInfo();
                selfAdInfo.mApplicationId = packageName;
                selfAdInfo.mMarketUrl = jsonObject.optString("market_url", "");
                selfAdInfo.mAppName = jsonObject.optString("app_name", "");
                selfAdInfo.mDescription = jsonObject.optString("app_des", "");
                selfAdInfo.mIconImageUrl = jsonObject.optString("app_icon", "");
                selfAdInfo.mCallToAction = jsonObject.optString("action", "");
                selfAdInfo.mMainImageUrl = jsonObject.optString("app_cover", "");
                adInfoList.add(selfAdInfo);
            }
        } catch (JSONException e) {
            // A non-object element stops the loop here, but entries added before it stay eligible;
            // text that is not a JSON array leaves the list empty, so null is returned.
            e.printStackTrace();
        }
        if (adInfoList.size() > 0) {
            return adInfoList.get(new Random().nextInt(adInfoList.size()));
        }
        return null;
    }

    public void load(Context context, ViewGroup viewGroup) {
        // Passes a null drawable, so the inflated view keeps the background from its layout.
        load(context, viewGroup, null);
    }

    /**
     * Returns without touching the container when it is null, the JSON is empty or no entry is
     * eligible.
     */
    public void load(Context context, ViewGroup viewGroup, Drawable adviewDrawable) {
        if (viewGroup == null) {
            return;
        }
        if (TextUtils.isEmpty(mJson)) {
            return;
        }
        try {
            SelfAdInfo selfAdInfo = fetchAdInfo(context, mJson);
            if (selfAdInfo == null) {
                return;
            }
            // Inflated without a parent, so the container's default layout params apply when the
            // view is added below.
            final View view = LayoutInflater.from(context).inflate(mViewBinder.layoutId, null);
            final ImageView iconImageView = (ImageView) view.findViewById(mViewBinder.iconImageId);
            final TextView titleTextView = (TextView) view.findViewById(mViewBinder.titleId);
            final TextView textTextView = (TextView) view.findViewById(mViewBinder.textId);
            final TextView callToActionView = (TextView) view.findViewById(mViewBinder.callToActionId);

            if (adviewDrawable != null) {
                view.setBackground(adviewDrawable);
            }

            // An empty title or description hides its view, while the call-to-action text is set
            // even when it is empty.
            if (!"".equals(selfAdInfo.mAppName)) {
                NativeRendererHelper.addTextView(titleTextView, selfAdInfo.mAppName);
            } else {
                titleTextView.setVisibility(View.GONE);
            }
            if (!"".equals(selfAdInfo.mDescription)) {
                NativeRendererHelper.addTextView(textTextView, selfAdInfo.mDescription);
            } else {
                textTextView.setVisibility(View.GONE);
            }
            NativeRendererHelper.addTextView(callToActionView, selfAdInfo.mCallToAction);
            // Glide is given the application context, so the icon request follows the
            // application's lifecycle rather than an activity's.
            BaseRequestOptions<?> request = Glide.with(context.getApplicationContext()).load(selfAdInfo.mIconImageUrl);
            Objects.requireNonNull(request);
            ((RequestBuilder<?>) request.centerCrop()).into(iconImageView);
            // The listener captures this selfAdInfo; addClickCache receives the same package and
            // the same 1 that fetchAdInfo passes to hasClick.
            view.setOnClickListener(v -> {
                Utils.gotoAppInPlayStore(context, selfAdInfo.mMarketUrl);
                Preferences.addClickCache(context, selfAdInfo.mApplicationId, 1);
            });
            // Old children are removed only after the new view is fully built, so a failure in any
            // step above leaves the previous content in place.
            Views.removeAllViews(viewGroup);
            viewGroup.addView(view);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}

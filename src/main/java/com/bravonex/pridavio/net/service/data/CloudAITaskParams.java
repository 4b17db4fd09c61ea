/*
 * A request body whose fields are written under their SerializedName keys, on top of the fields
 * BaseBodyParam adds. Callers set the resource fields (MD5, URL, size, bucket), the model,
 * resolution and vipType, and may attach an ExpandData. They then call getSortJson(ctx,
 * requestToken), which runs the inherited init and returns the inherited no-argument JSON form.
 */
package com.bravonex.pridavio.net.service.data;

import android.content.Context;

import androidx.annotation.Keep;

import com.android.auth.BaseBodyParam;
import com.google.gson.annotations.SerializedName;

/**
 * Body of the cloud AI task calls (create, query, cancel): the common auth fields of
 * BaseBodyParam plus the resource and task fields.
 */
@Keep
public class CloudAITaskParams extends BaseBodyParam {
    @SerializedName("resMd5")
    private String resMd5;
    @SerializedName("resUrl")
    private String resUrl;
    /**
     * resSize is a String rather than a number, so the caller formats the size and it is written
     * as text.
     */
    @SerializedName("resSize")
    private String resSize;
    @SerializedName("bucket")
    private String bucket;
    @SerializedName("modelType")
    private String modelType;
    @SerializedName("resolution")
    private String resolution;
    /**
     * Unlike the String fields, vipType cannot be null: it reads 0 until setVipType is called.
     */
    @SerializedName("vipType")
    private int vipType;
    /**
     * expand stays null unless setExpand is called, so a task without expand or mask data carries
     * none.
     */
    @SerializedName("expand")
    private ExpandData expand;

    /**
     * The key-sorted JSON of the params after the common fields are filled from ctx.
     */
    public String getSortJson(Context ctx, boolean requestToken) {
        // The order matters: init runs on this object before the JSON is produced, so whatever it
        // changes is part of the returned string.
        init(ctx, requestToken);
        return getSortJson();
    }

    public String getResMd5() {
        return resMd5;
    }

    public void setResMd5(String resMd5) {
        this.resMd5 = resMd5;
    }

    public String getResUrl() {
        return resUrl;
    }

    public void setResUrl(String resUrl) {
        this.resUrl = resUrl;
    }

    public String getResSize() {
        return resSize;
    }

    public void setResSize(String resSize) {
        this.resSize = resSize;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public int getVipType() {
        return vipType;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    public ExpandData getExpand() {
        return expand;
    }

    public void setExpand(ExpandData expand) {
        this.expand = expand;
    }

    /**
     * Expand and mask data of a task: fixedsize for the expand modes, maskUrl for ai_remove.
     */
    @Keep
    public static class ExpandData {
        /**
         * A primitive boolean, so it reads false until set.
         */
        @SerializedName("fixedsize")
        private boolean fixedsize;
        @SerializedName("maskUrl")
        private String maskUrl;

        public boolean getFixedsize() {
            return fixedsize;
        }

        public void setFixedsize(boolean fixedsize) {
            this.fixedsize = fixedsize;
        }

        public String getMaskUrl() {
            return maskUrl;
        }

        public void setMaskUrl(String maskUrl) {
            this.maskUrl = maskUrl;
        }
    }
}

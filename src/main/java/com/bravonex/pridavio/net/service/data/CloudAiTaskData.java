package com.bravonex.pridavio.net.service.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * State of one cloud AI task: taskStatus is NEW, QUEUE, CALU, SUCCESS, FAILURE or CANCEL, and
 * resultUrl names the result once it is SUCCESS.
 */
@Keep
public class CloudAiTaskData {
    @SerializedName("resMd5")
    private String resMd5;
    @SerializedName("resUrl")
    private String resUrl;
    @SerializedName("resultUrl")
    private String resultUrl;
    @SerializedName("resultMd5")
    private String resultMd5;
    @SerializedName("taskStatus")
    private String taskStatus;
    @SerializedName("caluInterval")
    private int caluInterval;
    @SerializedName("waitingInterval")
    private int waitingInterval;
    /** The result image URLs of an AI-generation task (the cloud response's image_url, one or several). */
    private java.util.ArrayList<String> imageList;

    public java.util.ArrayList<String> getImageList() {
        return imageList;
    }

    public void setImageList(java.util.ArrayList<String> imageList) {
        this.imageList = imageList;
    }

    public String getResMd5() {
        return resMd5;
    }

    public String getResUrl() {
        return resUrl;
    }

    /** The result URL; for an AI-generation answer (no resultUrl) its first image_url. */
    public String getResultUrl() {
        return resultUrl == null && imageList != null && !imageList.isEmpty() ? imageList.get(0) : resultUrl;
    }

    public String getResultMd5() {
        return resultMd5;
    }

    /** Marks the task done: the status CloudAiTaskCallback2 reads as success ("SUCCESS"). */
    public void setSuccess() {
        this.taskStatus = "SUCCESS";
    }

    /** The status; an AI-generation answer (no status) that came with its images is done: "SUCCESS". */
    public String getTaskStatus() {
        return taskStatus == null && imageList != null && !imageList.isEmpty() ? "SUCCESS" : taskStatus;
    }

    public int getCaluInterval() {
        return caluInterval;
    }

    public int getWaitingInterval() {
        return waitingInterval;
    }

    @Override
    public String toString() {
        return "CloudAiTaskData{resMd5='" + resMd5 + "', resultUrl='" + resultUrl + "', taskStatus='" + taskStatus + "'}";
    }
}

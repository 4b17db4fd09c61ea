/*
 * Gson fills this generic envelope by reflection from the JSON keys code, message and data,
 * parsing data as T.
 */
package com.bravonex.pridavio.net.service.data;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the cloud AI task calls: code 0 is fine, data holds the call's result.
 */
@Keep
public class BaseResponse<T> {
    @SerializedName("code")
    private int code;
    /**
     * There is no setter, so message stays null on a response built in code rather than parsed.
     */
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "BaseResponse{code=" + code + ", message='" + message + "', data=" + data + "}";
    }
}

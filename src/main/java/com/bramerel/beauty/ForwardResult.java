/*
 * Holds what a native forward call returns: an int result code and a float output value. The
 * one-argument constructor leaves outWeight at 0.0f.
 */
package com.bramerel.beauty;

/**
 * 模型处理结果对象
 */

public class ForwardResult {

    /**
     * 模型处理结果码
     */
    public int resultCode;

    /**
     * 模型处理结果内容
     */
    public float outWeight;

    public ForwardResult(int resultCode, float outWeight) {
        this.resultCode = resultCode;
        this.outWeight = outWeight;
    }

    public ForwardResult(int resultCode) {
        this.resultCode = resultCode;
    }

}

/*
 * Holds a label and amount that never change after construction; success is the only factory, and
 * a label coins with amount 10 prints as Reward{label=coins, amount=10}.
 */
package com.pridavio.mobileads.data;

/**
 * The reward a user earned by watching a rewarded ad.
 */
public class Reward {
    private final String mLabel;
    private final int mAmount;

    private Reward(String label, int amount) {
        mLabel = label;
        mAmount = amount;
    }

    public static Reward success(String label, int amount) {
        return new Reward(label, amount);
    }

    public String getLabel() {
        return mLabel;
    }

    public int getAmount() {
        return mAmount;
    }

    @Override
    public String toString() {
        return "Reward{label=" + mLabel + ", amount=" + mAmount + "}";
    }
}

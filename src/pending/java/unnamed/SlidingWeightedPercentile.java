/*
 * Keeps a sliding window of weighted samples whose total weight is capped at maxWeight, and
 * returns their weighted median. Adding a sample trims weight from the oldest samples first.
 * sortOrder records whether the list is in index order (1), in value order (0) or in neither yet
 * (-1), so the list is sorted only when the other order is needed. Up to five removed Sample
 * objects are kept and reused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public final class SlidingWeightedPercentile {
    public static final SortComparator2 valueComparator = new SortComparator2(29);
    public static final IndexComparator indexComparator = new IndexComparator(1);

    public final Sample[] recycledSamples;
    public final ArrayList<Sample> samples;
    public final int maxWeight;

    public int totalWeight;
    public int sortOrder;
    public int recycledCount;

    public int nextSampleIndex;

    public SlidingWeightedPercentile(int maxWeight) {
        this.maxWeight = maxWeight;
        this.recycledSamples = new Sample[5];
        this.samples = new ArrayList<>();
        this.sortOrder = -1;
    }

    public final void addSample(float value, int weight) {
        Sample newSample;
        int newCount;

        // Trimming takes position 0 as the oldest, so the list is put into indexComparator order
        // first.
        if (this.sortOrder != 1) {
            Collections.sort(this.samples, indexComparator);
            this.sortOrder = 1;
        }

        if (this.recycledCount > 0) {
            Sample[] samples = this.recycledSamples;
            newCount = this.recycledCount - 1;
            this.recycledCount = newCount;
            newSample = samples[newCount];
        } else {
            newSample = new Sample();
        }

        newSample.index = this.nextSampleIndex++;
        newSample.weight = weight;
        newSample.value = value;
        this.samples.add(newSample);
        this.totalWeight += weight;

        // The excess is taken from the oldest samples. A sample whose weight fits within the
        // excess is removed, and a larger one is cut down. For example, with maxWeight 10, adding
        // weights 6 and then 6 gives 12, and the first sample drops to 4, leaving a total of 10.
        while (this.totalWeight > this.maxWeight) {
            newCount = this.totalWeight - this.maxWeight;
            Sample oldSample = this.samples.get(0);

            if (oldSample.weight <= newCount) {
                this.totalWeight -= oldSample.weight;
                this.samples.remove(0);

                if (this.recycledCount < 5) {
                    this.recycledSamples[this.recycledCount++] = oldSample;
                }
            } else {
                oldSample.weight -= newCount;
                this.totalWeight -= newCount;
            }
        }

    }

    public final float getPercentile() {
        int i;
        if (this.sortOrder != 0) {
            Collections.sort(this.samples, valueComparator);
            this.sortOrder = 0;
        }

        // Walks the samples in valueComparator order and returns the value at which the running
        // weight first reaches half the total. An empty list yields NaN.
        float desiredWeight = 0.5F * (float) this.totalWeight;
        i = 0;

        for (int accumulatedWeight = 0; i < this.samples.size(); ++i) {
            Sample currentSample = this.samples.get(i);
            accumulatedWeight += currentSample.weight;

            if ((float) accumulatedWeight >= desiredWeight) {
                return currentSample.value;
            }
        }

        return this.samples.isEmpty() ? Float.NaN : ((Sample) ArrayHelper.getFromEnd(1, this.samples)).value;
    }
}

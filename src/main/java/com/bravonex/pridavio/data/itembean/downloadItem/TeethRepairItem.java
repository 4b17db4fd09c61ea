package com.bravonex.pridavio.data.itembean.downloadItem;

/**
 * The teeth-tidy model (ModelUtils.teethRepairModel checks it): one .model file saved under the
 * model directory, fetched and stored as AiBeautySkinV2ModeItem's is.
 */
public class TeethRepairItem extends AiBeautySkinV2ModeItem {

    public TeethRepairItem() {
        super();
        mUrl = "teethRepair.model";
    }
}

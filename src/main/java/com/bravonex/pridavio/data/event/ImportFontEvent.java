package com.bravonex.pridavio.data.event;

import java.util.List;

/**
 * Posted when fonts were imported; carries their paths and where the import was started.
 */
public class ImportFontEvent {

    public List<String> mFonts;
    public int mImportFrom;

    public ImportFontEvent(List<String> fonts, int importFrom) {
        this.mFonts = fonts;
        this.mImportFrom = importFrom;
    }
}

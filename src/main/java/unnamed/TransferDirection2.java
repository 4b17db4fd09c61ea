package unnamed;

/**
 * Two constants for a transfer's direction: Upload or Download.
 */
public enum TransferDirection2
    {
        Upload,
        Download
    }

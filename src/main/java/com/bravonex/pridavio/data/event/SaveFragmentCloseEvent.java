package com.bravonex.pridavio.data.event;

/**
 * Carries no data; the type alone is the signal.
 */
public class SaveFragmentCloseEvent {
}

/*
 * Declares RefreshHomeMenuEvent, a class with no fields or members, so instances carry only their
 * type.
 */
package com.bravonex.pridavio.data.event

class RefreshHomeMenuEvent

/*
 * Single-method interface taking an event name, result code, throwable, byte payload and header
 * map.
 */
package unnamed;

import java.util.Map;

public interface EventLogger {
	void log(String eventName, int resultCode, Throwable throwable, byte[] extras, Map headers);
}

/*
 * Subclass of org.json JSONObject that declares no members of its own.
 */
package unnamed;

import org.json.JSONObject;

public final class JsonObjectWrapper extends JSONObject {
}

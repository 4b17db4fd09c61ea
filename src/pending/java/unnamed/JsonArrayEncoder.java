/*
 * Walks a JSON array element by element. nextElementIndex hands out indexes from 0 up to size - 1
 * and then -1. Element names are the decimal index, and getElementByKey parses that name back to
 * fetch the element.
 */
package unnamed;

public final class JsonArrayEncoder extends AbstractEncoder {
    public final JsonArray array;
    public final int size;
    public int index = -1;

    public JsonArrayEncoder(JsonAdapter jsonAdapter, JsonArray jsonArray) {
        super(jsonAdapter, null);
        this.array = jsonArray;
        // The size is taken once, when the encoder is built.
        this.size = jsonArray.elements.size();
    }

    @Override
    public final String getElementName(ItemStore itemStore, int i) {
        // getClass throws a NullPointerException if itemStore is null.
        itemStore.getClass();
        return String.valueOf(i);
    }

    @Override
    public final JsonElement getCurrentValue() {
        return this.array;
    }

    @Override
    public final JsonElement getElementByKey(String key) {
        return (JsonElement) this.array.elements.get(Integer.parseInt(key));
    }

    @Override
    public final int nextElementIndex(ItemStore itemStore) {
        itemStore.getClass();
        int current = this.index;
        // With three elements, calls return 0, 1 and 2, then -1 on every later call.
        if (current >= this.size - 1) {
            return -1;
        }
        int next = current + 1;
        this.index = next;
        return next;
    }
}

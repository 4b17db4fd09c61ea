/*
 * Entry node that sits in two structures at once: a tree through parent, left and right with a
 * stored height, and a circular doubly linked ring through prev and next. The int constructor
 * makes a ring header that points to itself, and the other two constructors splice a new height-1
 * node between two neighbours. nodeType picks the behaviour: type 0 stores any value, while any
 * other type refuses null in setValue. Equality and hashing follow the Map.Entry rules on key and
 * value, so a node can compare equal to other kinds of entry.
 */
package unnamed;

import java.util.Map;

public final class AvlTreeNode implements Map.Entry {
    public final int nodeType;
    public Map.Entry parent;
    public Map.Entry left;
    public Map.Entry right;
    public Map.Entry prev;
    public Map.Entry next;
    public final Object key;
    public int height;
    public Object value;

    /**
     * Builds the ring header: with no key and prev and next set to itself, the ring starts empty,
     * and height keeps its default of 0.
     */
    public AvlTreeNode(int i) {
        this.nodeType = i;
        this.key = null;
        this.next = this;
        this.prev = this;
    }

    /**
     * Links this node in between prev and next by updating both neighbours, so both must be
     * non-null and adjacent in the ring; a new leaf starts at height 1.
     */
    public AvlTreeNode(AvlTreeNode parent, Object key, AvlTreeNode prev, AvlTreeNode next) {
        this.nodeType = 0;

        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.prev = prev;
        this.next = next;
        next.prev = this;
        prev.next = this;
    }

    /**
     * Same splice as the four-argument constructor, but with nodeType 1, which makes setValue
     * reject null.
     */
    public AvlTreeNode(AvlTreeNode parent, Object key, AvlTreeNode prev, AvlTreeNode next, byte variant) {
        this.nodeType = 1;
        this.parent = parent;
        this.key = key;
        this.height = 1;
        this.prev = prev;
        this.next = next;
        next.prev = this;
        prev.next = this;
    }

    @Override // java.util.Map.Entry
    public Object getKey() {
        switch (this.nodeType) {
            case 0:
                return this.key;
            default:
                return this.key;
        }
    }

    @Override // java.util.Map.Entry
    public Object getValue() {
        switch (this.nodeType) {
            case 0:
                return this.value;
            default:
                return this.value;
        }
    }

    @Override // java.util.Map.Entry
    public Object setValue(Object newValue) {
        switch (this.nodeType) {
            case 0:
                Object value1 = this.value;
                this.value = newValue;
                return value1;
            default:
                Object oldValue;
                if (newValue != null) {
                    oldValue = this.value;
                    this.value = newValue;
                } else {
                    Preconditions3.fail("value == null");
                    oldValue = null;
                }
                return oldValue;
        }
    }

    public boolean equals(Object other) {
        boolean z = true;
        switch (this.nodeType) {
            case 0:
                if (other instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) other;
                    // A null key matches only a null key; the value is then compared the same way.
                    if (this.key == null ? entry.getKey() != null : !this.key.equals(entry.getKey())) {
                        return false;
                    }
                    if (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue())) {
                        return z;
                    }
                }
                z = false;
                return z;
            default:
                if (other instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) other;
                    if (this.key == null ? entry.getKey() != null : !this.key.equals(entry.getKey())) {
                        return false;
                    }
                    if (this.value == null ? entry.getValue() == null : this.value.equals(entry.getValue())) {
                        return z;
                    }
                }
                z = false;
                return z;
        }
    }

    public int hashCode() {
        switch (this.nodeType) {
            case 0:
                // Key hash XOR value hash, with null counting as 0: key hash 6 and value hash 3
                // give 5.
                int iHashCode = this.key == null ? 0 : this.key.hashCode();
                return iHashCode ^ (this.value != null ? this.value.hashCode() : 0);
            default:
                int iHashCode2 = this.key == null ? 0 : this.key.hashCode();
                return iHashCode2 ^ (this.value != null ? this.value.hashCode() : 0);
        }
    }

    public String toString() {
        switch (this.nodeType) {
            case 0:
                return this.key + "=" + this.value;
            default:
                return String.valueOf(this.key) + "=" + String.valueOf(this.value);
        }
    }


}

// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads, not served): the SDK's bundled
// toString helper (shrunk name): a class name and a chain of values, printed as "Name{v1, v2}".
package com.google.android.gms.internal.ads;

import unnamed.ValueNode;

public class zzgug {
    public final String name;
    public final ValueNode head = new ValueNode(0);
    public ValueNode c = head;

    public zzgug(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder(name).append('{');
        String separator = "";
        for (ValueNode node = head.next; node != null; node = node.next) {
            text.append(separator).append(node.value);
            separator = ", ";
        }
        return text.append('}').toString();
    }
}

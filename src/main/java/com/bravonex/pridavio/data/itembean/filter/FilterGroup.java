/*
 * One group of filter items inside a FilterCollage tab's group list.
 */
package com.bravonex.pridavio.data.itembean.filter;

import com.bravonex.pridavio.data.itembean.base.BaseGroupElement;

import java.util.List;

public class FilterGroup extends BaseGroupElement {
    public List<FilterRvItem> mItems;
}

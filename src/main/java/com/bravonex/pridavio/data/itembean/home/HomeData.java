package com.bravonex.pridavio.data.itembean.home;

import java.io.Serializable;
import java.util.List;

/**
 * The home menu as stored in JSON: its groups in order.
 */
public class HomeData implements Serializable {
    public List<HomeMenuGroup> mGroups;
}

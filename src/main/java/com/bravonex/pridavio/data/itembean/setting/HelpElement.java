package com.bravonex.pridavio.data.itembean.setting;

import java.io.Serializable;
import java.util.List;

/**
 * One question of the help page and the guide steps that answer it.
 */
public class HelpElement implements Serializable {
    public String title;
    public List<HelpItem> guides;
}

package com.bravonex.pridavio.data.itembean.setting;

/**
 * One row of the debug settings: a preference key and the value shown for it.
 */
public class TestItemBean {
    private final String key;
    private String content;

    public TestItemBean(String key, String content) {
        this.key = key;
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}

package com.talrinex.data.model;

import java.util.List;

/**
 * The two recommendation sections of the first home tab.
 */
public class HomeRecommendProduct {
    private SectionBean tj;
    private SectionBean th;

    public SectionBean getTj() {
        return tj;
    }

    public SectionBean getTh() {
        return th;
    }

    /**
     * A titled section; type is the title shown above its items.
     */
    public static class SectionBean {
        private String type;
        private List<TjBean> item;

        public String getType() {
            return type;
        }

        public List<TjBean> getItem() {
            return item;
        }
    }
}

/*
 * Public fields mirror the JSON nesting directly: data, then data.areas.
 */
package com.talteto.cloudfactory.bean;

import java.util.List;

/**
 * The region tree of assets/city.json: {"data":{"areas":[province, ...]}}.
 */
public class CityPickerBean {

    public DataBean data;

    public static class DataBean {
        public List<AreasBean> areas;
    }
}

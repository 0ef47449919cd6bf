package com.pritavio.nhshop.ui.order.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The express company's tracking of a parcel; detail.message is "ok" when found.
 */
public class ShippingDto implements Serializable {
    public DetailBean detail;

    public static class DetailBean implements Serializable {
        public String message;
        public List<DataBean> data;
    }

    public static class DataBean implements Serializable {
        public String time;
        public String context;
    }
}

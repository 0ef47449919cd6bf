/*
 * Holds a named group of brands, where each child carries a logo, name, id and two integer ranking
 * fields.
 */
package com.pritavio.nhshop.ui.category.dto;

import java.util.List;

public class BrandDto {
    public String name;
    public List<ChildBean> child;

    public static class ChildBean {

        public String brandLogo;
        public String brandName;
        public String brandId;

        public int brandRecommend;
        public int brandSort;
    }
}

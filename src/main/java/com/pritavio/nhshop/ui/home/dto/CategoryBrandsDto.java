/*
 * Holds the id and display name of one brand in its nested bean, read only through getters.
 */
package com.pritavio.nhshop.ui.home.dto;

/**
 * Brands to filter a search by.
 */
public class CategoryBrandsDto {
    public static class BrandsListBean {
        private String brandId;
        private String brandName;

        public String getBrandId() {
            return brandId;
        }

        public String getBrandName() {
            return brandName;
        }
    }
}

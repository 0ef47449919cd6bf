package com.pritavio.nhshop.ui.home.dto;

import java.util.List;

/**
 * Brands to filter a search by.
 */
public class CategoryBrandsDto {
    private List<BrandsListBean> brandsList;

    public List<BrandsListBean> getBrandsList() {
        return brandsList;
    }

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

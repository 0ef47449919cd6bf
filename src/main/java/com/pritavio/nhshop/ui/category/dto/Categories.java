/*
 * Describes one category node with its ids, name and icon, a selection flag that starts false, and
 * a nested list of child categories.
 */
package com.pritavio.nhshop.ui.category.dto;

import java.util.ArrayList;
import java.util.List;

/***
 * 分类实体
 */
public class Categories {

    public String categoryId;
    public String categoryName;
    public String gcMark;
    public String cateLogo;  //分类图标
    //是不是选中  默认是 false
    public Boolean isSelect = false;

    public List<Categories> childCategories = new ArrayList<>();
}

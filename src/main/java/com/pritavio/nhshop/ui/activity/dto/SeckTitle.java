/*
 * Holds the data for one tab, which SeckTitleAdapter shows. isSelect starts false and the other
 * fields start null.
 */
package com.pritavio.nhshop.ui.activity.dto;

import java.util.List;

public class SeckTitle {

    public Boolean isSelect = false;
    public List<String> activityIds;
    public String startTime;
    public Integer status;
    public String title;
}

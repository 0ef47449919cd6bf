/*
 * Holds one activity group: its id, name, subtitle, sort order, type and the goods entries listed
 * under it.
 */
package com.pritavio.nhshop.ui.home.dto;

import java.util.List;

public class ActivityGroupResult {

    public String activityId;
    public String activityName;
    public String activitySub;
    public int sort;
    public Integer activityType;
    public List<ActivityGoodsResultsBean> activityGoodsResults;
}

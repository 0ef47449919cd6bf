/*
 * Holds one advertisement record: resource and link URLs, title, date range, ids, sort and type;
 * the Object-typed fields accept whatever value type is supplied.
 */
package com.pritavio.nhshop.ui.home.dto;

public class AdvertDto {
    public String resUrl;
    public String advTitle;
    public String advUrl;
    public String startDate;
    public String endDate;
    public long id;
    public long apId;
    public String apName;
    public int sort;
    public int type;
    public int continuedTimes;
    public Object resUrlType;
    public Object advShow;
    public Object clickNum;
    public Object isAllow;
    public Object stayTime;
}

/*
 * Holds one store's location record: id, coordinates, distance, name, image, address, banner,
 * evaluation text, phone and creation time.
 */
package com.pritavio.nhshop.ui.home.dto;

public class LocationDto {

    public String storeId;
    public Double storeLat;
    public Double storelng;
    public Double distance;
    public String storeName;
    public String storeImage;
    public String storeAddress;
    public String banner;
    public String evaluate;
    public String phone;
    public String createTime;
}

/*
 * Groups footprint items under one day; the list starts empty and unchecked.
 */
package com.pritavio.nhshop.ui.user.dto;

import java.util.ArrayList;
import java.util.List;

public class FootprintsDto {
    public Boolean isChecked = false;
    public String day;
    public List<FootListBean>footList = new ArrayList<>();
}

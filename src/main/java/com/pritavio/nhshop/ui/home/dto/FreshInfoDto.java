/*
 * Serializable record for one fresh item with id, address, registration date, weight, names, batch
 * and image; isSelect starts false, not null.
 */
package com.pritavio.nhshop.ui.home.dto;

import java.io.Serializable;

public class FreshInfoDto implements Serializable {

    public Long id;
    public String currentAddress;
    public String registerDate;
    public String weight;
    public String fishName;
    public String batch;
    public String lauraceae;
    public String imageUrl;
    public Boolean isSelect = false;
}

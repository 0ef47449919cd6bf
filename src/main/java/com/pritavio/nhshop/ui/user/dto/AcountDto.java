/*
 * Plain data holder for one account entry; isCurrent starts false.
 */
package com.pritavio.nhshop.ui.user.dto;

public class AcountDto {
    public Boolean isCurrent = false;
    public String email;
    public String phone;
    public String image;
    public String password;
    public Long lastTime;
}

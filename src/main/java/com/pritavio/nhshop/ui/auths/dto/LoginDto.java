package com.pritavio.nhshop.ui.auths.dto;

/**
 * The logged-in account as the server answers it; kept in Hawk under "login_account".
 */
public class LoginDto {
    public String sessionId;
    public String userIds;
    public String mobile;
    public String email;
    public String hxId;
}

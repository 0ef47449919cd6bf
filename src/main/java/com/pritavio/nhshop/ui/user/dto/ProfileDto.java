package com.pritavio.nhshop.ui.user.dto;

/**
 * 用户详情数据模型
 */
public class ProfileDto {
    public String sign;//签名
    public String avatar;//头像
    public String birthday;//生日
    public String nickName;//昵称
    public String truename;//姓名
    public String trueId;
    /**
     * sex and isTrue are primitives, so missing values default to 0 and false.
     */
    public int sex;//性别
    public boolean isTrue;//是否已认证
}

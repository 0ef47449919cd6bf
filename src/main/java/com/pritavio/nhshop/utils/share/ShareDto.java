/*
 * One share option pairing an int icon, a display name and its share type.
 */
package com.pritavio.nhshop.utils.share;

public class ShareDto {
    public int icon;
    public String name;
    public ShareType shareType;
    public ShareDto(int icon,String name,ShareType shareType){
        this.icon = icon;
        this.name = name;
        this.shareType = shareType;
    }
}

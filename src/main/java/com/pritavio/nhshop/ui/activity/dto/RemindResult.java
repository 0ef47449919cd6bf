/*
 * Holds a remind id and an Integer result code, and either may be null.
 */
package com.pritavio.nhshop.ui.activity.dto;

public class RemindResult {

    public String remindMsgId;
    public Integer result;
}

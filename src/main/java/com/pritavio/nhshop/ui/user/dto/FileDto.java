package com.pritavio.nhshop.ui.user.dto;

/**
 * An uploaded file: result is its URL.
 */
public class FileDto {
    private String result;

    public String getResult() {
        return result;
    }
}

/*
 * Holds one seckill reminder: id, countdown times value and screenings text.
 */
package com.pritavio.nhshop.ui.home.dto;

public class SeckillActivityRemindResult {

    public Long id;
    public Long countDownTimes;
    public String seckillScreenings;
}

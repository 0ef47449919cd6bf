package com.pritavio.nhshop.ui.order.dto;

/**
 * A published evaluation of one goods line.
 */
public class EvaluationDto {
    public String goodsName;
    public String goodsImage;
    public String specInfo;
    public Integer scores;
    public String content;
    /** Picture URLs joined with ",". */
    public String gevalImage;
    public String createTime;
    public String reply;
}

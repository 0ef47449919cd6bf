/*
 * Carries one review record tied to an order: goods, store and logistics scores, text, image,
 * reply, state, type, reviewer details and creation time.
 */
package com.pritavio.nhshop.ui.category.dto;

public class GoodsEvaluateDto {

    public String id;
    public String orderId;
    public Integer goodsScores;
    public Integer storeScores;
    public Integer logisticsScores;
    public String content;
    public String gevalImage;
    public String reply;
    public int gevalState;
    public Integer gevalType;
    public String memberId;
    public String memberName;
    public String memberAvatar;
    public String createTime;

}

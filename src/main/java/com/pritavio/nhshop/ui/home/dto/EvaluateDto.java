/*
 * Carries one goods evaluation as a Parcelable so it can be passed between Android components. It
 * holds the reviewer's id, name and avatar, the comment with its type and time, a score, and the
 * goods' id, name and image, all reached through getters and setters. writeToParcel and the Parcel
 * constructor must handle the same fields in the same order. CREATOR connects that constructor to
 * the platform's unmarshalling.
 */
package com.pritavio.nhshop.ui.home.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class EvaluateDto implements Parcelable {

    private String comment;
    private String commentType;
    private String evalGoodsId;
    private String evaluateTime;
    private String gevalFrommemberAvatar;
    private String gevalFrommemberid;
    private String gevalFrommembername;
    private int gevalScore;
    private String goodsImage;
    private String goodsName;

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getEvalGoodsId() {
        return evalGoodsId;
    }

    public void setEvalGoodsId(String evalGoodsId) {
        this.evalGoodsId = evalGoodsId;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    public String getGevalFrommemberAvatar() {
        return gevalFrommemberAvatar;
    }

    public void setGevalFrommemberAvatar(String gevalFrommemberAvatar) {
        this.gevalFrommemberAvatar = gevalFrommemberAvatar;
    }

    public String getGevalFrommemberid() {
        return gevalFrommemberid;
    }

    public void setGevalFrommemberid(String gevalFrommemberid) {
        this.gevalFrommemberid = gevalFrommemberid;
    }

    public String getGevalFrommembername() {
        return gevalFrommembername;
    }

    public void setGevalFrommembername(String gevalFrommembername) {
        this.gevalFrommembername = gevalFrommembername;
    }

    public int getGevalScore() {
        return gevalScore;
    }

    public void setGevalScore(int gevalScore) {
        this.gevalScore = gevalScore;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.comment);
        dest.writeString(this.commentType);
        dest.writeString(this.evalGoodsId);
        dest.writeString(this.evaluateTime);
        dest.writeString(this.gevalFrommemberAvatar);
        dest.writeString(this.gevalFrommemberid);
        dest.writeString(this.gevalFrommembername);
        dest.writeInt(this.gevalScore);
        dest.writeString(this.goodsImage);
        dest.writeString(this.goodsName);
    }

    /**
     * No-argument constructor for building an instance field by field with the setters.
     */
    public EvaluateDto() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; adding or moving a field in one
     * method without the other shifts every later value.
     */
    protected EvaluateDto(Parcel in) {
        this.comment = in.readString();
        this.commentType = in.readString();
        this.evalGoodsId = in.readString();
        this.evaluateTime = in.readString();
        this.gevalFrommemberAvatar = in.readString();
        this.gevalFrommemberid = in.readString();
        this.gevalFrommembername = in.readString();
        this.gevalScore = in.readInt();
        this.goodsImage = in.readString();
        this.goodsName = in.readString();
    }

    /**
     * Lets the platform rebuild single EvaluateDto instances and arrays of them from a Parcel,
     * such as one read back from an Intent extra.
     */
    public static final Creator<EvaluateDto> CREATOR = new Creator<EvaluateDto>() {
        @Override
        public EvaluateDto createFromParcel(Parcel source) {
            return new EvaluateDto(source);
        }

        @Override
        public EvaluateDto[] newArray(int size) {
            return new EvaluateDto[size];
        }
    };
}

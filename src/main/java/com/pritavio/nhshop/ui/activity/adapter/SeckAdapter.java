/*
 * Fills rows of a seckill goods list: the picture, the name, a remaining-stock bar, the sold
 * count, the activity and store prices, and one action button. build picks the button's look and
 * text from activityStatus, where 20 gets the running-sale layout. For other statuses it also uses
 * whether a remindMsgId is set. build also writes remindMsgStatus back into the item, and the
 * click listener reads it later to choose which callback to call. Clicks do nothing until
 * setCallBack supplies an AlarmAdapter.CallBack.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.dto.SeckillGoodsResult;
import com.pritavio.nhshop.widget.RCProgressBar;

import java.util.List;

public class SeckAdapter extends RecyclerAdapter<SeckillGoodsResult> {
    /**
     * Stays null until setCallBack is called; the click listener checks for null before using it.
     */
    private AlarmAdapter.CallBack callBack;

    public SeckAdapter(List<SeckillGoodsResult> data) {
        // Every row is inflated from item_remind_goods.
        super(data, R.layout.item_remind_goods);
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }


    public void setCallBack(AlarmAdapter.CallBack callBack) {
        this.callBack = callBack;
    }

    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {

        @BindView(R.id.iv_picture)
        ImageView ivPicture;
        @BindView(R.id.is_finish)
        ImageView isFinish;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.progressbar)
        RCProgressBar progressbar;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_price_market)
        TextView tvPriceMarket;
        @BindView(R.id.btn_grab)
        Button btnGrab;

        public ViewHolder(View item) {
            super(item);
        }

        @Override
        public void build(SeckillGoodsResult object, int position) {
            // Strike-through is added to the paint's flags, anti-aliasing kept.
            tvPriceMarket.getPaint().setFlags(tvPriceMarket.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            GlideUtil.loadPicture(object.goodsImage, ivPicture);
            // Rows are reused, so the finished mark is hidden first and shown again only when a
            // running sale has no stock left.
            isFinish.setVisibility(View.GONE);
            tvName.setText(object.goodsName);
            if (object.stockNumber != null && object.stockNumber != 0) {
                // Progress is the share of the stock still left, against the max of 1 set below;
                // e.g. stock 30 and sold 10 give 0.67. Null or zero stock shows 0 and skips the
                // division.
                float progress = (object.stockNumber - object.saleNum) * 1.0f / object.stockNumber;
                progressbar.setProgress(progress);
            } else {
                progressbar.setProgress(0);
            }
            progressbar.setMax(1.0f);

            // Default sold-count text; both branches below replace it with their own text.
            tvSurplus.setText(String.format(mContext.getString(R.string.has_num_seck), "" + object.saleNum));
            tvPrice.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.activityPrice)));
            tvPriceMarket.setText(mContext.getString(R.string.money_format, StringUtil.to2Decimal(object.storePrice)));


            // A running sale always shows the fixed grab text. Its button style depends only on
            // how much stock is left.
            if (object.activityStatus == 20) {
                btnGrab.setBackgroundResource(R.drawable.shape_select_money);
                btnGrab.setText("马上抢");
                // Zero left (or no stock number) switches the button to the greyed style and shows
                // the finished mark.
                int left = object.stockNumber == null ? 0 : object.stockNumber - object.saleNum;
                // For example, stock 30 and sold 30 give left 0, which takes the greyed branch;
                // sold 29 gives 1 and keeps the active style.
                tvSurplus.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                tvSurplus.setText(String.format(mContext.getString(R.string.has_num_seck), "" + object.saleNum));
                progressbar.setVisibility(View.VISIBLE);
                if (left != 0) {
                    btnGrab.setBackgroundResource(R.drawable.shape_select_money);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));
                } else {
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.main_color_99));
                    isFinish.setVisibility(View.VISIBLE);
                }
            } else {
                // Other statuses show the start time cut from a full date-time to hours and
                // minutes, followed by the stock count, and hide the progress bar.
                String startTime = DateUtil.parseToString(object.activityGoodsTime, "yyyy-MM-dd HH:mm:ss", "HH:mm");
                tvSurplus.setText(String.format(mContext.getString(R.string.left_num_start), startTime) + String.format(mContext.getString(R.string.left_stock_seck), "" + object.stockNumber));

                tvSurplus.setTextColor(mContext.getResources().getColor(R.color.color_66));

                // A null id or the text "0" counts as not reminded. Status 2 is stored for that
                // case and status 1 otherwise, and the click handler below relies on these values.
                if (object.remindMsgId == null || (object.remindMsgId).equals("0")) {
                    btnGrab.setBackgroundResource(R.drawable.shape_select_money);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));
                    btnGrab.setText(mContext.getResources().getString(R.string.remind_me));
                    progressbar.setVisibility(View.GONE);
                    object.remindMsgStatus = 2;
                } else {
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.color_33));
                    btnGrab.setText(mContext.getResources().getString(R.string.cancel_remind));
                    progressbar.setVisibility(View.GONE);
                    object.remindMsgStatus = 1;
                }
            }
            // A fresh listener replaces the one from the row's previous item on every bind; it
            // captures this item and the position given to build.
            btnGrab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // Status 20 opens the goods detail. Otherwise, status 2 calls onClickGrab
                        // with the activity, goods and item ids and the position, and any other
                        // value cancels using remindMsgId.
                        if (object.activityStatus == 20) {
                            callBack.onClickGoodsDetail(object.activityId, object.goodsId);
                        } else if (object.remindMsgStatus == 2){
                            callBack.onClickGrab(object.activityId, object.goodsId, object.id, position);
                        } else {
                            callBack.onClickCancelRemind(object.remindMsgId, position);
                        }
                    }
                }
            });
        }
    }

}

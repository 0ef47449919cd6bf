/*
 * Shows a list of flash-sale goods, each row with a picture, a name and prices, plus either a
 * stock bar for a running sale or a button that sets or cancels a sale reminder. ViewHolder.build
 * picks the row's mode from activityStatus and records remindMsgStatus on the item, and the
 * button's click later reads it to call addRemind or cancelRemind. Both paths call Api.ATI_API
 * while the fragment's loading state is shown. On success they write the returned remindMsgId back
 * into mData and rebind all rows, which flips the button. Tapping the row opens
 * GoodsDetailsActivity.
 */
package com.pritavio.nhshop.ui.home.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.activity.dto.RemindResult;
import com.pritavio.nhshop.ui.activity.dto.SeckillGoodsResult;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.home.HomeFragment;
import com.pritavio.nhshop.widget.RCProgressBar;

import java.util.List;

public class ItemSeckAdapter extends RecyclerAdapter<SeckillGoodsResult> {
    /**
     * Built lazily on the first cancelRemind and reused afterwards; its one callback reads
     * mCancelRemindId and mCancelRemindPosition, so those must be set before each show.
     */
    private HintDialog mConfirmOrderDialog;
    // Reminder the reused confirm dialog currently applies to
    private String mCancelRemindId;
    /**
     * Row index that a confirmed cancel writes its result back to; cancelRemind sets it together
     * with mCancelRemindId.
     */
    private int mCancelRemindPosition;
    private HomeFragment homeFragment;
    /**
     * One listener serves every row: it finds the item through the position tag that build sets on
     * the item3 layout.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            SeckillGoodsResult item = mData.get(position);
            GoodsDetailsActivity.open((BaseActivity) mContext,item.goodsId,item.activityId,null);
        }
    };

    public ItemSeckAdapter(HomeFragment homeFragment, List<SeckillGoodsResult> data) {
        super(data, R.layout.item_item_activity);
        this.homeFragment = homeFragment;

    }

    @Override
    public BaseViewHolder holder(View itemView, int itemType) {
        return new ViewHolder(itemView);
    }

    /**
     * Shows the fragment's loading state, then asks the server to add a reminder for this activity
     * and goods. Only a result of 1 counts as success; any other result just hides the loading
     * state and leaves the row as it was.
     */
    private void addRemind(String activityId, String goodsId, String id,Integer position) {
        homeFragment.showLoading();
        Api.ATI_API.addRemindMsg(activityId, goodsId,  id).enqueue(new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult result) {
                homeFragment.dismissLoading();
                if (result.result == 1) {
                    // Storing the new id makes the next build see a non-zero remindMsgId and show
                    // the cancel button; notifyDataSetChanged rebinds every row, not only this
                    // one.
                    mData.get(position).remindMsgId = result.remindMsgId;
                    notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int status, String msg) {
                // Loading is hidden on failure too, so the indicator does not stay up after a
                // reply.
                homeFragment.dismissLoading();
                homeFragment.showStatusMsg(status, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Records which reminder and row the dialog applies to, then asks for confirmation; nothing is
     * sent to the server until the right-hand button is pressed.
     */
    private void cancelRemind(String id,int position) {
        mCancelRemindId = id;
        mCancelRemindPosition = position;
        if (null == mConfirmOrderDialog) {
            mConfirmOrderDialog = new HintDialog(mContext, "", homeFragment.getString(R.string.ok_delete_toast), homeFragment.getString(R.string.cancel), homeFragment.getString(R.string.ok));
            mConfirmOrderDialog.setCallback(new HintDialog.Callback() {
                // The left button and onClickConfirm take no action here, so dismissing the dialog
                // sends no request.
                @Override
                public void onClickLeftBtn() {

                }

                @Override
                public void onClickRightBtn() {
                    // Copied at click time so the response writes to the row that was confirmed,
                    // even if another cancelRemind changes the field before the reply arrives.
                    final int targetPosition = mCancelRemindPosition;
                    homeFragment.showLoading();
                    Api.ATI_API.cancelRemindMsg(mCancelRemindId).enqueue(new CallBack<RemindResult>() {
                        @Override
                        public void success(RemindResult result) {
                            homeFragment.dismissLoading();
                            if (result.result == 1) {
                                // Stores whatever id the server returns; build treats a null or
                                // "0" id as no reminder and shows the remind-me button again.
                                mData.get(targetPosition).remindMsgId = result.remindMsgId;
                                notifyDataSetChanged();
                            }
                        }

                        @Override
                        public void fail(int status, String msg) {
                            homeFragment.dismissLoading();
                            homeFragment.showStatusMsg( status, msg, LoginActivity.class);
                        }
                    });
                }

                @Override
                public void onClickConfirm() {

                }
            });
        }
        mConfirmOrderDialog.show();
    }

    class ViewHolder extends BaseViewHolder<SeckillGoodsResult> {
        @BindView(R.id.iv_picture3)
        ImageView ivPicture3;
        @BindView(R.id.tv_store_price3)
        TextView tvStorePrice3;
        @BindView(R.id.tv_market_price3)
        TextView tvMarketPrice3;
        @BindView(R.id.item3)
        LinearLayout itemView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.progressbar)
        RCProgressBar progressbar;
        @BindView(R.id.tv_surplus)
        TextView tvSurplus;
        @BindView(R.id.btn_grab)
        Button btnGrab;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void build(final SeckillGoodsResult object, final int position) {
            GlideUtil.loadRoundPicture(object.goodsImage, ivPicture3);
            tvName.setText(object.goodsName);
            // Only status 20 shows the stock bar and the remaining count and hides the button;
            // every other status takes the reminder branch.
            if (object.activityStatus == 20) { //20-进行中
                progressbar.setVisibility(View.VISIBLE);
                tvSurplus.setVisibility(View.VISIBLE);
                if (object.stockNumber != null && object.stockNumber !=0){
                    // Share of the stock still left, as the text below counts it: stock 30 and sold
                    // 10 gives 0.67. A null or zero stockNumber shows an empty bar.
                    float progress = (object.stockNumber - object.saleNum) * 1f / object.stockNumber;
                    progressbar.setProgress(progress);
                }else {
                    progressbar.setProgress(0f);
                }

                // The progress set above is a fraction of the stock, so a max of 1 makes a full
                // stock fill the bar.
                progressbar.setMax(1);
                // Shows stockNumber minus saleNum, so stock 30 and sold 10 displays 20; no stock number shows 0.
                tvSurplus.setText(String.format(mContext.getString(R.string.left_num_seck), "" + (object.stockNumber == null ? 0 : object.stockNumber - object.saleNum)));
                btnGrab.setVisibility(View.GONE);
            } else {
                progressbar.setVisibility(View.GONE);
                tvSurplus.setVisibility(View.GONE);
                btnGrab.setVisibility(View.VISIBLE);
                // A non-null remindMsgId other than "0" means a reminder exists: the button offers
                // to cancel it and remindMsgStatus becomes 1. Otherwise the button offers to set
                // one and the status becomes 2.
                if (object.remindMsgId != null && !object.remindMsgId.equals("0")) {
                    btnGrab.setBackgroundResource(R.drawable.shape_item_grade);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.color_33));
                    btnGrab.setText(mContext.getResources().getString(R.string.cancel_remind));
                    progressbar.setVisibility(View.GONE);
                    object.remindMsgStatus =1;
                } else {
                    btnGrab.setBackgroundResource(R.drawable.shape_select_money);
                    btnGrab.setTextColor(mContext.getResources().getColor(R.color.white));
                    btnGrab.setText(mContext.getResources().getString(R.string.remind_me));
                    progressbar.setVisibility(View.GONE);
                    object.remindMsgStatus =2;
                }
            }



            // The activity price takes precedence; storePrice is shown only when activityPrice is
            // null.
            if (null != object.activityPrice) {
                tvStorePrice3.setText(String.format("¥%s", object.activityPrice));
            } else {
                tvStorePrice3.setText(String.format("¥%s", object.storePrice));
            }

            tvMarketPrice3.setText(String.format("¥%s", object.marketPrice));
            // setFlags replaces the paint's whole flag set with the strike-through flag rather
            // than adding it to the flags already set.
            tvMarketPrice3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            itemView.setTag(position);
            itemView.setOnClickListener(mOnClickListener);
            // A new listener on each bind captures this row's object and position; remindMsgStatus
            // is read at click time, so it reflects the value set above on the latest bind.
            btnGrab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (object.remindMsgStatus == 1) {
                        cancelRemind( object.remindMsgId,position);
                    } else {
                        addRemind(object.activityId, object.goodsId, object.id,position);
                    }
                }
            });

        }

    }
}

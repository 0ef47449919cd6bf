/*
 * Lists the user's own coupons in one of three states chosen by the couponType passed in: 1 for
 * unused, 2 for used, and any other value for expired. Each row shows the amount, unit, usage
 * limit, name and validity period. Only unused rows show the use button. That button stores its
 * row position as a tag, and one shared listener reads the tag back and forwards it to the
 * CallBack set through setCallBack.
 */
package com.pritavio.nhshop.ui.coupon.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.library.utils.StringUtil;
import com.library.widget.BGButton;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.dto.MyCouponDto;

import java.util.List;

public class MyCouponAdapter extends RecyclerView.Adapter {
    private final int ITEM_TYPE_COUPON = 0x01;
    private final int ITEM_TYPE_TIP = 0x02;
    private LayoutInflater mInflater;
    /**
     * The caller's list is stored by reference, so getItemCount and binding read it directly.
     */
    private List<MyCouponDto.CouponDto> mDatas;
    Context context;

    /**
     * Fixed for the adapter's lifetime and applied to every row alike.
     */
    private int mCouponType;


    public MyCouponAdapter(Context context, List<MyCouponDto.CouponDto> dataList, int couponType) {
        mDatas = dataList;
        this.context = context;
        mCouponType = couponType;
        mInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int type) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView adds
        // the row itself.
        View view = mInflater.inflate(R.layout.item_my_coupon, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // getItemViewType returns ITEM_TYPE_COUPON for every position, so this branch always runs
        // and the cast to ViewHolder holds.
        int type = getItemViewType(position);
        if (type == ITEM_TYPE_COUPON) {
            ViewHolder vh = (ViewHolder) holder;
            MyCouponDto.CouponDto couponDto = mDatas.get(position);
            vh.mTvTip.setText(couponDto.getUseLimit());
            // Type 110 shows the amount through the coupon_zekou_unit format and clears the unit.
            // Clearing it matters because a recycled row may still show the yuan unit set by the
            // other branch. Every other type parses the amount to a double and shows it through
            // StringUtil.to1Decimal next to the yuan unit.
            if (couponDto.getCouponType() == 110) {
                vh.mTvUnit.setText("");
                vh.mTvAmount.setText(String.format(context.getResources().getString(R.string.coupon_zekou_unit), couponDto.getCouponAmount()));
            } else {
                vh.mTvUnit.setText(R.string.money_yuan);
                vh.mTvAmount.setText(StringUtil.to1Decimal(StringUtil.toDouble(couponDto.getCouponAmount())));
            }
            vh.mTvName.setText(couponDto.getCouponName());
            // The validity range is shown as start and end joined by a tilde.
            vh.mTvTime.setText(couponDto.getStartTime() + "~" + couponDto.getEndTime());

            // Every branch sets all five text colors and all three visibilities, so a recycled row
            // keeps nothing from its previous coupon. The colors are the same in each branch. Only
            // the choice of use button, used mark or expired mark differs.
            switch (mCouponType) {
                case 1://未使用
                    vh.mTvUnit.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvAmount.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvTip.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvName.setTextColor(Color.parseColor("#525050"));
                    vh.mTvTime.setTextColor(Color.parseColor("#525050"));
                    vh.mBtnUse.setVisibility(View.VISIBLE);
                    vh.mIvUsed.setVisibility(View.GONE);
                    vh.mIvExpired.setVisibility(View.GONE);
                    break;
                case 2://已使用
                    vh.mTvUnit.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvAmount.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvTip.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvName.setTextColor(Color.parseColor("#525050"));
                    vh.mTvTime.setTextColor(Color.parseColor("#525050"));
                    vh.mBtnUse.setVisibility(View.GONE);
                    vh.mIvUsed.setVisibility(View.VISIBLE);
                    vh.mIvExpired.setVisibility(View.GONE);
                    break;
                default:
                    vh.mTvUnit.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvAmount.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvTip.setTextColor(Color.parseColor("#FFFFFF"));
                    vh.mTvName.setTextColor(Color.parseColor("#525050"));
                    vh.mTvTime.setTextColor(Color.parseColor("#525050"));
                    vh.mBtnUse.setVisibility(View.GONE);
                    vh.mIvUsed.setVisibility(View.GONE);
                    vh.mIvExpired.setVisibility(View.VISIBLE);
                    break;
            }
            // The tag holds the position at bind time, and the shared listener reads it back on
            // click.
            vh.mBtnUse.setTag(position);
            vh.mBtnUse.setOnClickListener(mOnClickListener);
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    private CallBack mCallBack;

    /**
     * Until this is called, taps on the use button do nothing, because the listener checks for
     * null.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    public interface CallBack {
        void onClickUse(int position);
    }

    @Override
    public int getItemViewType(int position) {
        return ITEM_TYPE_COUPON;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_unit)
        TextView mTvUnit;
        @BindView(R.id.tv_amount)
        TextView mTvAmount;
        @BindView(R.id.tv_tip)
        TextView mTvTip;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.ll_root_left)
        LinearLayout mLlRootLeft;
        @BindView(R.id.btn_use)
        BGButton mBtnUse;
        @BindView(R.id.iv_used)
        ImageView mIvUsed;
        @BindView(R.id.iv_expired)
        ImageView mIvExpired;
        @BindView(R.id.fl_root_right)
        FrameLayout mFlRootRight;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class TipViewHolder extends RecyclerView.ViewHolder {
        TipViewHolder(View view) {
            super(view);
        }
    }

    /**
     * One listener serves all rows. Its int cast relies on the Integer tag set in
     * onBindViewHolder.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            if (mCallBack != null) {
                mCallBack.onClickUse(position);
            }
        }
    };
}

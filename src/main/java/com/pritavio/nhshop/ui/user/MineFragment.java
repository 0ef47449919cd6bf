/*
 * Drives the profile tab. Each onResume calls showUserInfo, which either resets the header to the
 * logged-out look or starts two independent requests, one for the profile and one for the message
 * count. Results go both to the views and to the Hawk keys nick_name, useravatar, messageCount and
 * server_phone. onViewClicked opens the coupon center for everyone, sends logged-out users to
 * LoginActivity for every other row, and otherwise opens that row's screen.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseFragment;
import com.library.http.CallBack;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.dto.PersonCenterDto;
import com.pritavio.nhshop.ui.after.AfterListActivity;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.coupon.CouponListActivity;
import com.pritavio.nhshop.ui.coupon.MyCouponActivity;
import com.pritavio.nhshop.ui.order.MyOrderActivity;
import com.pritavio.nhshop.ui.user.dto.ProfileDto;
import com.orhanobut.hawk.Hawk;

/**
 * 个人中心：头像昵称、消息数，以及订单、售后、优惠券、收藏、足迹、地址、消息、安全中心入口。
 * 除领券中心外都要先登录。
 */
public class MineFragment extends BaseFragment {

    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_message_count)
    TextView mTvMessageCount;

    @Override
    protected int getViewId() {
        return R.layout.fragment_mine;
    }

    /**
     * 用户信息在每次 onResume 时刷新（登录、修改资料后回到这里）
     */
    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
    }

    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();
    }

    private void showUserInfo() {
        // The logged-out branch restores the default label and avatar, so a user who has just
        // logged out no longer sees the old profile.
        if (!AppApplaction.isLogin()) {
            mTvNickName.setText(R.string.user_login_register);
            mIvAvatar.setImageResource(R.drawable.tx);
            mTvMessageCount.setVisibility(View.GONE);
            return;
        }
        // The two requests run in parallel and update separate views, so either may finish first
        // or fail on its own.
        Api.USER_API.profile().enqueue(new CallBack<ProfileDto>() {
            @Override
            public void success(ProfileDto profile) {
                Hawk.put("nick_name", profile.nickName);
                Hawk.put("useravatar", profile.avatar);
                mTvNickName.setText(profile.nickName);
                // The same tx drawable used for the logged-out header is passed as the fallback
                // image.
                GlideUtil.loadPicture(profile.avatar, mIvAvatar, R.drawable.tx);
            }

            @Override
            public void fail(int code, String msg) {
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
        Api.SHOP_CART_API.count().enqueue(new CallBack<PersonCenterDto>() {
            @Override
            public void success(PersonCenterDto result) {
                Hawk.put("messageCount", result.messageCount);
                Hawk.put("server_phone", result.serverPhone);
                // A null or zero count hides the badge; for example, a count of 5 shows "5".
                boolean hasMessage = result.messageCount != null && result.messageCount > 0;
                mTvMessageCount.setText(result.messageCount + "");
                mTvMessageCount.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(int code, String msg) {
                // A failed count hides the badge and leaves any cached messageCount as it was.
                // Unlike the profile call, it shows no message.
                mTvMessageCount.setVisibility(View.GONE);
            }
        });
    }

    @OnClick({R.id.ll_user, R.id.ll_order, R.id.ll_after, R.id.ll_coupon_center, R.id.ll_my_coupon,
            R.id.ll_collection, R.id.ll_footprint, R.id.ll_address, R.id.ll_message, R.id.ll_security})
    public void onViewClicked(View view) {
        // The coupon center is checked before the login guard, so it is the only row open to
        // guests.
        if (view.getId() == R.id.ll_coupon_center) {
            startActivity(null, CouponListActivity.class);
            return;
        }
        if (!AppApplaction.isLogin()) {
            startActivity(null, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.ll_user:
                startActivity(null, PersonalInformationActivity.class);
                break;
            case R.id.ll_order:
                // Some rows go through the target screen's own open helper with mContext, instead
                // of the generic startActivity.
                MyOrderActivity.open(mContext);
                break;
            case R.id.ll_after:
                startActivity(null, AfterListActivity.class);
                break;
            case R.id.ll_my_coupon:
                startActivity(null, MyCouponActivity.class);
                break;
            case R.id.ll_collection:
                MineCollectionActivity.openActivity(mContext, null);
                break;
            case R.id.ll_footprint:
                startActivity(null, FootprintActivity.class);
                break;
            case R.id.ll_address:
                ManagementAddressActivity.open(mContext, 0);
                break;
            case R.id.ll_message:
                startActivity(null, MessageCenterActivity.class);
                break;
            case R.id.ll_security:
                startActivity(null, SecuretCenterActivity.class);
                break;
        }
    }
}

/*
 * Fills a dialog with one OrderMemberResult and a running countdown, then acts on close or join.
 * showData is the way to open it: it stores the result, sets avatar, name and shortfall text,
 * starts tvTime and calls show(). The dismiss listener set in the constructor calls tvTime.stop()
 * however the dialog closes. onClick reads the stored result, so join depends on an earlier
 * showData.
 */
package com.pritavio.nhshop.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.library.widget.TimeTextView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.activity.dto.OrderMemberResult;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;

/**
 * Shows one open group (its leader, the members still missing and the time left) and lets the
 * user join it. On the goods details page joining continues there; elsewhere it opens that page
 * for the group.
 */
public class GroupDialog extends Dialog {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_diff)
    TextView tvDiff;
    @BindView(R.id.tv_time)
    TimeTextView tvTime;

    /**
     * Kept as BaseActivity so onClick can test whether it is the goods details page and can use it
     * as the launching context.
     */
    private final BaseActivity activity;
    /**
     * Null until showData runs; onClick dereferences it when join is tapped.
     */
    private OrderMemberResult result;

    public GroupDialog(@NonNull BaseActivity activity) {
        super(activity, R.style.base_dialog);
        this.activity = activity;
        setContentView(LayoutInflater.from(activity).inflate(R.layout.dialog_group, null));
        ButterKnife.bind(this);
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Runs on every dismissal, including join, close and back, so each start(time) in showData
        // is followed by stop().
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                tvTime.stop();
            }
        });
    }

    /** time: milliseconds left for the group. */
    public void showData(OrderMemberResult result, long time) {
        this.result = result;
        GlideUtil.loadPicture(result.headImgsUrl, ivAvatar, R.drawable.tx);
        tvName.setText(result.nickName);
        // diffNum is turned into a string and inserted into goods_group_diff; for example, a
        // diffNum of 2 inserts "2".
        tvDiff.setText(String.format(activity.getString(R.string.goods_group_diff), "" + result.diffNum));
        // Set on each showData before start. The three parts are joined with colons, so the parts
        // "01", "20" and "05" become "01:20:05" inside goods_group_left.
        tvTime.setmOnTimeCallBackListener(new TimeTextView.OnTimeCallBackListener() {
            @Override
            public void onTimeCallBack(TimeTextView view, String hours, String minutes, String seconds) {
                view.setText(String.format(activity.getString(R.string.goods_group_left), hours + ":" + minutes + ":" + seconds));
            }
        });
        tvTime.start(time);
        show();
    }

    @OnClick({R.id.iv_close, R.id.btn_join})
    void onClick(View view) {
        // Both buttons close the dialog first; only join goes further, using ids from the stored
        // result.
        dismiss();
        if (view.getId() == R.id.btn_join) {
            // On the details page the current activity joins with just the group order id; any
            // other page opens details for that goods, activity and group.
            if (activity instanceof GoodsDetailsActivity) {
                ((GoodsDetailsActivity) activity).joinGroup(result.groupOrderId);
            } else {
                GoodsDetailsActivity.open(activity, result.goodsId, result.activityId, result.groupOrderId);
            }
        }
    }
}

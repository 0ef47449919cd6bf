/*
 * Lists the open groups of a goods. build fills each row from an OrderMemberResult with the
 * leader's avatar and name, the number of members still missing, and the time left as hh:mm:ss
 * taken from the static timeLeft. The join view hands the row's item and a freshly computed
 * remaining time to the GroupDialog given to the constructor, so every row opens the same dialog.
 */
package com.pritavio.nhshop.ui.activity.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.BaseViewHolder;
import com.library.adapter.recyclerview.RecyclerAdapter;
import com.library.utils.glide.GlideUtil;
import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.dialog.GroupDialog;
import com.pritavio.nhshop.ui.activity.dto.OrderMemberResult;

import java.util.List;

/**
 * Open groups of a goods: leader, members missing and time left. "Join" shows the group in the
 * GroupDialog.
 */
public class GroupOrderListAdapter extends RecyclerAdapter<OrderMemberResult> {

    /**
     * Used only to read string resources in build.
     */
    private final BaseActivity activity;
    private final GroupDialog groupDialog;

    public GroupOrderListAdapter(BaseActivity activity, GroupDialog groupDialog, List<OrderMemberResult> data) {
        super(data, R.layout.item_group_order);
        this.activity = activity;
        this.groupDialog = groupDialog;
    }

    @Override
    public BaseViewHolder holder(View view, int viewType) {
        return new ViewHolder(view);
    }

    /** Milliseconds left until the group's end time ("times", epoch milliseconds). */
    static long timeLeft(OrderMemberResult item) {
        // Worked cases: times null gives 0, an end time 5000 ms ahead gives 5000, and an end time
        // already past is clamped to 0 by Math.max.
        return item.times == null ? 0 : Math.max(0, item.times - System.currentTimeMillis());
    }

    class ViewHolder extends BaseViewHolder<OrderMemberResult> {
        @BindView(R.id.iv_avatar)
        CircleImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_diff)
        TextView tvDiff;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.btn_join)
        TextView btnJoin;

        ViewHolder(View view) {
            super(view);
        }

        @Override
        public void build(final OrderMemberResult item, int position) {
            GlideUtil.loadPicture(item.headImgsUrl, ivAvatar, R.drawable.tx);
            tvName.setText(item.nickName);
            tvDiff.setText(String.format(activity.getString(R.string.goods_group_diff), "" + item.diffNum));
            // Whole seconds left. For example, 3725000 ms gives 3725 s, shown as 01:02:05
            // (3725/3600=1, 3725/60%60=2, 3725%60=5); hours above 99 print with more digits.
            long seconds = timeLeft(item) / 1000;
            // The text is fixed when the row binds and does not count down by itself.
            tvTime.setText(String.format(activity.getString(R.string.goods_group_left),
                    String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)));
            btnJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Recomputes the time at click time, so the dialog gets the current remaining
                    // time rather than the one shown at bind.
                    groupDialog.showData(item, timeLeft(item));
                }
            });
        }
    }
}

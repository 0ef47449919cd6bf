/*
 * Shows a list of day groups, each holding its own list of browsed goods, in an
 * ExpandableListView, and keeps a check state at both levels in the shared objects. Checking a day
 * sets every child of that day to the same value. Checking a child makes the day checked only when
 * all of its children are checked. Every check change and every refresh calls
 * notifyDataSetChanged, which also expands each group. Tapping a child opens the goods detail
 * screen through the listener that the constructor sets on the list.
 */
package com.pritavio.nhshop.ui.user.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.activity.BaseActivity;
import com.library.utils.StringUtil;
import com.library.utils.glide.GlideUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.pritavio.nhshop.ui.user.dto.FootListBean;
import com.pritavio.nhshop.ui.user.dto.FootprintsDto;

import java.util.List;

/**
 * 我的足迹：按天分组，组和商品都可勾选（勾选一天即选中当天全部商品），点击商品打开详情。
 */
public class FootGroupAdapter extends BaseExpandableListAdapter {

    private BaseActivity activity;
    private ExpandableListView listView;
    /**
     * Held by reference: the adapter changes isChecked on these objects directly, so the caller's
     * own list shows the selection.
     */
    private List<FootprintsDto> mDatas;

    public FootGroupAdapter(BaseActivity activity, ExpandableListView listView, List<FootprintsDto> datas) {
        this.activity = activity;
        this.listView = listView;
        this.mDatas = datas;
        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                FootListBean bean = getChild(groupPosition, childPosition);
                GoodsDetailsActivity.open(FootGroupAdapter.this.activity, bean.browseGoodsId, bean.activityId, null);
                // Returning true marks the child click as handled.
                return true;
            }
        });
    }

    /**
     * 刷新后展开所有分组
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Runs after the data change, so it loops over the current group count and every group is
        // expanded again after any refresh or check change.
        for (int i = 0; i < mDatas.size(); i++) {
            listView.expandGroup(i);
        }
    }

    @Override
    public int getGroupCount() {
        return mDatas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mDatas.get(groupPosition).footList.size();
    }

    @Override
    public FootprintsDto getGroup(int groupPosition) {
        return mDatas.get(groupPosition);
    }

    @Override
    public FootListBean getChild(int groupPosition, int childPosition) {
        return mDatas.get(groupPosition).footList.get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are just positions and hasStableIds is false, so an id does not identify the same
        // item after the data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when one is given. The listener below is attached again on
        // every call, so it always uses this row's group.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_foot_group, parent, false);
        }
        FootprintsDto group = getGroup(groupPosition);
        ((TextView) convertView.findViewById(R.id.tv_day)).setText(group.day);
        CheckBox cbGroup = convertView.findViewById(R.id.cb_group);
        cbGroup.setChecked(group.isChecked);
        cbGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // By the time onClick runs the box has already toggled, so its new state is copied
                // to the group and then to all of its children. For example, checking a day with
                // three goods checks all three.
                group.isChecked = cbGroup.isChecked();
                for (FootListBean bean : group.footList) {
                    bean.isChecked = group.isChecked;
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.item_foot_child, parent, false);
        }
        FootprintsDto group = getGroup(groupPosition);
        FootListBean bean = getChild(groupPosition, childPosition);
        GlideUtil.loadPicture(bean.browseGoodsImage, (ImageView) convertView.findViewById(R.id.iv_picture));
        ((TextView) convertView.findViewById(R.id.tv_price)).setText("¥" + StringUtil.to2Decimal(bean.goodsStorePrice));
        CheckBox cbChild = convertView.findViewById(R.id.cb_child);
        cbChild.setChecked(bean.isChecked);
        cbChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bean.isChecked = cbChild.isChecked();
                boolean all = true;
                for (FootListBean child : group.footList) {
                    // ANDs together every child of this day. With children checked, checked and
                    // unchecked, the day ends unchecked, so unchecking any one child unchecks its
                    // day.
                    all = all && child.isChecked;
                }
                group.isChecked = all;
                // Redraws the list so the group's check box shows the recomputed state.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}

/*
 * Shows the user's browsed goods as an expandable list grouped by calendar day, with a select-all
 * box and a delete button in a bottom bar. footprints fetches page pageNumber and folds the flat
 * result into FootprintsDto day groups held in mDatas, which the adapter renders. Checked flags on
 * groups and items are gathered into a comma-joined id string for deleteBrowse, and a successful
 * delete reloads page 1. onLoad ends the pull-to-refresh indicator after each footprints response,
 * whether it succeeds or fails.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.user.adapter.FootGroupAdapter;
import com.pritavio.nhshop.ui.user.dto.FootListBean;
import com.pritavio.nhshop.ui.user.dto.FootprintsDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FootprintActivity extends BaseActivity {


    @BindView(R.id.list_view)
    ExpandableListView listView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.cb_all)
    CheckBox cbAll;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Day groups shown by the list; this same instance is handed to FootGroupAdapter in init, so
     * it is cleared and appended in place rather than reassigned.
     */
    List<FootprintsDto> mDatas = new ArrayList<>();
    private FootGroupAdapter adapter;
    /**
     * Page requested from goodsBrowse; in this class it is only ever set to 1, and a response for
     * page 1 discards the existing groups.
     */
    private Integer pageNumber = 1;
    private String today;


    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_footprint;
    }

    @Override
    protected void init(Bundle bundle) {
        setTitle("我的足迹");
        mTvRight.setText("编辑");
        mTvRight.setVisibility(View.GONE);//隐藏

        adapter = new FootGroupAdapter(mContext, listView, mDatas);
        listView.setAdapter(adapter);

        today = DateUtil.parseToString(System.currentTimeMillis(), "yyyy-MM-dd");

        // Initial load of page 1, with the success toast suppressed.
        footprints(false);

        // Toggles edit mode: the right title text and the bottom select/delete bar flip visibility
        // together, then the list is reloaded without the success toast.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTvRight.setVisibility(mTvRight.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                mTvRight.setText(mTvRight.getVisibility() == View.VISIBLE ? "完成" : "编辑");
                llBottom.setVisibility(llBottom.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

                if (mTvRight.getVisibility() == View.VISIBLE) {
                    footprints(false);
                } else {
                    footprints(false);
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts from page 1 so the success handler clears the old
                // groups before regrouping.
                pageNumber = 1;
                footprints(false);
            }
        });
        // With load-more off and pageNumber always 1, only the first page is ever fetched.
        refreshLayout.setEnableLoadMore(false);
    }

    @OnClick({R.id.cb_all, R.id.btn_del})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all:  //全选
                // Select-all copies its new state onto every day group only and leaves item flags
                // alone; this is enough for delete, because a checked group sends all of its
                // items.
                boolean checked = cbAll.isChecked();
                Iterator<FootprintsDto> iterator = mDatas.iterator();
                while (iterator.hasNext()) {
                    iterator.next().isChecked = checked;

                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.btn_del:     //删除
                // Each id gets a trailing comma: a checked group holding items 12 and 15, plus a
                // lone checked item 40 in another group, gives "12,15,40,".
                StringBuilder stringBuilder = new StringBuilder();
                for (FootprintsDto dto : mDatas) {
                    if (dto.isChecked) { //先看大组是否被一键全选
                        Iterator<FootListBean> iterator1 = dto.footList.iterator();
                        while (iterator1.hasNext()) {//全选所有小组
                            stringBuilder.append(iterator1.next().browseGoodsId);
                            stringBuilder.append(",");
                        }
                    } else {
                        //判断 每个家长list中的孩子是否被选中
                        for (FootListBean footListBean : dto.footList) {
                            if (footListBean.isChecked) { //有被选中的
                                stringBuilder.append(footListBean.browseGoodsId);
                                stringBuilder.append(",");
                            }
                        }
                    }
                }
                // When nothing is checked the builder stays empty, so a toast is shown and no
                // request is made.
                if (StringUtil.isEmpty(stringBuilder.toString())) {
                    showToast("请选择要删除的日期");
                } else {
                    deleteBrowse(stringBuilder.toString());
                }
                break;
        }
    }

    private void checkSelectedAll() {
        Iterator<FootprintsDto> iterator = mDatas.iterator();
        boolean isAllSelected = true;//默认为真 ，在while 循环中更改。
        while (iterator.hasNext()) {//先找出 大组是否有false
            if (!iterator.next().isChecked) {
                isAllSelected = false;
                break;//就直接跳出while 不需要执行
            }
        }
        if (cbAll.isChecked()) {//如果全选框已选中
            cbAll.setChecked(isAllSelected);
        }
    }

    /**
     * Deletes the comma-joined ids; on success it reloads page 1 with isDelAfter true so the
     * reload shows the update toast, and that reload closes the loading dialog opened here.
     */
    private void deleteBrowse(String ids) {
        showLoading();
        Api.USER_API.deleteBrowse(ids).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                pageNumber = 1;
                footprints(true);
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Fetches one page of browse records and regroups them by day; isDelAfter only controls the
     * success toast at the end.
     */
    private void footprints(final boolean isDelAfter) {
        showLoading();
        Api.USER_API.goodsBrowse(pageNumber).enqueue(new CallBack<List<FootListBean>>() {
            @Override
            public void success(List<FootListBean> data) {

                //第一页需要清空数据
                if (pageNumber == 1) {
                    // A first-page response replaces all groups instead of appending to them.
                    mDatas.clear();
                }
                //按日期分组，同一天的数据放进同一组
                for (FootListBean bean : data) {
                    // Each record is compared only with the last group's day, so records must
                    // arrive ordered by day to form one group per day; days A, A, B, A produce
                    // three groups: A(2), B(1), A(1).
                    if (mDatas.size() == 0) {  //第一组数据
                        FootprintsDto footprintsDto = new FootprintsDto();
                        footprintsDto.isChecked = false;
                        footprintsDto.day = DateUtil.parseToString(bean.createTime, "yyyy-MM-dd");
                        footprintsDto.footList.add(bean);
                        mDatas.add(footprintsDto);
                    } else {
                        // mDatas is non-empty in this branch, so size() - 1 indexes the most
                        // recent group.
                        FootprintsDto footprintsDto = mDatas.get(mDatas.size() - 1);//调用前提是有Dto 否则空指针
                        String day = DateUtil.parseToString(bean.createTime, "yyyy-MM-dd");
                        if (footprintsDto.day.equals(day)) { //添加入儿子数据 在之前的dto 数据
                            footprintsDto.footList.add(bean);
                        } else {//构造新dto
                            FootprintsDto newFootprintsDto = new FootprintsDto();
                            newFootprintsDto.isChecked = false;
                            newFootprintsDto.day = DateUtil.parseToString(bean.createTime, "yyyy-MM-dd");
                            newFootprintsDto.footList.add(bean);
                            mDatas.add(newFootprintsDto);
                        }
                    }
                }

                onLoad(data.size());
                adapter.notifyDataSetChanged();
                dismissLoading();
                // Every new group starts unchecked, so any reload also clears select-all.
                cbAll.setChecked(false);//刷新数据后自动取消全选
                if (isDelAfter) {
                    showToast(getString(R.string.update_success));
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                onLoad(0);
                showStatusMsg(errorCode, msg, LoginActivity.class);

            }
        });
    }

    /**
     * 结束刷新和加载更多
     */
    public void onLoad(int dateSize) {
        // This runs from network callbacks and the field is nulled by unbind, so the view may
        // already be gone.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.finishRefresh();
        // Fewer than 10 records counts as the last page: with 7 records the third argument is true
        // and the footer is marked as having no more data.
        if (dateSize < 10) {
            refreshLayout.finishLoadMore(2000, false, true);
        } else {
            refreshLayout.finishLoadMore(2000, false, false);
        }
    }
}

/*
 * Shows the user's saved collection as a paged list with pull-to-refresh and load-more, and lets
 * the user delete entries one at a time or in bulk. init wires the adapter, its callbacks and the
 * refresh listener, then loads page 1. getData fetches the page held in pageNum and adds it to
 * myCollectionDtos, the list the adapter was built on. The right title button toggles an edit
 * mode, stored as a Boolean tag on the button, that shows the bottom bar with select-all and
 * delete. Deletions go through a confirmation dialog and then deleteItem, which removes entries
 * locally only after the server call succeeds.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dialog.HintDialog;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.widget.TipLayout;
import com.library.widget.recyclerview.Divider;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.user.adapter.CollectionAdapter;
import com.pritavio.nhshop.ui.user.dto.MyCollectionDto;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {

    @BindView(R.id.tipLayout)
    TipLayout mTipLayout;
    @BindView(R.id.rv_main)
    RecyclerView mRvMain;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.tv_dele)
    TextView tvDele;
    @BindView(R.id.ll_bottom)
    RelativeLayout llBottom;
    private CollectionAdapter collectionAdapter;
    /**
     * Tracks whether the select-all checkbox is on; it is kept in step both by the checkbox click
     * and by the adapter's onClickSelectAll callback.
     */
    private boolean isSelectAll = false;
    /**
     * The 1-based page requested next; it is reset to 1 on refresh and stepped back after a failed
     * load-more.
     */
    private int pageNum = 1;
    /**
     * Shared with the adapter through its constructor; getData clears it on page 1 and deleteItem
     * removes entries from it.
     */
    private List<MyCollectionDto> myCollectionDtos = new ArrayList<>();

    public static void openActivity(BaseActivity activity, String types) {
        activity.startActivity(null, MineCollectionActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected int getViewId() {
        return R.layout.activity_mine_collection;
    }

    @Override
    protected boolean isUseStatusView() {
        return true;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle("我的收藏");
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("编辑");
        // The tag holds the edit-mode flag that onClick unboxes, so it must be a Boolean before
        // the first click. The button starts disabled and half-transparent until a page with items
        // arrives.
        mTvRight.setTag(false);
        mTvRight.setClickable(false);
        mTvRight.setAlpha(0.5f);
        collectionAdapter = new CollectionAdapter(mContext, myCollectionDtos);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        mRvMain.setLayoutManager(llm);
        mRvMain.setHasFixedSize(true);
        mRvMain.addItemDecoration(new Divider(mContext));
        mRvMain.setAdapter(collectionAdapter);
        // The loading state stays up until the first reply from getData shows content, the empty
        // view or the network error view.
        mTipLayout.showLoading();
        // The adapter reports select-all changes made inside the list, so the bottom checkbox and
        // isSelectAll stay in line with the items.
        collectionAdapter.setUnSelectAllListener(new CollectionAdapter.AdpterListener() {
            @Override
            public void onClickSelectAll(boolean isSelected) {
                cbCheck.setChecked(isSelected);
                isSelectAll = isSelected;
            }

            @Override
            public void onDeleteItem(MyCollectionDto collectManagerDto) {
                // A one-element list lets a single delete share deleteItem with the bulk delete.
                List<MyCollectionDto> myCollectionDtoList = new ArrayList<>();
                myCollectionDtoList.add(collectManagerDto);
                HintDialog deleteDialog = new HintDialog(mContext, "", getString(R.string.cancel_confirm), getString(R.string.cancel), getString(R.string.ok));
                deleteDialog.setCallback(new HintDialog.Callback() {
                    @Override
                    public void onClickLeftBtn() {

                    }

                    @Override
                    public void onClickRightBtn() {
                        // Only the right button deletes; the other two callbacks do nothing.
                        deleteItem(collectManagerDto.id, myCollectionDtoList);
                    }

                    @Override
                    public void onClickConfirm() {

                    }
                });
                deleteDialog.show();
            }
        });
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number advances before the request, and fail steps it back if the
                // request does not succeed.
                pageNum++;
                getData();
            }
        });
        getData();
    }

    /**
     * 获取收藏数据
     */
    private void getData() {
        // The first argument is fixed at 1 and the second is the page; the reply is the list of
        // entries for that page.
        Api.USER_API.collect(1, pageNum).enqueue(new CallBack<List<MyCollectionDto>>() {
            @Override
            public void success(List<MyCollectionDto> myCollectionDtoList) {
                // unbind() nulls the views when the screen closes before the reply.
                if (mRefreshLayout == null) return;
                // Page 1 replaces the list by clearing the selection and dropping old items before
                // the new ones are added. For example, a refresh with 15 cached items and a
                // 10-item reply leaves 10.
                if (pageNum == 1) {
                    mRefreshLayout.finishRefresh();
                    cbCheck.setChecked(false);
                    isSelectAll = false;
                    myCollectionDtos.clear();
                }
                // The edit button's state follows the size of this reply alone.
                if (myCollectionDtoList.size() != 0) {
                    mTvRight.setClickable(true);
                    mTvRight.setAlpha(1);
                } else {
                    mTvRight.setClickable(false);
                    mTvRight.setAlpha(0.5f);
                }
                collectionAdapter.addAll(myCollectionDtoList);
                // Emptiness is judged on the adapter's whole list, so a short last page still
                // shows content.
                if (collectionAdapter.getData().size() == 0) {
                    mTipLayout.showEmpty(getString(R.string.collect_empty), R.drawable.ic_kong);
                } else {
                    mTipLayout.showContent();
                }
                // The reply size tells onLoad whether more pages exist.
                onLoad(myCollectionDtoList.size());
            }

            @Override
            public void fail(int errorCode, String msg) {
                if (mRefreshLayout == null) return;
                // Both spinners stop and the failed page is asked for again by the next load-more.
                if (pageNum > 1) {
                    pageNum--;
                }
                // finishLoadMore takes a delay in ms, a success flag and a no-more-data flag. Here
                // the footer stops after 2 seconds, marked as failed but still able to load more.
                mRefreshLayout.finishRefresh(false);
                mRefreshLayout.finishLoadMore(2000, false, false);
                showNetworkErrorView();
                mTvRight.setAlpha(0.5f);
                mTvRight.setClickable(false);
            }
        });
    }

    /**
     * 删除收藏内容
     */
    private void deleteItem(String goodId, List<MyCollectionDto> deleteList) {
        // The loading indicator is dismissed on both success and failure.
        showLoading();
        Api.USER_API.collectRemove(goodId).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                showToast("删除成功");
                // The entries passed in are the same objects taken from myCollectionDtos, so
                // List.remove finds each one by equals.
                for (MyCollectionDto myCollectionDto : deleteList) {
                    myCollectionDtos.remove(myCollectionDto);
                }
                // Once the list is empty, the bottom bar is hidden and the edit button is disabled
                // again.
                if (myCollectionDtos.size() == 0) {
                    llBottom.setVisibility(View.GONE);
                    mTvRight.setAlpha(0.5f);
                    mTvRight.setClickable(false);
                }
                // A full refresh is used because the removed entries may be anywhere in the list.
                collectionAdapter.notifyDataSetChanged();
                dismissLoading();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showToast(msg);
            }
        });
    }

    @OnClick({R.id.tv_right, R.id.cb_check, R.id.tv_dele})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_right:
                // Flips the Boolean tag; the cast unboxes it, which is why init has to set the tag
                // first.
                mTvRight.setTag(!(boolean) mTvRight.getTag());
                if ((boolean) mTvRight.getTag()) {
                    mTvRight.setText("完成");
                } else {
                    mTvRight.setText("编辑");
                }
                boolean editStatus = (boolean) mTvRight.getTag();
                // The adapter gets the new mode, and the bottom bar with select-all and delete is
                // shown only while editing.
                collectionAdapter.setEditStatus(editStatus);
                if (editStatus) {
                    llBottom.setVisibility(View.VISIBLE);
                } else {
                    llBottom.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_dele:
                // Builds a comma-separated id string from the selected entries in list order. For
                // selected ids 12 and 34 the request gets "12,34", while the selected objects go
                // into a list for local removal.
                boolean isFirst = true;
                StringBuilder sb = new StringBuilder();
                List<MyCollectionDto> myCollectionDtoList = new ArrayList<>();
                for (MyCollectionDto managerDto : myCollectionDtos) {
                    if (managerDto.selectedStatus) {
                        if (!isFirst) {
                            sb.append(",");
                        }
                        sb.append(managerDto.id);
                        myCollectionDtoList.add(managerDto);
                        isFirst = false;
                    }
                }
                String goodId = sb.toString();
                // If nothing is selected, the string stays empty and no dialog appears.
                if (!goodId.isEmpty()) {
                    HintDialog deleteDialog = new HintDialog(mContext, "", getString(R.string.cancel_confirm), getString(R.string.cancel), getString(R.string.ok));
                    deleteDialog.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {

                        }

                        @Override
                        public void onClickRightBtn() {
                            deleteItem(goodId, myCollectionDtoList);
                        }

                        @Override
                        public void onClickConfirm() {


                        }
                    });
                    deleteDialog.show();
                }
                break;
            case R.id.cb_check:
                // Sets every loaded entry to the opposite of the current select-all state, then
                // flips the flag.
                if (!isSelectAll) {
                    for (MyCollectionDto myCollectionDto : myCollectionDtos) {
                        myCollectionDto.selectedStatus = true;
                    }
                } else {
                    for (MyCollectionDto myCollectionDto : myCollectionDtos) {
                        myCollectionDto.selectedStatus = false;
                    }
                }
                isSelectAll = !isSelectAll;
                collectionAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Called after each successful load with the size of that reply, including page 1.
     */
    public void onLoad(int size) {
        if (mRefreshLayout == null) return;
        // A page shorter than 10 is treated as the last one. With 7 items, no-more-data is set and
        // further load-more stops; with 10 items, load-more stays open.
        if (size < 10) {
            mRefreshLayout.finishLoadMore(2000, true, true);
        } else {
            mRefreshLayout.finishLoadMore(2000, true, false);
        }
    }
}

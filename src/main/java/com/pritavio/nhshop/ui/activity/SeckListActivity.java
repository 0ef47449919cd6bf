/*
 * Loads the slot list once in init and selects the first slot. From then on, every goods request
 * sends the current slot's activity ids as JSON together with the shared page counter. Slot taps,
 * pull-to-refresh and load-more each set the page and then call loadGoods. Results go through
 * showGoods or loadFailed, so subclasses reuse the same handling. Setting and cancelling a
 * reminder share one callback, which writes the server's remind id into the tapped row.
 */
package com.pritavio.nhshop.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.http.JsonUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.activity.adapter.AlarmAdapter;
import com.pritavio.nhshop.ui.activity.adapter.SeckAdapter;
import com.pritavio.nhshop.ui.activity.adapter.SeckTitleAdapter;
import com.pritavio.nhshop.ui.activity.dto.RemindResult;
import com.pritavio.nhshop.ui.activity.dto.SeckTitle;
import com.pritavio.nhshop.ui.activity.dto.SeckillGoodsResult;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.home.GoodsDetailsActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Seckill page: the time slots on top, the selected slot's goods below, paged. A running goods
 * opens its details; the others set or cancel a reminder. AtiGoodsListActivity lists an
 * activity's goods with the same rows.
 */
public class SeckListActivity extends BaseActivity implements AlarmAdapter.CallBack {

    @BindView(R.id.rv_title)
    RecyclerView rvTitle;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    /**
     * Rows shown by seckAdapter; subclasses fill it through showGoods.
     */
    protected List<SeckillGoodsResult> goods = new ArrayList<>();
    /**
     * The page the next loadGoods asks for: set to 1 on a slot change or refresh, and raised by
     * one before each load-more.
     */
    protected int page = 1;
    private SeckAdapter seckAdapter;
    private List<SeckTitle> titles = new ArrayList<>();
    private SeckTitleAdapter titleAdapter;
    /**
     * The slot whose activity ids loadGoods sends. It stays null until the slot request returns at
     * least one slot, and loadGoods here dereferences it, so a slot must be selected first.
     */
    private SeckTitle current;

    @Override
    protected void onGetBundle(Bundle bundle) {
        // opened without extras
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_seck_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setTitle(R.string.home_seckill);
        initGoodsList();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The slot tabs scroll horizontally above the goods list.
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rvTitle.setLayoutManager(manager);
        titleAdapter = new SeckTitleAdapter(titles, screenWidth, mContext);
        rvTitle.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                selectTitle(titles.get(position));
            }
        });
        showLoading();
        Api.ATI_API.seckGroup().enqueue(new CallBack<List<SeckTitle>>() {
            @Override
            public void success(List<SeckTitle> result) {
                dismissLoading();
                titles.clear();
                titles.addAll(result);
                // An empty slot list hides the tabs and loads no goods.
                rvTitle.setVisibility(titles.isEmpty() ? View.GONE : View.VISIBLE);
                if (!titles.isEmpty()) {
                    selectTitle(titles.get(0));
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * The goods list, its row buttons and its paging, shared with AtiGoodsListActivity.
     */
    protected void initGoodsList() {
        rvMain.setLayoutManager(new LinearLayoutManager(mContext));
        seckAdapter = new SeckAdapter(goods);
        seckAdapter.setCallBack(this);
        rvMain.setAdapter(seckAdapter);
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadGoods();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadGoods();
            }
        });
    }

    private void selectTitle(SeckTitle title) {
        for (SeckTitle item : titles) {
            // The comparison is by identity, so only the given slot is marked selected.
            item.isSelect = item == title;
        }
        titleAdapter.notifyDataSetChanged();
        current = title;
        // The page is reset before the request, so the new slot's first page replaces the previous
        // slot's rows in showGoods.
        page = 1;
        showLoading();
        loadGoods();
    }

    protected void loadGoods() {
        // The slot's activity ids go as one JSON string; a list of two ids, for example, becomes
        // one JSON array text in a single parameter.
        Api.ATI_API.seckGoodsList(JsonUtil.toJson(current.activityIds), page).enqueue(new CallBack<List<SeckillGoodsResult>>() {
            @Override
            public void success(List<SeckillGoodsResult> result) {
                showGoods(result);
            }

            @Override
            public void fail(int code, String msg) {
                loadFailed(code, msg);
            }
        });
    }

    /**
     * Page 1 replaces the rows, a later page appends; fewer than 10 rows is the last page.
     */
    protected void showGoods(List<SeckillGoodsResult> result) {
        dismissLoading();
        if (page == 1) {
            goods.clear();
        }
        goods.addAll(result);
        seckAdapter.notifyDataSetChanged();
        onLoad(result.size());
    }

    protected void loadFailed(int code, String msg) {
        // onLoad(0) still runs on failure, so both indicators stop. Since 0 is below 10, the list
        // is marked as having no more data.
        dismissLoading();
        onLoad(0);
        showStatusMsg(code, msg, LoginActivity.class);
    }

    protected void onLoad(int size) {
        // Both indicators are finished on every load, whichever one started it. For example, 10
        // rows leave load-more available, while 7 rows mark no more data.
        mRefreshLayout.finishRefresh(true);
        mRefreshLayout.finishLoadMore(0, true, size < 10);
    }

    @Override
    public void onClickGoodsDetail(String activityId, String goodsId) {
        GoodsDetailsActivity.open(mContext, goodsId, activityId, null);
    }

    @Override
    public void onClickGrab(String activityId, String goodsId, String id, final int position) {
        showLoading();
        Api.ATI_API.addRemindMsg(activityId, goodsId, id).enqueue(remindChanged(position));
    }

    /** Shows the row's reminder as the server set or cancelled it. */
    private CallBack<RemindResult> remindChanged(final int position) {
        // Serves both setting and cancelling a reminder. Only result 1 changes the row, and any
        // other result just dismisses the loading indicator.
        return new CallBack<RemindResult>() {
            @Override
            public void success(RemindResult result) {
                dismissLoading();
                if (result.result == 1) {
                    // The row's remindMsgId becomes whatever the response carries, for both a set
                    // and a cancel.
                    goods.get(position).remindMsgId = result.remindMsgId;
                    seckAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(int code, String msg) {
                dismissLoading();
                showStatusMsg(code, msg, LoginActivity.class);
            }
        };
    }

    @Override
    public void onClickCancelRemind(final String remindMsgId, final int position) {
        // A two-button dialog with an empty title: cancel on the left and ok on the right. Only
        // the right button sends the cancel request.
        HintDialog dialog = new HintDialog(mContext, "", getString(R.string.ok_delete_toast), getString(R.string.cancel), getString(R.string.ok));
        dialog.setCallback(new HintDialog.Callback() {
            @Override
            public void onClickLeftBtn() {
                // the dialog closes itself
            }

            @Override
            public void onClickRightBtn() {
                showLoading();
                Api.ATI_API.cancelRemindMsg(remindMsgId).enqueue(remindChanged(position));
            }

            @Override
            public void onClickConfirm() {
                // single-button mode is not used here
            }
        });
        dialog.show();
    }
}

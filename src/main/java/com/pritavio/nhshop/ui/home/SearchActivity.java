/*
 * Search screen that shows popular keywords fetched from the server and past searches kept in Hawk
 * under "search_history", and turns a typed, tapped or chosen keyword into a search. search()
 * checks the text, records it in the history, closes this screen and opens either a goods result
 * screen (with storeId) or a store result screen, depending on the label the popup has put in
 * searchType. init loads mHistorySearchList, which search() and the clear-history dialog both
 * depend on, and wires the text box, the suggestion list and the history chips.
 */
package com.pritavio.nhshop.ui.home;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.library.activity.BaseActivity;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.dialog.HintDialog;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.KeyBoardUtils;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.home.adapter.SearchAdapter;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.ibtn_clear)
    ImageButton mIbtnClear;
    @BindView(R.id.ll_history_search)
    LinearLayout mLlHistorySearch;
    @BindView(R.id.fl_history_search)
    FlexboxLayout mFlHistorySearch;
    @BindView(R.id.fl_popular_search)
    FlexboxLayout mFlPopularSearch;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    @BindView(R.id.rv_search)
    RecyclerView mRvSearch;
    @BindView(R.id.search_type)
    TextView searchType;
    @BindView(R.id.view_status_bar)
    View mViewStatusBar;
    private SearchAdapter mSearchAdapter;
    /**
     * Bundle key of the initial keyword; the store id travels under the literal key "storeId".
     */
    private static final String EXTAR_KEY_SEARCH_KEY = "searchKey";
    private String mSearchKey;

    /**
     * In-memory copy of the history, newest first. search() checks it for duplicates and the clear
     * dialog empties it.
     */
    private List<String> mHistorySearchList;
    /**
     * Backing list of mSearchAdapter; the item listener reads it by position, so it must stay the
     * same instance that was handed to the adapter.
     */
    private List<String> mSearchKeywordDatas;

    /**
     * Created on the first clear-history tap and reused after that.
     */
    private HintDialog confirmSubmit;

    /**
     * Store id from the launch bundle, -1 when the caller passed null; it is forwarded only to
     * goods searches.
     */
    private Long storeId;

    /**
     * 进入页面
     *
     * @param searchKey           要搜索的数据
     */
    public static void open(BaseActivity context, String searchKey,Long storeId) {
        // A null storeId is stored as -1 because Bundle.putLong takes a primitive.
        Bundle bundle = new Bundle();
        bundle.putString(EXTAR_KEY_SEARCH_KEY, searchKey);
        bundle.putLong("storeId", storeId == null ? -1L : storeId);
        // The calling activity is finished before this one starts, so it is replaced rather than
        // kept below.
        context.finish();
        context.startActivity(bundle, SearchActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        if (null != bundle) {
            // A missing key gives an empty keyword, which init treats as no prefill.
            mSearchKey = bundle.getString(EXTAR_KEY_SEARCH_KEY, "");
            // getLong returns a primitive that is boxed here, so storeId is -1 rather than null
            // whenever a bundle was given.
            storeId = bundle.getLong("storeId", -1L);
        }
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected boolean isUseBaseTitleBar() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        mViewStatusBar.setVisibility(View.GONE);
        // Prefills the box and puts the cursor at the end, e.g. "shoes" gives selection 5.
        if (!StringUtil.isEmpty(mSearchKey)) {
            mEtSearch.setText(mSearchKey);
            mEtSearch.setSelection(mSearchKey.length());
        }
        mEtSearch.setFocusable(true);
        mEtSearch.setFocusableInTouchMode(true);
        mEtSearch.requestFocus();
        KeyBoardUtils.openKeybord(mContext, mEtSearch);
        // 热门搜索
        searchHotKey();
        // 历史搜索
        mHistorySearchList = Hawk.get("search_history", new ArrayList<>());
        // With no saved history, both the header and the chip container are hidden. search() shows
        // them again when it adds the first entry.
        if (0 == mHistorySearchList.size()) {
            mLlHistorySearch.setVisibility(View.GONE);
            mFlHistorySearch.setVisibility(View.GONE);
        } else {
            for (String item : mHistorySearchList) {
                mFlHistorySearch.addView(getSearchView(item, mFlHistorySearch));
            }
        }
        mRvSearch.setLayoutManager(new LinearLayoutManager(mContext));
        mSearchKeywordDatas = new ArrayList<>();
        mSearchAdapter = new SearchAdapter(mSearchKeywordDatas);
        mRvSearch.setAdapter(mSearchAdapter);
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the search and send IME actions run search(); returning false lets the
                // default editor handling continue as well.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_SEND) {
                    search();
                }
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Emptying the box restores the keyword panel and hides the result list; a
                // non-empty change does nothing here.
                if (StringUtil.isEmpty(charSequence.toString())) {
                    mLlSearch.setVisibility(View.VISIBLE);
                    mRvSearch.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mSearchAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View contentView, int position) {
                // A tapped suggestion is copied into the box and then searched like typed text.
                String item = mSearchKeywordDatas.get(position);
                mEtSearch.setText(item);
                mEtSearch.setSelection(item.length());
                search();
            }
        });
    }

    @OnClick({R.id.iv_back_shop, R.id.ibtn_clear, R.id.tv_clear_history_search, R.id.btn_cancel,R.id.search_type})
    public void onViewClicked(View view) {
        // Dispatches on the view id; the five ids match those listed in @OnClick.
        switch (view.getId()) {
            case R.id.iv_back_shop:
                KeyBoardUtils.closeKeybord(this, mEtSearch);
                finish();
                break;
            case R.id.ibtn_clear:
                mEtSearch.setText("");
                break;
            case R.id.tv_clear_history_search:
                // The dialog is built only once, with its callback, and shown again on later taps.
                if (confirmSubmit == null) {
                    confirmSubmit = new HintDialog(mContext, "", getString(R.string.ok_clean_seach_dispear), getString(R.string.cancel), getString(R.string.ok));
                    confirmSubmit.setCallback(new HintDialog.Callback() {
                        @Override
                        public void onClickLeftBtn() {
                            confirmSubmit.dismiss();
                        }

                        @Override
                        public void onClickRightBtn() {
                            // Clears both the chips and the list, hides the history section and
                            // saves the empty list, so the history stays empty on the next visit.
                            mFlHistorySearch.removeAllViews();
                            mHistorySearchList.clear();
                            mFlHistorySearch.setVisibility(View.GONE);
                            mLlHistorySearch.setVisibility(View.GONE);
                            Hawk.put("search_history", mHistorySearchList);
                        }

                        @Override
                        public void onClickConfirm() {

                        }
                    });
                }
                confirmSubmit.show();
                break;
            case R.id.btn_cancel:
                // btn_cancel starts a search with the current text.
                search();
                break;
            case R.id.search_type:
                // Opens the goods/store type picker anchored under searchType.
                showPopWindow(mContext, view, R.layout.pop_search_type);
                break;
            default:
                break;
        }
    }

    /**
     * 热门、历史搜索 item view
     */
    private View getSearchView(final String itemName, ViewGroup viewGroup) {
        // Inflated with the parent for its layout params but not attached; callers add it
        // themselves, either at the end or at index 0.
        TextView v = (TextView) getLayoutInflater().inflate(R.layout.item_search, viewGroup, false);
        v.setText(itemName);
        // Popular and history chips behave the same: fill the box, move the cursor to the end,
        // search.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mEtSearch.setText(itemName);
                mEtSearch.setSelection(itemName.length());
                search();
            }
        });
        return v;
    }

    /**
     * 搜索
     */
    private void search() {
        String searchKey = mEtSearch.getText().toString();
        // Empty text or text with emoji shows a toast and stops before anything is saved or the
        // screen closes.
        if (StringUtil.isEmpty(searchKey)) {
            showToast(getString(R.string.please_enter_search_content));
            return;
        }
        if (CheckUtil.containsEmoji(searchKey)) {
            showToast(getString(R.string.enter_search_content_error));
            return;
        }
        // 保存搜索记录
        if (!mHistorySearchList.contains(searchKey)) {
            mHistorySearchList.add(0, searchKey);
            // Once the list passes 10 entries, only the 10 newest are saved; with 11 entries,
            // items 0 to 9 are stored and the oldest is left out of storage.
            Hawk.put("search_history", mHistorySearchList.size() > 10 ?
                    mHistorySearchList.subList(0, 10) : mHistorySearchList);
            // The chip is inserted at index 0 so the chip order matches the list order.
            mFlHistorySearch.addView(getSearchView(searchKey, mFlHistorySearch), 0);
            if (View.GONE == mLlHistorySearch.getVisibility()) {
                mLlHistorySearch.setVisibility(View.VISIBLE);
                mFlHistorySearch.setVisibility(View.VISIBLE);
            }
        }
        // The keyboard is closed and this screen finished before the result screen opens, so this
        // screen is not left on the back stack.
        KeyBoardUtils.closeKeybord(mContext, mEtSearch);
        finish();
        // The target is chosen by comparing the visible label with the goods string, and any other
        // label goes to the store search. A goods search passes only the keyword and storeId, with
        // every other argument null.
        if (getString(R.string.goods).equals(searchType.getText().toString())){
            SearchResultActivity.open(mContext, searchKey, null, null, null,null,null, null, null,null,storeId);
        }else {
            SearchStoreResultActivity.open(mContext,searchKey);
        }

    }


    // popWindow
    public void showPopWindow(Context context, View targetView, int id) {
        // Outside touch plus a background drawable let a tap outside the popup dismiss it.
        PopupWindow popupWindow = new PopupWindow(context);
        popupWindow.setOutsideTouchable(true);

        Drawable drawable = context.getDrawable(R.drawable.shape_item_grade);
        popupWindow.setBackgroundDrawable(drawable);

        // Inflated without a parent; the popup hosts the view through setContentView.
        View contentView = LayoutInflater.from(context).inflate(id, null, false);

        View goods = contentView.findViewById(R.id.goods);
        goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Choosing an entry only changes the label; search() reads it later.
                searchType.setText(R.string.goods);
                popupWindow.dismiss();

            }
        });
        View store = contentView.findViewById(R.id.store);
        store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                searchType.setText(R.string.store);
                popupWindow.dismiss();

            }
        });

        popupWindow.setContentView(contentView);
        // Shown below the anchor, shifted 50 px right and 20 px up.
        popupWindow.showAsDropDown(targetView, 50, -20);
    }


    /**
     * 热搜词
     */
    private void searchHotKey() {
        // The request runs asynchronously; on success the chips are appended in response order,
        // and on failure only the server message is shown.
        Api.HOME_API.hotKey("1").enqueue(new CallBack<List<String>>() {

            @Override
            public void success(List<String> response) {

                for (String item : response) {
                    mFlPopularSearch.addView(getSearchView(item, mFlPopularSearch));
                }
            }

            @Override
            public void fail(int code, String msg) {
                showToast(msg);
            }
        });
    }


}

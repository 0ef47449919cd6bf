/*
 * Shows a two-pane category browser. One network call fills mData with the top categories, then
 * select marks one of them and copies its children into cData, and both adapters are redrawn from
 * these two shared lists. A tap on the left stores the tapped gcMark in the static curentCategory
 * before selecting, and refreshCategory reapplies that mark, so a reload or a public caller lands
 * on the same category. A tap on a child opens SearchResultActivity for that child's id and name.
 */
package com.pritavio.nhshop.ui.category;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.widget.GridSpacingItemDecoration;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.category.adapter.LeftAdapter;
import com.pritavio.nhshop.ui.category.adapter.ShopClass1Adapter;
import com.pritavio.nhshop.ui.category.dto.Categories;
import com.pritavio.nhshop.ui.home.SearchResultActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The category tab of MainActivity: the top categories on the left, the children of the selected
 * one on the right; a child opens the goods results of its category.
 */
public class CategoryFragment extends BaseFragment {

    /**
     * gcMark of the category to select, set by MainActivity.toCategory; none matching selects the
     * first category.
     */
    public static String curentCategory = "";
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    /**
     * Both lists are handed to the adapters in init and afterwards only cleared and refilled,
     * never reassigned, so the instances the adapters got stay the ones that change.
     */
    private List<Categories> mData = new ArrayList<>();
    private List<Categories> cData = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private ShopClass1Adapter childAdapter;

    @Override
    protected int getViewId() {
        return R.layout.fragment_category;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        leftAdapter = new LeftAdapter(mData);
        lvLeft.setLayoutManager(new LinearLayoutManager(mContext));
        lvLeft.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Stores the mark before selecting, so a later refreshCategory, for example after
                // the list reloads, keeps this category instead of falling back to the first.
                curentCategory = mData.get(position).gcMark;
                select(mData.get(position));
            }
        });

        // Three columns; the decoration is given the same span count 3 and a px10dp gap, so change
        // both together.
        lvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        lvGoods.addItemDecoration(new GridSpacingItemDecoration(3, getResources().getDimensionPixelOffset(R.dimen.px10dp), true));
        childAdapter = new ShopClass1Adapter(cData, mContext.screenWidth);
        lvGoods.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Categories child = cData.get(position);
                // Passes only the child's category id and name; the other arguments are null, and
                // the last is -1L.
                SearchResultActivity.open(mContext, null, child.categoryId, null, child.categoryName, null, null, null, null, null, -1L);
            }
        });
        // The list loads every time init runs; firstInit is left empty.
        loadCategory();
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {
        // the categories load in init
    }

    private void loadCategory() {
        Api.CATEGORY_API.categories("0").enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> result) {
                // Replaces mData wholesale with the server's list, then lets refreshCategory
                // reapply the remembered selection to the new objects.
                mData.clear();
                mData.addAll(result);
                refreshCategory();
            }

            @Override
            public void fail(int code, String msg) {
                // On failure, both lists keep their current contents. The code and message go to
                // the base class's showStatusMsg together with LoginActivity.
                showStatusMsg(code, msg, LoginActivity.class);
            }
        });
    }

    /**
     * Selects the category whose gcMark equals curentCategory, or the first one.
     */
    public void refreshCategory() {
        // Nothing can be selected until a load has filled mData; returning here also avoids get(0)
        // on an empty list.
        if (mData.isEmpty()) {
            return;
        }
        // This is the default when no category's gcMark equals curentCategory. If marks repeat,
        // the loop's break makes the first match win.
        Categories selected = mData.get(0);
        for (Categories bean : mData) {
            // Null marks are skipped, so equals is only called on a real string; a null
            // curentCategory simply matches nothing.
            if (bean.gcMark != null && bean.gcMark.equals(curentCategory)) {
                selected = bean;
                break;
            }
        }
        select(selected);
    }

    /**
     * Marks only the given object, compared by reference, then rebuilds the right list from its
     * children. A null child list leaves the right side empty rather than failing.
     */
    private void select(Categories selected) {
        for (Categories bean : mData) {
            bean.isSelect = bean == selected;
        }
        cData.clear();
        if (selected.childCategories != null) {
            cData.addAll(selected.childCategories);
        }
        // Both adapters get a full refresh, because every left row's flag and the whole right list
        // may have changed.
        leftAdapter.notifyDataSetChanged();
        childAdapter.notifyDataSetChanged();
    }
}

/*
 * Shows a store's two-level category browser: a vertical list of top-level categories on the left
 * and a 3-column grid of the selected category's children. init builds both lists and then loads
 * the category tree for the host store's id. refreshCategory() reselects the category last
 * remembered in the static curentCategory, or the first one if that is not found. Tapping a left
 * item moves the selection and swaps the grid contents. Tapping a grid item opens
 * SearchResultActivity with that child's id, name and the store id.
 */
package com.pritavio.nhshop.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.library.activity.BaseFragment;
import com.library.adapter.recyclerview.OnItemListener;
import com.library.http.CallBack;
import com.library.utils.StringUtil;
import com.library.widget.GridSpacingItemDecoration;
import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.category.adapter.LeftAdapter;
import com.pritavio.nhshop.ui.category.adapter.ShopClass1Adapter;
import com.pritavio.nhshop.ui.category.dto.Categories;

import java.util.ArrayList;
import java.util.List;

public class StoreClassFragment extends BaseFragment {


    /**
     * mData holds the top-level categories and cData the children of the selected one. Both lists
     * are filled and cleared in place, then the adapters are notified, and neither list is ever
     * replaced.
     */
    List<Categories> mData = new ArrayList<>();
    List<Categories> cData = new ArrayList<>();
    private LeftAdapter leftAdapter;
    private ShopClass1Adapter shopClassAdapter;
    @BindView(R.id.lv_left)
    RecyclerView lvLeft;
    @BindView(R.id.lv_goods)
    RecyclerView lvGoods;
    @BindView(R.id.tipLayout)
    TipLayout tipLayout;
    private StoreMainActivity storeMainActivity;
    /**
     * Because this is static, the last chosen category mark is shared by every instance and
     * outlives a single fragment.
     */
    public static String curentCategory = "";
    @Override
    protected void init(Bundle savedInstanceState) {
        // The host must be a StoreMainActivity, since its screen width and store id are read from
        // it, or this cast throws ClassCastException.
        storeMainActivity = (StoreMainActivity) getActivity();
        leftAdapter = new LeftAdapter(mData);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        lvLeft.setLayoutManager(manager);
        lvLeft.setHasFixedSize(true);
        lvLeft.setAdapter(leftAdapter);

        // The 3 columns here must match spanCount below, because the spacing decoration computes
        // each item's offsets from its column.
        lvGoods.setLayoutManager(new GridLayoutManager(mContext, 3));
        int spanCount = 3;//需要显示的列数
        int spacing = mContext.getResources().getDimensionPixelOffset(R.dimen.px10dp);//item之间需要添加间距的px,dp要转化为px
        boolean includeEdge = true;//是否保留边缘
        //RecyclerView添加间距
        lvGoods.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));

        leftAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                // Single selection is kept by clearing every flag before setting the tapped one.
                for (Categories bean : mData) {
                    bean.isSelect = false;
                }

                Categories bean = mData.get(position);
                // The tapped category's mark is remembered so that refreshCategory() can select it
                // again later.
                curentCategory=bean.gcMark;
                bean.isSelect = true;
                cData.clear();
                if(bean.childCategories!=null) {
                    cData.addAll(bean.childCategories);
                }
                leftAdapter.notifyDataSetChanged();
                shopClassAdapter.notifyDataSetChanged();
            }
        });

        // The grid adapter is created before loadCategory() runs, so the reply can always notify
        // both adapters.
        shopClassAdapter = new ShopClass1Adapter(cData, storeMainActivity.screenWidth);
        shopClassAdapter.setOnItemClickListener(new OnItemListener() {
            @Override
            public void onItem(View view, int position) {
                Bundle bundle = new Bundle();
                // The child's categoryId travels under "storeGcId", alongside the category name
                // and the host's store id.
                bundle.putString("storeGcId",cData.get(position).categoryId);
                bundle.putString("categoryName",cData.get(position).categoryName);
                bundle.putLong("storeId",storeMainActivity.getStoreId());

                storeMainActivity.startActivity(bundle, SearchResultActivity.class);
            }
        });
        lvGoods.setAdapter(shopClassAdapter);
        loadCategory();
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_store_category;
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }

    private void loadCategory() {

        Api.CATEGORY_API.storeCategoriesTree(storeMainActivity.getStoreId()).enqueue(new CallBack<List<Categories>>() {
            @Override
            public void success(List<Categories> data) {
                // The reply is appended to whatever mData already holds. cData is emptied so that
                // refreshCategory() decides which children to show.
                mData.addAll(data);
                cData.clear();

                refreshCategory();
            }

            @Override
            public void fail(int errorCode, String message) {
                showToast(message);
            }
        });
    }


    public void refreshCategory(){
        Boolean isFind=false;
        // With no remembered mark the search is skipped, so it drops straight to the fallback
        // below.
        if(!StringUtil.isEmpty(curentCategory)) {
            for (Categories bean : mData) {
                bean.isSelect = false;
                // A category without a mark is still deselected, but it can never match.
                if(bean.gcMark==null){
                    continue;
                }
                // Each matching category is flagged, and the grid ends up showing the children of
                // the last match found in the list.
                if(bean.gcMark.equals(curentCategory)) {
                    bean.isSelect = true;
                    cData.clear();
                    if(bean.childCategories!=null) {
                        cData.addAll(bean.childCategories);
                    }
                    isFind=true;
                }
            }
        }
        // The fallback selects the first category. For example, with curentCategory "" and three
        // categories loaded, item 0 is flagged and its children fill the grid. With an empty mData
        // nothing is selected, and both adapters are notified with empty lists.
        if(!isFind && !mData.isEmpty())
        {
            cData.clear();
            mData.get(0).isSelect=true;
            if(mData.get(0).childCategories!=null) {
                cData.addAll(mData.get(0).childCategories);
            }
        }

        leftAdapter.notifyDataSetChanged();
        shopClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}

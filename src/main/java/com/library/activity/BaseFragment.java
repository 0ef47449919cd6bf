package com.library.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the fragments, hosted by a {@link BaseActivity} ({@link #mContext}). It shows the layout of
 * {@link #getViewId()}, binds the ButterKnife fields, calls {@link #init} for each new view and
 * {@link #firstInit} with the arguments when that view is first shown (resumed). The status helpers drive
 * the layout's own tipLayout, if it has one.
 */
public abstract class BaseFragment extends Fragment {

    /** A page shorter than this is the last one. */
    private static final int PAGE_SIZE = 10;

    protected BaseActivity mContext;

    private Unbinder mUnbinder;
    private TipLayout mTipLayout;
    private boolean mFirstInitDone;

    protected abstract int getViewId();

    protected abstract void init(Bundle savedInstanceState);

    /** @param arguments the fragment's arguments, or an empty Bundle */
    protected abstract void firstInit(Bundle arguments);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getViewId(), container, false);
        mUnbinder = ButterKnife.bind(this, view);
        mTipLayout = view.findViewById(R.id.tipLayout);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mFirstInitDone) {
            mFirstInitDone = true;
            firstInit(getArguments() != null ? getArguments() : new Bundle());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
        mTipLayout = null;
        mFirstInitDone = false;
    }

    public void showLoading() {
        if (mContext != null) {
            mContext.showLoading();
        }
    }

    public void dismissLoading() {
        if (mContext != null) {
            mContext.dismissLoading();
        }
    }

    public void showStatusMsg(int code, String msg, Class<?> loginCls) {
        if (mContext != null) {
            mContext.showStatusMsg(code, msg, loginCls);
        }
    }

    public void showToast(String msg) {
        if (mContext != null) {
            mContext.showToast(msg);
        }
    }

    public void startActivity(Bundle extras, Class<?> cls) {
        if (mContext != null) {
            mContext.startActivity(extras, cls);
        }
    }

    protected void showContent() {
        if (mTipLayout != null) {
            mTipLayout.showContent();
        }
    }

    protected void showDataEmptyView() {
        if (mTipLayout != null) {
            mTipLayout.showEmpty(getString(R.string.lib_empty), R.drawable.ic_kong);
        }
    }

    protected void showDataErrorView() {
        if (mTipLayout != null) {
            mTipLayout.showNetError();
        }
    }

    /** Ends the refresh (page 1 or less) or load-more of {@code page}; {@code size} items came. */
    protected void setRefreshLayoutStatus(SmartRefreshLayout refreshLayout, Integer page, int size) {
        if (refreshLayout == null) {
            return;
        }
        if (page == null || page <= 1) {
            refreshLayout.finishRefresh(true);
        }
        refreshLayout.finishLoadMore(0, true, size < PAGE_SIZE);
    }

    /** Hook: a permission asked with {@code requestCode} was granted. The base asks for none itself. */
    public void requestPermissionSuccess(int requestCode) {
    }

    /** Hook: a permission asked with {@code requestCode} was refused. The base asks for none itself. */
    public void requestPermissionFailed(int requestCode) {
    }
}

package com.library.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.library.widget.TipLayout;
import com.pritavio.nhshop.R;

import java.util.HashSet;
import java.util.Set;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The base of every screen. It reads the extras ({@link #onGetBundle}, never null), shows the layout of
 * {@link #getViewId()} under a title bar ({@link #isUseBaseTitleBar()}) and inside a {@link TipLayout} with the
 * id tipLayout ({@link #isUseStatusView()}), binds the ButterKnife fields and then calls {@link #init}.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** The server's answer code when the session is missing or has expired. */
    public static final int CODE_NOT_LOGIN = 40001;

    protected BaseActivity mContext;
    public int screenWidth;

    protected View title;
    protected TextView mTvTitle;
    protected ImageView mIvBack;
    protected ImageView mIvRight;
    protected TextView mTvRight;
    protected View bannerDivider;

    private Unbinder mUnbinder;
    private Dialog mLoadingDialog;
    /** Request codes asked through {@link #requestPermissions(int, String, String...)} and not answered yet. */
    private final Set<Integer> mPermissionRequests = new HashSet<>();

    protected abstract int getViewId();

    /** @param bundle the extras the screen was started with, or an empty Bundle */
    protected abstract void onGetBundle(Bundle bundle);

    protected abstract void init(Bundle savedInstanceState);

    protected boolean isUseBaseTitleBar() {
        return true;
    }

    protected boolean isUseStatusView() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        super.onCreate(savedInstanceState);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        Bundle extras = getIntent().getExtras();
        onGetBundle(extras != null ? extras : new Bundle());
        setContentView(buildContentView());
        mUnbinder = ButterKnife.bind(this);
        init(savedInstanceState);
    }

    private View buildContentView() {
        View screen;
        if (isUseStatusView()) {
            TipLayout tipLayout = new TipLayout(this);
            tipLayout.setId(R.id.tipLayout);
            getLayoutInflater().inflate(getViewId(), tipLayout, true);
            screen = tipLayout;
        } else {
            screen = getLayoutInflater().inflate(getViewId(), null);
        }
        if (!isUseBaseTitleBar()) {
            return screen;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        getLayoutInflater().inflate(R.layout.lib_title_bar, root, true);
        root.addView(screen, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        title = root.findViewById(R.id.lib_title_bar);
        mTvTitle = root.findViewById(R.id.lib_tv_title);
        mIvBack = root.findViewById(R.id.lib_iv_back);
        mIvRight = root.findViewById(R.id.lib_iv_right);
        mTvRight = root.findViewById(R.id.tv_right);
        bannerDivider = root.findViewById(R.id.lib_title_divider);
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        return root;
    }

    public void setTitle(String text) {
        if (mTvTitle != null) {
            mTvTitle.setText(text);
        }
    }

    @Override
    public void setTitle(int titleId) {
        setTitle(getString(titleId));
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void showToast(int resId) {
        showToast(getString(resId));
    }

    /** A loading dialog over the screen; showing it again while it shows changes nothing. */
    public void showLoading() {
        if (isFinishing()) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new Dialog(this, R.style.LibDialog);
            mLoadingDialog.setContentView(R.layout.lib_dialog_loading);
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    /** Hides the loading dialog; nothing happens when it does not show. */
    public void dismissLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Answers a failed server call: {@link #CODE_NOT_LOGIN} opens {@code loginCls}, any other code shows
     * {@code msg}.
     */
    public void showStatusMsg(int code, String msg, Class<?> loginCls) {
        if (code == CODE_NOT_LOGIN && loginCls != null) {
            startActivity(null, loginCls);
        } else {
            showToast(msg);
        }
    }

    /** Starts {@code cls} with {@code extras} (may be null). */
    public void startActivity(Bundle extras, Class<?> cls) {
        startActivity(intent(extras, cls));
    }

    public void startForResult(Bundle extras, int requestCode, Class<?> cls) {
        startActivityForResult(intent(extras, cls), requestCode);
    }

    private Intent intent(Bundle extras, Class<?> cls) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return intent;
    }

    /** Starts {@code cls} sliding up from the bottom. */
    protected void startActivityBottomToTop(Bundle extras, Class<?> cls) {
        startActivity(extras, cls);
        overridePendingTransition(R.anim.dialog_bottom_in, 0);
    }

    /** Closes the screen sliding down. */
    protected void finishBottomToTop() {
        finish();
        overridePendingTransition(0, R.anim.dialog_bottom_out);
    }

    protected void finishResult() {
        setResult(RESULT_OK);
        finish();
    }

    protected void finishResult(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /** Shows the content of the screen's tipLayout, if it has one. */
    protected void showContent() {
        TipLayout tipLayout = findViewById(R.id.tipLayout);
        if (tipLayout != null) {
            tipLayout.showContent();
        }
    }

    /** Shows the network error of the screen's tipLayout, if it has one. */
    protected void showNetworkErrorView() {
        TipLayout tipLayout = findViewById(R.id.tipLayout);
        if (tipLayout != null) {
            tipLayout.showNetError();
        }
    }

    /**
     * Asks for {@code perms} (explaining why with {@code rationale} when the user declined before) and answers
     * {@link #requestPermissionSuccess} when all are granted, else {@link #requestPermissionFailed}.
     */
    protected void requestPermissions(int requestCode, String rationale, String... perms) {
        if (EasyPermissions.hasPermissions(this, perms)) {
            requestPermissionSuccess(requestCode);
        } else {
            mPermissionRequests.add(requestCode);
            EasyPermissions.requestPermissions(this, rationale, requestCode, perms);
        }
    }

    /** Hook: the permissions asked with {@code requestCode} were granted. Screens that ask override it. */
    public void requestPermissionSuccess(int requestCode) {
    }

    /** Hook: a permission asked with {@code requestCode} was refused. Screens that ask override it. */
    public void requestPermissionFailed(int requestCode) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Runs the screen's own @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        if (mPermissionRequests.remove(requestCode)) {
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
            if (granted) {
                requestPermissionSuccess(requestCode);
            } else {
                requestPermissionFailed(requestCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}

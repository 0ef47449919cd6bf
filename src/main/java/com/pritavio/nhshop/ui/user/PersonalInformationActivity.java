/*
 * Shows and edits the signed-in user's profile. init calls profile(), which fills the avatar,
 * nickname, sex, birthday and signature rows and keeps the response in mResponse. Sex and birthday
 * are picked in dialogs and sent straight to updateProfile. Nickname and signature are edited in
 * other screens opened with request code 2000, and their return reloads the profile. An avatar
 * goes from a permission request to the camera or album picker, then to onActivityResult, to
 * uploadFile, and finally to updateProfile with the uploaded result. Each successful update calls
 * profile() again, so the rows show the server's copy after every change.
 */
package com.pritavio.nhshop.ui.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.DateUtil;
import com.library.utils.glide.GlideUtil;
import com.library.utils.glide.PictureSelectorUtil;
import com.library.widget.CircleImageView;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.base.AppApplaction;
import com.pritavio.nhshop.dialog.SelectDialog;
import com.pritavio.nhshop.dialog.SelectTimeDialog;
import com.pritavio.nhshop.ui.user.dto.FileDto;
import com.pritavio.nhshop.ui.user.dto.ProfileDto;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInformationActivity extends BaseActivity {

    /**
     * Picker request codes matched in onActivityResult; both differ from 2000, the code used for
     * the nickname and signature screens.
     */
    private final int REQUEST_CODE_PICTURE = 1010;
    private final int REQUEST_CODE_CAMERA = 1011;
    /**
     * Both dialogs are built on the first tap and reused after that, so their callbacks are wired
     * only once.
     */
    private SelectDialog mSelectPictureDialog;
    private SelectDialog mSelectSexDialog;
    @BindView(R.id.iv_avatar)
    CircleImageView mIvAvatar;
    @BindView(R.id.tv_nick_name)
    TextView mTvNickName;
    @BindView(R.id.tv_sex)
    TextView mTvSex;
    @BindView(R.id.tv_brithday)
    TextView mTvBrithday;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    /**
     * Set by profile(). The nickname and signature rows read it, and do nothing until it is loaded.
     */
    private ProfileDto mResponse;
    private SelectTimeDialog mSelectTimeDialog;
    public boolean isTrue = false;

    @Override
    protected int getViewId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void onGetBundle(Bundle bundle) {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // If this first load fails, profile() shows the error and finishes the activity.
        setTitle(getString(R.string.personal_information));
        profile();
    }

    @OnClick({R.id.ll_avatar, R.id.ll_sex, R.id.ll_nick_name, R.id.ll_brithday, R.id.ll_signature, R.id.ll_management_address})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_nick_name:
                // Does nothing before the first profile load, because the current nickname handed
                // to the edit screen comes from mResponse.
                if (mResponse == null) break;
                bundle = new Bundle();
                bundle.putString("content", mResponse.nickName);
                // On return, onActivityResult answers 2000 by reloading the whole profile rather
                // than reading the result data.
                startForResult(bundle, 2000, ChangeNickNameActivity.class);
                break;
            case R.id.ll_avatar:
                if (mSelectPictureDialog == null) {
                    mSelectPictureDialog = new SelectDialog(mContext, "请选择图片", "拍照", "从相册选择");
                    mSelectPictureDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onClickTop() {
                            // The camera path asks for camera and storage-read permission. The
                            // answer arrives in requestPermissionSuccess or
                            // requestPermissionFailed under 10004.
                            requestPermissions(10004,"相机权限" ,
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            );

                        }

                        @Override
                        public void onClickBottom() {
                            // The album path asks only for storage read and answers under 10005.
                            requestPermissions(10005,"相册权限" ,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                            );


                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                mSelectPictureDialog.show();
                break;
            case R.id.ll_sex:
                if (mSelectSexDialog == null) {
                    mSelectSexDialog = new SelectDialog(mContext, "请选择性别", "男", "女");
                    mSelectSexDialog.setCallBack(new SelectDialog.CallBack() {
                        @Override
                        public void onClickTop() {
                            // The top choice sends sex code 0 and the bottom choice sends 1, which
                            // matches profile(): it shows the female label only for 1.
                            mTvSex.setText(R.string.male);
                            updateProfile(0, null, null);
                        }

                        @Override
                        public void onClickBottom() {
                            mTvSex.setText(R.string.female);
                            updateProfile(1, null, null);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
                mSelectSexDialog.show();
                break;
            case R.id.ll_brithday:
                if (mSelectTimeDialog == null) {
                    mSelectTimeDialog = new SelectTimeDialog(mContext);
                    mSelectTimeDialog.setCallBack(new SelectTimeDialog.CallBack() {
                        @Override
                        public void onTimeSelect(Date date) {
                            mTvBrithday.setText(DateUtil.parseToString(date, "yyyy-MM-dd"));
                            // The birthday is sent as the same yyyy-MM-dd string just written to
                            // the label, read back from the TextView.
                            updateProfile(null, null, mTvBrithday.getText().toString());
                        }
                    });
                }
                mSelectTimeDialog.show();
                break;
            case R.id.ll_signature:
                if (mResponse == null) break;
                bundle = new Bundle();
                bundle.putString("signature", mResponse.sign);
                // Uses the same request code 2000 as the nickname screen, so both returns trigger
                // the same reload.
                startForResult(bundle, 2000, ChangeSignatureActivity.class);
                break;
            case R.id.ll_management_address:
                ManagementAddressActivity.open(mContext, 0);
                break;
        }
    }


    // ----------------- 网络接口 --------------
    private void profile() {
        // On success, fills every row and caches the response for the nickname and signature rows.
        // On failure, closes the screen; this also happens when profile() runs as a reload after
        // an edit.
        Api.USER_API.profile().enqueue(new CallBack<ProfileDto>() {
            @Override
            public void success(ProfileDto response) {
                mResponse = response;
                GlideUtil.loadPicture(response.avatar, mIvAvatar, R.drawable.tx);
                mTvNickName.setText(response.nickName);
                // Any sex value other than 1 is shown as the male label.
                mTvSex.setText(response.sex == 1 ? "女" : "男");
                mTvBrithday.setText(response.birthday);
                mTvSignature.setText(response.sign);
                isTrue = response.isTrue;
                dismissLoading();
            }

            @Override
            public void fail(int errcode, String errmsg) {
                dismissLoading();
                showToast(errmsg);
                finish();
            }
        });
    }

    /**
     * Each caller sets exactly one of sex, avatar or birthday and leaves the other two null. The
     * API's first, second and fifth arguments are always null from here.
     */
    private void updateProfile(Integer sex, String avatar,String birthday) {
        showLoading();
        Api.USER_API.updateProfile(null, null, sex, birthday, null,avatar).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto response) {
                // Only an avatar change rewrites the "useravatar" entry; sex and birthday pass null.
                if (avatar != null) Hawk.put("useravatar",avatar);
                // Refreshes the app-wide user info. The call to profile() below then reloads this
                // screen.
                AppApplaction.updateUserInfo();

                dismissLoading();
                showToast(getString(R.string.update_success));
                profile();
            }

            @Override
            public void fail(int errcode, String errmsg) {
                dismissLoading();
                showToast(errmsg);
            }
        });
    }

    @Override
    public void requestPermissionSuccess(int requestCode) {
        // Maps the permission code to a picker: 10004 opens the camera and 10005 opens the album.
        // Each picker reports back under its own activity request code.
        switch (requestCode) {
            case 10004: {
                PictureSelectorUtil.openCamera(mContext, REQUEST_CODE_CAMERA);
                break;
            }
            case 10005: {
                PictureSelectorUtil.openAluamOne(mContext, REQUEST_CODE_PICTURE);
                break;
            }
        }
    }

    @Override
    public void requestPermissionFailed(int requestCode) {
        switch (requestCode) {
            case 10004: {
                showToast("获取相机权限失败");
                break;
            }
            case 10005:
                showToast("获取相册权限失败");
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers and edit screens are ignored, so the data intent is read only after
        // RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_PICTURE) {
            // Only the first selected path is used, and its preview is shown locally before the
            // upload finishes.
            List<String> mulPictureFile = PictureSelectorUtil.getPaths(data);
            GlideUtil.loadPicture(mulPictureFile.get(0), mIvAvatar);
            uploadFile(mulPictureFile.get(0));
        } else if (requestCode == 2000) {
            profile();
        } else if (requestCode == REQUEST_CODE_CAMERA) {
            // The camera path comes from the "result" extra rather than from getPaths.
            uploadFile(data.getStringExtra("result"));
        }
    }

    /**
     * Sends the file as a multipart part named "file", under its own file name. On success, the
     * returned result string becomes the new avatar through updateProfile.
     */
    private void uploadFile(String filePath) {
        showLoading();
        File file = new File(filePath);
        RequestBody imgBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), imgBody);
        Api.USER_API.uploadFile(part).enqueue(new CallBack<FileDto>() {
            @Override
            public void success(FileDto response) {
                // Loading is dismissed here because updateProfile shows its own indicator straight
                // away.
                dismissLoading();
                updateProfile(null, response.getResult(),null);
            }

            @Override
            public void fail(int errcode, String errmsg) {
                dismissLoading();
                showToast(errmsg);
            }
        });
    }
}

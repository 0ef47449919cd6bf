/*
 * Lets the user create or edit one delivery address and sends it with saveAddress. open puts
 * addressId in the bundle, onGetBundle reads it back, and init picks the mode from it: with no id
 * it only sets the add title, and with an id it fetches the whole address list and fills the form
 * from the entry whose id matches. The save button checks the four text fields and the phone
 * number, then posts the form. The same addressId, null when adding, goes to the server, and
 * success ends with finishResult.
 */
package com.pritavio.nhshop.ui.user;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.library.activity.BaseActivity;
import com.library.dto.EmptyDto;
import com.library.http.CallBack;
import com.library.utils.CheckUtil;
import com.library.utils.StringUtil;
import com.pritavio.nhshop.R;
import com.pritavio.nhshop.api.Api;
import com.pritavio.nhshop.ui.auths.LoginActivity;
import com.pritavio.nhshop.ui.user.dto.AddressListDto;

/**
 * 新增（addressId 为空）或编辑收货地址，保存成功后返回 RESULT_OK。
 */
public class AddOrEditAddressActivity extends BaseActivity {

    @BindView(R.id.et_name)
    EditText mEtName;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_area)
    EditText mEtArea;
    @BindView(R.id.et_address)
    EditText mEtAddress;
    @BindView(R.id.cb_default)
    CheckBox mCbDefault;
    private String addressId;

    /**
     * Starts the screen for a result. Passing null as addressId opens it in add mode, and
     * requestCode comes back to the caller's result handler.
     */
    public static void open(BaseActivity activity, int requestCode, String addressId) {
        Bundle bundle = new Bundle();
        bundle.putString("addressId", addressId);
        activity.startForResult(bundle, requestCode, AddOrEditAddressActivity.class);
    }

    @Override
    protected void onGetBundle(Bundle bundle) {
        // Stays null when the key is absent, and init treats null as add mode.
        addressId = bundle.getString("addressId");
    }

    @Override
    protected int getViewId() {
        return R.layout.activity_add_address;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Add mode needs no network call, so the form starts empty.
        if (addressId == null) {
            setTitle(R.string.user_add_address);
            return;
        }
        setTitle(R.string.user_edit_address);
        showLoading();
        // No single-address request is used: the full list is loaded and searched by id. An id
        // that is not in the list leaves the form blank.
        Api.USER_API.addressList().enqueue(new CallBack<AddressListDto>() {
            @Override
            public void success(AddressListDto data) {
                dismissLoading();
                for (AddressListDto.AddressDto dto : data.getAddressList()) {
                    if (addressId.equals(dto.addressId)) {
                        mEtName.setText(dto.name);
                        mEtPhone.setText(dto.mobPhone);
                        mEtArea.setText(dto.areaInfo);
                        mEtAddress.setText(dto.address);
                        // The checkbox is ticked only when the server flag equals exactly 1; any
                        // other value leaves it unchecked.
                        mCbDefault.setChecked(dto.isDefaul == 1);
                    }
                }
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        // Fields are checked in this order and only the first empty one is reported, using its
        // hint as the toast text. For example, a blank name together with a blank phone shows only
        // the name hint. Input made only of spaces counts as empty because of the trim.
        EditText[] required = {mEtName, mEtPhone, mEtArea, mEtAddress};
        for (EditText editText : required) {
            if (StringUtil.isEmpty(editText.getText().toString().trim())) {
                showToast(editText.getHint().toString());
                return;
            }
        }
        String phone = mEtPhone.getText().toString().trim();
        // The format check runs after the empty check, so CheckUtil always gets a non-empty
        // trimmed string.
        if (!CheckUtil.checkPhone(phone)) {
            showToast(getString(R.string.please_enter_the_correct_phone_number));
            return;
        }
        showLoading();
        // All text values are sent trimmed, and the checkbox state becomes 1 or 0 as the last
        // argument.
        Api.USER_API.saveAddress(addressId, mEtName.getText().toString().trim(), phone,
                mEtArea.getText().toString().trim(), mEtAddress.getText().toString().trim(),
                mCbDefault.isChecked() ? 1 : 0).enqueue(new CallBack<EmptyDto>() {
            @Override
            public void success(EmptyDto emptyDto) {
                dismissLoading();
                showToast(getString(R.string.update_success));
                finishResult();
            }

            @Override
            public void fail(int errorCode, String msg) {
                dismissLoading();
                showStatusMsg(errorCode, msg, LoginActivity.class);
            }
        });
    }
}

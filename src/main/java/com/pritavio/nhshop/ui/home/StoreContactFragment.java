/*
 * Fragment that inflates fragment_contact_layout through the base class and does nothing in either
 * setup hook, so it shows only that static layout.
 */
package com.pritavio.nhshop.ui.home;

import android.os.Bundle;

import com.library.activity.BaseFragment;
import com.pritavio.nhshop.R;

public class StoreContactFragment extends BaseFragment {

    @Override
    protected int getViewId() {
        return R.layout.fragment_contact_layout;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
    }

    @Override
    protected void firstInit(Bundle savedInstanceState) {

    }
}

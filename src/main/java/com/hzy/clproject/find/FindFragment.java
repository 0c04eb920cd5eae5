/*
 * Fragment whose whole content is the fragment_find layout; instance() builds a fresh one, and
 * initView adds nothing to the base class.
 */
package com.hzy.clproject.find;

import com.hzy.clproject.R;
import com.hzy.clproject.base.BaseFragment;

public class FindFragment extends BaseFragment {

    public static FindFragment instance(){
        return new FindFragment();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected int bindLayout() {
        return R.layout.fragment_find;
    }
}

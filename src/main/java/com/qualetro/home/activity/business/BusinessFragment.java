package com.qualetro.home.activity.business;

import com.qualetro.home.activity.fragment.BaseFragment;

/**
 * The business (shop) tab of the older main screen, which Start_Main shows from its sale tab and
 * message icon: it has no view of its own and nothing to refresh.
 */
public class BusinessFragment extends BaseFragment {

    public void refresh() {
    }
}

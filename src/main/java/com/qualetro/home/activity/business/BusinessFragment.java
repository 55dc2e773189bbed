package com.qualetro.home.activity.business;

import com.qualetro.home.activity.fragment.BaseFragment;

/**
 * The business (shop) tab of the older main screen. Start_Main makes it but no click of its shows
 * that tab, so it is never on the screen: it has no view of its own and nothing to refresh.
 */
public class BusinessFragment extends BaseFragment {

    public void refresh() {
    }
}

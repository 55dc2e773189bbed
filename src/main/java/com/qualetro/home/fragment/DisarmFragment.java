package com.qualetro.home.fragment;

import com.qualetro.home.vo.SceneList;

import java.util.List;

/**
 * The disarming scene in SmartQingjingAdd, shown and not edited: the screen saves it as the arming
 * rows turned round.
 */
public class DisarmFragment extends CustomFragment {

    public DisarmFragment(SceneList sceneList, List<String> deviceNames) {
        super(sceneList, deviceNames, false);
        setEditable(false);
    }
}

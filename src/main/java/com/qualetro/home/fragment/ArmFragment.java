package com.qualetro.home.fragment;

import com.qualetro.home.activity.smart.SmartQingjingAdd;
import com.qualetro.home.vo.SceneList;

/**
 * The arming scene in SmartQingjingAdd: rows like a custom scene's, over the screen's devices that
 * can be armed (all but types C and I, as the screen saves them), with no name of its own.
 */
public class ArmFragment extends CustomFragment {

    public ArmFragment(SmartQingjingAdd screen, SceneList sceneList) {
        super(sceneList, screen.disarmDeviceNames, false);
    }
}

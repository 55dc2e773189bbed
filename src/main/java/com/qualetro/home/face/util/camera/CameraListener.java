package com.qualetro.home.face.util.camera;

import android.hardware.Camera;

/**
 * 相机操作相关的接口
 */
public interface CameraListener {
    /**
     * 当相机打开时触发
     *
     * @param camera       相机
     * @param cameraId     相机ID
     * @param displayOrientation   相机预览旋转角度
     * @param isMirror     是否镜像显示
     */
    void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror);

    /**
     * 预览数据回调
     *
     * @param data 预览数据
     * @param camera 相机
     */
    void onPreview(byte[] data, Camera camera);


    /**
     * 当相机关闭时触发
     */
    void onCameraClosed();

    /**
     * 相机发生错误时调用
     *
     * @param e 相机相关异常
     */
    void onCameraError(Exception e);

    /**
     * 相机参数发生变化时调用
     *
     * @param cameraID 相机ID
     * @param displayOrientation 相机预览旋转角度
     */
    default void onCameraConfigurationChanged(int cameraID, int displayOrientation) {
    }

}

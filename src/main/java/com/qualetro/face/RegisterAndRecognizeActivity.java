/*
 * Shows a camera preview and, on request, registers a face from a single preview frame, then opens
 * AddFaceActivity with the phone number, unit id and saved image path. onCreate reads the extras
 * and wires the views. The first global layout of the preview container checks permissions and
 * starts the camera, whose preview callback passes every frame to uploadFace. registerState acts
 * as a gate shared by the UI thread and the frame callback: the register button or the checkbox
 * arms it, the next frame claims it and runs registration on an io thread, and the main-thread
 * result resets it or re-arms it.
 */
package com.qualetro.face;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import com.qualetro.home.face.AddFaceActivity;
import com.qualetro.home.face.util.FaceUtil;
import com.qualetro.home.face.util.camera.CameraHelper;
import com.qualetro.home.face.util.camera.CameraListener;
import com.qualetro.face.widget.FaceRectView;
import com.qualetro.home.R;
import com.qualetro.home.base.BaseActivity;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegisterAndRecognizeActivity extends BaseActivity implements ViewTreeObserver.OnGlobalLayoutListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private static final String TAG = "RegisterAndRecognize";

    private ImageView backButton;

    /**
     * Requested together under request code 1; the camera starts only once every one of them is
     * granted.
     */
    private static final String[] requiredPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };

    // Activity传递过来的参数
    private String mobile, unitId;

    private CheckBox checkBox;

    private View previewContainer;

    private CameraHelper cameraController;

    /**
     * Camera to open first; startCamera falls back to 1 if this is null.
     */
    private Integer cameraId = 1;

    /**
     * Set in onCameraOpened from the camera parameters; the registration task reads its width and
     * height to interpret the NV21 frame.
     */
    private Camera.Size previewSize;
    private final Map<Integer, String> uuidMap = new ConcurrentHashMap<>();
    private final Map<Integer, Integer> countMap = new ConcurrentHashMap<>();
    private final Map<Integer, View> viewMap = new ConcurrentHashMap<>();
    private final Map<Integer, Object> recognizeDataMap = new ConcurrentHashMap<>();
    private final CompositeDisposable requestFeatureStatusMap = new CompositeDisposable();
    /**
     * Holds the registration subscriptions so onDestroy can dispose them and drop results that
     * arrive after the screen is gone.
     */
    private final CompositeDisposable registerStatusMap = new CompositeDisposable();

    /**
     * Starts idle, so preview frames are ignored until the user asks to register.
     */
    private int registerState = NOT_REGISTERED;
    // 等待下一帧预览数据进行注册
    private static final int REGISTER_READY = 0;
    /**
     * Set while a registration task runs, so later frames do not start a second one.
     */
    private static final int REGISTERING = 1;
    /**
     * Idle state that register() and the checkbox move out of.
     */
    private static final int NOT_REGISTERED = 2;
    /**
     * Filled only after a successful registration and passed on as the IMG extra.
     */
    private String imagePath;

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking the box arms registration at once and turns on auto-retry. Unchecking drops any
        // armed state back to idle.
        if (isChecked) {
            autoRetry = true;
            registerState = REGISTER_READY;
        } else {
            autoRetry = false;
            registerState = NOT_REGISTERED;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is given this listener, so any click here closes the screen.
        finish();
    }

    /**
     * When true, failed or erroring registrations re-arm for the next frame instead of showing a
     * toast.
     */
    private boolean autoRetry;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_free_sign);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The immersive sticky flag needs API 19 or later, so the navigation bar is only hidden
        // there.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            final WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().setAttributes(attrs);
        }
        // Returns false only when reading throws, for example on a null extras bundle. Missing
        // keys just leave the fields null.
        boolean success = readIntentData(getIntent().getExtras());

        if (!success) {
            Log.e(TAG, "getIntentData fail!");
            finish();
        }

        // Locking orientation keeps the display rotation that startCamera hands to the camera
        // builder valid.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        bindViews();
    }

    @Override
    protected void onDestroy() {
        registerStatusMap.dispose();
        if (cameraController != null) {
            cameraController.release();
            cameraController = null;
        }
        super.onDestroy();
    }

    @Override
    public void onGlobalLayout() {
        // Removing the listener first makes the camera start only once. It starts here because
        // startCamera needs the container's measured size.
        previewContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

        if (!hasPermissions(requiredPermissions)) {
            ActivityCompat.requestPermissions(this, requiredPermissions, 1);
        } else {
            startCamera();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // Starts true only if there are results, then ANDs in each one. An empty array
            // therefore counts as denied, and [GRANTED, DENIED] ends false and shows the toast.
            boolean hasNoPermissions = grantResults.length > 0;
            for (int result : grantResults) {
                hasNoPermissions &= (result == PackageManager.PERMISSION_GRANTED);
            }
            if (hasNoPermissions) {
                startCamera();
            } else {
                Toast.makeText(this, R.string.f_permission_toast, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Only arms from idle; a tap while ready or registering changes nothing.
     */
    public void register(View view) {
        if (registerState == NOT_REGISTERED) {
            registerState = REGISTER_READY;
        }
    }


    /**
     * 切换前后摄像头
     */
    public void switchCamera(View view) {
        if (cameraController != null) {
            // A false result means the helper could not switch, and the single-camera message is
            // shown instead.
            boolean success = cameraController.switchCamera();
            if (!success) {
                Toast.makeText(this, getString(R.string.o_single_camera), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, getString(R.string.toast_cameras), Toast.LENGTH_LONG).show();
            }
        }
    }

    private void bindViews() {
        checkBox = (CheckBox) findViewById(R.id.check_box);
        checkBox.setOnCheckedChangeListener(this);

        backButton = (ImageView) findViewById(R.id.back_button);
        backButton.setOnClickListener(this);

        previewContainer = findViewById(R.id.preview_container);
        previewContainer.getViewTreeObserver().addOnGlobalLayoutListener(this);

        FaceRectView faceRectView = (FaceRectView) findViewById(R.id.frv_rect);
    }

    private boolean hasPermissions(String[] requiredPermissions) {
        // A null or empty list counts as granted; otherwise every entry must be granted.
        if (requiredPermissions == null || requiredPermissions.length == 0) {
            return true;
        }
        boolean hasPermissions = true;
        for (String permission : requiredPermissions) {
            int checkSelfPermission = ContextCompat.checkSelfPermission(this, permission);
            hasPermissions &= (checkSelfPermission == PackageManager.PERMISSION_GRANTED);
        }
        return hasPermissions;
    }


    private void startCamera() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // Every preview frame goes to uploadFace, which ignores it unless registration is armed.
        CameraListener cameraListener = new CameraListener() {
            @Override
            public void onCameraOpened(Camera camera, int cameraId, int displayOrientation, boolean isMirror) {
                Camera.Size lastPreviewSize = previewSize;
                previewSize = camera.getParameters().getPreviewSize();
                Log.i(TAG, "onCameraOpened: ");
            }

            @Override
            public void onCameraClosed() {
                Log.i(TAG, "onCameraClosed: ");
            }

            @Override
            public void onPreview(byte[] nv21, Camera camera) {
                uploadFace(nv21);
            }

            @Override
            public void onCameraError(Exception e) {
                Log.i(TAG, "onCameraError: " + e.getMessage());
            }

        };

        CameraHelper.Builder builder = new CameraHelper.Builder();
        // Measured size is only valid after layout, which is why this runs from onGlobalLayout.
        builder.previewViewSize(new Point(previewContainer.getMeasuredWidth(), previewContainer.getMeasuredHeight()));
        builder.rotation(getWindowManager().getDefaultDisplay().getRotation());
        builder.specificCameraId(cameraId != null ? cameraId : 1);
        builder.isMirror(false);
        builder.previewOn(previewContainer);
        builder.cameraListener(cameraListener);

        cameraController = builder.build();
        cameraController.init();
        cameraController.start();
    }

    /**
     * 注册流程
     */
    private void uploadFace(final byte[] data) {
        // Runs for each preview frame. Only a frame seen while armed is used, and switching to
        // REGISTERING right away stops the next frames from starting another task.
        if (registerState == REGISTER_READY) {
            Log.i(TAG, "uploadFace: -->register");
            registerState = REGISTERING;
            Observable.create(new ObservableOnSubscribe<Boolean>() {
                @Override
                public void subscribe(ObservableEmitter<Boolean> emitter) {
                    Log.i(TAG, "subscribe: -->");
                    // The frame is cloned so the io-thread task works on its own copy of the
                    // bytes.
                    emitter.onNext(FaceUtil.getInstance().registerNv21(
                            RegisterAndRecognizeActivity.this, data.clone(), previewSize.width, previewSize.height, "registered"));
                }
            })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Tracked so onDestroy can cancel a registration still in flight.
                            registerStatusMap.add(d);

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            String result;
                            if (aBoolean) {
                                result = "注册成功!";
                            } else {
                                result = "注册失败,请拉近距离,再次注册!";
                            }
                            // Resets to idle first; the failure branch below may re-arm it.
                            registerState = NOT_REGISTERED;

                            // Success is detected by comparing with the exact literal chosen
                            // above, so both strings must change together.
                            if (result.equals("注册成功!")) {
                                Toast.makeText(RegisterAndRecognizeActivity.this, result, Toast.LENGTH_SHORT).show();
                                try {
                                    imagePath = FaceUtil.getInstance().getFacePath(RegisterAndRecognizeActivity.this);
                                    Log.i(TAG, "onNext: img path "+mobile+" "+unitId+"  "+imagePath);
                                    //跳转到 已经认证页面
                                    Intent intent = new Intent(RegisterAndRecognizeActivity.this, AddFaceActivity.class);
                                    intent.putExtra("MOBILE", mobile);
                                    intent.putExtra("UNITID", unitId);
                                    intent.putExtra("IMG", imagePath);
                                    intent.putExtra("FILE", "");
                                    startActivity(intent);
                                    finish();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {

                                // With auto-retry on, the next frame is tried silently. Otherwise
                                // the toast is shown and the user must tap register or check the
                                // box again.
                                if (autoRetry) {
                                    registerState = REGISTER_READY;
                                } else {
                                    Toast.makeText(RegisterAndRecognizeActivity.this, result, Toast.LENGTH_SHORT).show();
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are handled like a failed result: back to idle, then re-armed
                            // only when auto-retry is on.
                            registerState = NOT_REGISTERED;
                            if (autoRetry) {
                                registerState = REGISTER_READY;
                            } else {
                                Toast.makeText(RegisterAndRecognizeActivity.this, "注册出错,请拉近距离,再次注册!", Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }

    }

    /**
     * Copies MOBILE and UNITID from the launching intent into fields used later for the
     * AddFaceActivity extras.
     */
    private boolean readIntentData(Bundle bundle) {
        try {
            mobile = bundle.getString("MOBILE");
            unitId = bundle.getString("UNITID");
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

}

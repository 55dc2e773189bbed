/*
 * Shows the faces registered for the current house in a pull-to-refresh list. It lets the user
 * delete a face, add a new one, or copy faces uploaded in other houses. Loads go through GetFaces,
 * whose callback keeps the list in rsFaceList and builds a new adapter; the delete and sync
 * callbacks reload the list on success. The toolbar menu checks camera permission first. The first
 * time a unit id is seen, it asks GetExtraFace whether faces exist elsewhere before opening
 * RegisterFaceActivity. Picked or captured images come back through onActivityResult, which
 * resolves a file path with getPath and hands it to RegisterFaceActivity, and the shared isRefresh
 * flag decides whether onResume reloads.
 */
package com.qualetro.home.face

import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.qualetro.home.R
import com.qualetro.home.SaveKey
import com.qualetro.home.activity.BaseActivity
import com.qualetro.home.base.Http
import com.qualetro.home.databinding.ActivityFaceListBinding
import com.qualetro.home.http.DelFace
import com.qualetro.home.http.GetExtraFace
import com.qualetro.home.http.GetFaces
import com.qualetro.home.http.SyncExtraFace
import com.qualetro.home.model.BaseModel
import com.qualetro.home.model.ExtraFaceModel
import com.qualetro.home.model.HouseStatus
import com.qualetro.home.model.LoginHouseModel
import com.qualetro.home.model.RsFaceList
import com.qualetro.home.util.LogUtil
import com.qualetro.home.util.LoginUtils
import com.qualetro.home.util.PreferenceUtils
import com.qualetro.home.util.SaveUtils
import com.qualetro.home.views.MyToast

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import pub.devrel.easypermissions.EasyPermissions

class FaceListActivity : BaseActivity(), DialogInterface.OnClickListener,
    FaceAdapter.FaceListListener, EasyPermissions.PermissionCallbacks, DelFace.Callback,
    GetFaces.Callback, GetExtraFace.Callback, SyncExtraFace.Callback {

    lateinit var binding: ActivityFaceListBinding

    /**
     * Last list accepted by getFacesCallback. The long-click handler indexes its data by row
     * position, so it must match the adapter's rows, which getFacesCallback builds from the same
     * data.
     */
    private var rsFaceList: RsFaceList? = null
    /**
     * Face chosen through the adapter's delete action, held until the user confirms the dialog.
     */
    private var faceLists: RsFaceList.FaceList? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFaceListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setDarkStatusIcon(true)
        // Data is requested before the listeners are wired; getFacesCallback only needs binding,
        // which is already inflated above.
        initData()
        initView()
    }

    /**
     * isRefresh starts true, but initData in onCreate clears it once it sends a request. So the
     * first resume reloads again only when the user was not logged in or the house was not Normal.
     */
    override fun onResume() {
        super.onResume()
        //人脸添加、同步或者删除之后
        if (isRefresh) initData()
    }


    private fun initView() {
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.toolbar.setOnMenuItemClickListener {
            if (EasyPermissions.hasPermissions(
                    this,
                    android.Manifest.permission.CAMERA
                )
            ) {
                //同步隐私权限说明
                val key = "HasShowSyncFaceNotice"
                // The key stores a comma-joined list of unit ids that have already seen the sync
                // prompt. With an empty cache and unit 7 this builds ",7", and a later unit 9
                // makes ",7,9".
                val caches = SaveUtils.getString(key)
                val cacheArray = "$caches,${LoginHouseModel.getInstance().unitid}"
                // First tap ever: record this unit and check other houses for faces to sync.
                if (caches.isEmpty()) {
                    SaveUtils.setString(key, cacheArray)
                    getExtraFace()
                } else {
                    // contains compares whole entries after the split, so unit 7 does not match an
                    // entry 77, and the leading empty entry from ",7" matches no id.
                    val cacheString = caches.split(Regex(","))
                    //UnitId已记录
                    if (cacheString.isNotEmpty() &&
                        cacheString.contains(LoginHouseModel.getInstance().unitid.toString())
                    ) {
                        // This unit has already seen the prompt, so registration opens directly.
                        start(RegisterFaceActivity::class.java)
                    } else {
                        SaveUtils.setString(key, cacheArray)
                        getExtraFace()
                    }
                }
            } else {
                // Only the request is made here; onPermissionsGranted just logs, so the user taps
                // the menu again after granting.
                EasyPermissions.requestPermissions(
                    this, "需要读写摄像头权限",
                    RC_Camera_PERM, android.Manifest.permission.CAMERA
                )
            }
            // Returning false reports the menu click as not consumed.
            false
        }
        binding.sr.setOnRefreshListener {
            // The spinner stays for a fixed 2000 ms before the reload is sent; the isDestroyed
            // check keeps the delayed block from touching a finished activity.
            binding.sr.postDelayed({
                if (!isDestroyed) {
                    binding.sr.isRefreshing = false
                    initData()
                }
            }, 2000)
        }
        binding.sr.setColorSchemeResources(R.color.black_bg, R.color.black_bg, R.color.black_bg)
        binding.sr.setProgressBackgroundColorSchemeResource(R.color.white)

        // The row position indexes rsFaceList.data directly. Confirming passes the item's image
        // and id to DelFace, and delFaceCallback reloads the list.
        binding.lvFace.setOnItemLongClickListener { _, _, position, _ ->
            val item = rsFaceList!!.data[position]
            AlertDialog.Builder(this)
                .setMessage("确认删除\"${item.name}\"的人脸?")
                .setPositiveButton("确认") { dialog, _ ->
                    DelFace(this).execute(item.image, item.id)
                    dialog.dismiss()
                }.setNegativeButton("取消", null).create().let {
                    // The dialog buttons can be fetched only after show(), so the colors are set
                    // afterwards.
                    it.show()
                    it.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(resources.getColor(R.color.style_color))
                    it.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(resources.getColor(R.color.gray_6))
                }
            return@setOnItemLongClickListener true
        }
    }

    /**
     * Requests the face list only when logged in and the saved house state equals the Normal state
     * key. Otherwise isRefresh keeps its value, so the next onResume tries again.
     */
    private fun initData() {
        if (LoginUtils().loginState() &&
            SaveUtils.getString("CurrentHouseStateSaveKey") == HouseStatus.Normal.stateKey
        ) {
            GetFaces(this).execute()
            // Cleared as soon as the request is sent, not when it succeeds.
            isRefresh = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    //打开人脸添加界面,或者同步其他房屋脸数据
    private fun getExtraFace() {
        GetExtraFace(this).execute()
    }

    //同步其他房屋脸
    private fun syncExtraFaces() {
        SyncExtraFace(this).execute()
    }

    /**
     * 人脸图片上传相关
     */

    private var mPath: Uri? = null

    /**
     * Gallery pick (REQUEST_CODE_IMAGE_OP) and camera capture (REQUEST_CODE_IMAGE_CAMERA) both
     * lead to startOilPainting. REQUEST_CODE_OP is RegisterFaceActivity returning, and its image
     * path is only logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_IMAGE_OP) {
            if (resultCode == RESULT_OK) {
                // The gallery returns the chosen image's URI in the result intent; it is resolved
                // to a file path below.
                mPath = data!!.data
                val realPath = getPath(this, mPath)
                val bitmap = Application.decodeImage(realPath)
                if (bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                    LogUtil.e(TAG, "bmp [" + bitmap.width + "," + bitmap.height)
                } else LogUtil.e(TAG, "error")
                startOilPainting(bitmap, realPath)
            }
        } else if (requestCode == REQUEST_CODE_OP) {
            LogUtil.e(TAG, "RESULT =$resultCode")
            if (data == null) {
                return
            }
            val path = data.extras!!.getString("imagePath")
            LogUtil.e(TAG, "path=$path")
        } else if (requestCode == REQUEST_CODE_IMAGE_CAMERA) {
            if (resultCode == RESULT_OK) {
                // The camera result carries no URI; the MediaStore row created in onClick and kept
                // in mPath holds the picture.
                val realPath = getPath(this, mPath)
                startOilPainting(Application.decodeImage(realPath), realPath)
            }
        }
    }

    /**
     * Sends the resolved file path, the login phone and the user's UNITID preference to
     * RegisterFaceActivity, and waits for it under REQUEST_CODE_OP.
     */
    private fun startOilPainting(mBitmap: Bitmap?, file: String?) {
        //添加人脸
        val intent = Intent(this, RegisterFaceActivity::class.java)
        val bundle = Bundle()
        bundle.putString("imagePath", file)
        bundle.putString("MOBILE", SaveUtils.getString(SaveKey.LoginPhone))
        bundle.putString("UNITID", PreferenceUtils.getStringUser_("UNITID", this))
        intent.putExtras(bundle)
        startActivityForResult(intent, REQUEST_CODE_OP)
    }

    /**
     * which is the index of the chosen dialog item: 0 opens a JPEG picker, 1 opens the camera, and
     * any other value does nothing. Launch failures are caught and only printed.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            0 -> {
                try {
                    val intent = Intent(Intent.ACTION_GET_CONTENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    intent.type = "image/jpeg"
                    startActivityForResult(intent, REQUEST_CODE_IMAGE_OP)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            1 -> {
                try {
                    val dateFormat = SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.CHINA)
                    val fileName = dateFormat.format(Date()) + ".jpg"
                    val out = File(Environment.getExternalStorageDirectory(), fileName)
                    val intent = Intent("android.media.action.IMAGE_CAPTURE")
                    val values = ContentValues(1)
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                    // An empty image row is inserted first so the camera app writes its picture to
                    // this URI, passed as EXTRA_OUTPUT; mPath keeps it for onActivityResult.
                    mPath = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        values
                    )
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, mPath)
                    startActivityForResult(intent, REQUEST_CODE_IMAGE_CAMERA)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Same confirmation as a long press, but the face comes from the adapter. It is held in
     * faceLists until the user confirms.
     */
    override fun onItemDelete(faceList: RsFaceList.FaceList) {
        faceLists = faceList
        AlertDialog.Builder(this)
            .setMessage("确认删除\"${faceList.name}\"的人脸?")
            .setPositiveButton("确定") { dialog, _ ->
                DelFace(this).execute(faceLists!!.image, faceList.id)
                dialog.dismiss()
            }.setNegativeButton("取消", null).create().let {
                it.show()
                it.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(resources.getColor(R.color.style_color))
                it.getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(resources.getColor(R.color.gray_6))
            }
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        LogUtil.e(TAG, "onPermissionsDenied: ")
        // The toast appears only when a permission was permanently denied; a plain denial is just
        // logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(
                this,
                perms
            )
        ) Toast.makeText(this, "添加人脸需要先获取手机状态权限和相机权限", Toast.LENGTH_SHORT)
            .show()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtil.e(TAG, "onPermissionsGranted: ")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtil.e(TAG, "onRequestPermissionsResult: ")
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun startRegister() {
        start(RegisterFaceActivity::class.java)
    }

    override fun getFacesCallback(model: RsFaceList) {
        // HttpNoData is accepted too, so an empty result replaces rows left from an earlier load.
        if (model.code == Http.HttpOk || model.code == Http.HttpNoData) {
            rsFaceList = model
            // A fresh adapter is built on each load, with this activity as its listener, so delete
            // actions reach onItemDelete.
            binding.lvFace.adapter = FaceAdapter(this, model.data, this)
        }
    }

    //删除人脸回调
    override fun delFaceCallback(model: BaseModel) {
        if (model.code == Http.HttpOk) {
            MyToast.showSuccess("删除成功")
            // Reloads so the deleted face leaves the list.
            initData()
        } else MyToast.showError(model.msg)
    }

    //获取本用户所有房屋人脸回调
    override fun getExtraFaceCallback(model: ExtraFaceModel) {
        // Any failure code ends here silently, with no toast.
        if (model.code != Http.HttpOk) return
        // Example: with 2 faces in other houses, the prompt names 2 and the current room name;
        // with 0, registration opens without a prompt.
        val extraPersonCount = model.data.size
        if (extraPersonCount > 0) {
            AlertDialog.Builder(this)
                .setTitle("人脸图片同步提醒")
                .setMessage(
                    "您在其他房屋已上传 $extraPersonCount 张人脸图片," +
                        "是否同步至${SaveUtils.getString(SaveKey.NowRoomName)}?"
                )
                .setPositiveButton("确定") { dialog, _ ->
                    syncExtraFaces()
                    dialog.dismiss()
                }.setNegativeButton("取消", null).create().let {
                    it.show()
                    it.getButton(AlertDialog.BUTTON_POSITIVE)
                        .setTextColor(resources.getColor(R.color.style_color))
                    it.getButton(AlertDialog.BUTTON_NEGATIVE)
                        .setTextColor(resources.getColor(R.color.gray_6))
                }
        } else start(RegisterFaceActivity::class.java)
    }

    //同步额外房屋人脸回调
    override fun syncExtraFaceCallback(model: BaseModel) {
        if (model.code == Http.HttpOk) {
            MyToast.showSuccess(model.msg)
            // Reloads so the synced faces appear in the list.
            initData()
        } else MyToast.showError(model.msg)
    }

    companion object {
        private const val TAG = "FaceListActivity"
        /**
         * The request codes only need to differ from each other so onActivityResult can route each
         * result.
         */
        private const val REQUEST_CODE_IMAGE_OP = 2
        private const val REQUEST_CODE_IMAGE_CAMERA = 1
        private const val REQUEST_CODE_OP = 3
        private const val RC_Camera_PERM = 138
        /**
         * JvmField exposes isRefresh as a plain static field; any class can set it so the next
         * onResume reloads.
         */
        @JvmField
        var isRefresh = true

        /**
         * Turns a picked-image URI into a file path. External-storage documents are built from the
         * document id, downloads and media documents are looked up through getDataColumn, plain
         * content URIs are queried directly, and file URIs return their path.
         */
        fun getPath(context: Context, uri: Uri?): String? {
            // DocumentProvider
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // ExternalStorageProvider
                if (isExternalStorageDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Example: document id "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", giving the external storage directory plus "/DCIM/a.jpg".
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    if ("primary".equals(type, ignoreCase = true)) {
                        return Environment.getExternalStorageDirectory()
                            .toString() + "/" + split[1]
                    }
                } else if (isDownloadsDocument(uri)) { // DownloadsProvider
                    val id = DocumentsContract.getDocumentId(uri)
                    val contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"),
                        id.toLongOrNull() ?: return null
                    )
                    return getDataColumn(context, contentUri, null, null)
                } else if (isMediaDocument(uri)) { // MediaProvider
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Example: "image:42" selects the images table and queries the row whose _id
                    // is 42.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]
                    var contentUri: Uri? = null
                    if ("image" == type) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == type) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == type) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    val selection = "_id=?"
                    val selectionArgs = arrayOf<String>(split[1])
                    return getDataColumn(context, contentUri, selection, selectionArgs)
                }
            } else if ("content".equals(uri!!.scheme, ignoreCase = true)) {
                // Google Photos: use the last path segment
                return if (isGooglePhotosUri(uri)) uri.lastPathSegment else getDataColumn(
                    context,
                    uri,
                    null,
                    null
                )
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                return uri.path
            }
            // Document URIs from other providers, non-primary storage volumes and unknown schemes
            // end here.
            return null
        }

        /**
         * Reads the _data column of the first row that matches. It returns null when the query
         * gives no cursor or no rows, and the finally block closes the cursor on every path.
         */
        private fun getDataColumn(
            context: Context, uri: Uri?, selection: String?,
            selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf<String>(column)
            try {
                cursor = context.contentResolver.query(
                    uri!!, projection, selection, selectionArgs,
                    null
                )
                if (cursor != null && cursor.moveToFirst()) {
                    val column_index = cursor.getColumnIndexOrThrow(column)
                    val str = cursor.getString(column_index)
                    cursor.close()
                    return str
                }
            } finally {
                cursor?.close()
            }
            return null
        }

        /**
         * Each of these checks compares the URI authority exactly; a null uri throws.
         */
        private fun isExternalStorageDocument(uri: Uri?): Boolean {
            return "com.android.externalstorage.documents" == uri!!.authority
        }

        private fun isDownloadsDocument(uri: Uri?): Boolean {
            return "com.android.providers.downloads.documents" == uri!!.authority
        }

        private fun isMediaDocument(uri: Uri?): Boolean {
            return "com.android.providers.media.documents" == uri!!.authority
        }

        private fun isGooglePhotosUri(uri: Uri?): Boolean {
            return "com.google.android.apps.photos.content" == uri!!.authority
        }
    }
}

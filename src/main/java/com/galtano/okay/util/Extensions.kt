/*
 * Gathers app-wide helpers as Kotlin extensions and top-level functions. They cover unit
 * conversion, number and date formatting, view inflation, snackbars and Glide image loads,
 * fragment transactions, keyboard hiding, RecyclerView row clicks, preset states for this
 * package's SweetAlertDialog, values kept in Hawk, a Baidu location setup and external-storage
 * file work. The functions keep no state of their own. The user helpers read Hawk's "city", "uuid"
 * and "login" entries, and only getUuid writes one. Dates use SimpleDateFormat with the device's
 * default locale, so weekday names follow its language, and the dp and sp conversions truncate
 * toward zero.
 */
package com.galtano.okay.util

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.os.Environment
import android.support.annotation.LayoutRes
import android.support.design.widget.Snackbar
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import com.orhanobut.hawk.Hawk
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bumptech.glide.Glide
import com.galtano.okay.R
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.CityData
import com.galtano.okay.data.dto.LoginData
import com.galtano.okay.toolkit.SweetAlertDialog
import com.galtano.okay.util2.CircleTransform

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.UUID

// ========== 转换相关 ==========

/**
 * px转dp
 */
fun Int.px2dp(context: Context): Int = (this.toFloat() / context.resources.displayMetrics.density).toInt()

/**
 * px转sp
 */
fun Int.px2sp(context: Context): Int = (this.toFloat() / context.resources.displayMetrics.scaledDensity).toInt()

/**
 * dp转px
 */
fun Float.dp2px(context: Context): Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, context.resources.displayMetrics).toInt()

// ========== 格式化相关 ==========

/**
 * 对Int进行格式化，格式：00
 */
fun Int.fmtNo(): String = DecimalFormat("00").format(this)

/**
 * 对Double进行格式化，保留一位小数，格式：0.0
 */
fun Double.fmtPoint(): String = DecimalFormat("0.0").format(this)

/**
 * 对Double进行格式化，保留整数，格式：0
 */
fun Double.fmtNo(): String = DecimalFormat("0").format(this)

/**
 * 对Double进行格式化，保留两位小数，格式：0.00
 */
fun Double.fmtPrice(): String = DecimalFormat("0.00").format(this)

/**
 * 对Double进行格式化，保留整数，格式：0
 */
fun Double.fmtInteger(): String = DecimalFormat("0").format(this)

/**
 * 对Long进行格式化，格式：SU TU
 *
 * @receiver 时间（long）
 */
fun Long.fmtWeekday(): String = SimpleDateFormat("EE").format(Date(this))

/**
 * 对Long进行格式化，格式：2016.2.2
 *
 * @receiver 时间（long）
 */
fun Long.fmtDateTitle(): String = SimpleDateFormat("yyyy.M.d").format(Date(this))

/**
 * 对Long进行格式化，格式：2016/2/2
 *
 * @receiver 时间（long）
 */
fun Long.fmtDateNormal(): String = SimpleDateFormat("yyyy/M/d").format(Date(this))

/**
 * 对Long进行格式化，格式：2016-02-02
 *
 * @receiver 时间（long）
 */
fun Long.fmtDateCoupon(): String = SimpleDateFormat("yyyy-MM-dd").format(Date(this))

/**
 * 对Long进行格式化，格式：2016-02-02 00:00
 *
 * @receiver 时间（long）
 */
fun Long.fmtDateDetail(): String = SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(this))

/**
 * 对Long进行格式化，格式：2016-02-02 TU
 *
 * @receiver 时间（long）
 */
fun Long.fmtDateMessage(): String = SimpleDateFormat("yyyy-MM-dd EE").format(Date(this))


// ========== ViewGroup, View相关 ==========

/**
 * 加载布局
 */
fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View {
    // The parent is always passed so the root's layout params are resolved, but the view is added
    // to it only when attachToRoot is true.
    return LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)
}

/**
 * Snack一个消息
 */
fun View.snack(any: Any?) {
    // An Int is taken as a string resource id. Null or any other type builds no Snackbar.
    when (any) {
        is Int -> Snackbar.make(this, any, Snackbar.LENGTH_SHORT).show()
        is String -> Snackbar.make(this, any, Snackbar.LENGTH_SHORT).show()
        else -> {
        }
    }
}

/**
 * 利用Glide加载图片
 */
fun ImageView.loadUrl(url: String?) {
    // A null or empty URL skips loading entirely, so the view keeps whatever it showed before.
    if (!url.isNullOrEmpty()) {
        // Glide ties the request to the view's context, and centerCrop fills the view and crops
        // the overflow.
        Glide.with(context).load(url).centerCrop().into(this)
    }
}

/**
 * 利用Glide加载图片
 */
fun ImageView.loadPic(url: String?, context: Context) {
    // Uses the given context rather than the view's, so the request follows that context's
    // lifecycle.
    if (!url.isNullOrEmpty()) {
        // override decodes at 200 × 200 px whatever the view's size, and centerCrop then fills
        // that box.
        Glide.with(context).load(url).override(200,200).centerCrop().into(this)
    }
}

/**
 * 利用Glide加载图片
 */
fun ImageView.loadHead(url: String?) {
    if (!url.isNullOrEmpty()) {
        // CircleTransform takes the place of centerCrop here; a null or empty URL again leaves the
        // old image in place.
        Glide.with(context).load(url).transform(CircleTransform(context)).into(this)
    }
}

// ========== AppCompatActivity相关 ==========

fun AppCompatActivity.replaceAndStack(fragId: Int, fragment: BaseFragment) {
    // The replaced fragment goes on the back stack, so Back restores it using the last two
    // animations.
    supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out, R.anim.slide_in_right, android.R.anim.slide_out_right)
            .replace(fragId, fragment, fragment.getFragmentTag()).addToBackStack(null).commit()
}

/**
 * Not added to the back stack. commitAllowingStateLoss does not throw after state is saved, but
 * the change may be lost if the activity is later restored.
 */
fun AppCompatActivity.justReplace(fragId: Int, fragment: BaseFragment) {
    // With no back-stack entry, the last two animations set here never play for this change.
    supportFragmentManager.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out, R.anim.slide_in_right, android.R.anim.slide_out_right)
            .replace(fragId, fragment, fragment.getFragmentTag()).commitAllowingStateLoss()
}

// ========== Fragment相关 ==========

fun Fragment.replaceAndStack(fragId: Int, fragment: BaseFragment) {
    // fragmentManager is the manager that holds this fragment, not its child manager, so fragId
    // must name a container that this manager owns.
    fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out, R.anim.slide_in_right, android.R.anim.slide_out_right)
            .replace(fragId, fragment, fragment.getFragmentTag()).addToBackStack(null).commit()
}

/**
 * Unlike the activity version, this uses commit, which throws IllegalStateException if the host
 * state is already saved.
 */
fun Fragment.justReplace(fragId: Int, fragment: BaseFragment) {
    fragmentManager.beginTransaction().setCustomAnimations(android.R.anim.slide_in_left, android.R.anim.fade_out, R.anim.slide_in_right, android.R.anim.slide_out_right)
            .replace(fragId, fragment, fragment.getFragmentTag()).commit()
}


/**
 * The fragment must be attached, because activity is read without a null check.
 */
fun Fragment.closeKeyBoard() {
    val currentFocus = activity.currentFocus
    // With no focused view there is no window token to hide from, so nothing happens.
    if (currentFocus != null) {
        // Flags of 0 hide the keyboard however it was shown.
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
    }
}

// ========== RecyclerView相关 ==========

/**
 * RecyclerView.ViewHolder注册点击事件
 */
fun <T : RecyclerView.ViewHolder> T.listen(event: (position: Int, type: Int) -> Unit): T {
    // Returns the same holder so the call can be chained where the holder is created.
    itemView.setOnClickListener(ClickListener(this, event))
    return this
}

// ========== AlertDialog相关 ==========

fun SweetAlertDialog.showSweet(title: String) {
    // Sets the colour of the library's progress wheel; the dialog keeps the type it was built
    // with.
    getProgressHelper().setBarColor(Color.parseColor("#A5DC86"))
    // With no cancel button and cancelable set to false, Back and outside taps leave the dialog
    // open until code dismisses it.
    setTitleText(title).showCancelButton(false).setCancelable(false)
    // On the first call, show runs onCreate and then onStart, which plays the tick or the flip
    // only for a success or error type.
    show()
}

fun SweetAlertDialog.showAlert(title: String) {
    // Turns the dialog into the success type, which the override plays as the tick. This does not
    // call show, and on a dialog not yet created the tick waits for onStart.
    setTitleText(title).setConfirmText("确定").changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
}

fun SweetAlertDialog.showSuccess(title: String) {
    // Only the title changes; the type stays as the dialog was built.
    setTitleText(title)
    show()
}

fun SweetAlertDialog.showSuccessContent(title: String, content: String) {
    // Clearing the confirm listener drops the one set for an earlier state, so confirming no
    // longer runs it.
    setTitleText(title).setContentText(content).setConfirmText("OK").setConfirmClickListener(null).changeAlertType(SweetAlertDialog.SUCCESS_TYPE)
}

fun SweetAlertDialog.showFailure(title: String) {
    // The error type makes the override flip the error frame, and both click listeners from
    // earlier states are cleared.
    setTitleText(title).setConfirmText("好吧").showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(null).changeAlertType(SweetAlertDialog.ERROR_TYPE)
}

fun SweetAlertDialog.showFailureContent(title: String, content: String) {
    // Same as showFailure, with a content line under the title.
    setTitleText(title).setContentText(content).setConfirmText("好吧").showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(null).changeAlertType(SweetAlertDialog.ERROR_TYPE)
}

fun SweetAlertDialog.showWarn(title: String) {
    // The warning type gets no extra animation, because playAnimation only reacts to the success
    // and error types.
    setTitleText(title).setConfirmText("好吧").showCancelButton(false).setCancelClickListener(null).setConfirmClickListener(null).changeAlertType(SweetAlertDialog.WARNING_TYPE)
}


// ========== 用户相关 ==========

/**
 * 获取城市名称
 */
fun getCity(): String {
    // When the check on "city" is false, the name falls back to 北京市.
    return if (Hawk.contains("city")) {
        (Hawk.get("city") as CityData).regionName
    } else {
        "北京市"
    }
}

/**
 * 获取城市ID
 */
fun getCityId(): Int {
    // Uses the same "city" key as getCity, so both read the same stored CityData.
    return if (Hawk.contains("city")) {
        (Hawk.get("city") as CityData).regionId
    } else {
        // When the check on "city" is false, the id falls back to 0.
        0
    }
}

/**
 * 生成UUID
 */
fun getUuid(): String {
    // Once stored, the same UUID comes back on every later call for as long as Hawk keeps the key.
    if (Hawk.contains("uuid")) {
        return Hawk.get("uuid") as String
    } else {
        // A new random UUID is generated only when the "uuid" check is false. It is handed to Hawk.put
        // under that key before being returned.
        val uuid = UUID.randomUUID().toString()
        Hawk.put("uuid", uuid)
        return uuid
    }
}

/**
 * 获取token
 */
fun getToken(): String {
    // Both the token and the customer id come from the LoginData stored under "login"; with
    // nothing stored, the empty string is returned, never null.
    if (Hawk.contains("login")) {
        val loginData = Hawk.get("login") as LoginData
        return loginData.token
    } else {
        return ""
    }
}

/**
 * 获取customerId
 */
fun getCustomerId(): String {
    if (Hawk.contains("login")) {
        val loginData = Hawk.get("login") as LoginData
        return loginData.customerId
    } else {
        return ""
    }
}

/**
 * 微信是否可用
 */
fun Context.isPayAvailable(): Boolean {
    return try {
        // Only whether the named package is installed matters. Flag 0 requests no extra package
        // details.
        packageManager.getPackageInfo("com.tencent.mm", 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        // A missing package throws NameNotFoundException, which becomes false.
        false
    }
}

// ========== 定位相关 ==========

/**
 * 初始化定位
 */
fun initLocation(client: LocationClient?) {
    // Only sets options on the client; starting it and handling the results are left to the
    // caller.
    val option = LocationClientOption()
    option.locationMode = LocationClientOption.LocationMode.Hight_Accuracy
    // Coordinates are requested as bd09ll, so code that reads them must use that same coordinate
    // type.
    option.coorType = "bd09ll"
    option.scanSpan = 0
    // The address, a location description and a nearby POI list are requested along with the
    // position.
    option.setIsNeedAddress(true)
    option.setOpenGps(true)
    option.setLocationNotify(false)
    option.setIsNeedLocationDescribe(true)
    option.setIsNeedLocationPoiList(true)
    option.setIgnoreKillProcess(false)
    option.SetIgnoreCacheException(false)
    option.setEnableSimulateGps(false)
    // With a null client the option is built and then discarded.
    client?.setLocOption(option)
}

// ========== 文件相关 ==========

/**
 * 判断外部存储是否可用（可读且已挂载为可写）
 */
fun isExternalStorageMounted(): Boolean {
    /*
     * 1:目录是否可读
     * 2:是否只读挂载
     * 3:是否未挂载
     */
    val canRead = Environment.getExternalStorageDirectory().canRead()
    // This accepts any state that is neither read-only nor unmounted, as long as the directory is
    // readable.
    val onlyRead = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED_READ_ONLY
    val unMounted = Environment.getExternalStorageState() == Environment.MEDIA_UNMOUNTED
    // Example: a readable directory in state MEDIA_MOUNTED gives true, while
    // MEDIA_MOUNTED_READ_ONLY gives false even when the directory is readable.
    return !(!canRead || onlyRead || unMounted)
}

/**
 * 获取应用数据根目录
 */
fun getExternalAppDataPath(context: Context): String {
    // The result always ends with a separator, e.g.
    // "/storage/emulated/0/Android/data/<packageName>/".
    return Environment.getExternalStorageDirectory().absolutePath + "/Android/data/" + context.packageName + File.separator
}

/**
 * 获取应用缓存目录
 */
fun getExternalAppCachePath(context: Context): String {
    // Gives "<data path>cache/" with a trailing separator.
    return getExternalAppDataPath(context) + "cache" + File.separator
}

/**
 * 在外部存储上创建文件，文件已存在时直接返回
 */
fun createNewFileInSDCard(absolutePath: String): File? {
    // Storage is checked before the path, so an unmounted card gives null for any argument.
    if (!isExternalStorageMounted()) {
        return null
    }
    if (TextUtils.isEmpty(absolutePath)) {
        return null
    }
    // An existing path is returned as-is, even if it is a directory.
    val file = File(absolutePath)
    if (!file.exists()) {
        // For "/a/b/c.txt" the parent is "/a/b", which is created along with any missing
        // ancestors.
        val parentDir = file.parentFile
        if (!parentDir.exists()) {
            // The result of mkdirs is ignored, so a failure here surfaces as an IOException from
            // createNewFile.
            parentDir.mkdirs()
        }
        try {
            // createNewFile returns false if the file appeared in the meantime, and null is
            // returned in that case.
            return if (file.createNewFile()) file else null
        } catch (e: IOException) {
            // The failure is logged under the function's name and reported to the caller only as
            // null.
            Log.e("createNewFileInSDCard", e.message)
            return null
        }
    }
    return file
}

/**
 * 递归删除文件夹及其内容
 */
fun rmDirectory(path: File): Boolean {
    // Children are deleted before path itself, because a directory must be empty before it can be
    // deleted.
    if (path.exists()) {
        val files = path.listFiles() ?: return true
        for (file in files) {
            if (file.isDirectory) {
                // Child results are ignored. Only the final delete of path decides the return
                // value, and it fails if any child remained.
                rmDirectory(file)
            } else {
                file.delete()
            }
        }
    }
    // A path that does not exist returns false.
    return path.delete()
}

/**
 * 文件拷贝
 */
@Throws(IOException::class)
fun copyFile(sourceFile: File, targetFile: File) {
    // in is a Kotlin keyword, hence the backquotes.
    var `in`: BufferedInputStream? = null
    var out: BufferedOutputStream? = null
    try {
        `in` = BufferedInputStream(FileInputStream(sourceFile))
        // FileOutputStream truncates an existing target before copying.
        out = BufferedOutputStream(FileOutputStream(targetFile))
        // A 5 × 1024 = 5120-byte buffer.
        val buffer = ByteArray(5 * 1024)
        var bytesRead: Int
        // let stores the count in bytesRead and yields it for the test; read returns -1 only at
        // the end of the stream.
        while ((`in`.read(buffer).let { bytesRead = it; it }) != -1) {
            // Only bytesRead bytes are written, because the last chunk is usually shorter than the
            // buffer.
            out.write(buffer, 0, bytesRead)
        }
        // flush pushes the buffered tail to the file before the streams close.
        out.flush()
    } finally {
        // Closing runs even when copying throws; a stream left null because its open threw is
        // skipped.
        `in`?.close()
        out?.close()
    }
}

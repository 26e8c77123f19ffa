/*
 * Shows and edits the user's profile. On view creation it loads the user with SoundModel.getUser
 * and wires click handlers for back, address search, avatar picking and save. Picked results come
 * back through onActivityResult. A map pick fills the address fields. A gallery pick goes to a
 * system crop, and the cropped bitmap is written as PNG to a cached file, shown as a round avatar
 * and uploaded as a multipart part. The private fields are shared with the helper handlers through
 * the delegated properties, and onDestroyView gives the home button its normal action back.
 */
package com.galtano.okay.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.baidu.mapapi.search.core.PoiInfo
import com.bumptech.glide.Glide
import com.galtano.okay.R
import com.galtano.okay.activity.HomeTabClickAction
import com.galtano.okay.activity.MainActivity
import com.galtano.okay.base.BaseActivity
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.UserPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.ActionView
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util2.CircleTransform
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.jetbrains.anko.onClick
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream

class PersonalFragment : BaseFragment() {
    override val fragLayoutId: Int
        get() = R.layout.fragment_personal
    private var _url = ""
    private var _detail = ""
    private var _address = ""
    private var _name = ""
    private var _city = ""
    private var _longitude = ""
    private var _latitude = ""
    // The names the helpers (UserInfoHandler, SaveClickHandler, UploadResponseHandler) use for the fields above.
    var uploadState by this::_url
    var detail by this::_detail
    var address by this::_address
    var name by this::_name
    var city by this::_city
    var longitude by this::_longitude
    var latitude by this::_latitude

    /**
     * Made by CacheImageFileFactory on first use, then reused by this fragment instance, so each
     * new crop overwrites the previous picture.
     */
    private val file: File by lazy { CacheImageFileFactory(this).createTempImageFile() }

    override fun initViewCreated() {
        fetchUser()
        (activity as BaseActivity).findViewById<ActionView>(R.id.av_home).onClick(BackClickHandler(this))
        view!!.findViewById<TextView>(R.id.tv_address_personal).onClick(SearchClickHandler(this))
        view!!.findViewById<ImageView>(R.id.iv_head_personal).onClick(GalleryClickHandler(this))
        view!!.findViewById<Button>(R.id.btn_save_personal).onClick(SaveClickHandler(this))
    }

    private fun fetchUser() {
        val observable = SoundModel.getUser(UserPost(getToken(), getCustomerId()))
        // Errors go to PrintlnFunction; the subscription is handed to addSubscription in
        // BaseFragment.
        addSubscription(observable.subscribe(UserInfoHandler(this), FunctionAction(PrintlnFunction)))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.e("TAG", "onActivityResult")
        // Other request codes are ignored.
        when (requestCode) {
            // address picked on the map
            Constant.REQ_ADDRESS_CODE -> if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return
                }
                val extras = data.extras
                if (extras != null) {
                    val info = extras.getParcelable<PoiInfo>("address")
                    if (info != null) {
                        // City and place name are joined with no separator, so city "Shanghai" and
                        // name "People's Square" give "ShanghaiPeople's Square".
                        _address = info.city + info.name
                        _name = info.name
                        _city = info.city
                        // The coordinates are kept as decimal strings, so a latitude of 31.23 is
                        // stored as "31.23".
                        _latitude = info.location.latitude.toString()
                        _longitude = info.location.longitude.toString()
                        view!!.findViewById<TextView>(R.id.tv_address_personal).text = _address
                    }
                }
            }
            // image picked, crop it next
            Constant.PHOTO_REQUEST_GALLERY -> if (data != null) {
                val newUri = data.data
                // Asks for an 80 by 80 pixel square crop.
                startPhotoZoom(newUri, 80)
            }

            // cropped image returned
            Constant.PHOTO_REQUEST_CUT -> {
                if (data == null) {
                    return
                }
                // The crop was asked for with return-data, so the bitmap comes back in these
                // extras under "data".
                setPicToView(data)

            }
        }
    }

    fun setPicToView(picdata: Intent) {
        val extras = picdata.extras
        if (extras != null) {
            val photo = extras.getParcelable<Bitmap>("data")
            try {
                val baos = ByteArrayOutputStream()
                // PNG is lossless, so Bitmap.compress ignores the quality value 80.
                photo!!.compress(Bitmap.CompressFormat.PNG, 80, baos)
                val temp = baos.toByteArray()
                // Opening the stream truncates the file, so only the new picture's bytes remain.
                val fos = FileOutputStream(file)
                fos.write(temp)
                fos.flush()
                fos.close()
                // The new picture is in the file: show it and mark the avatar as uploading, as
                // the cropped picture is handed to the upload. A crop without a picture, or a
                // file that cannot be written, leaves the avatar as it was.
                Glide.with(activity).load(file).transform(CircleTransform(context!!)).into(view!!.findViewById<ImageView>(R.id.iv_head_personal))
                _url = "isUpload"
                view!!.findViewById<ProgressBar>(R.id.pb_personal_loading).visibility = View.VISIBLE
                val body = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                // The server receives the part under the form name "file", with the temp file's
                // own name as the file name.
                val part = MultipartBody.Part.createFormData("file", file.name, body)
                val observable = SoundModel.uploadImage(part)

                // Success goes to UploadResponseHandler and failure to UploadErrorHandler, both
                // given this fragment.
                observable.subscribe(UploadResponseHandler(this), UploadErrorHandler(this))


            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

    }

    /**
     * Builds a fixed 1:1 crop of size by size pixels with return-data set, so the result carries
     * the bitmap itself, which setPicToView reads. The result returns under PHOTO_REQUEST_CUT.
     */
    fun startPhotoZoom(uri: Uri, size: Int) {

        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", size)
        intent.putExtra("outputY", size)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", true)
        activity!!.startActivityForResult(intent, Constant.PHOTO_REQUEST_CUT)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the profile page leaves, the top bar's home button goes home again as MainActivity set it.
        activity.findViewById<ActionView>(R.id.av_home).onClick(HomeTabClickAction(activity as MainActivity))
    }

}

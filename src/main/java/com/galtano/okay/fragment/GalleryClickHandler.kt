package com.galtano.okay.fragment

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.galtano.okay.data.misc.Constant

class GalleryClickHandler(val fragment: PersonalFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        onGalleryClick(p1)
    }

    fun onGalleryClick(view: View) {
        Intent(Intent.ACTION_PICK, null).run {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*")
            fragment.activity!!.startActivityForResult(this, Constant.PHOTO_REQUEST_GALLERY)
        }
    }
}

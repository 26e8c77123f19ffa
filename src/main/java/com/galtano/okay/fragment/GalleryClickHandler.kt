/*
 * Opens the system picker for images in external storage.
 */
package com.galtano.okay.fragment

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import com.galtano.okay.data.misc.Constant

class GalleryClickHandler(val fragment: PersonalFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        onGalleryClick(view)
    }

    fun onGalleryClick(view: View) {
        Intent(Intent.ACTION_PICK, null).run {
            setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    "image/*")
            // The picker is started from the activity rather than the fragment, so the picked
            // image returns to the activity's onActivityResult under
            // Constant.PHOTO_REQUEST_GALLERY.
            fragment.activity!!.startActivityForResult(this, Constant.PHOTO_REQUEST_GALLERY)
        }
    }
}

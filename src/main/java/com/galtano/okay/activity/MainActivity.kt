/*
 * Wires the main screen: the tab bar, the title-bar clicks and a version request on start. Tab
 * changes go to MainTabCheckedListener. When a login started for a tab comes back,
 * onActivityResult re-arms flag and either re-applies the checked tab or falls back to home.
 * callTel arms the shared dialog and then shows it.
 */
package com.galtano.okay.activity

import android.content.Intent
import android.os.Bundle
import com.galtano.okay.R
import com.galtano.okay.base.BottomTabActivity
import com.galtano.okay.data.dto.VersionPost
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.AlertDialog
import com.galtano.okay.toolkit.BottomTabGroup
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showSuccess
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.activity_main.*
import org.jetbrains.anko.onClick

/**
 * The launcher: the four bottom tabs (home, mall, order, account) over one fragment container, and
 * the version check on start.
 */
class MainActivity : BottomTabActivity() {

    override val rootLayoutId: Int = R.layout.activity_main

    override val fragmentId: Int = R.id.fragment_main

    override val bottomBarId: Int = R.id.bottom_bar_main

    /** A logged-out tap on the order or account tab opens LoginActivity only while this is true. */
    var flag = true

    /**
     * Built by MainDialogFactory on first use.
     */
    val dialog: AlertDialog by lazy { MainDialogFactory(this)() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before check() below, so the opening selection can reach it.
        bottom_bar_main.setOnCheckedChangeListener(MainTabCheckedListener(this))
        // Opens on the tab whose view id the "tab" extra holds; with no extra, it opens on home.
        bottom_bar_main.check(intent.getIntExtra("tab", R.id.tab_home))
        av_home.onClick(HomeTabClickAction(this))
        tv_home.onClick(HomeTabClickAction(this))
        tv_location.onClick(CityActivityClickAction(this))
        tv_menu.onClick(LoginActivityClickAction(this))
        // VersionUpdateHandler gets the answer; errors are only printed.
        addSubscription(SoundModel.getVersion(VersionPost(getToken())).subscribe(VersionUpdateHandler(this), ::println))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constant.REQ_RET_HOME) {
            flag = true
            // Back from the login a tab asked for: show that tab once logged in, else go home.
            if (Hawk.contains("login")) {
                // Calls the listener directly with the tab that is still checked, so that tab's
                // content shows now that the user is logged in.
                MainTabCheckedListener(this).onCheckedChanged(bottom_bar_main, bottom_bar_main.checkedId)
            } else {
                bottom_bar_main.check(R.id.tab_home)
            }
        }
    }
}

/**
 * Lets the listener classes reach the lazy dialog; the first call builds it.
 */
fun getDialogOf(activity: MainActivity): AlertDialog = activity.dialog

/** Offers the new version at [url]: confirm opens it, cancel dismisses. */
fun callTel(activity: MainActivity, url: String) {
    // The listeners are replaced on each call, so confirm opens the url of the latest call.
    getDialogOf(activity).setPositiveListener(OpenUrlDialogListener(activity, url))
            .setNegativeListener(DismissMainDialogListener(activity))
    getDialogOf(activity).showSuccess("发现新版本")
}

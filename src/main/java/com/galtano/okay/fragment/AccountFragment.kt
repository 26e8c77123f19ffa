/*
 * Runs the logged-in account tab. Every resume resets the host activity's toolbar views and
 * reloads the account center. Clicks are handled by small handler objects that each hold this
 * fragment and call back into it. One lazily built AlertDialog serves both the logout question and
 * the update offer, so each use first sets its own positive listener and then shows it. Logging
 * out deletes the stored login and switches the bottom bar to the home tab.
 */
package com.galtano.okay.fragment

import android.view.View
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.activity.PhoneActivity
import com.galtano.okay.base.BaseFragment
import com.galtano.okay.data.dto.CenterPost
import com.galtano.okay.data.dto.VersionPost
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.toolkit.ActionView
import com.galtano.okay.toolkit.AlertDialog
import com.galtano.okay.toolkit.BottomTabGroup
import com.galtano.okay.util.getCustomerId
import com.galtano.okay.util.getToken
import com.galtano.okay.util.showSuccess
import com.orhanobut.hawk.Hawk
import kotlinx.android.synthetic.main.fragment_account.*
import org.jetbrains.anko.onCheckedChange
import org.jetbrains.anko.onClick
import org.jetbrains.anko.support.v4.startActivity

/**
 * The account tab of MainActivity (logged in): profile, points, coupons, message badge, the shortcuts, push switch,
 * update check, info pages and log out.
 */
class AccountFragment : BaseFragment() {
    override var _title: String = "我的"
    override val fragLayoutId: Int
        get() = R.layout.fragment_account

    /**
     * by lazy stores the first result, so each provider runs at most once per fragment instance.
     * tvLocation, tvMenu and tvHome are found in the host activity, not in this fragment's layout.
     */
    private val avHome: ActionView by lazy(AccountActionViewLookup(this))
    private val tvLocation: TextView by lazy(AccountLocationTextProvider(this))
    private val tvMenu: TextView by lazy(AccountMenuTextProvider(this))
    private val tvHome: TextView by lazy(AccountHomeTextProvider(this))
    private val bottomBar: BottomTabGroup by lazy(BottomTabGroupProvider(this))
    private val dialog: AlertDialog by lazy(AccountAlertDialogFactory(this))

    override fun onResume() {
        super.onResume()
        // These toolbar views belong to the host activity, and other screens change them
        // (BookingFragment hides tv_menu), so they are set again on every resume.
        avHome.visibility = View.VISIBLE
        tvLocation.visibility = View.GONE
        tvMenu.visibility = View.GONE
        tvHome.visibility = View.VISIBLE
        // Fetched on every resume so the profile, points and counts reflect changes made on other
        // screens. Errors are only printed.
        addSubscription(SoundModel.getCenter(CenterPost(getToken(), getCustomerId())).subscribe(AccountCenterAction(this), ::println))
    }

    override fun initViewCreated() {
        iv_head_account.onClick(AccountClickListener(this))
        tv_personal_account.onClick(AccountPersonalClick(this))
        ll_point_account.onClick(AccountPointClick(this))
        ll_coupon_account.onClick(AccountCouponClick(this))
        ll_message_account.onClick(AccountMessageClick(this))
        tv_bag_account.onClick(AccountBagClickListener(this))
        tv_buy_account.onClick(AccountBuyListClickListener(this))
        tv_contact_account.onClick(AccountContactClick(this))
        // The Hawk key "push" defaults to true when nothing is stored. The state is set before the
        // listener is attached, so this first assignment does not fire PushSwitchListener.
        sc_push_account.isChecked = Hawk.get("push", true)
        sc_push_account.onCheckedChange(PushSwitchListener(this))
        ll_version_account.onClick {
            // Each tap sends a new version request. Errors are only printed.
            addSubscription(SoundModel.getVersion(VersionPost(getToken())).subscribe(VersionCheckCallback(this), ::println))
        }
        tv_service_account.onClick(AccountServiceClick(this))
        tv_hotline_account.onClick { startActivity<PhoneActivity>() }
        tv_about_account.onClick(AccountAboutClick(this))
        btn_logout_account.onClick {
            // The dialog is shared with startDownload, so the logout listener must replace
            // whatever listener was set last before the dialog is shown.
            dialog.setPositiveListener(LogoutDialogListener(this)).showCancelButton(true)
            dialog.showSuccess("退出登录？")
        }
    }

    /** The head opens the personal page, as its row does. */
    fun openAccount() = AccountPersonalClick(this)(view)

    /** Offers the new version at [url]; confirming opens it. */
    fun startDownload(url: String) {
        dialog.setPositiveListener(AccountUrlClickListener(this, url)).showCancelButton(true)
        dialog.showSuccess("发现新版本")
    }

    /** Logs out: the login is forgotten and the tabs go back to home, where order and account ask for a login again. */
    fun logout() {
        // Removing "login" from Hawk is what makes the order and account tabs ask for a login
        // again. The dialog is closed before the tab switch.
        Hawk.delete("login")
        dialog.dismiss()
        bottomBar.check(R.id.tab_home)
    }

    companion object {
        /** The fragment logs out by itself (LogoutDialogListener asks for its presenter). */
        fun getPresenter(fragment: AccountFragment) = fragment
    }
}

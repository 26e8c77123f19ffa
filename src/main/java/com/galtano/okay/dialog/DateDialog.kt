/*
 * Shows a booking-time picker as a title-less dialog with a transparent background. onCreate reads
 * the type and category arguments. onViewCreated then uses category to pick the title, requests
 * time slots for type from SoundModel with the stored token, and hands the wheel and both buttons
 * to helper objects that receive the dialog itself. The Subscription is kept so that onDestroyView
 * can unsubscribe, which stops the slot callback once the view is gone.
 */
@file:Suppress("JAVA_MODULE_DOES_NOT_EXPORT_PACKAGE")

package com.galtano.okay.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ArrayAdapter
import android.widget.TextView
import com.galtano.okay.R
import com.galtano.okay.data.dto.TimePost
import com.galtano.okay.data.dto.TimeSlot
import com.galtano.okay.data.misc.Constant
import com.galtano.okay.data.model.SoundModel
import com.galtano.okay.util.getToken
import kotlinx.android.synthetic.main.dialog_date.*
import org.jetbrains.anko.onClick
import rx.Subscription

/**
 * 预约时间选择 Dialog，继承自DialogFragment
 */
public class DateDialog : DialogFragment(){
    private var subscription: Subscription? = null
    /** Date数据 */
    internal val timeSlots: MutableList<TimeSlot.DataEntity> by lazy { ArrayList<TimeSlot.DataEntity>() }

    /**
     * Built lazily on first access from a mapped copy of timeSlots, so slots added to timeSlots
     * afterwards do not appear in the adapter by themselves.
     */
    internal val dateAdapter by lazy {
        ArrayAdapter<String>(context, R.layout.spinner_list_item, timeSlots.map { it.date })
    }

    private var type: Int = 0

    /** 时间选择器的日期 */
    internal var date = ""

    /** 时间选择器的时间 */
    internal var time = ""

    /** UI 相关 */
    private var tvTitle : TextView? = null

    internal var position = 0

    /**
     * Stays -1 when there are no arguments, and becomes 0 when arguments lack the key; both fall
     * to the pickup title.
     */
    private var category = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type")
            category = it.getInt("category")
        }
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // 去除默认标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // 背景透明
        dialog.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater?.inflate(R.layout.dialog_date, null)
        tvTitle = view?.findViewById(R.id.tv_dialog_date_title) as TextView?
        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 根据不同类型设置相应的标题
        when (category) {
            // A category of 1 gives the delivery title and 2 gives the reclaim title; any other
            // value, such as -1 or 0, gives the pickup title.
            Constant.LOGISTICS_TIME -> tvTitle?.setText("预约收货时间")
            2 -> tvTitle?.setText("预约回收时间")
            else -> tvTitle?.setText("预约上门取件")
        }
        val token = getToken()
        // 请求时间
        SoundModel.getTime(TimePost(token, extendMap = TimePost.ExtendMap(type))).subscribe(TimeSlotCallback(this),
                { e -> e.printStackTrace() })
                .let { subscription = it }
        wheel.setOnWheelChangeListener(WheelChangeListener(this))
        btn_sure_date.onClick(ConfirmClickFunction(this))
        btn_cancel_date.onClick(DismissClickFunction(this))
    }

    /**
     * 供外部使用的方法, 改变 Dialog 的标题
     */
    fun setTitle(title: String) {
        // Has no effect before onCreateView finds the title view, and onViewCreated replaces any
        // title set before it runs.
        tvTitle?.text = title
    }

    override fun onDestroyView() {
        super.onDestroyView()
        subscription?.unsubscribe()
    }
}

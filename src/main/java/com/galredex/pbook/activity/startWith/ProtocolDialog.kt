/*
 * Shows a centered consent dialog whose text holds two tappable agreement links, plus two buttons
 * that report the user's choice. onCreateView inflates the binding and calls init to wire the text
 * and clicks, and onStart then sizes the window. A caller registers a ProtocolListener through
 * setListener, and each button calls it before dismissing the dialog.
 */
package com.galredex.pbook.activity.startWith

import android.app.Dialog
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.galredex.pbook.R
import com.galredex.pbook.databinding.DialogProtocolBinding
import span.AgreementLinkSpan

class ProtocolDialog :DialogFragment() {

    fun getName(): String {
        return "ProtocolDialog"
    }


    /**
     * Callbacks for the two buttons: agree is fired by agreeText and out by outText.
     */
    interface ProtocolListener{


        fun agree()

        fun out()
    }




    /**
     * Reads binding, so it must run after the inflate in onCreateView and never after
     * onDestroyView.
     */
    fun init(){

        val str = "您可以查看《童书屋协议》和《童书屋隐私政策》来了解详细信息。"
        val sb = SpannableString(str)
        // Span ends are exclusive. 5 to 12 covers characters 5 through 11, which is the first
        // bracketed title with its brackets. 13 to 22 covers the second bracketed title at 13
        // through 21.
        sb.setSpan(AgreementLinkSpan(context, "0"), 5, 12, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        sb.setSpan(AgreementLinkSpan(context, "1"), 13, 22, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        binding.detailText.text = sb
        // Without LinkMovementMethod the spans would still show, but taps on them would not reach
        // the spans.
        binding.detailText.movementMethod = LinkMovementMethod.getInstance()

        binding.agreeText.setOnClickListener{

            listener?.agree()

            dismiss()

        }

        binding.outText.setOnClickListener{

            listener?.out()

            dismiss()


        }




    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The style is set before super.onCreateDialog so that the dialog it builds uses this
        // theme.
        setStyle(STYLE_NO_TITLE, R.style.gif_dialog_style)
        return super.onCreateDialog(savedInstanceState)
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {


        _binding = DialogProtocolBinding.inflate(inflater,container,false)

        init()


        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null
    }



    override fun onStart() {
        super.onStart()
        // With both flags off, back presses and outside taps do nothing, so only the two buttons
        // close the dialog.
        isCancelable = false
        dialog?.setCanceledOnTouchOutside(false)
        val window: Window? = dialog?.window
        val dm: DisplayMetrics = resources.displayMetrics
        val attributes: WindowManager.LayoutParams = window!!.attributes
        window.setGravity(Gravity.CENTER)
        // On a 1080 by 1920 screen, for example, the window becomes 972 by 960 pixels.
        attributes.width = (dm.widthPixels * 0.9).toInt()
        attributes.height = (dm.heightPixels * 0.5).toInt()
        window.setAttributes(attributes)
    }



    /**
     * If it is never set, the buttons still dismiss the dialog but report nothing.
     */
    private var listener:ProtocolListener? = null

    fun setListener(listener:ProtocolListener){

        this.listener = listener

    }



    private var _binding: DialogProtocolBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that span throws.
     */
    private val binding get() = _binding!!
}

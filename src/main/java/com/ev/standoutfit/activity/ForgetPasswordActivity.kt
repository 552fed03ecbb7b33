/*
 * Collects a mobile number and requests a password reset for it; on success it opens OtpActivity
 * with the extras "page" set to "forget" and "mobile" set to the entered number. onCreate prefills
 * the field from the "mobile" intent extra. listener tints the back text, send button, status bar
 * and input field with the primary colour and wires both buttons. Only a ten-character number
 * triggers the request; any other input shows a snackbar instead.
 */
package com.ev.standoutfit.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivityForgetPasswordBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class ForgetPasswordActivity : BaseActivity() {

    lateinit var binding: ActivityForgetPasswordBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityForgetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(this)
        listener()
        // The !! throws if the activity is started without a "mobile" extra; an empty extra leaves
        // the field blank.
        if (intent.getStringExtra("mobile")!!.isNotEmpty()){
            binding.mobile.setText(intent.getStringExtra("mobile").toString())
        }
    }

    fun listener() {
        UiUtils.textViewTextColor(binding.back, sharedHelper.getPrimaryColor(), null)
        UiUtils.setTextViewDrawableColor(binding.back, sharedHelper.getPrimaryColor(), null)
        UiUtils.buttonBgColor(binding.sendotp, sharedHelper.getPrimaryColor(), null)
        UiUtils.notificationBar(this, sharedHelper.getPrimaryColor(), null)
        UiUtils.editTextColor(binding.mobileTextField, sharedHelper.getPrimaryColor(), null)

        binding.back.setOnClickListener { finish() }

        binding.sendotp.setOnClickListener {
            // The length must be exactly 10: for example, 9 or 11 characters fall through to the
            // "please enter mobile" snackbar, as does an empty field.
            if (binding.mobile.text!!.isNotEmpty() && binding.mobile.length()==10) {
                DialogUtils.showLoader(this)
                viewModel.forgetPassword(this, binding.mobile.text.toString())
                    .observe(this, Observer {
                        // The loader shown before the request is closed on every emission,
                        // whatever the outcome.
                        DialogUtils.dismissLoader()
                        if (it != null) {
                            if (it.error != null) {
                                if (it.error!!) {
                                    UiUtils.showSnack(binding.root, it.message!!)
                                } else {
                                    // Success navigates forward without finishing this activity,
                                    // so back from OtpActivity returns here.
                                    startActivity(
                                        Intent(this, OtpActivity::class.java)
                                            .putExtra("page", "forget")
                                            .putExtra(
                                                "mobile",
                                                binding.mobile.text.toString()
                                            )
                                    )
                                }
                            }
                        }
                    })
            } else
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_mobile_no))
        }
    }
}

/*
 * Lets the user set a new password for the mobile number held in SharedHelper. onCreate sets up
 * the binding, the session helper and the view model, then listener tints the screen with the
 * saved primary colour and wires the buttons. Confirm sends both typed passwords to resetPassword
 * and shows the reply message as a snackbar.
 */
package com.ev.standoutfit.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.databinding.ActivityChangePasswordBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class ChangePasswordActivity : BaseActivity() {

    lateinit var binding: ActivityChangePasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChangePasswordBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        this.sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        listener()
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(
            binding.top,
            sharedHelper.primaryColor,
            null
        )
        UiUtils.buttonBgColor(
            binding.confirm,
            sharedHelper.primaryColor,
            null
        )
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.passwordTextField1, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.passwordTextField2, sharedHelper.primaryColor, null)

        binding.back.setOnClickListener {
            onBackPressed()
        }
        // Nothing happens unless both fields have text. The two values are not compared here; both
        // are sent as typed. The reply message is shown whether error is true or false, while a
        // null response or a null error flag only dismisses the loader.
        binding.confirm.setOnClickListener {
            if (binding.pass.text.toString()
                    .isNotEmpty() && binding.cpass.text.toString().isNotEmpty()
            ) {
                DialogUtils.showLoader(this)
                viewModel.resetPassword(
                    this,
                    sharedHelper.mobileNumber,
                    binding.pass.text.toString(),
                    binding.cpass.text.toString()
                )
                    .observe(this, Observer { response ->
                        DialogUtils.dismissLoader()
                        if (response != null) {
                            if (response.error != null) {
                                if (response.error!!) {
                                    UiUtils.showSnack(binding.root, response.message!!)
                                } else {
                                    UiUtils.showSnack(binding.root, response.message!!)

                                }
                            }
                        }
                    })
            }

        }
    }
}

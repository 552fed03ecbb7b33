/*
 * Lets the user set a new password for the mobile number passed in the "mobile" intent extra. The
 * submit button runs isValidInputs. Only if that passes does it call viewModel.resetPassword with
 * the mobile number and both password texts. A server error shows its message, while success
 * closes the screen.
 */
package com.ev.standoutfit.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivityResetPasswordBinding
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class ResetPasswordActivity : BaseActivity() {
    lateinit var binding: ActivityResetPasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[com.ev.standoutfit.network.ViewModel::class.java]
        sharedHelper = SharedHelper(this)
        listener()
    }

    fun listener() {
        UiUtils.textViewTextColor(binding.back, sharedHelper.primaryColor, null)
        UiUtils.setTextViewDrawableColor(binding.back, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.submit, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor,null)
        //password fields
        UiUtils.editTextColor(binding.passwordTextField1,sharedHelper.primaryColor,null)
        UiUtils.editTextColor(binding.passwordTextField2,sharedHelper.primaryColor,null)

        // Back closes the screen without sending a request.
        binding.back.setOnClickListener { finish() }
        binding.submit.setOnClickListener {
            if (isValidInputs()) {
                DialogUtils.showLoader(this)
                viewModel.resetPassword(this, intent.getStringExtra("mobile").toString(), binding.pass.text.toString(),binding.cpass.text.toString())
                    .observe(this) { response ->
                        DialogUtils.dismissLoader()
                        response ?: return@observe
                        // A null response or a null error flag ends the callback with only the
                        // loader dismissed.
                        response.error ?: return@observe
                        response.error?.let { error ->
                            if (error) {
                                UiUtils.showSnack(binding.root, response.message!!)
                            } else {
                                finish()

                            }

                        }
                    }
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing that check's message: password
     * empty, then confirm empty, then mismatch. The match test trims both sides, so "abc " and
     * "abc" count as equal, though the request sends the untrimmed texts.
     */
    private fun isValidInputs(): Boolean {
        if (binding.pass.text!!.isEmpty()) {
            UiUtils.showSnack(binding.root, getString(R.string.please_enter_password))
            return false
        }
        if (binding.cpass.text!!.isEmpty()) {
            UiUtils.showSnack(binding.root, getString(R.string.please_enter_confirm_password))
            return false
        }
        if (binding.pass.text.toString().trim() != binding.cpass.text.toString().trim()) {
            UiUtils.showSnack(binding.root, getString(R.string.password_and_confirm_password_does_not_match))
            return false
        }
        return true
    }
}

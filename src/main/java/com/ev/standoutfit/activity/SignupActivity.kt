/*
 * Collects registration details, checks them on the device, then sends them through the shared
 * view model and moves on to OTP verification. onCreate sets up the binding, viewModel and
 * sharedHelper before listener runs, because listener reads the primary color from sharedHelper
 * and the signup click calls viewModel. A result with error true shows its message in a snackbar.
 * A result with error false stores the password and mobile in TempSingleton and opens OtpActivity
 * with page "signup" and the mobile number.
 */
package com.ev.standoutfit.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivitySignupBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.RegisterResponse
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.session.TempSingleton
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class SignupActivity : BaseActivity() {

    lateinit var binding: ActivitySignupBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model and helper must be assigned here, before listener() uses them.
        viewModel=ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper= SharedHelper(this)
        listener()
    }

    fun listener(){
        // Each control is tinted with the primary color stored in SharedHelper.
        UiUtils.textViewTextColor(binding.back,sharedHelper.getPrimaryColor())
        UiUtils.setTextViewDrawableColor(binding.back,sharedHelper.getPrimaryColor())
        UiUtils.textViewTextColor(binding.signin,sharedHelper.getPrimaryColor())
        UiUtils.buttonBgColor(binding.signup,sharedHelper.getPrimaryColor())
        UiUtils.notificationBar(this,sharedHelper.getPrimaryColor())

        UiUtils.editTextColor(binding.nameTextField,sharedHelper.getPrimaryColor())
        UiUtils.editTextColor(binding.mobileTextField,sharedHelper.getPrimaryColor())
        UiUtils.editTextColor(binding.emailTextField,sharedHelper.getPrimaryColor())
        UiUtils.editTextColor(binding.passwordTextField,sharedHelper.getPrimaryColor())
        UiUtils.editTextColor(binding.cpasswordTextField,sharedHelper.getPrimaryColor())
        UiUtils.editTextColor(binding.rcodeTextField,sharedHelper.getPrimaryColor())
        UiUtils.editTextColor(binding.locationTextField,sharedHelper.getPrimaryColor())


        // Back and sign-in both finish, which returns to the activity that opened signup.
        binding.back.setOnClickListener {
            finish()
        }

        binding.signin.setOnClickListener {
            finish()
        }

        binding.signup.setOnClickListener {
            if(isValidInputs()){
                // The loader stays up until the observer runs, which dismisses it first for every
                // result, null included.
                DialogUtils.showLoader(this)
                viewModel.register(this,
                    binding.name.text.toString(),
                    binding.mail.text.toString(),
                    binding.mobile.text.toString(),
                    binding.password.text.toString(),
                    binding.confpassword.text.toString(),
                    binding.location.text.toString(),
                    binding.refercode.text.toString()).observe(this) {
                    DialogUtils.dismissLoader()
                    // A null result only dismisses the loader, with no message shown.
                    if (it != null) {
                        if (it.error == true) {
                            // When error is true, the message is assumed to be present.
                            UiUtils.showSnack(binding.root,it.message!!)
                        } else if (it.error == false) {
                            // These values are read from the fields when the response arrives, not
                            // when signup was tapped.
                            TempSingleton.getInstance().password = binding.password.text.toString()
                            TempSingleton.getInstance().mobile = binding.mobile.text.toString()
                            startActivity(Intent(this, OtpActivity::class.java).putExtra("page","signup").putExtra("mobile",binding.mobile.text.toString()))
                        }
                    }

                }

            }
        }

    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one snackbar shows. For
     * example, with both name and password empty, only the name message appears. Email and refer
     * code are not checked.
     */
    private fun isValidInputs():Boolean{
        if(binding.name.text!!.isEmpty()){
            UiUtils.showSnack(binding.root,getString(R.string.please_enter_name))
            return false
        }

        if(binding.password.text!!.isEmpty()){
            UiUtils.showSnack(binding.root,getString(R.string.please_enter_password))
            return false
        }

        if(binding.confpassword.text!!.isEmpty()){
            UiUtils.showSnack(binding.root,getString(R.string.please_enter_confirm_password))
            return false
        }


        if(binding.location.text!!.isEmpty()){
            UiUtils.showSnack(binding.root,getString(R.string.please_enter_location))
            return false
        }



        if(binding.mobile.text!!.isEmpty()){
            UiUtils.showSnack(binding.root,getString(R.string.please_enter_mobile_no))
            return false
        }

        // The mobile field must hold exactly 10 characters, so "98765" fails here.
        if(binding.mobile.length()!=10){
            UiUtils.showSnack(binding.root,getString(R.string.please_enter_valid_mobile_no))
            return false
        }


        // Both values are trimmed before comparing, so "abc " matches "abc", but register receives
        // the untrimmed text.
        if(!binding.password.text.toString().trim().equals(binding.confpassword.text.toString().trim())){
            UiUtils.showSnack(binding.root,getString(R.string.password_and_confirm_password_does_not_match))
            return false
        }

        return true
    }
}

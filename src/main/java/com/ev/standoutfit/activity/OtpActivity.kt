/*
 * Verifies a one-time code sent to the mobile number and, depending on the page extra, opens the
 * password reset screen or stores a login session and opens the dashboard. onCreate fills binding,
 * viewModel, sharedHelper, page and mobile before listener wires the buttons, and the click
 * handlers read all of them. A "login" page posts mobile and code to Repository.login, while every
 * other page goes through viewModel.verifyOTP. Both login routes end in onLogin, which dismisses
 * the loader that the click showed.
 */
package com.ev.standoutfit.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivityOtpBinding
import com.ev.standoutfit.network.ApiInput
import com.ev.standoutfit.network.Repository
import com.ev.standoutfit.network.UrlHelper
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.CommonResponse
import com.ev.standoutfit.responses.LoginResponse
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.session.TempSingleton
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import org.json.JSONObject

/**
 * One-time-code screen of login ("login"), sign-up ("signup") and forgotten password ("forget"),
 * started with the extras page and mobile.
 */
class OtpActivity : BaseActivity() {

    lateinit var binding: ActivityOtpBinding
    private lateinit var page: String
    private lateinit var mobile: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(this)
        // A missing extra becomes the text "null", which is neither "login" nor "forget", so
        // verify then takes the sign-up path.
        page = intent.getStringExtra("page").toString()
        mobile = intent.getStringExtra("mobile").toString()
        binding.mobile.text = mobile
        listener()
    }

    fun listener() {
        UiUtils.textViewTextColor(binding.back, sharedHelper.primaryColor, null)
        UiUtils.setTextViewDrawableColor(binding.back, sharedHelper.primaryColor, null)
        UiUtils.textViewTextColor(binding.resend, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.verify, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.otpTextField, sharedHelper.primaryColor, null)

        binding.back.setOnClickListener { finish() }
        binding.resend.setOnClickListener {
            DialogUtils.showLoader(this)
            // The loader is dismissed on any reply; a null reply, or a reply without a message,
            // shows no snackbar.
            viewModel.resendOTP(this, mobile).observe(this) { response: CommonResponse? ->
                DialogUtils.dismissLoader()
                response?.message?.let { UiUtils.showSnack(binding.root, it) }
            }
        }
        binding.verify.setOnClickListener {
            // Reads the otp view, not otpTextField; an empty code returns before any loader is
            // shown or request is sent.
            if (binding.otp.text!!.isEmpty()) {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_otp))
                return@setOnClickListener
            }
            DialogUtils.showLoader(this)
            val otp = binding.otp.text.toString()
            if (page == "login") {
                // The login code is checked by verifyotp, whose reply carries the session as a
                // login does, so it is read as a LoginResponse.
                val jsonObject = JSONObject()
                jsonObject.put("mobile", mobile)
                jsonObject.put("otp", otp)
                val apiInput = ApiInput()
                apiInput.context = this
                apiInput.jsonObject = jsonObject
                apiInput.headers = HashMap()
                apiInput.url = UrlHelper(this).VERIFYOTPREGISTER
                // The loader shown above stays up until onLogin dismisses it.
                Repository.getInstance().login(apiInput).observe(this) { onLogin(it) }
                return@setOnClickListener
            }
            viewModel.verifyOTP(this, page, mobile, otp).observe(this) { response: CommonResponse? ->
                DialogUtils.dismissLoader()
                // A null reply matches neither branch, so the screen just stays; an error reply
                // needs a message, which the !! enforces.
                if (response?.error == true) {
                    UiUtils.showSnack(binding.root, response.message!!)
                } else if (response?.error == false) {
                    if (page == "forget") {
                        startActivity(Intent(this, ResetPasswordActivity::class.java).putExtra("mobile", mobile))
                        finish()
                    } else {
                        // The new account signs in with the mobile and password the sign-up form kept.
                        DialogUtils.showLoader(this)
                        val temp = TempSingleton.getInstance()
                        // Uses the values the sign-up form kept in TempSingleton; a null one is
                        // sent as the text "null".
                        viewModel.login(this, temp.mobile.toString(), temp.password.toString())
                            .observe(this) { onLogin(it) }
                    }
                }
            }
        }
    }

    /**
     * On success, login_data and its id must be non-null; the sign-up values in TempSingleton are
     * cleared before the session fields are written.
     */
    private fun onLogin(response: LoginResponse?) {
        DialogUtils.dismissLoader()
        if (response?.error == true) {
            UiUtils.showSnack(binding.root, response.message!!)
        } else if (response?.error == false) {
            // The session is stored as LoginActivity stores a login.
            TempSingleton.clearAllValues()
            sharedHelper.loggedIn = true
            sharedHelper.token = response.token.toString()
            sharedHelper.id = response.login_data!!.id!!
            sharedHelper.name = response.login_data!!.name.toString()
            sharedHelper.mobileNumber = response.login_data!!.mobile.toString()
            // An absent email or the text "null" leaves the stored email unchanged.
            response.login_data!!.email?.takeIf { it != "null" }?.let { sharedHelper.email = it }
            // Takes the code from the first item of the first inner list; a null or empty list
            // keeps the old referCode.
            response.referral?.firstOrNull()?.firstOrNull()?.let { sharedHelper.referCode = it.referral_code.toString() }
            DialogUtils.showNotify(4, this)
            BaseUtils.startDashboardActivity(this, true, "")
        }
    }
}

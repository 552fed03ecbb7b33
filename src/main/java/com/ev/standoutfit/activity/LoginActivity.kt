/*
 * Runs the login screen: it checks a ten-digit mobile number and a password, calls the view
 * model's login, and on success can move a temporary cart to the new account before it saves the
 * session and opens the dashboard. onCreate must set binding, viewModel and sharedHelper before
 * listener runs, because the colour setup and every click handler use them. Each network call
 * shows a loader, observes the result, and dismisses the loader when a response arrives. It then
 * branches on the error flag: true shows the server message, and false goes on to the next step.
 */
package com.ev.standoutfit.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivityLoginBinding
import com.ev.standoutfit.responses.CommonResponse
import com.ev.standoutfit.responses.LoginResponse
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.session.TempSingleton
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class LoginActivity : BaseActivity() {
    lateinit var binding: ActivityLoginBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is scoped to this activity and stored in a field this class assigns but
        // does not declare.
        viewModel = ViewModelProvider(this)[com.ev.standoutfit.network.ViewModel::class.java]
        sharedHelper = SharedHelper(this)
        listener()
    }

    fun listener() {
        UiUtils.textViewTextColor(binding.back, SharedHelper(binding.back.context).primaryColor, null)
        UiUtils.setTextViewDrawableColor(binding.back, SharedHelper(binding.back.context).primaryColor, null)
        UiUtils.textViewTextColor(binding.signup, SharedHelper(binding.signup.context).primaryColor, null)
        UiUtils.buttonBgColor(binding.login, SharedHelper(binding.login.context).primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.mobileTextField, sharedHelper.primaryColor, null)
        UiUtils.editTextColor(binding.passwordTextField, sharedHelper.primaryColor, null)
        binding.back.setOnClickListener { onBackPressed() }
        binding.signup.setOnClickListener { startActivity(Intent(this, SignupActivity::class.java)) }
        binding.login.setOnClickListener {
            // isValidInputs shows its own snack when it fails, so a failed check needs nothing
            // more here.
            if (isValidInputs()) {

                DialogUtils.showLoader(this)
                viewModel.login(
                    this,
                    binding.mobile.text.toString(),
                    binding.password.text.toString()
                ).observe(this) { response: LoginResponse? ->
                    DialogUtils.dismissLoader()

                    response?.let {

                        // If the response or its error flag is null, nothing happens after the
                        // loader closes, and the user gets no message.
                        it.error?.let { isError ->
                            if (isError) {
                                UiUtils.showSnack(binding.root, it.message!!)
                            } else {
                                loginSuccess(it)
                            }

                        }

                    }
                }
            }
        }
        binding.signinotp.setOnClickListener {
            // Only the mobile number is checked here, against the same ten-character rule as
            // password login. Any failure, such as "98765", shows please_enter_mobile_no rather
            // than the valid-number message.
            if (binding.mobile.text!!.isNotEmpty() && binding.mobile.length() == 10) {

                DialogUtils.showLoader(this)
                viewModel.loginViaOTP(
                    this,
                    binding.mobile.text.toString()
                ).observe(this) { response: LoginResponse? ->
                    DialogUtils.dismissLoader()

                    response?.let {

                        it.error?.let { isError ->
                            if (isError) {
                                UiUtils.showSnack(binding.root, it.message!!)
                            } else {
                                // The mobile number is read again from the field when the response
                                // arrives, not when the button was pressed.
                                startActivity(Intent(this,OtpActivity::class.java).putExtra("page","login").putExtra("mobile",binding.mobile.text.toString()))
                            }
                        }

                    }
                }
            } else {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_mobile_no))
            }
        }
        binding.forget.setOnClickListener {
            if (binding.mobile.text.toString().isNotEmpty())
                startActivity(Intent(this, ForgetPasswordActivity::class.java).putExtra("mobile",binding.mobile.text.toString()))
            else
                startActivity(Intent(this, ForgetPasswordActivity::class.java).putExtra("mobile",""))
        }

    }

    /**
     * A non-empty cartIdTemp means a cart was built before login, so it is first linked to the
     * returned user id. Session data is saved only when that update succeeds. On an error the user
     * stays here and is not logged in. On success the temporary id is cleared and the dashboard
     * opens with "is_cart".
     */
    private fun loginSuccess(loginResponse: LoginResponse) {
        if (sharedHelper.cartIdTemp != "") {
            DialogUtils.showLoader(this)
            viewModel.updateCart(this, loginResponse.login_data!!.id!!).observe(this) { response: CommonResponse? ->
                DialogUtils.dismissLoader()
                response?.let {
                    it.error?.let { isError ->
                        if (isError) {
                            UiUtils.showSnack(binding.root, it.message!!)
                        } else {
                            saveLoginData(loginResponse)
                            sharedHelper.cartIdTemp = ""
                            BaseUtils.startDashboardActivity(this, true, "is_cart")


                        }
                    }

                }
            }

        }else{
            saveLoginData(loginResponse)
            BaseUtils.startDashboardActivity(this, true, "")
        }
    }

    /**
     * Clears TempSingleton before it writes the new session values. The login_data fields used
     * here must be non-null, or the code throws.
     */
    private fun saveLoginData(loginResponse: LoginResponse) {
        TempSingleton.clearAllValues()
        sharedHelper.loggedIn = true
        sharedHelper.token = loginResponse.token.toString()

        sharedHelper.id = loginResponse.login_data!!.id!!
        sharedHelper.name = loginResponse.login_data!!.name!!
        sharedHelper.mobileNumber = loginResponse.login_data!!.mobile!!
        // The country code is skipped when it is null or the literal text "null". Otherwise it is
        // parsed as an integer, so "91" is stored as 91.
        if (loginResponse.login_data!!.country_code != null) {
            if (!loginResponse.login_data!!.country_code.equals("null")) {
                sharedHelper.countryCode =
                    loginResponse.login_data!!.country_code!!.toInt()
            }
        }

        if (loginResponse.login_data!!.email != null) {
            if (!loginResponse.login_data!!.email.equals("null")) {
                sharedHelper.email = loginResponse.login_data!!.email!!
            }
        }

        // Only the first entry of the first nested referral list is used, and only when the outer
        // list is non-empty.
        if (loginResponse.referral != null) {
            if (loginResponse.referral!!.isNotEmpty()) {
                sharedHelper.referCode = loginResponse.referral!![0][0].referral_code.toString()
            }
        }
        DialogUtils.showNotify(4, this)
    }



    /**
     * The checks run in order and only the first failure is reported. An empty mobile shows
     * please_enter_mobile_no. Nine characters show please_enter_valid_mobile_no. A valid mobile
     * with an empty password shows please_enter_password.
     */
    private fun isValidInputs(): Boolean {
        when {
            binding.mobile.text!!.isEmpty() -> {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_mobile_no))
                return false
            }
            binding.mobile.length() != 10 -> {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_valid_mobile_no))
                return false
            }
            binding.password.text!!.isEmpty() -> {
                UiUtils.showSnack(binding.root, getString(R.string.please_enter_password))
                return false
            }
        }
        return true
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}

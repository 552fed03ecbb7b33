/*
 * Shows the user's wallet balance and credit history, and lets them top it up through Razorpay
 * Checkout. onCreate fetches the wallet with getWallet. The add button parses the amount and opens
 * checkout via razorPay. Razorpay then calls onPaymentSuccess, which stores the payment id and
 * calls addWallet to record the top-up on the server. addWallet calls getWallet again, so the
 * balance and history redraw after each successful top-up. The typed amount is kept in orderamount
 * between the click and the callback, and the last balance is mirrored into
 * sharedHelper.walletAmount.
 */
package com.ev.standoutfit.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.adapter.WalletAdapter
import com.ev.standoutfit.databinding.ActivityMyWalletBinding
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import com.razorpay.Checkout
import com.razorpay.PaymentData
import com.razorpay.PaymentResultWithDataListener
import org.json.JSONException
import org.json.JSONObject
import kotlin.math.roundToInt

class MyWalletActivity : BaseActivity(), PaymentResultWithDataListener {
    lateinit var binding: ActivityMyWalletBinding
    /**
     * Amount from the text field, set on each valid add click and read later by razorPay and
     * addWallet; it is null until then.
     */
    private var orderamount: Double? =null
    /**
     * Razorpay payment id from onPaymentSuccess, sent to the server by addWallet.
     */
    private var paymentid: String? =""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyWalletBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The screen stays hidden until getWallet receives a response with a non-null error flag;
        // a null response or a null flag leaves it invisible.
        binding.root.visibility = View.INVISIBLE
        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[com.ev.standoutfit.network.ViewModel::class.java]
        listener()
        getWallet()
    }


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.buttonBgColor(binding.add, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        binding.back.setOnClickListener { onBackPressed() }
        binding.add.setOnClickListener {
            if (binding.amount.text.toString().toDoubleOrNull() != null) {
                orderamount = binding.amount.text.toString()
                    .toDouble()
                // Checkout opens only when the shop profile has both a Razorpay key and a name.
                if(BaseUtils.nullCheckerStr(sharedHelper.shopWebData.profile.razorpay_api)!="" && BaseUtils.nullCheckerStr(sharedHelper.shopWebData.profile.razorpay_name) !=""){
                    razorPay()
                }else{
                    UiUtils.showSnack(binding.root,"Payment Gateway Key Not Updated")
                }
            } else UiUtils.showSnack(binding.root, "Enter Amount")
        }
    }
    private fun getWallet() {
        DialogUtils.showLoader(this)
        viewModel.getWallet(this).observe(this) {
            DialogUtils.dismissLoader()
            // A null response or a null error flag ends the callback with only the loader
            // dismissed.
            it ?: return@observe
            it.error ?: return@observe
            it.error?.let { error ->
                if (error) {
                    binding.root.visibility = View.VISIBLE
                    binding.card.visibility = View.VISIBLE
                    binding.walletRecycler.visibility = View.GONE
                    binding.walletamount.visibility = View.GONE
                    sharedHelper.walletAmount = "0.00"
                    binding.amount.setText("")
                } else {
                    binding.root.visibility = View.VISIBLE
                    binding.amount.setText("")
                    binding.card.visibility = View.GONE
                    binding.walletRecycler.visibility = View.VISIBLE
                    binding.walletamount.visibility = View.VISIBLE
                    // Only the first data entry is read; its avail_credit is formatted before
                    // being stored and shown after the currency symbol.
                    sharedHelper.walletAmount = it.data!![0].avail_credit.toString()
                    sharedHelper.walletAmount = UiUtils.formattedValues(sharedHelper.walletAmount)
                    binding.walletamount.text =
                        getString(R.string.total_amount) + " : " + Constants.Common.CURRENCY + sharedHelper.walletAmount
                    // Reverses the audit list in place, so the adapter lists entries in the
                    // opposite order to the server response.
                    it.data!![0].credit_audit!!.reverse()
                    binding.walletRecycler.layoutManager =
                        LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                    binding.walletRecycler.adapter =
                        WalletAdapter(
                            this,
                            this,
                            it.data!![0].credit_audit!!
                        )
                }
            }

        }
    }
    private fun addWallet() {
        DialogUtils.showLoader(this)
        // orderamount is sent as its Double text, so 250 is sent as "250.0"; paymentid was set
        // just before by onPaymentSuccess.
        viewModel.addWallet(this, orderamount.toString(), paymentid!!).observe(this) {
            DialogUtils.dismissLoader()
            it ?: return@observe
            it.error ?: return@observe
            it.error?.let { error ->
                if (error) {
                    UiUtils.showSnack(binding.root, it.message!!)
                } else {
                    // The success snack appears only when the shop data has a non-empty
                    // payment_added_message; the wallet reloads either way.
                    if(BaseUtils.nullCheckerStr(sharedHelper.shopWebData.payment_added_message).length>0) {
                        UiUtils.showSnack(
                            binding.root,
                            sharedHelper.shopWebData.payment_added_message!!
                        )
                    }
                    getWallet()
                }
            }
        }
    }

    override fun onPaymentSuccess(razorpayPaymentId: String?, paymentData: PaymentData) {
        Toast.makeText(this, "Payment is successful : $razorpayPaymentId", Toast.LENGTH_SHORT).show()
        this.paymentid = razorpayPaymentId
        addWallet()
    }


    /**
     * A failed payment only shows a toast; orderamount stays set and nothing is sent to the
     * server.
     */
    override fun onPaymentError(errorCode: Int, response: String?, paymentData: PaymentData?) {
        Toast.makeText(this, "Payment Failed due to error : $response", Toast.LENGTH_SHORT).show()
    }
    private fun razorPay() {
        // convert in to subunit
        val amount: Int = (orderamount.toString().toFloat() * 100).roundToInt()
        val checkout: Checkout = Checkout()
        val key = sharedHelper.shopWebData.profile.razorpay_api
        checkout.setKeyID(key)
        checkout.setImage(R.mipmap.ic_launcher)
        val json: JSONObject = JSONObject()
        try {
            json.put("name", sharedHelper.shopWebData.profile.razorpay_name)
            json.put("description", getString(R.string.wallet_payment))
            json.put("theme.color", sharedHelper.primaryColor)
            json.put("currency", "INR")
            json.put("amount", amount)
            // Contact is "+" followed by the stored country code and mobile number.
            json.put("prefill.contact", "+"+sharedHelper.countryCode+sharedHelper.mobileNumber)
            json.put("prefill.email", sharedHelper.email)
            Log.d("ghdjhfg","" + json);
            checkout.open(this, json)
        } catch (e: JSONException) {
            Toast.makeText(this, "Error in payment: " + e.message, Toast.LENGTH_LONG).show()
            e.printStackTrace()
        }
    }
}

/*
 * Shows the user's referral and wallet amounts from SharedHelper and a coupon list fetched through
 * the view model. onCreate assigns sharedHelper and viewModel before calling listener and load,
 * because both read sharedHelper and load also calls viewModel. load shows a loader, observes the
 * coupon LiveData and dismisses the loader on each emission, then shows a snackbar with the server
 * message or attaches a vertical CouponListAdapter.
 */
package com.ev.standoutfit.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ev.standoutfit.adapter.CouponListAdapter
import com.ev.standoutfit.databinding.ActivityCouponsBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class CouponsActivity : BaseActivity() {

    lateinit var binding: ActivityCouponsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCouponsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        listener()
        load()

    }

    fun load() {

        // Each amount is prefixed with the currency constant, then UiUtils.removeSpace is applied
        // to the joined text.
        binding.referal.text = UiUtils.removeSpace(UiUtils.stringCon(Constants.Common.CURRENCY, sharedHelper.referralAmount))
        binding.wallet.text = UiUtils.removeSpace(UiUtils.stringCon(Constants.Common.CURRENCY, sharedHelper.walletAmount))

        DialogUtils.showLoader(this)
        viewModel.getCouponList(this).observe(this) {
            // The loader is dismissed before any check, so it closes even when the response or its
            // error flag is null; in that case no list and no message are shown.
            DialogUtils.dismissLoader()
            if (it != null) {
                if (it.error != null) {
                    if (it.error!!) {
                        // When the error flag is true, the message is unwrapped with !!, so a null
                        // message throws here.
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        binding.recyclerCoupon.layoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        binding.recyclerCoupon.adapter =
                            CouponListAdapter(this, this, it.data
                            )
                    }
                }
            }
        }
    }

    fun listener() {
        // The header, the inner linear layout and the status bar are all tinted with the shop's
        // primary colour.
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.getPrimaryColor(), null)
        UiUtils.linearLayoutBgColor(binding.linear, sharedHelper.getPrimaryColor(), null)
        UiUtils.notificationBar(this, sharedHelper.getPrimaryColor(), null)
        binding.back.setOnClickListener { onBackPressed() }
    }

}

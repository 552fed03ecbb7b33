/*
 * Shows the user's referral earnings and the list of referrals. onCreate sets up the colours and
 * the click handlers, then loads the data. load stores the formatted total in
 * sharedHelper.referralAmount, or "0.00" if the server reports an error. It then shows either an
 * empty-state card or the list with a total-earnings heading. The refer button closes this screen
 * and opens the invite screen.
 */
package com.ev.standoutfit.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ev.standoutfit.R
import com.ev.standoutfit.adapter.ReferralAdapter
import com.ev.standoutfit.databinding.ActivityMyReferralsBinding
import com.ev.standoutfit.responses.GetReferralResponse
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class MyReferralsActivity : BaseActivity() {
    lateinit var binding: ActivityMyReferralsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyReferralsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[com.ev.standoutfit.network.ViewModel::class.java]
        listener()
        load()
    }

    fun load() {
        DialogUtils.showLoader(this)
        // The loader is dismissed on every response, but a null response or null error flag leaves
        // both views in their layout-default state.
        viewModel.getMyReferrals(this).observe(this) { response: GetReferralResponse? ->
            DialogUtils.dismissLoader()
            response?.let {
                it.error?.let { isError ->
                    if (isError) {
                        UiUtils.showSnack(binding.root, it.message!!)
                        // On an error the stored amount falls back to "0.00", and the visibility
                        // of the views is left unchanged.
                        sharedHelper.referralAmount = "0.00"
                    } else {
                        sharedHelper.referralAmount = UiUtils.formattedValues(it.total)
                        // An empty list shows the card and hides the main content. A non-empty
                        // list does the opposite and fills in the total and the recycler.
                        if (it.data!!.size == 0) {
                            binding.card.visibility = View.VISIBLE
                            binding.main.visibility = View.GONE
                        } else {
                            binding.card.visibility = View.GONE
                            binding.main.visibility = View.VISIBLE
                            // The heading uses the value just stored in sharedHelper, which
                            // UiUtils.formattedValues has already formatted.
                            binding.total.text =
                                "${getString(R.string.total_earnings)} ${Constants.Common.CURRENCY} ${sharedHelper.referralAmount}"
                            binding.referRecycler.layoutManager =
                                LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                            binding.referRecycler.adapter =
                                ReferralAdapter(this, this, it.data!!)
                        }
                    }
                }
            }
        }
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.primaryColor, null)
        UiUtils.textViewTextColor(binding.refer, sharedHelper.primaryColor, null)
        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
        binding.back.setOnClickListener { onBackPressed() }
        binding.refer.setOnClickListener {
            // finish is called before the invite screen starts, so this screen is removed from the
            // back stack and back from the invite screen does not return here.
            finish()
            startActivity(Intent(this,InviteFriendActivity::class.java))
        }
    }
}

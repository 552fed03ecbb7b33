/*
 * Builds the profile screen shown inside DashBoardActivity. It inflates the binding and wires taps
 * either to other activities or to the host's wallet, notification and logout helpers. It then
 * starts three ViewModel requests whose LiveData results fill the name, mobile, email and
 * reward-point views and cache profile and referral values in SharedHelper. The wallet label is
 * rebuilt from the cached wallet amount when the view is created and on each resume. All four
 * fields are assigned in onCreateView before anything else uses them, because every later use
 * dereferences them with !!.
 */
package com.ev.standoutfit.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.ev.standoutfit.R
import com.ev.standoutfit.activity.ChangePasswordActivity
import com.ev.standoutfit.activity.CouponsActivity
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.DeliveryAddressActivity
import com.ev.standoutfit.activity.InviteFriendActivity
import com.ev.standoutfit.activity.MyReferralsActivity
import com.ev.standoutfit.activity.MyWalletActivity
import com.ev.standoutfit.databinding.FragmentProfileBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.GetProfileResponse
import com.ev.standoutfit.responses.GetReferralResponse
import com.ev.standoutfit.responses.GetRewardResponse
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class ProfileFragment : Fragment() {
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    var binding: FragmentProfileBinding? = null
    var dashBoardActivity: DashBoardActivity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        val rootView = binding!!.root

        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())

        // The host must be DashBoardActivity: any other activity type makes this cast throw, and a
        // null host fails later at the !! on updateBadges.
        dashBoardActivity = (activity as DashBoardActivity?)

        // Must run after binding, sharedHelper and dashBoardActivity are set, since the click
        // handlers and header setup read them.
        listener()

        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.profile)

        dashBoardActivity!!.updateBadges(binding!!.header)

        // Each request shows the shared loader and dismisses it in its own observer; the three are
        // started one after another without waiting for each other.
        getProfile()

        getMyReferrals()
        getReward()
        walletUpdate()

        return rootView
    }

    /**
     * Tints the header with the stored primary colour, lets the host set up the header search,
     * then binds each row to its destination.
     */
    fun listener(){
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)

        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)

        binding!!.changepassword.setOnClickListener {
            startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))
        }
        binding!!.deliveryaddress.setOnClickListener {
            startActivity(Intent(requireContext(), DeliveryAddressActivity::class.java))
        }
        binding!!.invitefriend.setOnClickListener {
            startActivity(Intent(requireContext(), InviteFriendActivity::class.java))
        }
        binding!!.myreferrals.setOnClickListener {
            startActivity(Intent(requireContext(), MyReferralsActivity::class.java))
        }
        // The wallet row goes through the host with true, while the header wallet frame below
        // starts MyWalletActivity directly.
        binding!!.mywallet.setOnClickListener {
            dashBoardActivity!!.moveWalletActivity(true)
        }
        binding!!.header.wallet.walletframe.setOnClickListener {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }
        // Both the header bell and the notification text open NotificationFragment through the
        // host with the same arguments.
        binding!!.header.notification.notificationframe.setOnClickListener {
            dashBoardActivity!!.addFragment(NotificationFragment(), null, -1, -1)
        }
        binding!!.notificationTxt.setOnClickListener {
            dashBoardActivity!!.addFragment(NotificationFragment(), null, -1, -1)
        }
        binding!!.coupons.setOnClickListener {
            startActivity(Intent(requireContext(), CouponsActivity::class.java))
        }
        binding!!.logout.setOnClickListener {
            dashBoardActivity!!.logoutDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds the label on each return to the screen so it reflects whatever wallet amount
        // SharedHelper holds at that moment.
        walletUpdate()
    }

    private fun walletUpdate(){
        // Defaults to a zero amount; "", "0" and "0.0" keep the default, any other string is shown
        // as stored, e.g. "125.5" gives "<wallet> (<currency>125.5)", while "0.00" is shown as-is.
        var walletamt="${getString(R.string.wallet)} (${Constants.Common.CURRENCY}0)"
        if(sharedHelper!!.walletAmount != "" && sharedHelper!!.walletAmount != "0" && sharedHelper!!.walletAmount != "0.0"){
            walletamt = "${getString(R.string.wallet)} (${Constants.Common.CURRENCY}${sharedHelper!!.walletAmount})"
        }

        binding!!.mywallet.text = walletamt
    }

    private fun getMyReferrals(){
        DialogUtils.showLoader(requireContext())
        // Observing with viewLifecycleOwner stops delivery once the fragment's view is destroyed.
        viewModel?.getMyReferrals(requireContext())?.observe(viewLifecycleOwner,
            Observer<GetReferralResponse> {  response ->
                DialogUtils.dismissLoader()
                if (response != null) {
                    if (response.error == false) {
                        // Only caches the formatted referral total; an error response resets it to
                        // "0.00", and a null error flag leaves the stored value unchanged.
                        sharedHelper!!.referralAmount = UiUtils.formattedValues(response.total)
                    }else if (response.error == true){
                        sharedHelper!!.referralAmount = "0.00"
                    }
                }
            })
    }

    private fun getReward(){
        DialogUtils.showLoader(requireContext())
        viewModel?.getReward(requireContext())?.observe(viewLifecycleOwner,
            Observer<GetRewardResponse> {  response ->
                DialogUtils.dismissLoader()
                if (response != null) {
                    if (response.error == false) {
                        // Only the first element of data is read; an error response leaves the
                        // reward text as it was.
                        binding!!.rpoint.text = getString(R.string.reward_points)+ " : " + response.data!![0].total_avail
                    }
                }
            })
    }

    private fun getProfile(){
        DialogUtils.showLoader(requireContext())
        viewModel?.getProfile(requireContext())?.observe(viewLifecycleOwner,
            Observer<GetProfileResponse> {  response ->
                DialogUtils.dismissLoader()
                if (response != null) {
                    if (response.error == false){
                        // Every field comes from the first data element's user; id, name and
                        // mobile are cached for use elsewhere before the views are filled.
                        sharedHelper?.id = response.data!![0].user!!.id!!
                        sharedHelper?.name = response.data!![0].user!!.name.toString()
                        sharedHelper?.mobileNumber = response.data!![0].user!!.mobile.toString()
                        binding!!.uname.text = response.data!![0].user!!.name.toString()
                        binding!!.umobile.text = response.data!![0].user!!.mobile.toString()

                        // A country code may arrive as null or as the literal text "null"
                        // (case-sensitive check); otherwise it is parsed as an integer, e.g. "44"
                        // with mobile "7000000000" shows "+44 7000000000". Without a code, 0 is
                        // stored and the bare mobile stays.
                        if (response.data!![0].user!!.country_code != null && !response.data!![0].user!!.country_code.equals("null", false)) {
                            sharedHelper?.countryCode = Integer.parseInt(response.data!![0].user!!.country_code!!)
                            binding!!.umobile.text = "+" + sharedHelper!!.countryCode + " " + response.data!![0].user!!.mobile
                        }else{
                            sharedHelper?.countryCode = 0
                        }

                        // The same null or "null" test applies to email; without one the email
                        // view is hidden and an empty string is cached.
                        if (response.data!![0].user!!.email != null && !response.data!![0].user!!.email.equals("null", false)){
                            binding!!.umail.text = response.data!![0].user!!.email
                            sharedHelper?.email = response.data!![0].user!!.email!!
                        }else{
                            binding!!.umail.visibility = View.GONE
                            sharedHelper?.email = ""
                        }
                    }else if (response.error == true){
                        // An error response shows the server's message in a snackbar; the profile
                        // views and cached values are left untouched.
                        UiUtils.showSnack(binding!!.root, response.message!!)
                    }
                }
            })
    }
}

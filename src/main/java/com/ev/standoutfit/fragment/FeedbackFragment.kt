/*
 * Shows a feedback form inside DashBoardActivity: onCreateView builds the view binding, a
 * ViewModel and a SharedHelper, then wires the listeners and fills the header. Submitting sends
 * the typed text through the ViewModel's feedback call and observes the result for the view's
 * lifetime, with a loader shown until a result arrives. Header and button colours come from the
 * stored primary colour, and the stored name prefills the name field. Header buttons open the
 * wallet screen or push a NotificationFragment onto the dashboard.
 */
package com.ev.standoutfit.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.activity.MyWalletActivity
import com.ev.standoutfit.databinding.FragmentFeedbackBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class FeedbackFragment : Fragment() {
    var binding: FragmentFeedbackBinding? = null
    var viewModel: ViewModel?= null
    var sharedHelper: SharedHelper? =null
    var dashBoardActivity: DashBoardActivity? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding= FragmentFeedbackBinding.inflate(inflater,container,false)
        viewModel= ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper= SharedHelper(requireContext())
        // The nullable cast yields null when there is no activity, but load and the notification
        // listener dereference this with !!, so the fragment must be hosted by DashBoardActivity.
        dashBoardActivity=activity as DashBoardActivity?
        listener()
        load()

        return binding!!.root
    }

    fun load() {
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        dashBoardActivity!!.updateBadges(binding!!.header)
        binding!!.header.name.visibility=View.VISIBLE
        binding!!.header.name.text=getString(R.string.feed_back)
        binding!!.uname.setText(sharedHelper!!.name)
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding!!.header.linear,sharedHelper!!.primaryColor,null)
        UiUtils.buttonBgColor(binding!!.submit,sharedHelper!!.primaryColor,null)
        binding!!.submit.setOnClickListener {
            // Empty text sends nothing and shows no message.
            if(binding!!.feedback.text.toString().isNotEmpty()){
                DialogUtils.showLoader(requireContext())
                // Observing with viewLifecycleOwner ties the observer to the view's lifetime; each
                // click registers another observer on the result returned for that call.
                viewModel?.feedback(requireContext(),binding!!.feedback.text.toString())?.observe(
                    viewLifecycleOwner
                ) {
                    // The loader closes on any emission, including a null result or one whose
                    // error flag is null, neither of which shows a snackbar.
                    DialogUtils.dismissLoader()
                    if (it != null) {
                        val error = it.error
                        if (error != null) {
                            if (error) {
                                UiUtils.showSnack(binding!!.root,it.message!!)
                            } else {
                                UiUtils.showSnack(binding!!.root,it.message!!)
                                // Only a successful submission clears the text, so after a failure
                                // the same text stays in place to resend.
                                binding!!.feedback.setText("")
                            }
                        }
                    }
                }
            }
        }

        binding!!.header.wallet.walletframe.setOnClickListener {
            startActivity(Intent(requireContext(), MyWalletActivity::class.java))
        }
        binding!!.header.notification.notificationframe.setOnClickListener{
            dashBoardActivity!!.addFragment(NotificationFragment(),null,-1,-1)
        }
    }


}

/*
 * Shows the shop's refund policy as a screen inside the dashboard activity: onCreateView inflates
 * the layout, tints the header with the stored primary color, hands the header search box to the
 * host activity, titles the header and fills the body with the saved shop data's refund policy,
 * rendered from HTML.
 */
package com.ev.standoutfit.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.activity.DashBoardActivity
import com.ev.standoutfit.databinding.FragmentRefundPolicyBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class RefundPolicyFragment : Fragment() {
    var viewModel : ViewModel? = null
    var binding: FragmentRefundPolicyBinding? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRefundPolicyBinding.inflate(inflater, container, false)
        val v = binding!!.root
        viewModel = ViewModelProvider(this@RefundPolicyFragment).get(ViewModel::class.java)
        sharedHelper =SharedHelper(requireContext())
        // The cast is nullable, but the searchTopLoad call below dereferences it with !!, so the
        // fragment must be hosted by a DashBoardActivity.
        dashBoardActivity = activity as DashBoardActivity?
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        binding!!.header.name.visibility=View.VISIBLE
        binding!!.header.name.text=getString(R.string.refund_policy)
        binding!!.refund.text= UiUtils.convertHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.refund_policy))
        return v
    }
}

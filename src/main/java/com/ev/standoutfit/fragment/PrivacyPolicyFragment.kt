/*
 * Shows the shop's privacy policy inside a themed header. The text comes from the shop web data
 * stored in SharedHelper and is rendered as HTML. The header is tinted with the stored primary
 * color, and its search field is handed to the host DashBoardActivity.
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
import com.ev.standoutfit.databinding.FragmentPrivacyPolicyBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class PrivacyPolicyFragment : Fragment() {
    var binding: FragmentPrivacyPolicyBinding? = null
    var viewModel: ViewModel? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity?= null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPrivacyPolicyBinding.inflate(inflater, container, false)
        val root = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // The host must be a DashBoardActivity, because searchTopLoad is called on it right away.
        dashBoardActivity = activity as DashBoardActivity?
        UiUtils.relativeLayoutBgColor(binding!!.header.linear,sharedHelper!!.primaryColor,null)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.privacy_policy)
        // nullCheckerStr runs on the stored policy before the HTML conversion, so a missing policy
        // does not go straight into convertHtml.
        binding!!.privacy.text = UiUtils.convertHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.privacy_policy))
        return root
    }

}

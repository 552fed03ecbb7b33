/*
 * Shows the shop's shipping policy. It inflates the view binding, colours the shared header with
 * the stored primary colour, and passes the header's search view to the host activity's
 * searchTopLoad. It then makes the title visible and fills the body with the stored
 * shipping_policy text, run through nullCheckerStr and convertHtml.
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
import com.ev.standoutfit.databinding.FragmentShippingBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class ShippingFragment : Fragment(){

    var viewModel: ViewModel? = null
    var binding: FragmentShippingBinding? = null
    var sharedHelper : SharedHelper? = null
    var dashBoardActivity : DashBoardActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentShippingBinding.inflate(inflater, container, false)
        val view = binding!!.root

        viewModel = ViewModelProvider(this).get(ViewModel::class.java)

         sharedHelper = SharedHelper(requireContext())
        // The nullable cast gives null when there is no host, but throws if the host is some other
        // activity; the !! on the next call then requires a DashBoardActivity host.
        dashBoardActivity = activity as DashBoardActivity?


        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor,null)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)

        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.shipping_policy)


            // The policy text is read from shop data already saved in SharedHelper; nothing is
            // fetched here.
            binding!!.shipping.setText(UiUtils.convertHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.shipping_policy)))




        return view
    }


}

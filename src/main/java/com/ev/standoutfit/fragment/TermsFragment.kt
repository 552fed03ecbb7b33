/*
 * Displays the shop's terms and conditions in the same way as the shipping page. It inflates the
 * binding, colours and titles the header, hands its search view to
 * DashBoardActivity.searchTopLoad, and sets the body from the stored terms_condition field.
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
import com.ev.standoutfit.databinding.FragmentTermsBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class TermsFragment : Fragment(){

    var viewModel: ViewModel? = null
    var binding: FragmentTermsBinding? = null
    var sharedHelper : SharedHelper? = null
    var dashBoardActivity : DashBoardActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTermsBinding.inflate(inflater, container, false)
        val view = binding!!.root

        viewModel = ViewModelProvider(this).get(ViewModel::class.java)

         // SharedHelper must be created before the header colouring below, which reads its
         // primaryColor.
         sharedHelper = SharedHelper(requireContext())
        // A host that is not a DashBoardActivity makes this cast throw; a null host passes here
        // but fails at the searchTopLoad call.
        dashBoardActivity = activity as DashBoardActivity?


        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor,null)
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)

        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.terms_conditions)


            binding!!.terms.setText(UiUtils.convertHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.terms_condition)))



        return view
    }


}

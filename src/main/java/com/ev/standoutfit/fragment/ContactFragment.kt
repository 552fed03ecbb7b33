/*
 * Shows the shop's contact content, converted from HTML, below a header that is coloured with the
 * primary colour and titled with the contact string. onCreateView sets the text from the stored
 * shop data and then calls load(), which passes the header's search view to the host activity and
 * styles the header.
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
import com.ev.standoutfit.databinding.FragmentContactBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class ContactFragment : Fragment() {
    var binding : FragmentContactBinding? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? =null
    var viewModel : ViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentContactBinding.inflate(inflater,container,false)
        val view = binding!!.root
        viewModel = ViewModelProvider(this).get(ViewModel::class.java)
        sharedHelper = SharedHelper(requireContext())
        // contact_content passes through BaseUtils.nullCheckerStr before the HTML conversion.
        binding!!.contact.text = UiUtils.convertHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.contact_content))


        // Must be set before load(), which uses it with !!; a null activity fails there, and a
        // host of another type fails at this cast.
        dashBoardActivity = activity as DashBoardActivity?
        load()
        return view
    }

    fun load(){
        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        UiUtils.relativeLayoutBgColor(binding!!.header.linear , sharedHelper!!.primaryColor, null)

        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.contact)
    }
}

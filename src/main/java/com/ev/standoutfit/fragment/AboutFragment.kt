/*
 * Shows the shop's About text under a header tinted with the stored primary colour. onCreateView
 * inflates the binding, then creates the view model, the session helper and the host
 * DashBoardActivity reference before calling load. load relies on all of these being set, so it
 * must not run before them.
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
import com.ev.standoutfit.databinding.FragmentAboutBinding
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class AboutFragment : Fragment() {

    var binding: FragmentAboutBinding? = null
    var viewModel: com.ev.standoutfit.network.ViewModel? = null
    var sharedHelper: SharedHelper? = null
    var dashBoardActivity: DashBoardActivity? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        val root: View = binding!!.root
        viewModel = ViewModelProvider(this)[com.ev.standoutfit.network.ViewModel::class.java]
        sharedHelper = SharedHelper(requireContext())
        // A null activity stays null here; a host of another type makes the cast throw.
        dashBoardActivity = activity as DashBoardActivity?

        load()

        return root
    }

    /**
     * Passes the header's search view to the activity, shows the About title, and renders
     * about_content from the stored shop data as HTML after nullCheckerStr.
     */
    fun load() {

        dashBoardActivity!!.searchTopLoad(binding!!.header.searchHome)
        UiUtils.relativeLayoutBgColor(binding!!.header.linear, sharedHelper!!.primaryColor, null)
        binding!!.header.name.visibility = View.VISIBLE
        binding!!.header.name.text = getString(R.string.about)
        binding!!.about.text = UiUtils.convertHtml(BaseUtils.nullCheckerStr(sharedHelper!!.shopWebData.about_content))

    }

}

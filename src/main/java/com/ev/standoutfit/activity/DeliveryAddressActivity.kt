/*
 * Lists the user's saved delivery addresses and opens AddAddressActivity from the add button. load
 * runs from onStart rather than onCreate, so the list is fetched again each time the screen
 * becomes visible, including on return from AddAddressActivity. Each response dismisses the loader
 * and either shows the error message or binds the address list in reversed order to an
 * AddressListAdapter.
 */
package com.ev.standoutfit.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ev.standoutfit.adapter.AddressListAdapter
import com.ev.standoutfit.databinding.ActivityDeliveryAddressBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils

class DeliveryAddressActivity : BaseActivity() {
    lateinit var binding: ActivityDeliveryAddressBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDeliveryAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        listener()
    }

    fun listener() {
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.getPrimaryColor(), null)
        UiUtils.notificationBar(this, sharedHelper.getPrimaryColor(), null)

        binding.back.setOnClickListener { onBackPressed() }
        binding.addaddress.setOnClickListener { BaseUtils.startActivity(this, AddAddressActivity(), null, false) }
    }

    override fun onStart() {
        super.onStart()
        load()
    }

    fun load() {
        DialogUtils.showLoader(this)
        // Errors are shown as a snackbar with the server message; a null response or a null error
        // flag leaves the screen unchanged after the loader closes.
        viewModel.getAddressList(this).observe(this, Observer {
            DialogUtils.dismissLoader()
            if (it != null) {
                if (it.error != null) {
                    if (it.error!!) {
                        UiUtils.showSnack(binding.root, it.message!!)
                    } else {
                        // The list is reversed in place before binding; for example, addresses
                        // returned as A, B, C are shown as C, B, A. The !! throws if the data is
                        // null even though the error flag is false.
                        it.addressdata!!.reverse()
                        binding.recyclerAddress.layoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        binding.recyclerAddress.adapter =
                            AddressListAdapter(0, null, this, this, it.addressdata
                            )
                    }
                }
            }
        })
    }

}

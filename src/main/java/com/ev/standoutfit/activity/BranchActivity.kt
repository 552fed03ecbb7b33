/*
 * Lets the user pick a store branch: it fetches shop settings, applies the shop's primary colour,
 * then either shows a searchable branch list or, when the shop has no branches to list, opens the
 * dashboard with the master shop id. load drives both startup and pull-to-refresh, and it calls
 * loadBranch only when show_branch is null or 1. loadBranch saves the full list in
 * SharedHelper.shopList, which search shows again when the query is cleared.
 * sharedHelper.showBranch, set in load, decides whether an empty query shows that saved list or
 * the no-branch view. A numeric query searches only at six characters; any other query searches on
 * every edit.
 */
package com.ev.standoutfit.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ev.standoutfit.R
import com.ev.standoutfit.adapter.BranchAdapter
import com.ev.standoutfit.databinding.ActivityBranchBinding
import com.ev.standoutfit.network.UrlHelper
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import java.util.regex.Pattern

class BranchActivity : BaseActivity() {

    lateinit var binding: ActivityBranchBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBranchBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        this.sharedHelper = SharedHelper(this)
        // viewModel and sharedHelper are assigned before this point because the listener callbacks
        // and load both use them.
        listener()
        load()

    }

    fun listener() {
        // isRefreshing is reset as soon as the request starts, so the pull spinner does not wait
        // for the reply; the loader dialog shown by load covers the wait instead.
        binding.swiperefresh.setOnRefreshListener {
            load()
            binding.swiperefresh.isRefreshing = false
        }
        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Text made only of digits and spaces turns on the letter-digit filter plus a
            // six-character cap, and searches only at six characters. For example, "56000" waits
            // and "560001" searches. The pattern needs at least one character, so an empty field
            // falls to the else branch. That branch drops both filters and searches on every
            // change, including with an empty string.
            override fun afterTextChanged(s: Editable) {
                if (Pattern.matches("[0-9 ]+", s)) {
                    binding.close.visibility = View.VISIBLE
                    // Once this filter is active it rejects spaces, so further typed spaces are
                    // not inserted.
                    binding.search.filters = arrayOf(filter, LengthFilter(6))
                    if (s.length == 6) {
                        search(s.toString())
                    }
                } else {
                    binding.search.filters = arrayOf()
                    search(s.toString())
                }

            }
        })

        binding.search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search action is consumed, and it just hides the keyboard, because
                // searching already runs as the text changes. Other actions return false so their
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    BaseUtils.closeKeyBoard(binding.search, this@BranchActivity)
                    return true
                }
                return false
            }

        })

        // Clearing the text fires afterTextChanged, which calls search("") and so restores the
        // empty-query view.
        binding.close.setOnClickListener { binding.search.setText("") }

    }

    /**
     * On an error reply it dismisses the loader and shows the message over the splash background.
     * On success it saves and applies the primary colour, then checks show_branch. A value of 0
     * hides branches and shows the search at once. A value of null or 1 keeps the loader up and
     * hands off to loadBranch, which dismisses it.
     */
    fun load() {
        DialogUtils.showLoader(this)
        viewModel.getShopWebDetails(this, true)
            .observe(this, androidx.lifecycle.Observer { response ->
                if (response != null) {
                    if (response.error != null) {
                        if (response.error!!) {
                            DialogUtils.dismissLoader()
                            UiUtils.showSnack(binding.root, response.message!!)
                            binding.swiperefresh.background = ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.splash_portrait,
                                null
                            )
                        } else {
                            val shopWebData = response.shopWebData
                            binding.swiperefresh.background = null
                            //Color
                            sharedHelper.primaryColor = shopWebData.color_primary.toString()
                            UiUtils.notificationBar(this, sharedHelper.primaryColor, null)
                            UiUtils.relativeLayoutBgColor(
                                binding.relative,
                                SharedHelper(binding.relative.context).primaryColor,
                                null
                            )

                            if (shopWebData.show_branch == 0) {
                                DialogUtils.dismissLoader()
                                sharedHelper.showBranch = false
                                binding.top.text = getString(R.string.store)
                                binding.search.requestFocus()
                                binding.relative.visibility = View.VISIBLE
                            } else if (shopWebData.show_branch == null || shopWebData.show_branch == 1) {
                                sharedHelper.showBranch = true
                                binding.top.text = getString(R.string.choose_store)
                                loadBranch()
                            }


                        }
                    }
                }
            })
    }

    /**
     * Fetches the full branch list with an empty query and dismisses the loader that load left
     * showing. An error reply or an empty list sets shopId to the master id and opens the
     * dashboard. A non-empty list is shown and saved to shopList, so that search can show it again
     * when the query is emptied.
     */
    private fun loadBranch() {
        viewModel.getBranchList(this, false, "")
            .observe(this, androidx.lifecycle.Observer { response ->
                DialogUtils.dismissLoader()
                if (response != null) {
                    if (response.error != null) {
                        if (response.error!!) {
                            SharedHelper(this).shopId =
                                UrlHelper(this@BranchActivity).MASTERID //initialize
                            BaseUtils.startDashboardActivity(this, true, "")
                        } else {
                            val branch_data = response.branch_data
                            if (branch_data != null) {
                                if (branch_data.size == 0) {
                                    SharedHelper(this).shopId =
                                        UrlHelper(this@BranchActivity).MASTERID //initialize
                                    BaseUtils.startDashboardActivity(
                                        this,
                                        true,
                                        ""
                                    )
                                } else {
                                    binding.relative.visibility = View.VISIBLE
                                    this.binding.recyclerBranch.layoutManager =
                                        LinearLayoutManager(
                                            this,
                                            RecyclerView.VERTICAL,
                                            false
                                        )
                                    binding.recyclerBranch.adapter = BranchAdapter(
                                        this@BranchActivity,
                                        this,
                                        branch_data
                                    )
                                    SharedHelper(this).shopList = branch_data
                                }
                            }

                        }
                    }
                }
            })
    }

    /**
     * Non-empty text hides the list and the no-branch view behind the progress bar and queries the
     * server. Empty text makes no request; it shows the saved shopList when branches are enabled,
     * or the no-branch view otherwise.
     */
    fun search(s: String) {
        if (s.isNotEmpty()) {
            binding.close.visibility = View.VISIBLE
            binding.progress.visibility = View.VISIBLE
            binding.nobranch.visibility = View.GONE
            binding.recyclerBranch.visibility = View.GONE

            // The query is read from the field at call time rather than from the argument, and
            // each call adds a new observer; a reply to an earlier keystroke, arriving once the
            // text has changed, is dropped so only the current text's reply draws the list.
            val query = binding.search.text.toString()
            viewModel.getBranchList(this, true, query)
                .observe(this, androidx.lifecycle.Observer { response ->
                    if (query != binding.search.text.toString()) return@Observer
                    binding.progress.visibility = View.GONE
                    if (response != null) {
                        if (response.error != null) {
                            if (response.error!!) {
                                binding.nobranch.visibility = View.VISIBLE
                                binding.recyclerBranch.visibility = View.GONE
                                // The "no branch" view stays for the typed text. A field cleared
                                // while this request was pending has already restored the
                                // empty-query view, and this reply is dropped above.
                                if (binding.search.text.length == 0) {
                                    search("")
                                }
                            } else {
                                val branch_data = response.branch_data
                                // A null branch_data clears only the progress bar, which leaves
                                // both the list and the no-branch view hidden.
                                if (branch_data != null) {
                                    if (branch_data.size == 0) {
                                        binding.nobranch.visibility = View.VISIBLE
                                        binding.recyclerBranch.visibility = View.GONE
                                        if (binding.search.text.length == 0) {
                                            search("")
                                        }
                                    } else {
                                        binding.nobranch.visibility = View.GONE
                                        binding.recyclerBranch.visibility = View.VISIBLE
                                        this.binding.recyclerBranch.layoutManager =
                                            LinearLayoutManager(
                                                this,
                                                RecyclerView.VERTICAL,
                                                false
                                            )
                                        binding.recyclerBranch.adapter = BranchAdapter(
                                            this@BranchActivity,
                                            this,
                                            branch_data
                                        )
                                    }
                                }
                            }
                        }
                    }
                })
        } else {
            binding.close.visibility = View.GONE
            // showBranch comes from the latest load. When it is false, loadBranch did not run in
            // that load, so the no-branch view is shown instead of a list.
            if (sharedHelper.showBranch) {
                binding.progress.visibility = View.GONE
                binding.nobranch.visibility = View.GONE
                binding.recyclerBranch.visibility = View.VISIBLE
                this.binding.recyclerBranch.layoutManager =
                    LinearLayoutManager(this, RecyclerView.VERTICAL, false)
                binding.recyclerBranch.adapter =
                    BranchAdapter(
                        this@BranchActivity,
                        this,
                        sharedHelper.shopList
                    )
            } else {
                binding.nobranch.visibility = View.VISIBLE
                binding.recyclerBranch.visibility = View.GONE
                binding.progress.visibility = View.GONE
            }

        }

    }

    /**
     * Accepts an insertion only if every character is an ASCII letter or digit. Otherwise it
     * returns "", which drops the whole inserted chunk; for example, pasting "12 34" inserts
     * nothing. Returning null keeps the source text unchanged.
     */
    val filter = InputFilter { source, start, end, dest, dstart, dend ->
        var i = start
        while (i < end) {
            if (!Pattern.compile("[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*")
                    .matcher(
                        source[i].toString()
                    )
                    .matches()
            ) {
                return@InputFilter ""
            }

            i++
        }
        null
    }
}

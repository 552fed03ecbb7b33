/*
 * Hosts the shop's main screen. It loads the shop's settings, adds the home fragment, and then
 * stacks further fragments in one container as the user taps two bottom navigation bars, a
 * draggable floating button or links passed in the starting intent. Each pushed fragment is
 * recorded in fragArray with the bar and item index it belongs to, and resetBottomNav reads the
 * last record to decide which item is checked and how the container is laid out. Replies to
 * network requests arrive as LiveData from viewModel and are copied into sharedHelper, after which
 * updateBadges and showBadge redraw the header and basket counts. A flexible in-app update check
 * starts from listener(), with an install listener that is unregistered again in onDestroy.
 */
package com.ev.standoutfit.activity

import android.annotation.SuppressLint
import android.content.IntentSender
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivityDashboardBinding
import com.ev.standoutfit.databinding.TopHeader1Binding
import com.ev.standoutfit.fragment.AboutFragment
import com.ev.standoutfit.fragment.BasketFragment
import com.ev.standoutfit.fragment.ContactFragment
import com.ev.standoutfit.fragment.FeedbackFragment
import com.ev.standoutfit.fragment.HomeFragment
import com.ev.standoutfit.fragment.OrdersFragment
import com.ev.standoutfit.fragment.PrivacyPolicyFragment
import com.ev.standoutfit.fragment.ProductListFragment
import com.ev.standoutfit.fragment.ProductViewFragment
import com.ev.standoutfit.fragment.ProfileFragment
import com.ev.standoutfit.fragment.QuickOrderFragment
import com.ev.standoutfit.fragment.RefundPolicyFragment
import com.ev.standoutfit.fragment.SearchFragment
import com.ev.standoutfit.fragment.ShippingFragment
import com.ev.standoutfit.fragment.TermsFragment
import com.ev.standoutfit.fragment.WishlistFragment
import com.ev.standoutfit.interface_.DialogCallBack
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.responses.FragmentModel
import com.ev.standoutfit.responses.Products
import com.ev.standoutfit.responses.ShopWebData
import com.ev.standoutfit.session.Constants
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.DialogUtils
import com.ev.standoutfit.utils.UiUtils
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Acts as the listener for the branch spinner in the top header. It is also the touch listener
 * that lets the floating button be dragged or tapped.
 */
@Suppress("DEPRECATION")
class DashBoardActivity : BaseActivity(), AdapterView.OnItemSelectedListener,
    View.OnTouchListener {

    /**
     * Assigned in onCreate before any other method runs; every view access in this class goes
     * through it.
     */
    lateinit var binding: ActivityDashboardBinding
    /**
     * True only during the two seconds after a first back press with nothing stacked; a second
     * press in that window finishes the activity.
     */
    private var doubleBackToExitPressedOnce = false
    /**
     * One instance lives for the whole activity. homeFragmentLoad adds it without a back stack
     * entry, so popping the back stack never removes it. Callers check isAdded before touching its
     * binding or methods.
     */
    private lateinit var homefragment: HomeFragment
    private lateinit var fragmentTransaction: FragmentTransaction
    /**
     * Last motion action seen by onTouch, used to tell a tap (down then up) from a drag (down,
     * move, up).
     */
    private var lastAction = 0
    /**
     * Offset between the button's position and the finger's raw screen position, captured on
     * ACTION_DOWN so the button keeps the same distance from the finger while it moves.
     */
    private var dX = 0f
    private var dY = 0f
    /**
     * Stack that mirrors the fragments added over the home fragment: the last entry is the visible
     * one, and its navid and nav values pick the checked bar item. addFragment pushes,
     * removeFragment pops the last entry and removeAllFragment clears it. Entries with nav -1
     * leave every bar item unchecked.
     */
    var fragArray = ArrayList<FragmentModel>()
    private var appUpdateManager: AppUpdateManager? = null
    private var installStateUpdatedListener: InstallStateUpdatedListener? = null
    /**
     * Stays false until the user touches the spinner, so selections fired while the adapter and
     * current branch are being set up do not restart the screen.
     */
    private var isSpinnerTouched: Boolean = false

    /**
     * Request code that ties the update flow's result in onActivityResult back to startUpdateFlow.
     */
    private val appUpdateReqCode = 123
    //region Activity Overrides
    override fun onCreate(savedInstanceState: Bundle?) {
        // sharedHelper and viewModel must be assigned before listener() and load(), since bottomUI
        // and every request read them. The shimmer keeps running until shimmerViewClose hides it.
        super.onCreate(savedInstanceState)
        binding = ActivityDashboardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        homefragment = HomeFragment()
        binding.shimmerViewContainer.startShimmer()
        listener()
        load()

    }

    fun listener() {
        // An item acts only while it is not checkable. clearBottomNav makes every item
        // non-checkable and resetBottomNav then makes only the current one checkable, so tapping
        // the item already shown does nothing. Returning true lets the bar show the selection.
        binding.bottomNavigationMain1.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.store -> {
                    if (!item.isCheckable)
                    setAdapter(0)
                    return@setOnItemSelectedListener true
                }
                R.id.basket -> {
                    if (!item.isCheckable)
                    setAdapter(1)
                    return@setOnItemSelectedListener true
                }
                R.id.about -> {
                    if (!item.isCheckable)
                    setAdapter(2)
                    return@setOnItemSelectedListener true
                }
                R.id.login -> {
                    if (!item.isCheckable)
                    setAdapter(3)
                    return@setOnItemSelectedListener true
                }
                R.id.more -> {
                    // More always calls setAdapter(4) and returns false, so the bar does not mark
                    // it selected by itself; setAdapter checks it by hand when the second bar
                    // opens.
                    setAdapter(4)
                    return@setOnItemSelectedListener false
                }
            }
            false
        }
        // Items of the second bar follow the same checkable rule; they map to positions 5 to 9,
        // where setAdapter picks a fragment by login state.
        binding.bottomNavigationMain2.setOnItemSelectedListener { item: MenuItem ->
            when (item.itemId) {
                R.id.privacy -> {
                    if (!item.isCheckable)
                    setAdapter(5)
                    return@setOnItemSelectedListener true
                }
                R.id.contact -> {
                    if (!item.isCheckable)
                    setAdapter(6)
                    return@setOnItemSelectedListener true
                }
                R.id.refund -> {
                    if (!item.isCheckable)
                    setAdapter(7)
                    return@setOnItemSelectedListener true
                }
                R.id.terms -> {
                    if (!item.isCheckable)
                    setAdapter(8)
                    return@setOnItemSelectedListener true
                }
                R.id.shipping -> {
                    if (!item.isCheckable)
                    setAdapter(9)
                    return@setOnItemSelectedListener true
                }
            }
            false
        }
        // Sends the floating button's touches to onTouch, which drags it or treats a short press
        // as a tap.
        binding.whats.setOnTouchListener(this)


        // The manager and the listener are created once here, and removeInstallStateUpdateListener
        // later unregisters this same listener instance.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        // Before starting an update, register a listener for updates.
        installStateUpdatedListener = InstallStateUpdatedListener { state ->
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                // A finished download shows the install prompt right away.
                popupSnackBarForCompleteUpdate()
            } else if(state.installStatus() == InstallStatus.INSTALLED) {
                // After the install the listener has no more work, so it is unregistered.
                removeInstallStateUpdateListener()
            } else {
                // Any other state, such as pending or downloading, only shows a toast with the
                // numeric status.
                Toast.makeText(applicationContext, "InstallStateUpdatedListener: state: " + state.installStatus(), Toast.LENGTH_LONG).show()
            }
        }

        appUpdateManager?.registerListener(installStateUpdatedListener!!)

        checkUpdate()

        // Relabels the menus for signed-in users so the titles match the destinations setAdapter
        // opens when sharedHelper.loggedIn is true.
        bottomUI()
    }

    /**
     * Asks Play for the current update state and acts on the reply asynchronously. An available
     * update that allows the flexible type starts the flow, a download that has already finished
     * shows the install prompt, and any other state is only logged. It runs again from
     * onActivityResult when the flow returns a failure code.
     */
    private fun checkUpdate() {
        val appUpdateInfo: Task<AppUpdateInfo> = appUpdateManager!!.appUpdateInfo

        appUpdateInfo.addOnSuccessListener {

            if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                startUpdateFlow(it)
            } else if (it.installStatus() == InstallStatus.DOWNLOADED){
                popupSnackBarForCompleteUpdate()
            } else {
                Log.d("step3", "step3--" + it.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE) + "--" + it.updateAvailability() + "--" + it.installStatus())
            }

        }
    }

    private fun startUpdateFlow(appUpdateInfo: AppUpdateInfo) {
        try {
            // The flexible flow lets the user keep using the app while the update downloads; the
            // result comes back to onActivityResult with appUpdateReqCode.
            appUpdateManager!!.startUpdateFlowForResult(
                appUpdateInfo, AppUpdateType.FLEXIBLE, this,appUpdateReqCode
            )
        } catch (e: IntentSender.SendIntentException) {
            e.printStackTrace()
        }
    }

    private fun popupSnackBarForCompleteUpdate() {

        // The indefinite length keeps the prompt on screen until the user acts. The Install action
        // asks the update manager to complete the update, which installs the downloaded version.
        val snackBar = Snackbar.make(findViewById<View>(android.R.id.content).rootView,"New app is ready!",Snackbar.LENGTH_INDEFINITE)
        snackBar.setAction("Install") {
           appUpdateManager?.completeUpdate()
        }
        snackBar.setActionTextColor(resources.getColor(R.color.black,null))
        snackBar.show()
    }

    private fun removeInstallStateUpdateListener() {
        // Needs installStateUpdatedListener to have been set by listener(). It runs both after the
        // install and in onDestroy, so it can be called twice.
        if (appUpdateManager != null) appUpdateManager!!.unregisterListener(installStateUpdatedListener!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == BaseUtils.GPS_REQUEST_CODE) {
            // After the GPS request, the user's location is fetched again only if GPS is now on
            // and the home fragment is attached.
            if (BaseUtils.isGpsEnabled(this)){
                if (homefragment.isAdded)
                    homefragment.getUserLocation()
            }
        } else if(requestCode == appUpdateReqCode) {

            // Only a result that is neither OK nor canceled retries, by running checkUpdate again;
            // a cancel is not retried here.
            when (resultCode) {
                RESULT_OK -> {
                    Toast.makeText(applicationContext, "Update success! Result Code: $resultCode",Toast.LENGTH_LONG).show()
                }
                RESULT_CANCELED -> {
                    Toast.makeText(applicationContext, "Update canceled by user! Result Code: $resultCode", Toast.LENGTH_LONG).show()
                }

                else -> {
                    Toast.makeText(applicationContext, "Update Failed! Result Code: $resultCode", Toast.LENGTH_LONG).show()
                    checkUpdate()
                }
            }

        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the install listener that listener() registered.
        removeInstallStateUpdateListener()
    }
    override fun onBackPressed() {

        // With nothing stacked, the first press only arms doubleBackToExitPressedOnce, and a
        // second press within 2000 ms finishes the activity; otherwise the delayed task disarms
        // it. With fragments stacked, removeFragment drops the top record and removes that
        // fragment, and super.onBackPressed pops the matching back stack entry.
        if (fragArray.isEmpty()) {
            if (doubleBackToExitPressedOnce) {
                finish()
                return
            }
            doubleBackToExitPressedOnce = true
            Toast.makeText(this, getString(R.string.please_click_back_again_to_exit), Toast.LENGTH_SHORT).show()

            Handler(Looper.getMainLooper()).postDelayed(
                {
                    doubleBackToExitPressedOnce = false
                },
                2000
            )
        } else{
            removeFragment(fragArray.last().fragment)
            super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws the bars and badges each time the screen comes back, for example after
        // LoginActivity or MyWalletActivity closes.
        resetBottomNav()

        if(homefragment.isAdded){
            updateBadges(homefragment.binding.header)
            if (BaseUtils.isGpsEnabled(this)){
                homefragment.getUserLocation()
            }
        }

        // Iterate over a copy, onBackPressed removes entries from fragArray
        for (data in ArrayList(fragArray)){
            // A bare Fragment has the tag androidx.fragment.app.Fragment, which only the
            // placeholder pushed by moveWalletActivity carries. Each match calls onBackPressed
            // once, which removes the last stacked entry.
            if (data.fragment.tag == Fragment().javaClass.name)
                onBackPressed()
        }
    }

    /**
     * Drag example: with view.x at 100 and the finger down at raw x 150, dX is -50, so moving the
     * finger to 220 places the button at 170. A release right after ACTION_DOWN, with no move in
     * between, counts as a tap and opens the link of setAdapter(10). Unhandled actions return
     * false, so the event is not consumed.
     */
    override fun onTouch(view: View, event: MotionEvent) :Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                dX = view.x - event.rawX
                dY = view.y - event.rawY
                lastAction = MotionEvent.ACTION_DOWN
            }
            MotionEvent.ACTION_MOVE -> {
                view.y = event.rawY + dY
                view.x = event.rawX + dX
                lastAction = MotionEvent.ACTION_MOVE
            }
            MotionEvent.ACTION_UP -> {
                if (lastAction == MotionEvent.ACTION_DOWN)
                {
                    setAdapter(10)
                }
            }
            else -> return false
        }
        view.invalidate()

        return true
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {

    }

    /**
     * position indexes sharedHelper.shopList directly, because topContentLoad fills the spinner
     * from that list in the same order. The chosen branch_id becomes the current shop, and the
     * dashboard restarts through BaseUtils.startDashboardActivity.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        if (isSpinnerTouched) {
            sharedHelper.shopId = sharedHelper.shopList[position].branch_id!!
            BaseUtils.startDashboardActivity(this, true, "")
        }
    }
    //endregion

    fun topContentLoad(topHeader1Binding: TopHeader1Binding) {
        // Fills the given header. With at least one branch it shows the shop name and a branch
        // spinner; otherwise it shows only the name. It then watches the shop's open state and
        // shows or hides the closed banner.
        topHeader1Binding.spin.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        topHeader1Binding.spin.onItemSelectedListener = this
        val location = ArrayList<String>()
        val locationId = ArrayList<Int>()
        if (sharedHelper.shopList.size > 0) {
            topHeader1Binding.name.visibility = View.INVISIBLE

            topHeader1Binding.spin.visibility = View.VISIBLE
            topHeader1Binding.loc.visibility = View.VISIBLE
            topHeader1Binding.nameShop.visibility = View.VISIBLE
            topHeader1Binding.nameShop.text = BaseUtils.nullCheckerStr(sharedHelper.shopWebData.name)
            // location and locationId are built in shopList order, so a spinner position, a list
            // index and a shopList index all name the same branch. Each branch needs branchShop,
            // location and id set, or the non-null assertions throw.
            for (branch in sharedHelper.shopList) {
                location.add(branch.branchShop!!.location!!)
                locationId.add(branch.branchShop!!.id!!)
            }
            val adapters = ArrayAdapter(this, R.layout.child_spinner, location)
            adapters.setDropDownViewResource(android.R.layout.select_dialog_singlechoice)
            topHeader1Binding.spin.adapter = adapters

            // Selects the row whose branch id equals sharedHelper.shopId. If no id matches, the
            // spinner keeps its default first row.
            var i = 0
            locationId.forEach {
                if (it == sharedHelper.shopId) {
                    topHeader1Binding.spin.setSelection(i)
                }
                i++
            }

            // Any touch marks the spinner as touched, so later selections restart the screen. When
            // showBranch is false, the touch instead sets shopId to 0 and replaces the task with
            // BranchActivity. Returning false lets the spinner still open its drop-down.
            topHeader1Binding.spin.setOnTouchListener { _, _ ->
                isSpinnerTouched = true

                if (!sharedHelper.showBranch) {
                    sharedHelper.shopId = 0
                    startActivity(Intent(this, BranchActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    )
                    finish()
                }
                false
            }

        } else {
            topHeader1Binding.spin.visibility = View.INVISIBLE
            topHeader1Binding.loc.visibility = View.INVISIBLE
            topHeader1Binding.nameShop.visibility = View.INVISIBLE
            topHeader1Binding.name.visibility = View.VISIBLE
            topHeader1Binding.name.text = BaseUtils.nullCheckerStr(sharedHelper.shopWebData.name)
        }

        // The banner is hidden only when the message equals "Shop is open" exactly. Any other
        // success message shows it, preferring the shop's shop_close_message over the reply text.
        // An error shows a snackbar and leaves the banner as it was, and replies with a null error
        // field are ignored.
        viewModel.isShopOpen(this).observe(this){ response ->
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        UiUtils.showSnack(binding.root, response.message!!)
                    } else {
                        if (response.message == "Shop is open") {
                            topHeader1Binding.ishhopopen.visibility = View.GONE
                        } else {
                            topHeader1Binding.ishhopopen.visibility = View.VISIBLE

                            if (sharedHelper.shopWebData.shop_close_message != null) {
                                topHeader1Binding.ishhopopen.text = sharedHelper.shopWebData.shop_close_message
                            } else if (response.message != null){
                                topHeader1Binding.ishhopopen.text = response.message
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps a position to an action: 0 returns home, 1 to 3 are first bar items, 4 toggles the
     * second bar, 5 to 9 are second bar items, and 10 opens the shop's chat link. For positions 2,
     * 3, 5, 6, 7 and 8 the login state decides what opens. Fragments are pushed with their item
     * index and bar number (1 or 2) so resetBottomNav checks the right item.
     */
    fun setAdapter(position: Int) {
        // Every position except the toggle closes the second bar first.
        if (position != 4 ) {
            binding.bottomNavigationMain2.visibility = View.GONE
        }
        when (position) {
            0 -> {
                removeAllFragment()
                // removeAllFragment has emptied fragArray, so the home fragment shows and its
                // header badges are redrawn; this needs the home fragment's binding to exist.
                updateBadges(homefragment.binding.header)
            }

            1 -> {
                navigationAddFragment(BasketFragment(), 1, 1)

            }

            2 -> {
                if (sharedHelper.loggedIn)
                    navigationAddFragment(OrdersFragment(), 2, 1)
                else
                    navigationAddFragment(AboutFragment(), 2, 1)
            }

            3 -> {
                if (sharedHelper.loggedIn) {
                    navigationAddFragment(ProfileFragment(), 3, 1)
                } else {
                    // The profile item is checked by hand before LoginActivity opens, because no
                    // fragment is pushed to record it; onResume resets the bar when the screen
                    // returns.
                    binding.bottomNavigationMain1.menu.getItem(3).isCheckable = true
                    binding.bottomNavigationMain1.menu.getItem(3).isChecked = true
                    startActivity(Intent(this, LoginActivity::class.java))
                }
            }

            4 -> {
                // Closing resets the bars from fragArray. Opening also checks the More item, which
                // its own listener does not do.
                if (binding.bottomNavigationMain2.visibility == View.VISIBLE) {
                    resetBottomNav()
                    binding.bottomNavigationMain2.visibility = View.GONE
                } else {
                    resetBottomNav()
                    binding.bottomNavigationMain2.visibility = View.VISIBLE
                    binding.bottomNavigationMain1.menu.getItem(4).isCheckable = true
                    binding.bottomNavigationMain1.menu.getItem(4).isChecked = true
                }
            }

            5 -> {
                if (sharedHelper.loggedIn)
                    navigationAddFragment(QuickOrderFragment(), 0, 2)
                else
                    navigationAddFragment(PrivacyPolicyFragment(), 0, 2)
            }

            6 -> {
                if (sharedHelper.loggedIn)
                    // Signed-in users get the wallet screen in this slot instead of a fragment.
                    moveWalletActivity(false)
                else
                    navigationAddFragment(ContactFragment(), 1, 2)
            }

            7 -> {
                if (sharedHelper.loggedIn)
                navigationAddFragment(WishlistFragment(), 2, 2)
                else
                    navigationAddFragment(RefundPolicyFragment(), 2, 2)
            }

            8 -> {
                if (sharedHelper.loggedIn)
                    navigationAddFragment(FeedbackFragment(), 3, 2)
                else
                    navigationAddFragment(TermsFragment(), 3, 2)
            }

            9 -> {
                navigationAddFragment(ShippingFragment(), 4, 2)
            }

            10 -> {
                // The shop's whatsapp_code is appended to the link, and an ACTION_VIEW intent lets
                // the system choose the app that opens it.
                val whatsapp = "https://api.whatsapp.com/send?phone=" + sharedHelper.shopWebData.whatsapp_code
                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(whatsapp))
                startActivity(browserIntent)
            }
        }
    }
    /**
     * Unless called with isProfile true, it clears the stack and pushes a bare Fragment at second
     * bar item 1, so that item stays checked while the wallet is open; onResume pops this
     * placeholder when the activity returns. With isProfile true, the current stack is kept and
     * only the wallet opens.
     */
    fun moveWalletActivity(isProfile: Boolean) {
        if (!isProfile){
            navigationAddFragment(Fragment(), 1, 2)
        }
        startActivity(Intent(this, MyWalletActivity::class.java))
    }

    /**
     * scrollDown runs first, for the floating button and the first bar. With nothing stacked, the
     * container is not placed above the bar and Store is checked. Otherwise the container sits
     * above the first bar, and the last record's navid picks the checked item in bar 1 or 2.
     * Records with nav -1, used for search, product and deep-link screens, leave every item
     * unchecked.
     */
    private fun resetBottomNav() {
        scrollDown()
        if (fragArray.isEmpty()) {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // An ABOVE rule with anchor 0 names no view, so the container is not constrained by
            // the bar.
            params.addRule(RelativeLayout.ABOVE, 0)
            binding.container.layoutParams = params

            if(homefragment.isAdded){
                updateBadges(homefragment.binding.header)
            }

            clearBottomNav()

            // Store becomes the only checkable item, which also keeps a tap on it from reloading
            // home.
            binding.bottomNavigationMain1.menu.getItem(0).isCheckable = true
            binding.bottomNavigationMain1.menu.getItem(0).isChecked = true

        } else {
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            params.addRule(RelativeLayout.ABOVE, R.id.bottom_navigation_main1)
            binding.container.layoutParams = params

            val id = fragArray.last().navid
            when (fragArray.last().nav) {
                1 -> {
                    clearBottomNav()
                    // navid must be a valid item index in the chosen bar, or getItem throws.
                    binding.bottomNavigationMain1.menu.getItem(id).isCheckable = true
                    binding.bottomNavigationMain1.menu.getItem(id).isChecked = true
                }
                2 -> {
                    clearBottomNav()
                    binding.bottomNavigationMain2.menu.getItem(id).isCheckable = true
                    binding.bottomNavigationMain2.menu.getItem(id).isChecked = true
                }
                else -> {
                    clearBottomNav()
                }
            }
        }
    }

    /**
     * Makes every item in both bars non-checkable; callers then make exactly one item checkable
     * and checked. Because the item listeners act only on non-checkable items, this re-enables
     * every item except the one marked afterwards.
     */
    fun clearBottomNav() {
        for (index in 0 until binding.bottomNavigationMain1.menu.size()) {
            binding.bottomNavigationMain1.menu.getItem(index).isCheckable = false
        }
        for (index in 0 until binding.bottomNavigationMain2.menu.size()) {
            binding.bottomNavigationMain2.menu.getItem(index).isCheckable = false
        }
    }

    /**
     * Clears the stack first, so bar destinations replace each other instead of piling up.
     */
    private fun navigationAddFragment(fragment: Fragment, bnavid: Int, bnav: Int) {
        removeAllFragment()
        addFragment(fragment, null, bnavid, bnav)
    }

    /**
     * The record is pushed before the transaction, so resetBottomNav, called after commit, sees
     * the new top. The fragment is tagged with its class name, which onResume relies on to find
     * placeholders. It joins the back stack so onBackPressed and removeAllFragment can pop it. A
     * bnavid and bnav of -1 mean no bar item is checked.
     */
    fun addFragment(fragment: Fragment, bundle: Bundle?, bnavid: Int, bnav: Int) {
        fragArray.add(fragArray.size, FragmentModel(bnavid, bnav, fragment))
        fragment.arguments = bundle
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_out_right, R.anim.enter_from_right, R.anim.exit_out_right)
        fragmentTransaction.add(R.id.container, fragment, fragment.javaClass.name)
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.commit()
        resetBottomNav()

        // Each comparison builds a throwaway instance only to read its class name, and it matches
        // the exact class. The matching lateinit field then holds the latest fragment of that
        // type; reading a field before such a fragment was added throws
        // UninitializedPropertyAccessException.
        if (fragment.javaClass.name == ProductListFragment().javaClass.name)
            productListFragment = fragment as ProductListFragment
        if (fragment.javaClass.name == ProductViewFragment().javaClass.name)
            productViewFragment = fragment as ProductViewFragment
        if (fragment.javaClass.name == BasketFragment().javaClass.name)
            basketFragment = fragment as BasketFragment
        if (fragment.javaClass.name == QuickOrderFragment().javaClass.name)
            quickOrderFragment = fragment as QuickOrderFragment
        if (fragment.javaClass.name == SearchFragment().javaClass.name)
            searchFragment = fragment as SearchFragment
        if (fragment.javaClass.name == WishlistFragment().javaClass.name)
            wishlistFragment = fragment as WishlistFragment
    }


    /**
     * Hold the latest instances added through addFragment; they are not cleared when those
     * fragments are removed.
     */
    lateinit var productListFragment: ProductListFragment

    lateinit var productViewFragment: ProductViewFragment

    lateinit var basketFragment: BasketFragment

    lateinit var quickOrderFragment: QuickOrderFragment

    lateinit var searchFragment: SearchFragment

    lateinit var wishlistFragment: WishlistFragment



    /**
     * Needs fragArray to be non-empty, since removeLast throws NoSuchElementException otherwise.
     * It drops the top record and removes the given fragment but leaves the back stack alone;
     * onBackPressed pops that with super.onBackPressed.
     */
    fun removeFragment(fragment: Fragment) {
        fragArray.removeLast()
        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.screen_in, R.anim.screen_out)
        fragmentTransaction.remove(fragment)
        fragmentTransaction.commit()
        resetBottomNav()
    }

    fun removeAllFragment() {
        // popBackStack is asynchronous and is called once for each entry counted now, so all
        // stacked fragments are popped when the fragment manager next runs. The home fragment has
        // no entry and stays.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
        fragArray.clear()
        resetBottomNav()
    }

    //region API's
    private fun homeFragmentLoad() {

        // Both branches request banners, cart, token and push notifications; only signed-in users
        // also fetch notifications, the wallet and the wishlist. The requests start before the
        // home fragment is added, and their replies update sharedHelper and the header.
        if (sharedHelper.loggedIn) {
            getBanners()
            getCart()
            updateToken()
            getPushNotify()
            getNotify()
            getWallet()
            getWishlist()
        } else {
            getBanners()
            getCart()
            updateToken()
            getPushNotify()

        }
        // The second bar starts closed whenever the home fragment is shown.
        binding.bottomNavigationMain2.visibility = View.GONE

        fragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.screen_in, R.anim.screen_out)
        fragmentTransaction.add(R.id.container, homefragment, homefragment.javaClass.name)
        // Now, not later: the replies to the calls above (notifications, wallet) use its binding.
        fragmentTransaction.commitNow()

        resetBottomNav()
    }

    /**
     * Runs the screen_out animation with false on the floating button and on each bar that is
     * visible. scrollDown runs screen_in with true only on the button and the first bar, and only
     * when they are GONE.
     */
    fun scrollUp() {
        if (binding.whats.visibility == View.VISIBLE) {
            UiUtils.animation(this, binding.whats, R.anim.screen_out, false)
        }
        if (binding.bottomNavigationMain1.visibility == View.VISIBLE) {
            UiUtils.animation(this, binding.bottomNavigationMain1, R.anim.screen_out, false)
        }
        if (binding.bottomNavigationMain2.visibility == View.VISIBLE) {
            UiUtils.animation(this, binding.bottomNavigationMain2, R.anim.screen_out, false)
        }
    }

    fun scrollDown() {
        if (binding.whats.visibility == View.GONE) {
            UiUtils.animation(this, binding.whats, R.anim.screen_in, true)
        }
        if (binding.bottomNavigationMain1.visibility == View.GONE) {
            UiUtils.animation(this, binding.bottomNavigationMain1, R.anim.screen_in, true)
        }
    }

    /**
     * Fetches the shop settings and stores them in sharedHelper before any fragment is added,
     * since colors, messages and counts are read from them. An error dismisses the loader, stores
     * an empty ShopWebData and shows the message. On success the starting intent picks the first
     * screen, and every route calls homeFragmentLoad first so the home fragment sits under
     * whatever is pushed.
     */
    fun load() {
        viewModel.getShopWebDetails(this, false).observe(this) { response ->
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        DialogUtils.dismissLoader()
                        sharedHelper.shopWebData = ShopWebData()
                        UiUtils.showSnack(binding.root, response.message!!)
                    } else {
                        val shopWebData = response.shopWebData
                        sharedHelper.primaryColor = shopWebData.color_primary.toString()
                        if (shopWebData.color_secondary != null) {
                            // The secondary color is stored only when present and different from
                            // the primary; otherwise sharedHelper keeps its previous value.
                            if (shopWebData.color_primary != shopWebData.color_secondary){
                                sharedHelper.secondaryColor = shopWebData.color_secondary.toString()
                            }
                        }
                        if (shopWebData.outofstock_message == null) {
                            shopWebData.outofstock_message = getString(R.string.out_of_stock)
                        }

                        // A missing or zero newarrival_count becomes Constants.Common.LIMIT, so a
                        // stored value is never 0.
                        if (shopWebData.newarrival_count != null) {
                            if (shopWebData.newarrival_count == 0) {
                                shopWebData.newarrival_count = Constants.Common.LIMIT
                            }
                        } else {
                            shopWebData.newarrival_count = Constants.Common.LIMIT
                        }
                        sharedHelper.shopWebData = shopWebData

                        UiUtils.notificationBar(this, sharedHelper.primaryColor, null)

                        // is_cart opens the basket slot and is_order the orders or about slot.
                        // is_notify reads the page and key extras to open a category, subcategory,
                        // product or coupons screen; any other page only shows home.
                        if (intent != null) {
                            if (intent.getBooleanExtra("is_cart", false)) {
                                homeFragmentLoad()
                                setAdapter(1)
                            } else if (intent.getBooleanExtra("is_order", false)) {
                                homeFragmentLoad()
                                setAdapter(2)
                            } else if (intent.getBooleanExtra("is_notify", false)) {

                                if (intent.getStringExtra("page") == "dashboard") {
                                    homeFragmentLoad()
                                } else if (intent.getStringExtra("page") == "category") {

                                    homeFragmentLoad()

                                    val id = intent.getIntExtra("key", 0)
                                    DialogUtils.showLoader(this)

                                    // An error reply still opens a product list, loading the
                                    // category's products directly with page load_category_p; a
                                    // success reply opens its subcategory list instead. Both pass
                                    // the category id as cid and 0 as s_c_id.
                                    viewModel.getSubCategory(this, id).observe(this){ response ->
                                        DialogUtils.dismissLoader()

                                        if (response != null) {
                                            if (response.error != null) {
                                                if (response.error == true) {
                                                    val bundle = Bundle()
                                                    bundle.putString("cname", getString(R.string.products))
                                                    bundle.putBoolean("is_come", false)
                                                    bundle.putString("page", "load_category_p")
                                                    bundle.putInt("cid", id)
                                                    bundle.putInt("s_c_id", 0)
                                                    addFragment(ProductListFragment(), bundle, -1, -1)
                                                } else {
                                                    val bundle = Bundle()
                                                    bundle.putString("cname", getString(R.string.products))
                                                    bundle.putBoolean("is_come", false)
                                                    bundle.putString("page", "load_subcategory_list")
                                                    bundle.putInt("cid", id)
                                                    bundle.putInt("s_c_id", 0)
                                                    addFragment(ProductListFragment(), bundle, -1, -1)
                                                }
                                            }
                                        }
                                    }
                                } else if (intent.getStringExtra("page") == "subcategory") {

                                    homeFragmentLoad()

                                    // key holds the subcategory id and key1 its category; both are
                                    // 0 when missing.
                                    val subCategoryId = intent.getIntExtra("key", 0)
                                    val categoryId = intent.getIntExtra("key1", 0)
                                    val bundle = Bundle()
                                    bundle.putString("cname", getString(R.string.products))
                                    bundle.putBoolean("is_come", false)
                                    bundle.putString("page", "load_category_p")
                                    bundle.putInt("cid", categoryId)
                                    bundle.putInt("s_c_id", subCategoryId)
                                    addFragment(ProductListFragment(), bundle, -1, -1)
                                } else if (intent.getStringExtra("page") == "product") {

                                    homeFragmentLoad()

                                    val id = intent.getIntExtra("key", 0)
                                    DialogUtils.showLoader(this)

                                    // The loader stays up until the product reply arrives; an
                                    // empty product list opens nothing.
                                    viewModel.getProduct(this, id).observe(this){ response ->
                                        DialogUtils.dismissLoader()

                                        if (response != null) {
                                            if (response.error != null) {
                                                if (response.error == true) {
                                                    UiUtils.showSnack(binding.root, response.message!!)
                                                } else {
                                                    val productData = response.product_data
                                                    if (!productData.isNullOrEmpty()) {
                                                        val bundle = Bundle()
                                                        // Only the first product of the response is opened.
                                                        bundle.putSerializable("key", productData[0])
                                                        addFragment(ProductViewFragment(), bundle, -1, -1)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else if (intent.getStringExtra("page") == "coupon") {
                                    homeFragmentLoad()

                                    startActivity(Intent(this, CouponsActivity::class.java))
                                } else {
                                    homeFragmentLoad()
                                }
                            } else {
                                homeFragmentLoad()
                            }
                        } else {
                            homeFragmentLoad()
                        }
                    }
                }
            }
        }
    }

    /**
     * For signed-in users it relabels first bar items 2 and 3 and second bar items 0 to 3, and
     * hides item 4. These match the destinations setAdapter chooses when sharedHelper.loggedIn is
     * true. Signed-out users keep the menus as inflated.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun bottomUI(){
        if (sharedHelper.loggedIn) {
            binding.bottomNavigationMain1.menu.getItem(2).title = getString(R.string.my_orders)
            binding.bottomNavigationMain1.menu.getItem(2).icon = AppCompatResources.getDrawable(this@DashBoardActivity, R.drawable.ic_my_order)
            binding.bottomNavigationMain1.menu.getItem(3).title = getString(R.string.profile)
            binding.bottomNavigationMain1.menu.getItem(3).icon = AppCompatResources.getDrawable(this@DashBoardActivity, R.drawable.ic_profile)

            binding.bottomNavigationMain2.menu.getItem(0).title = getString(R.string.quick_order)
            binding.bottomNavigationMain2.menu.getItem(0).icon = AppCompatResources.getDrawable(this@DashBoardActivity, R.drawable.ic_quick_order)
            binding.bottomNavigationMain2.menu.getItem(1).title = getString(R.string.credit_book)
            binding.bottomNavigationMain2.menu.getItem(1).icon = AppCompatResources.getDrawable(this@DashBoardActivity, R.drawable.ic_credit_book)
            binding.bottomNavigationMain2.menu.getItem(2).title = getString(R.string.wishlist)
            binding.bottomNavigationMain2.menu.getItem(2).icon = AppCompatResources.getDrawable(this@DashBoardActivity, R.drawable.ic_wishlist)
            binding.bottomNavigationMain2.menu.getItem(3).title =  getString(R.string.feed_back)
            binding.bottomNavigationMain2.menu.getItem(3).icon = AppCompatResources.getDrawable(this@DashBoardActivity, R.drawable.ic_feedback)
            binding.bottomNavigationMain2.menu.getItem(4).isVisible = false
        }
    }

    /**
     * With no stored token, it first fetches one from Firebase Messaging, saves it and then sends
     * it; a failed fetch is logged and nothing is sent. The reply to updateToken is observed but
     * not used.
     */
    private fun updateToken() {
        if (sharedHelper.fcmToken == "") {
            FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w("gcm.n.tag", "Fetching FCM registration token failed", task.exception)
                    return@addOnCompleteListener
                }
                sharedHelper.fcmToken = task.result.toString()
                viewModel.updateToken(this).observe(this){ }
            }
        } else {
            viewModel.updateToken(this).observe(this){ }
        }
    }

    /**
     * A non-empty list is stored and handed to DialogUtils.initialNotify; errors and empty lists
     * store an empty list.
     */
    private fun getPushNotify() {
        viewModel.getPushNotifications(this).observe(this){response ->

            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        sharedHelper.pushNotifyList = ArrayList()
                    } else {
                        if (response.data!!.size > 0) {
                            sharedHelper.pushNotifyList = response.data!!
                            DialogUtils.initialNotify(this)
                        } else {
                            sharedHelper.pushNotifyList = ArrayList()
                        }
                    }
                }
            }
        }
    }

    private fun getNotify() {
        viewModel.getNotifications(this, 0).observe(this){response ->
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        sharedHelper.notifyCount = "0"
                        updateBadges(homefragment.binding.header)
                    } else {
                        // Counts notifications whose status is 1: with five notifications of which
                        // two have status 1, notifyCount becomes "2". The count is kept as a
                        // string, and "0" hides the header badge.
                        val badgeCount = response.data!!.count { notification -> notification.status == 1 }
                        if (badgeCount == 0) {
                            sharedHelper.notifyCount = "0"
                        } else {
                            sharedHelper.notifyCount = badgeCount.toString()
                        }
                        updateBadges(homefragment.binding.header)
                    }
                }
            }
        }
    }

    /**
     * Both branches set the wallet and notification containers INVISIBLE and draw the basket badge
     * from the size of sharedHelper.cartList. For signed-in users it also sets the wallet and
     * notification badges from sharedHelper.
     */
    fun updateBadges(topHeader1Binding: TopHeader1Binding) {
        if (sharedHelper.loggedIn) {
            topHeader1Binding.wallet.root.visibility = View.INVISIBLE
            topHeader1Binding.notification.root.visibility = View.INVISIBLE

            topHeader1Binding.notification.notificationBadge.visibility = View.INVISIBLE
            topHeader1Binding.wallet.walletBadge.visibility = View.INVISIBLE

            if (sharedHelper.cartList.size > 0) {
                showBadge(sharedHelper.cartList.size)

            } else {
                showBadge(0)
            }

            // The wallet badge is hidden for "0.00", "0" or empty text. Otherwise the amount is
            // formatted by UiUtils.formattedValues, written back to sharedHelper and shown after
            // Constants.Common.CURRENCY.
            if (sharedHelper.walletAmount == "0.00" || sharedHelper.walletAmount == "0" || sharedHelper.walletAmount.isEmpty()) {
                topHeader1Binding.wallet.walletBadge.visibility = View.INVISIBLE
            } else {
                topHeader1Binding.wallet.walletBadge.visibility = View.VISIBLE
                sharedHelper.walletAmount = UiUtils.formattedValues(sharedHelper.walletAmount)
                topHeader1Binding.wallet.walletBadge.text = Constants.Common.CURRENCY +sharedHelper.walletAmount
            }

            if (sharedHelper.notifyCount == "0" || sharedHelper.notifyCount.isEmpty()) {
                topHeader1Binding.notification.notificationBadge.visibility = View.INVISIBLE
            } else {
                topHeader1Binding.notification.notificationBadge.visibility = View.VISIBLE
                topHeader1Binding.notification.notificationBadge.text = sharedHelper.notifyCount
            }
        } else {
            topHeader1Binding.wallet.root.visibility = View.INVISIBLE
            topHeader1Binding.notification.root.visibility = View.INVISIBLE
            topHeader1Binding.notification.notificationBadge.visibility = View.INVISIBLE
            topHeader1Binding.wallet.walletBadge.visibility = View.INVISIBLE

            if (sharedHelper.cartList.size > 0) {
                showBadge(sharedHelper.cartList.size)
            } else {
                showBadge(0)
            }
        }
    }

    /**
     * A maxCharacterCount of 3 caps the text, so counts above 99 show as 99+, and a count of 0
     * hides the badge. scrollDown then shows the first bar again if it is GONE.
     */
    fun showBadge(count: Int) {
        val badge = binding.bottomNavigationMain1.getOrCreateBadge(R.id.basket)
        badge.maxCharacterCount = 3
        badge.isVisible = count > 0
        badge.number = count

        scrollDown()
    }

    /**
     * The balance comes from avail_credit of the first wallet entry. An error, an empty list or a
     * null credit stores "0", which hides the wallet badge.
     */
    private fun getWallet() {
        viewModel.getWallet(this).observe(this){response ->
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        sharedHelper.walletAmount = "0"
                        updateBadges(homefragment.binding.header)
                    } else {
                        if (response.data != null &&
                            response.data!!.isNotEmpty() &&
                            response.data!![0].avail_credit != null
                        ) {
                            sharedHelper.walletAmount = response.data!![0].avail_credit.toString()
                            updateBadges(homefragment.binding.header)
                        } else {
                            sharedHelper.walletAmount = "0"
                            updateBadges(homefragment.binding.header)
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the reply's wishlist in sharedHelper; errors and empty lists store an empty list.
     */
    fun getWishlist() {
        viewModel.getWishList(this).observe(this){response ->
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        sharedHelper.wishlist = ArrayList()
                    } else {
                        if (response.wishlistdata!!.size > 0) {
                            sharedHelper.wishlist = response.wishlistdata!!
                        } else {
                            sharedHelper.wishlist = ArrayList()
                        }
                    }
                }
            }
        }
    }

    fun getCart() {
        // The cart is requested only when there is a temporary cart id or the user is signed in. A
        // non-empty cart is stored and badged. On the first non-empty load while
        // Constants.Common.IS_FIRST_OPEN is true, DialogUtils.showNotify(3, this) runs once and
        // the flag is cleared.
        if (sharedHelper.cartIdTemp != "" || sharedHelper.loggedIn) {
            viewModel.getCart(this).observe(this){response ->
                if (response != null) {
                    if (response.error != null) {
                        if (response.error == true) {
                            emptyCart()
                        } else {

                            if (response.getcart_data!!.order!!.size > 0) {
                                sharedHelper.cartList = response.getcart_data!!.order!!
                                if (Constants.Common.IS_FIRST_OPEN) {
                                    Constants.Common.IS_FIRST_OPEN = false
                                    DialogUtils.showNotify(3, this)
                                }
                                showBadge(response.getcart_data!!.order!!.size)
                            } else {
                                emptyCart()
                            }
                        }
                    }
                }
            }
        } else {
            emptyCart()
        }
    }

    /**
     * Clears the temporary cart id and the stored list and hides the basket badge. It also clears
     * IS_FIRST_OPEN, so the first-open notice is not shown later.
     */
    private fun emptyCart() {
        sharedHelper.cartIdTemp = ""
        sharedHelper.cartList = ArrayList()
        showBadge(0)
        if (Constants.Common.IS_FIRST_OPEN) {
            Constants.Common.IS_FIRST_OPEN = false
        }
    }

    /**
     * A null banner_data leaves the stored banners unchanged. An empty one clears them; a
     * non-empty one is stored, and the home fragment reloads its banner if attached.
     */
    private fun getBanners() {
        viewModel.getBanners(this).observe(this){response ->
            if (response != null) {
                if (response.error != null) {
                    if (response.error == true) {
                        UiUtils.showSnack(binding.root, response.message!!)
                        sharedHelper.banners = ArrayList()
                    } else {

                        if (response.banner_data != null) {
                            if (response.banner_data!!.isEmpty()) {
                                sharedHelper.banners = ArrayList()
                            } else {
                                sharedHelper.banners = response.banner_data!!
                                if (homefragment.isAdded)
                                    homefragment.loadBanner()
                            }
                        }
                    }
                }
            }
        }
    }
    //end region

    //region Methods
    fun isCartCheckData(data: ArrayList<Products>): ArrayList<Products> {

        // Changes each product in place and returns the same list. Each product first selects its
        // first quantity option (sqtyid with index 0). With a non-empty cart, any option that
        // matches a cart row for the same product gets iscart, the cart quantity and the row id;
        // options not in the cart keep their values. Example: a row with product_id 7, option id
        // 12, quantity 2 and id 40 marks option 12 of product 7 with qty 2 and cartid 40. With an
        // empty cart every option is reset.
        for (value in data) {
            val id = value.id
            if (value.quantities!!.size > 0) {
                value.sqtyid = value.quantities!![0].id
                value.sqtyindex = 0
            }

            if (sharedHelper.cartList.size > 0) {
                for (order in sharedHelper.cartList) {
                    if (order.product_id!! == id!!) {
                        for ((index, quantity) in value.quantities!!.withIndex()) {
                            if (quantity.id == order.quantities!!.id) {
                                value.quantities!![index].iscart = true
                                value.quantities!![index].qty = order.quantity!!.toInt()
                                value.quantities!![index].cartid = order.id!!.toInt()
                            }
                        }
                    }
                }
            } else {
                for ((index, _) in value.quantities!!.withIndex()) {
                    value.quantities!![index].iscart = false
                    value.quantities!![index].qty = 0
                    value.quantities!![index].cartid = 0
                }
            }
        }
        return data
    }

    /**
     * Applies the shop colors to both bars, shows the first bar and the floating button, and swaps
     * the shimmer placeholder for the container. primaryColor must be a string Color.parseColor
     * accepts, such as #RRGGBB, or it throws IllegalArgumentException.
     */
    fun shimmerViewClose() {
        binding.bottomNavigationMain1.setBackgroundColor(Color.parseColor(sharedHelper.primaryColor))
        binding.bottomNavigationMain2.setBackgroundColor(Color.parseColor(sharedHelper.primaryColor))

        binding.bottomNavigationMain1.itemIconTintList = UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)
        binding.bottomNavigationMain1.itemTextColor = UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)
        binding.bottomNavigationMain2.itemIconTintList = UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)
        binding.bottomNavigationMain2.itemTextColor = UiUtils.getNavIconColorStates(sharedHelper.secondaryColor)
        binding.bottomNavigationMain1.visibility = View.VISIBLE
        binding.whats.visibility = View.VISIBLE

        binding.shimmerViewContainer.visibility = View.GONE
        binding.shimmerViewContainer.stopShimmer()
        binding.container.visibility = View.VISIBLE
    }

    /**
     * Confirming clears the stored login fields and the temporary cart id, then restarts the
     * dashboard signed out; canceling does nothing.
     */
    fun logoutDialog() {
        val title = getString(R.string.are_you_sure_you_want_to_logout)
        val ok = getString(R.string.ok)
        val cancel = getString(R.string.cancel)
        DialogUtils.showAlertDialog(this, title, "", ok, cancel, object : DialogCallBack {
            override fun onPositiveClick(value: String) {
                sharedHelper.loggedIn = false
                sharedHelper.token = ""
                sharedHelper.id = 0
                sharedHelper.name = ""
                sharedHelper.email = ""
                sharedHelper.mobileNumber = ""
                sharedHelper.countryCode = 0
                sharedHelper.referCode = ""
                sharedHelper.cartIdTemp = ""
                BaseUtils.startDashboardActivity(this@DashBoardActivity, true, "")
            }

            override fun onNegativeClick() {

            }
        })
    }

    fun searchTopLoad(searchHome: EditText) {
        // Opens search when a touch on the field ends. Returning false lets the field handle the
        // touch as usual.
        searchHome.setOnTouchListener { _, motionEvent ->
            if (MotionEvent.ACTION_UP == motionEvent.action) {
                openSearchFragment()
            }
            false
        }
    }
    /**
     * Search is pushed with nav -1, so no bar item is checked while it shows. It stacks on top of
     * the current fragments instead of clearing them.
     */
    fun openSearchFragment() {
        val bundle = Bundle()
        bundle.putString("search_type", "all")
        addFragment(SearchFragment(), bundle, -1, -1)
    }
    //endregion
}

/*
 * Startup screen that fixes the theme and light mode, stores the backend base URL and base id in
 * SharedHelper, then plays an entry animation before routing. On a first install (isInstallFirst
 * false), the end of the animation asks for permissions. The permission result leads to gps(),
 * which either asks for GPS to be enabled or proceeds, and the GPS result then proceeds. Later
 * launches go straight to proceed. proceed needs a network connection, marks the install as done,
 * and opens BranchActivity when no shop id is stored, or the dashboard otherwise.
 */
package com.ev.standoutfit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivitySplashBinding
import com.ev.standoutfit.interface_.AnimationCallBack
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.NetworkUtils
import com.ev.standoutfit.utils.UiUtils

class SplashActivity : BaseActivity() {

    lateinit var binding: ActivitySplashBinding
    private var isEnd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme and night mode are set before super.onCreate so the first layout already uses
        // them.
        setTheme(R.style.Theme_Youregrocery)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sharedHelper = SharedHelper(this)

        // The backend base URL: the JVM setting standoutfit.baseurl points a run at another server.
        sharedHelper.baseurl= System.getProperty("standoutfit.baseurl", "https://api.example/backend/api/");
        sharedHelper.setBaseId(3530)

        // The status bar is tinted only once a primary color has been stored. Until then the
        // default bar stays.
        if (sharedHelper.getPrimaryColor().length>0)
            UiUtils.notificationBar(this,sharedHelper.getPrimaryColor())

        UiUtils.animationWithCallback(this,binding.root,R.anim.screen_in,object :AnimationCallBack{
            override fun onAnimationStart() {

            }

            override fun onAnimationEnd() {
                if(!sharedHelper.isInstallFirst){
                    BaseUtils.permissionsEnableRequest(this@SplashActivity,"all")
                }
                else{
                    proceed()
                }

            }

            override fun onAnimationRepeat() {

            }
        })
    }



    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.d("xcbnc",requestCode.toString())
        // Only request code 200 is handled. An empty grantResults array leads nowhere, and the
        // splash screen stays.
        if (requestCode == 200) {
            if(grantResults.isNotEmpty()){
                if (BaseUtils.grantResults(grantResults)) {
                    gps()
                } else {
                    gps()
                }
            }

        }
    }

    private fun gps(){

        // When GPS is off, routing waits for onActivityResult instead of proceeding here.
        if (!BaseUtils.isGpsEnabled(this)){
            BaseUtils.gpsEnableRequest(this)
        } else {

            proceed()
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d("xcbnc",requestCode.toString())
        // Whether GPS was turned on or not, startup proceeds.
        if (requestCode == BaseUtils.GPS_REQUEST_CODE) {
            if (!BaseUtils.isGpsEnabled(this)) {
                proceed()
            } else {
                proceed()
            }
        }

    }

    /**
     * Reached from the animation end, the permission and GPS flows, and onResume. When isValid
     * fails, only the no-network dialog appears.
     */
    fun proceed(){
        if(isValid()){
            sharedHelper.isInstallFirst=true

            // A shop id of 0 means no branch is chosen yet. This activity finishes so Back does
            // not return to the splash.
            if(sharedHelper.getShopId()==0){
                startActivity(Intent(this,BranchActivity::class.java))
                finish()
            }
            else {
                BaseUtils.startDashboardActivity(this, false, "")
            }

        }
    }

    private fun isValid():Boolean{
        if(!NetworkUtils.isNetworkConnected(this)){
            NetworkUtils.noNetworkDialog(this)
            return false
        }
        if(BaseUtils.isPermissionsEnabled(this,"all")){
            if(!BaseUtils.isGpsEnabled(this)){

            }

        }

        return true
    }

    override fun onResume() {
        super.onResume()

        if (isEnd) {

            // The flag is cleared before proceed so a later resume does not route a second time.
            isEnd = false
            proceed()

        }
    }

}

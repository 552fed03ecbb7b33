/*
 * Builds a referral message and shares it as plain text through the system chooser. load runs once
 * in onCreate and stores the text in sharecontent, which the share button reads later. If the
 * shop's share_content is empty, the message is assembled from the refer string resources plus the
 * shopper name, referral code, user name and whichever of the shop web URL and Play Store URL are
 * non-null. Otherwise share_content is used as an HTML template: it is converted to plain text and
 * its placeholders are filled in.
 */
package com.ev.standoutfit.activity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.ev.standoutfit.R
import com.ev.standoutfit.databinding.ActivityInviteFriendBinding
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper
import com.ev.standoutfit.utils.BaseUtils
import com.ev.standoutfit.utils.UiUtils

class InviteFriendActivity : BaseActivity() {

    lateinit var binding: ActivityInviteFriendBinding
    /**
     * Holds the message shared by load and the share click handler; it stays empty if no branch in
     * load assigns it.
     */
    var sharecontent: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityInviteFriendBinding.inflate(layoutInflater)
        setContentView(binding.root)

        sharedHelper = SharedHelper(this)
        viewModel = ViewModelProvider(this)[ViewModel::class.java]
        listener()
        load()
    }

    fun load() {
        val shopper_name = sharedHelper.shopWebData.shopper.name
        val user_name = sharedHelper.name
        val referral_code = sharedHelper.referCode
        val shop_url = sharedHelper.shopWebData.profile.web_url
        val playstore_url = sharedHelper.shopWebData.playstore_url

        // The share button acts only when this text is not empty, so an empty referral code makes
        // the button do nothing.
        binding.rcode.text = referral_code

        if (BaseUtils.nullCheckerStr(sharedHelper.shopWebData.share_content) == "") {
            //playstore_url && web_url
            if (playstore_url != null && shop_url != null) {
                // Both URLs present: the text runs refer1, shopper name, refer2, code, refer3,
                // user name, refer4, web URL, "and", refer5, Play Store URL, and every piece is
                // separated by a single space.
                sharecontent = this.getString(R.string.refer1) + " " + shopper_name + " " +
                        this.getString(R.string.refer2) + " " + referral_code + " " +
                        this.getString(R.string.refer3) + " " + user_name + " " +
                        this.getString(R.string.refer4) + " " + shop_url + " " +
                        this.getString(R.string.and) + " " + this.getString(R.string.refer5) + " " +
                        playstore_url
            } else if (playstore_url == null && shop_url == null) {
                // With neither URL, the message ends after the user name.
                sharecontent = this.getString(R.string.refer1) + " " + shopper_name + " " +
                        this.getString(R.string.refer2) + " " + referral_code + " " +
                        this.getString(R.string.refer3) + " " + user_name
            } else if (playstore_url == null && shop_url != null) {
                // Only the web URL is present, so the refer4 part is appended.
                sharecontent = this.getString(R.string.refer1) + " " + shopper_name + " " +
                        this.getString(R.string.refer2) + " " + referral_code + " " +
                        this.getString(R.string.refer3) + " " + user_name + " " +
                        this.getString(R.string.refer4) + " " + shop_url
            } else if (playstore_url != null && shop_url == null) {
                // Only the Play Store URL is present, so the refer5 part is appended without the
                // "and" joiner.
                sharecontent = this.getString(R.string.refer1) + " " + shopper_name + " " +
                        this.getString(R.string.refer2) + " " + referral_code + " " +
                        this.getString(R.string.refer3) + " " + user_name + " " +
                        this.getString(R.string.refer5) + " " + playstore_url
            }
        } else {
            // The template path never uses the user name or the Play Store URL, only the three
            // placeholders.
            var share_content = BaseUtils.nullCheckerStr(sharedHelper.shopWebData.share_content)
            // HTML is reduced to plain text before substitution, so markup in the template does
            // not reach the shared message.
            share_content =
                HtmlCompat.fromHtml(share_content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()
            // {{var1}} is the shopper name, {{var2}} the referral code and {{var3}} the shop web
            // URL; the !! call throws if the name is null, and a null URL leaves {{var3}} empty.
            share_content =
                share_content.replace("{{var1}}", shopper_name!!, false)
            // replace with ignoreCase false swaps every exact-case occurrence; for example,
            // "{{VAR2}}" would be left untouched.
            share_content =
                share_content.replace(
                    "{{var2}}",
                    referral_code,
                    false
                )
            share_content =
                share_content.replace("{{var3}}", BaseUtils.nullCheckerStr(shop_url), false)
            sharecontent = share_content
        }
    }

    fun listener() {
        UiUtils.textViewTextColor(binding.rcode, sharedHelper.getPrimaryColor(), null)
        UiUtils.relativeLayoutBgColor(binding.top, sharedHelper.getPrimaryColor(), null)
        UiUtils.notificationBar(this, sharedHelper.getPrimaryColor(), null)
        binding.back.setOnClickListener { onBackPressed() }
        binding.share.setOnClickListener {
            if (binding.rcode.text.isNotEmpty()) {
                Log.d("cnvb", "" + sharecontent)
                val sharingIntent = Intent(Intent.ACTION_SEND)
                // ACTION_SEND with type text/plain and EXTRA_TEXT lets any app that accepts shared
                // text receive the message; the chooser is titled with the share_with string.
                sharingIntent.type = "text/plain"
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT, "" + sharecontent
                )
                startActivity(
                    Intent.createChooser(sharingIntent, getString(R.string.share_with))
                )
            }
        }
    }
}

package com.ev.standoutfit.activity

import androidx.appcompat.app.AppCompatActivity
import com.ev.standoutfit.network.ViewModel
import com.ev.standoutfit.session.SharedHelper

/**
 * Holds the session helper and view model that every screen sets in its onCreate. It does nothing
 * itself, so an instance made only to name a class has no side effects.
 */
open class BaseActivity : AppCompatActivity() {

    /**
     * Both properties throw UninitializedPropertyAccessException if read before a subclass's
     * onCreate assigns them.
     */
    lateinit var sharedHelper: SharedHelper

    lateinit var viewModel: ViewModel
}

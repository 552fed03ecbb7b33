/*
 * Starts a suspend block fire-and-forget on the IO dispatcher in a fresh scope that nothing keeps,
 * so no caller can cancel or await it.
 */
package com.ev.standoutfit.session

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object Coroutine {

    fun iOWorker(work:suspend (()->Unit)){CoroutineScope(Dispatchers.IO).launch{work()}}

}

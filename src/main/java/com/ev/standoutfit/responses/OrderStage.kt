/*
 * Empty Serializable type; Gson decodes any object into it, dropping all keys.
 */
package com.ev.standoutfit.responses

import java.io.Serializable

class OrderStage : Serializable

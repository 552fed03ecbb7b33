package com.ev.standoutfit.responses

import java.io.Serializable

/**
 * No fields are read, so any JSON content is dropped.
 */
class OrderTrack : Serializable

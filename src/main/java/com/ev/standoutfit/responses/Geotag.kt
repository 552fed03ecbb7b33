/*
 * Declares no members beyond implementing java.io.Serializable, so it carries no data.
 */
package com.ev.standoutfit.responses

import java.io.Serializable

class Geotag :Serializable{
}

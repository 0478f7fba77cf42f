/*
 * The Context constructor parameter has no val, so no property holds it.
 */
package com.skydoves.waterdays.persistence.preference

import android.content.Context

class PreferenceManager(context: Context)

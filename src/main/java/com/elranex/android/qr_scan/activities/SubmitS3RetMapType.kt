/*
 * Gson TypeToken for deserializing a JSON object into HashMap<String?, Any?>.
 */
package com.elranex.android.qr_scan.activities

import com.google.gson.reflect.TypeToken
import java.util.HashMap

internal class SubmitS3RetMapType : TypeToken<HashMap<String?, Any?>?>()

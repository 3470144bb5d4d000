/*
 * Groups static helpers that turn integer codes into names or platform enums, assemble strings in
 * caller-owned builders, fill intents, bundles and event maps, and adjust views. Apart from the
 * singleton Retrofit client and the FirebaseAnalytics instance passed in, each helper acts only on
 * its arguments. The class also serves as three factories: createProvider builds a ClientProvider
 * from a Context and a lazily resolved ClientConfig taken from the given registry, while
 * buildCacheKey and createExtractors pass on static calls to CacheUtil and OggExtractor.
 */
package app.helpers

import analytics.EventTracker
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import client.ClientConfig
import client.ClientProvider
import com.google.android.exoplayer2.extractor.Extractor
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.ogg.OggExtractor
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
import com.google.android.exoplayer2.upstream.cache.CacheUtil
import com.moengage.core.Properties
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.Model.COURSEDETAIL.CourseDetail
import com.elranex.android.Model.Courses.Lists
import com.elranex.android.Model.fbt.Product
import com.elranex.android.home.Activity.HomeActivity
import com.elranex.android.offline.network.APIService
import com.elranex.android.offline.network.RetrofitClient
import com.elranex.android.testmodule.fragment.FIB_TestSeriesFragment
import com.elranex.android.testmodule.model.TestseriesBase
import components.CouponListAdapter
import callbacks.UiCallback
import java.util.Objects
import kotlin.jvm.internal.Intrinsics
import util.IntArrayProvider

class AppHelpers :
    ExtractorsFactory,
    CacheKeyFactory,
    UiCallback {

    companion object {
        @JvmField
        val FALLBACK = AppHelpers()
        @JvmField
        val DEFAULT = AppHelpers()
        @JvmField
        val SHARED = AppHelpers()

        @JvmStatic
        fun getDefaultTypes(): IntArray {
            return IntArrayProvider.values(3)
        }

        @JvmStatic
        fun normalizeEnumCode(code: Int): Int {
            // Codes 1 to 4 pass through unchanged; every other value, including 0 and negatives,
            // throws NullPointerException, so the call works as a range check.
            if (code == 1) return 1
            if (code == 2) return 2
            if (code == 3) return 3
            if (code == 4) return 4
            throw NullPointerException()
        }

        // Codes are 1-based; 0 is rejected, unknown codes map to null
        @JvmStatic
        fun toPaintJoin(code: Int): Paint.Join? {
            if (code == 0) throw NullPointerException()
            // Code 3 gives index 2 and BEVEL, while code 7 gives index 6 and null.
            val index = code - 1
            if (index == 0) return Paint.Join.MITER
            if (index == 1) return Paint.Join.ROUND
            return if (index != 2) {
                null
            } else Paint.Join.BEVEL
        }

        @JvmStatic
        fun getHindiQuestionIterator(base: TestseriesBase): Iterator<*> {
            // The ?. chain yields null when data or its Hindi list is absent, and !! then throws
            // NullPointerException, so callers get an iterator or an exception.
            return base.data?.questionsHindi?.iterator()!!
        }

        @JvmStatic
        fun addFragmentView(first: Int, second: Int, fragment: FIB_TestSeriesFragment, s1: String, s2: String, z: Boolean, layout: LinearLayout) {
            // createBlankView receives first plus second as its last argument, e.g. 4 and 1 give
            // 5.
            layout.addView(fragment.createBlankView(s1, s2, z, (first + second)))
        }

        @JvmStatic
        fun handshakeStateName(code: Int): String {
            // Codes 1 to 5 have names; 0 and anything above 5 return the text "null", whereas
            // eventReasonName throws for unknown codes.
            if (code == 1) return "UNCHALLENGED"
            if (code == 2) return "CHALLENGED"
            if (code == 3) return "HANDSHAKE"
            if (code == 4) return "FAILURE"
            return if (code != 5) "null" else "SUCCESS"
        }

        @JvmStatic
        fun inflateLayout(parent: ViewGroup, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
            // The inflater comes from the parent's context, yet attachment depends only on root
            // and attachToRoot; with a non-null root and true, LayoutInflater returns root itself
            // rather than the inflated child.
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot)
        }

        @JvmStatic
        fun addPrice(product: Product, f: Float): Float {
            // price_sp is converted to Float before adding, so 499 and 50.5 give 549.5.
            return product.price_sp.toFloat() + f
        }

        @JvmStatic
        fun createStringBundle(tracker: EventTracker?, key: String?, value: String?): Bundle {
            // A null tracker throws NullPointerException before the bundle is built; the bundle
            // holds just the one string pair.
            Objects.requireNonNull(tracker)
            val bundle = Bundle()
            bundle.putString(key, value)
            return bundle
        }

        @JvmStatic
        fun createEventMap(analytics: FirebaseAnalytics, name: String, bundle: Bundle, key: String, value: String?): HashMap<String, Any?> {
            // The event goes to Firebase here; the returned map starts with the one attribute and
            // the caller adds the rest.
            analytics.logEvent(name, bundle)
            val map = HashMap<String, Any?>()
            map[key] = value
            return map
        }

        @JvmStatic
        fun setLoadingAndGetApi(bar: ProgressBar, visibility: Int): APIService {
            // Visibility is applied first, then the API service from the shared Retrofit client is
            // returned for the caller to issue its request.
            bar.visibility = visibility
            return RetrofitClient.getInstance().getApi()
        }

        @JvmStatic
        fun setBackgroundDrawable(context: Context, drawableId: Int, layout: LinearLayout) {
            layout.setBackground(context.getResources().getDrawable(drawableId))
        }

        @JvmStatic
        fun createIntentWithExtra(activity: HomeActivity, activityClass: Class<*>, key: String?, value: String?): Intent {
            // The intent explicitly targets activityClass, started from the HomeActivity context,
            // and carries one string extra.
            val intent = Intent(activity, activityClass)
            intent.putExtra(key, value)
            return intent
        }

        @JvmStatic
        fun buildCourseIdString(detail: CourseDetail, sb: StringBuilder, separator: String?): String {
            // Appends the id and then the separator, so id 12 with "," returns the builder's prior
            // text plus "12,".
            sb.append(detail.data.courseDetail.id)
            sb.append(separator)
            return sb.toString()
        }

        @JvmStatic
        fun setCourseIdFromDetail(detail: CourseDetail, data: EncryptionData) {
            // Copies the course id into the encryption model by overwriting its previous
            // course_id.
            data.course_id = detail.data.courseDetail.id
        }

        @JvmStatic
        fun concatWithChar(a: String?, separator: Char, b: String?): String {
            // ("a", '/', "b") gives "a/b", and null strings render as "null".
            return "$a$separator$b"
        }

        @JvmStatic
        fun concatThree(a: String?, b: String?, c: String?): String {
            // String?.plus turns a null a into "null" rather than throwing, so (null, "x", "y")
            // gives "nullxy".
            return a + b + c
        }

        @JvmStatic
        fun appendCourseIdTo(detail: CourseDetail, sb: StringBuilder, separator: String?) {
            // Same appends as buildCourseIdString, but the result is left in the caller's builder
            // and nothing is returned.
            sb.append(detail.data.courseDetail.id)
            sb.append(separator)
        }

        @JvmStatic
        fun appendObject(sb: StringBuilder, obj: Any?, separator: String?): String {
            sb.append(obj)
            sb.append(separator)
            return sb.toString()
        }

        @JvmStatic
        fun appendThree(sb: StringBuilder, a: String?, b: String?, c: String?): String {
            sb.append(a)
            sb.append(b)
            sb.append(c)
            return sb.toString()
        }

        @JvmStatic
        fun eventReasonName(code: Int): String {
            // Only codes 1 to 6 are accepted; any other value throws NullPointerException, unlike
            // the text "null" fallback of the name helpers.
            if (code == 1) return "EXPLICIT"
            if (code == 2) return "TIMER"
            if (code == 3) return "SESSION_CHANGE"
            if (code == 4) return "PERSISTED_EVENTS"
            if (code == 5) return "EVENT_THRESHOLD"
            if (code == 6) return "EAGER_FLUSHING_EVENT"
            throw NullPointerException()
        }

        @JvmStatic
        fun tokenTypeName(code: Int): String {
            // Six token kinds map from 1 to 6, with 6 as EOF; other codes return the text "null".
            if (code == 1) return "Doctype"
            if (code == 2) return "StartTag"
            if (code == 3) return "EndTag"
            if (code == 4) return "Comment"
            if (code == 5) return "Character"
            return if (code != 6) "null" else "EOF"
        }

        @JvmStatic
        fun checkNotNullArgs(activity: Activity?, activityName: String, tag: String?, valueName: String, properties: Properties?, propertiesName: String) {
            // Checks run in order and stop at the first null, naming it by the paired string.
            Intrinsics.checkNotNullParameter(activity, activityName)
            Intrinsics.checkNotNullParameter(tag, valueName)
            Intrinsics.checkNotNullParameter(properties, propertiesName)
        }

        @JvmStatic
        fun closePositionName(code: Int): String {
            // Inverse of parseClosePosition: 1 is LEFT, 2 is RIGHT, and anything else is the text
            // "null".
            return if (code != 1) {
                if (code != 2) "null" else "RIGHT"
            } else "LEFT"
        }

        @JvmStatic
        fun parseClosePosition(name: String?): Int {
            Objects.requireNonNull(name, "Name is null")
            // Matching is exact and case-sensitive, so "left" falls through to
            // IllegalArgumentException.
            if (name == "LEFT") {
                return 1
            } else if (name == "RIGHT") {
                return 2
            } else {
                throw IllegalArgumentException("No enum constant com.moengage.inapp.internal.model.enums.ClosePosition." + name)
            }
        }

        @JvmStatic
        fun concatFive(a: String?, b: String?, c: String?, d: String?, e: String?): StringBuilder {
            // The builder itself is returned instead of a string, so callers can keep appending.
            val sb = StringBuilder()

            // Append the provided values
            sb.append(a)
            sb.append(b)
            sb.append(c)
            sb.append(d)
            sb.append(e)

            return sb
        }

        @JvmStatic
        fun putFileUrlExtras(lists: Lists, intent: Intent, fileKey: String?, extraKey: String?, defaultValue: String?) {
            // The file URL goes under fileKey, and the second extra stores the caller's value
            // unchanged, even if null.
            intent.putExtra(fileKey, lists.file_url)
            intent.putExtra(extraKey, defaultValue)
        }

        @JvmStatic
        fun appendFour(sb: StringBuilder, a: String?, b: String?, c: String?, d: String?) {
            // Nothing is returned, so the caller reads the result from sb.
            sb.append(a)
            sb.append(b)
            sb.append(c)
            sb.append(d)
        }
    }

    override fun createProvider(registry: CouponListAdapter): Any {
        // Context is resolved at once, while ClientConfig is handed over as a lazy reference
        // resolved later.
        return ClientProvider(
            registry.get(Context::class.java),
            registry.getLazy(ClientConfig::class.java)
        )
    }

    override fun buildCacheKey(dataSpec: DataSpec): String {
        return CacheUtil.a(dataSpec)
    }

    override fun createExtractors(): Array<Extractor> {
        return OggExtractor.a()
    }
}

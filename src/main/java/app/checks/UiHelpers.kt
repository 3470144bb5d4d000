/*
 * Gathers static helpers that build strings, map integer codes to names and back, copy model
 * fields into intents, maps and views, and style views from resources. Each helper works only on
 * what the caller passes in, either mutating the given builder, intent, map or layout or returning
 * a derived value, so the helpers share no state. The class also acts as an ExtractorsFactory, and
 * createExtractors passes on the result of a static call on FragmentedMp4Extractor.
 */
package app.checks

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.amazonaws.regions.Region
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.extractor.Extractor
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor
import com.elranex.android.CreateTest.Fragment.FIB_CreateTestSeriesFragment
import com.elranex.android.Model.COURSEDETAIL.CourseDetail
import com.elranex.android.Model.Courses.Lists
import com.elranex.android.Model.Video
import com.elranex.android.table.VideosDownload
import com.elranex.android.testmodule.fragment.ViewSolutionFragment
import java.util.Objects
import app.prefs.PrefsManager
import q4.b_2 as ImageRequest
import kotlin.jvm.internal.Intrinsics
import schema.TableSchema
import util.IntArrayProvider

class UiHelpers : ExtractorsFactory {

    companion object {
        @JvmStatic
        fun requireNonNullArg(value: Int, s1: String?) {
            // Zero is treated as the missing value and any other int passes; the message names s1,
            // so s1 "view" gives "Argument 'view' cannot be null".
            if (value == 0) {
                throw NullPointerException("Argument '" + s1 + "' cannot be null")
            }
        }

        @JvmStatic
        fun scaleAndOffset(a: Float, b: Float, c: Float, d: Float): Float {
            // Shifts a by b, scales by c, then offsets by d: a=5, b=2, c=3, d=1 gives (5-2)*3+1 =
            // 10.
            return (a - b) * c + d
        }

        @JvmStatic
        fun buildKeyString(capacity: Int, part1: String?, mid: Int, part2: String?, tail: Int): String {
            // capacity only presizes the builder; the result is part1, mid, part2 and tail in
            // order, so ("id", 4, "-", 7) yields "id4-7", and a null part appends as "null".
            val sb = StringBuilder(capacity)
            sb.append(part1)
            sb.append(mid)
            sb.append(part2)
            sb.append(tail)
            return sb.toString()
        }

        @JvmStatic
        fun scaleResultDate(lists: Lists, l: Long): Long {
            // result_date is converted with toLong and multiplied by l, so 1700 and 1000 give
            // 1700000; a product beyond Long range wraps silently.
            return lists.result_date.toLong() * l
        }

        @JvmStatic
        fun createRegion(s1: String?, s2: String?, list: ArrayList<Region>): Region {
            // The new region is both appended to the caller's list and returned, so the list grows
            // by one on every call, even for a repeated pair of names.
            val region = Region(s1, s2)
            list.add(region)
            return region
        }

        @JvmStatic
        fun scopeName(code: Int): String {
            // Codes 1, 2 and 3 map to LOCAL, CONTEXT and SYSTEM; any other code, including 0,
            // yields the four-letter text "null", not a null reference.
            if (code == 1) {
                return "LOCAL"
            }
            return if (code == 2) {
                "CONTEXT"
            } else if (code != 3) {
                "null"
            } else {
                "SYSTEM"
            }
        }

        @JvmStatic
        fun scaleVideoResultDate ( video: Video, l: Long): Long {
            return video.result_date.toLong() * l
        }

        @JvmStatic
        fun ratingTypeName(code: Int): String {
            // Only code 1 has a name; parseUserInputType below maps "RATING" back to 1.
            return if (code != 1) "null" else "RATING"
        }

        @JvmStatic
        fun putDownloadExtras(download: VideosDownload, intent: Intent, key1: String?, key2: String?, key3: String?): String? {
            // The three fields go under caller-chosen keys, while the history field is returned
            // rather than stored, leaving its use to the caller.
            intent.putExtra(key1, download.video_name)
            intent.putExtra(key2, download.video_id)
            intent.putExtra(key3, download.videoCurrentPosition)
            return download.video_history
        }

        @JvmStatic
        fun getCurrentUserId(): String? {
            // Chains getInstance, getUser and getId with no null check between them.
            return PrefsManager.getInstance().getUser().getId()
        }

        @JvmStatic
        fun concatFragment(prefix: String?, fragment: Fragment?, suffix: String?): String {
            // The fragment's toString sits between prefix and suffix, and null values render as
            // "null".
            return "$prefix$fragment$suffix"
        }

        @JvmStatic
        fun concatObject(prefix: String?, obj: Any?): String {
            return "$prefix$obj"
        }

        @JvmStatic
        fun appendIntAndChar(sb: StringBuilder, number: Int, ch: Char): String {
            // The caller's builder is mutated and keeps its content, so a builder holding "a" plus
            // (3, ';') returns "a3;" and the next call continues from there.
            sb.append(number).append(ch)
            return sb.toString()
        }

        @JvmStatic
        fun typeKindName(code: Int): String {
            return if (code != 1) {
                // 1 maps to PRIMITIVE, 2 to CONSTRUCTED, and every other code to the text "null".
                if (code != 2) "null" else "CONSTRUCTED"
            } else "PRIMITIVE"
        }

        @JvmStatic
        fun parseUserInputType(name: String?): Int {
            // A null name throws NullPointerException before matching; matching is exact and
            // case-sensitive, so "rating" throws IllegalArgumentException.
            Objects.requireNonNull(name, "Name is null")
            if (name == "RATING") {
                return 1
            } else {
                throw IllegalArgumentException(
                    "No enum constant com.moengage.inapp.internal.model.enums.UserInputType." +
                        name
                )
            }
        }

        @JvmStatic
        fun appendTwo(sb: StringBuilder, part1: String?, part2: String?): String {
            sb.append(part1)
            sb.append(part2)
            return sb.toString()
        }

        @JvmStatic
        fun newBuilderWithChar(c: Char): StringBuilder {
            return StringBuilder().append(c)
        }

        @JvmStatic
        fun textEqualsIgnoreCase(view: TextView, other: String?): Boolean {
            return view.getText().toString().equals(other, ignoreCase = true)
        }

        @JvmStatic
        fun appendAndMatchIgnoreCase(sb: StringBuilder, first: String?, second: String): Boolean {
            sb.append(first)
            // The comparison ignores case but covers the whole builder content, not just first, so
            // text already in sb must match too.
            return second.equals(sb.toString(), ignoreCase = true)
        }

        @JvmStatic
        fun checkNotNullPairs(p1: String?, n1: String, p2: String?, n2: String, p3: String?, n3: String) {
            // Each check throws on the first null value, naming it by its paired string, so later
            // pairs are not reached.
            Intrinsics.checkNotNullParameter(p1, n1)
            Intrinsics.checkNotNullParameter(p2, n2)
            Intrinsics.checkNotNullParameter(p3, n3)
        }


        /**
         * Two distinct instances of a class with no fields of its own.
         */
        @JvmField
        val DEFAULT = UiHelpers()
        @JvmField
        val SHARED = UiHelpers()

        @JvmStatic
        fun getDefaultFlags(): IntArray {
            return IntArrayProvider.values(1)
        }

        @JvmStatic
        fun newBuilderWithParts(p1: String?, p2: Int, p3: String?): StringBuilder {
            return StringBuilder().append(p1).append(p2).append(p3)
        }

        @JvmStatic
        fun newBuilderWithFive(p1: String?, p2: Int, p3: String?, p4: Int, p5: String?): StringBuilder {
            return StringBuilder()
                .append(p1)
                .append(p2)
                .append(p3)
                .append(p4)
                .append(p5)
        }

        @JvmStatic
        fun addCreateFragmentView(first: Int, second: Int, fragment: FIB_CreateTestSeriesFragment, s1: String, s2: String, z: Boolean, layout: LinearLayout) {
            // The last argument passed to createBlankView is the sum of first and second, e.g. 2
            // and 3 give 5.
            layout.addView(fragment.createBlankView(s1, s2, z, (first + second)))
        }

        @JvmStatic
        fun putFourInts(a: Int, map: HashMap<String?, Int?>, k1: String?, b: Int, k2: String?, c: Int, k3: String?, d: Int, k4: String?) {
            map[k1] = a
            map[k2] = b
            map[k3] = c
            map[k4] = d
        }

        @JvmStatic
        fun setBackgroundFromResource(activity: Context, i: Int, view: View) {
            view.setBackground(activity.getResources().getDrawable(i))
        }

        @JvmStatic
        fun setBackgroundAndTextColor(view: TextView, bgResId: Int, fragment: ViewSolutionFragment, colorResId: Int) {
            view.setBackgroundResource(bgResId)
            // The background is set by resource id, and the colour is resolved through the
            // fragment's resources, which needs the fragment attached to a context.
            view.setTextColor(fragment.resources.getColor(colorResId))
        }

        @JvmStatic
        fun putCourseIdExtra(detail: CourseDetail, intent: Intent, key: String?) {
            intent.putExtra(key, detail.data.courseDetail.id)
        }

        @JvmStatic
        fun putAndCreateSet(map: HashMap<String?, Any?>, key: String?, value: TableSchema.Column?, capacity: Int): HashSet<Any?> {
            // The value is stored first; the returned set is new, empty, presized by capacity and
            // unrelated to the map.
            map[key] = value
            return HashSet(capacity)
        }

        @JvmStatic
        fun applyRequestOptions(i: Int, requestBuilder: ImageRequest): ImageRequest {
            // The placeholder resource i is wrapped in Glide RequestOptions, and the result is
            // whatever the builder's apply returns.
            return requestBuilder.apply(RequestOptions().placeholder(i))
        }
    }

    override fun createExtractors(): Array<Extractor> {
        return FragmentedMp4Extractor.a()
    }
}

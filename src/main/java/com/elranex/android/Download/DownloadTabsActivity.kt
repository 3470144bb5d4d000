/*
 * Shows the user's downloaded media in separate video and audio tabs, after refreshing the stored
 * course names of downloaded videos from the server. On creation a background coroutine reads the
 * local download table to decide which tabs exist and, when online, collects the distinct numeric
 * course ids of video downloads into a comma list. That list is sent encrypted through
 * ApiRequester, which calls back getAPIB to build the request and SuccessCallBack with the reply.
 * The reply's names are written back to the table and the tabs are then built. Offline, or with no
 * ids, the tabs are built at once.
 */
package com.elranex.android.Download

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.elranex.android.Download.Fragment.AudioTitleFrgament
import com.elranex.android.Download.Fragment.VideoTitleFragment
import com.elranex.android.EncryptionModel.EncryptionData
import com.elranex.android.R
import com.elranex.android.Room.UtkashRoom
import com.elranex.android.Utils.AES
import com.elranex.android.Utils.Helper
import com.elranex.android.Utils.MakeMyExam
import retrofit2.Call
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ids.ApiRequester
import app.ids.DataModelApi
import org.json.JSONObject

/**
 * Serves as its own ApiRequester callback, so both requests made here, course names and version,
 * return through getAPIB and SuccessCallBack.
 */
class DownloadTabsActivity : AppCompatActivity(), ApiRequester.ResponseCallback {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    private var noDataLayout: RelativeLayout? = null
    private var database: UtkashRoom? = null
    var pagerAdapter: TabPagerAdapter? = null
    private var backImage: ImageView? = null
    private var backButton: Button? = null
    /**
     * Current pager position as a string; it starts at "0" and is updated by the page change
     * callback.
     */
    var selectedTab = "0"
    /**
     * Filled once in onCreate and read again by getAPIB and SuccessCallBack, so the request body
     * and the name matching use the same list.
     */
    var courseIds = ""
    /**
     * Both flags are set on the IO thread before any path reaches setupTabs, which reads them to
     * choose the tabs.
     */
    private var hasVideo = false
    private var hasAudio = false
    var apiClient: ApiRequester? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_download_tab)
        Helper.setupActivity(this)
        database = UtkashRoom.getAppDatabase(this)
        apiClient = ApiRequester(this, this)

        // The Main blocks inside are dispatched to the main thread, so they run only after
        // onCreate returns, by which time the views below are assigned.
        CoroutineScope(Dispatchers.IO).launch {
            val dao = database!!.videoDownloadDao()
            // The flag "1" sets hasAudio and "0" sets hasVideo; the same "0" selects the rows
            // whose course ids are gathered below.
            if (dao.hasDownloads("1", MakeMyExam.userId)) {
                hasAudio = true
            }
            if (dao.hasDownloads("0", MakeMyExam.userId)) {
                hasVideo = true
            }
            if (Helper.isNetworkConnected(this@DownloadTabsActivity)) {
                val videosDownload = dao.getVideoDownloads(MakeMyExam.userId, "0")
                if (videosDownload.isNotEmpty()) {
                    for (item in videosDownload) {
                        val storedCourseId = item.course_id
                        if (storedCourseId.contains("#")) {
                            val courseIdParts = storedCourseId.split("#")
                            if (!courseIdParts.isEmpty() && courseIdParts.size == 1) {
                                item.course_id = courseIdParts[0] + "#" + courseIdParts[0]
                                dao.updateCourseId(item.course_id, item.video_id, MakeMyExam.userId, item.is_audio)
                            }
                        }
                    }
                }
                // Stored course ids have the numeric id after the "#"
                val courseIdList = dao.getCourseIds(MakeMyExam.userId, "0")
                val ids = courseIdList.map {
                    // The course id follows the "#", or precedes it when nothing follows: "x#12"
                    // gives 12, and "12#" or "12" gives 12.
                    Integer.parseInt(it.split("#").let { p -> if (p.size > 1 && p[1].isNotEmpty()) p[1] else p[0] })
                }
                // Sorting here and then distinct below collapses repeated ids, so "7,3,7" becomes
                // "3,7".
                val sortedIds = ArrayList<Int>()
                sortedIds.addAll(ids.sorted())
                withContext(Dispatchers.Main) {
                    // Comma separated list without spaces, e.g. "1,2,3"
                    courseIds = sortedIds.distinct().sorted().joinToString { it.toString() }
                    courseIds = courseIds.replace(" ", "")
                    // With no ids there is nothing to name, so the tabs are built without a
                    // request.
                    if (courseIds.length > 0) {
                        // The reply goes to SuccessCallBack, which builds the tabs in its finally
                        // block.
                        apiClient!!.request("https://api.example/index.php/data_model/course/get_course_names", "", true, false)

                    } else {
                        setupTabs()
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    setupTabs()
                }
            }
        }
        tabLayout = findViewById(R.id.tabs)
        viewPager = findViewById(R.id.view_pager)
        backImage = findViewById(R.id.image_back)
        noDataLayout = findViewById(R.id.no_data_found_RL)
        backButton = findViewById(R.id.backBtn)
        viewPager!!.isUserInputEnabled = true
        viewPager!!.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        viewPager!!.setPageTransformer(Pager2_DefaultTransformer())
        // Keeps selectedTab in step with swipes and tab taps.
        viewPager!!.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                selectedTab = position.toString()
            }
        })
        backImage!!.setOnClickListener { onBackPressed() }
        backButton!!.setOnClickListener { onBackPressed() }
    }

    /**
     * Holds ready fragment instances; createFragment hands back the instance at a position, and
     * titles is kept parallel to fragments by index.
     */
    class TabPagerAdapter(fm: FragmentActivity) : FragmentStateAdapter(fm) {
        val fragments = ArrayList<Fragment>()
        val titles = ArrayList<String>()

        override fun getItemCount(): Int {
            return fragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }

    }

    /**
     * Video is added before audio, so with both present video is position 0 and audio is position
     * 1; with neither, only the no-data layout is shown.
     */
    private fun setupTabs() {
        try {
            pagerAdapter = TabPagerAdapter(this)

            if (hasVideo) {
                pagerAdapter!!.fragments.add(VideoTitleFragment())
                pagerAdapter!!.titles.add("VIDEOS")
            }
            if (hasAudio) {
                pagerAdapter!!.fragments.add(AudioTitleFrgament())
                pagerAdapter!!.titles.add("AUDIO")
            }
            if (pagerAdapter!!.itemCount == 0) {
                noDataLayout!!.visibility = View.VISIBLE
                tabLayout!!.visibility = View.GONE
                viewPager!!.visibility = View.GONE
            } else {
                viewPager!!.adapter = pagerAdapter

                // Labels each tab with the title at the same position as its fragment.
                TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position ->
                    tab.text = pagerAdapter!!.titles[position]
                }.attach()
            }
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * transformPage changes nothing, so pages keep the layout ViewPager2 gives them.
     */
    class Pager2_DefaultTransformer : ViewPager2.PageTransformer {
        override fun transformPage(page: View, position: Float) {
        }
    }

    /**
     * ApiRequester asks this method for the call that matches a URL; any other URL yields null.
     */
    override fun getAPIB(url: String?, cookie: String?, service: DataModelApi): Call<String>? {
        if(url== "https://api.example/index.php/data_model/version/get_version"){
            return service.getVersion()
        }
        if(url== "https://api.example/index.php/data_model/course/get_course_names"){
            // The course id list is serialized to JSON with Gson and passed through AES.encrypt
            // before it is handed to getCourseNames.
            val encryptionData = EncryptionData()
            encryptionData.course_ids = courseIds
            return service.getCourseNames(AES.encrypt(Gson().toJson(encryptionData)))
        }
        return null
    }

    override fun ErrorCallBack(
        error: String?,
        url: String?,
        soc_url: String?
    ) {
    }

    override fun SuccessCallBack(
        response: JSONObject,
        url: String?,
        soc_url: String?,
        isCourseDetails: Boolean
    ) {
        // Stores the "feeds" value as the app version when the status is "true", then closes the
        // screen.
        if(url== "https://api.example/index.php/data_model/version/get_version"){
            if (response.optString("status") == "true") {
                val data = response.getJSONObject("data")!!
                if (data.has("feeds")) {
                    MakeMyExam.appVersion = data.optString("feeds")
                }
            }
            // Calls the superclass directly, so the override below is skipped and no second
            // version request is made.
            super.onBackPressed()
        } else if(url== "https://api.example/index.php/data_model/course/get_course_names"){
            try {
                Helper.dismissProgressDialog()
                if (response.getString("status").equals("true", ignoreCase = true)) {
                        val data = response.getJSONObject("data")
                        val courseNames = data.optString("course_names")
                        // Names are separated by "##" and matched to ids by position.
                        val courseNamesSplit = courseNames.split("##")
                        // Names arrive in the same order as the requested course ids
                        CoroutineScope(Dispatchers.IO).launch {
                            // With courseIds "3,7" and names "A##B", rows keyed "#3" get A and
                            // rows keyed "#7" get B.
                            var courseIndex = 0
                            for(id in courseIds.split(",")){
                                val dao = database!!.videoDownloadDao()
                                dao.updateCourseName(courseNamesSplit.get(courseIndex),"#"+id,MakeMyExam.userId)
                                courseIndex++
                            }
                        }


                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            finally {
                // Runs whether the status is true, false or an exception was thrown, so the tabs
                // are always built after a reply; it does not wait for the name updates launched
                // above.
                setupTabs()
            }
        }
    }

    override fun onBackPressed() {
        // A launch from a notification fetches the version first when online, and the success
        // callback then closes the screen; offline, the whole task is closed with finishAffinity.
        if(intent.hasExtra("notification_code")){
            if(Helper.isNetworkConnected(this)){
                ApiRequester(this, this).request("https://api.example/index.php/data_model/version/get_version", "",false,false)
            }
            else{
                finishAffinity()
            }
        }
        else{
            super.onBackPressed()
        }
    }
}

/*
 * Restores the feed's category filter from the user's saved preferences in Room. It clears cached
 * posts when they are too old, then resolves master, main and sub categories into the activity's
 * fields. On the main thread it writes the filter label and opens the filter dialog, and it then
 * logs an event. Any exception switches the screen to a profile-update prompt.
 */
package com.elranex.android.feeds.activity

import android.view.View
import com.elranex.android.Utils.MakeMyExam
import com.elranex.android.Utils.Utility
import com.elranex.android.pojo.Userinfo.Data
import com.elranex.android.table.MasteAllCatTable
import com.elranex.android.table.MasterCat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FeedsActivity.restoreFeedFilter(userinfo: Data) {
    try {
        // Nothing is restored unless category rows exist for the current user, but addEvent still
        // runs.
        if (utkashRoom.masterAllCatDao().isExist(MakeMyExam.userId)) {
            // A locale_time of zero or less skips the age check, so the cache is kept.
            if (locale_time > 0) {
                val currentTime: Long = MakeMyExam.currentTime
                // For example, 660000 ms gives 11 minutes and clears the cache. An age of 10 min
                // 59 s floors to 10 minutes and keeps it.
                val difference: Long = currentTime - locale_time
                // The whole age in minutes is compared. Cached posts older than ten minutes are
                // cleared.
                if (difference / (1000 * 60) > 10) {
                    utkashRoom.postDataDao().deleteAll()
                }
            }
            masterAllCatTables = utkashRoom.masterAllCatDao().getAllCat(MakeMyExam.userId)

            // With no saved preferences, the selection fields keep their earlier values.
            if (preferencesArrayList.size > 0) {
                val mainCatIds = preferencesArrayList.map {  it.main_cat }
                val subCatIds = preferencesArrayList.map {  it.sub_cat }

                    // A master category is kept when a top-level preferred category (parent "0")
                    // has its id as master_type. It is added once for each such match.
                    val mastercategory = utkashRoom.masterCatDao().getMasterCats(MakeMyExam.userId)
                    val masterList: List<MasteAllCatTable> = utkashRoom.masterAllCatDao()
                            .getMasterCategories(mainCatIds,  "0")
                        val tempMasterCategory: ArrayList<MasterCat> =
                            ArrayList(mastercategory)

                        mastercatlist.clear()
                        for (temp in tempMasterCategory) {
                            for (master in masterList) {
                                if (temp.getId() == master.master_type) {
                                    mastercatlist.add(temp)
                                }
                            }

                        }

                    selected_master_cat.clear()
                    // The first entry of this list decides main_cat and master_cat below.
                    selected_master_cat = utkashRoom.masterAllCatDao()
                           .getMasterCategories(mainCatIds,  "0")

                if (selected_master_cat.size > 0) {
                    main_cat_name = selected_master_cat.get(0).name
                    main_cat = selected_master_cat.get(0).id
                    master_cat = selected_master_cat.get(0).master_type

                    // If no master matches, master_cat_name keeps its earlier value.
                    for (master in mastercatlist) {
                        if (master.id == master_cat) {
                            master_cat_name = master.cat
                            break
                        }
                    }
                    // These are the preferred sub_cat ids whose parent is the chosen main_cat.
                    selectedsub_all_cat.clear()
                    selectedsub_all_cat.addAll(utkashRoom.masterAllCatDao()
                            .getMasterCategories(subCatIds,  main_cat))
                    // When any exist, the sub filter is reset to All, with id "0".
                    if (selectedsub_all_cat.size > 0) {
                        sub_cat_name = "All"
                        sub_cat = "0"

                        withContext(Dispatchers.Main) {
                            // When posts are already loaded, the label uses the first post's names
                            // and is written only if its main name is non-empty.
                            if (postDataTables.size > 0) {
                                filteredtextview.visibility = View.VISIBLE
                                if (postDataTables.get(0).main_cat_name?.isNotEmpty() == true) {
                                    filteredtextview.text = Utility.fromHtmlRepldaceBr(
                                            "<b>" + master_cat_name + "</b>" + spannableFilteredtextviewstring() + "<b>" + postDataTables.get(0)?.main_cat_name + "</b>" + spannableFilteredtextviewstring() + "<b>" + postDataTables.get(0)?.sub_cat_name + "</b>"
                                    )
                                }
                            } else {
                                filteredtextview.text = Utility.fromHtmlRepldaceBr(
                                        "<b>" + master_cat_name + "</b>" + spannableFilteredtextviewstring() + "<b>" + main_cat_name + "</b>" + spannableFilteredtextviewstring() + "<b>" + sub_cat_name + "</b>"
                                )
                            }
                            filterDailog()

                        }
                    }
                }
            }
        }

        // An exception thrown here also triggers the fallback below.
        addEvent(userinfo.name, master_cat_name)


    } catch (e: Exception) {
        // On any failure the filter icon shows only a toast asking for a profile update.
        withContext(Dispatchers.Main) {
            filteredtextview.visibility = View.GONE
            headertextview.text = ""
            compressfeed.visibility = View.GONE
            filterIcon.setOnClickListener(View.OnClickListener {
                Utility.showToast(this@restoreFeedFilter, "First update your profile")
            })
        }

        e.printStackTrace()

    }
}

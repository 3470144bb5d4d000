/*
 * Routes a tap on a list row to one of two handlers, chosen by the viewType that the constructor
 * stores together with the target and the row position. For viewType 0 the AddressAdapter handles
 * the tap. For any other viewType, the course adapter reached through the ItemClickHandler is
 * checked: after a network check, the clicked entry's purchase state, lock flag, video type and
 * live status decide whether to show a toast, open the trial prompt, play the video at once or
 * send a meta-source request through ApiRequester. An entry sent to that endpoint is first stored
 * in the adapter's selectedItem, with isMetaRequested set to true.
 */
package course.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.courses.click.CourseListAdapter2;
import app.ids.ApiRequester;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Utils.Helper;
import com.elranex.android.address.adapter.AddressAdapter;
import com.elranex.android.courses.Activity.CourseActivity;
import com.elranex.android.courses.Fragment.SingleStudy;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class CourseItemClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // Every viewType other than 0 takes the default branch, so values such as 1 or 2 all get
        // the course handling.
        switch (viewType) {
            case 0:
                AddressAdapter.handleItemClick((AddressAdapter) this.target, position, view);
                break;
            default: {
                CourseListAdapter2.ItemClickHandler handler = (CourseListAdapter2.ItemClickHandler) this.target;
                int index = position;
                CourseListAdapter2 adapter = handler.adapter;
                // Cleared on every course tap, so it ends up true only if this tap sends a meta
                // request. Taps that toast, play directly or find no network leave it false.
                adapter.isMetaRequested = false;
                // With no connection, nothing inside this block runs and only the offline toast at
                // the end is shown.
                if (Helper.isNetworkConnected(adapter.activity)) {
                    // Only the exact value "1", in any letter case, counts as purchased and skips
                    // the lock check. Any other value, including an empty string, takes the
                    // lock-aware branch below.
                    if (adapter.isPurchased.equalsIgnoreCase("1")) {
                        ArrayList<Lists> list = adapter.data.getList();
                        // The row position is one ahead of the list index, so position 1 reads
                        // list entry 0; position must therefore be at least 1.
                        index--;
                        // An entry without an id cannot be played, so only a toast is shown.
                        if (TextUtils.isEmpty(list.get(index).getId())) {
                            Toast.makeText(adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                        } else {
                            // Runs before the video type is checked, so it also runs for types
                            // that match none of the branches below.
                            Helper.prepareForPlayback(adapter.activity);
                            // Types 6 and 0 follow the same path: keep the entry on the adapter
                            // and request its meta source. The response is not read in this
                            // method.
                            if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("6")) {
                                adapter.selectedItem = adapter.data.getList().get(index);
                                adapter.isMetaRequested = true;
                                // The adapter itself is handed to ApiRequester, and selectedItem
                                // is set just before, so the clicked entry is already on the
                                // adapter when the request starts.
                                new ApiRequester(adapter, adapter.activity)
                                        .request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                                "", true, false);
                            } else if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("1")) {
                                // Type 1 plays straight away from the entry's own file URL and
                                // metadata, with no request, so isMetaRequested stays false. The
                                // list index, not the row position, is passed as a string.
                                String chatNode = adapter.data.getList().get(index).getChat_node();
                                Helper.playVideo(chatNode, adapter.activity,
                                        adapter.data.getList().get(index).getFile_url(),
                                        adapter.data.getList().get(index).getVideo_type(),
                                        adapter.data.getList().get(index).getId(),
                                        adapter.data.getList().get(index).getTitle(), "1",
                                        adapter.data.getList().get(index).getThumbnail_url(),
                                        adapter.data.getList().get(index).getIs_chat_lock(),
                                        adapter.data.getList().get(index).getPayload().getCourse_id(),
                                        String.valueOf(index), SingleStudy.parentCourseId,
                                        adapter.data.getList().get(index).getPayload().getTile_id(),
                                        adapter.data.getList().get(index).getPayload().getTile_type());
                            } else if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("5")) {
                                // For live entries the status decides the action: 1 requests the
                                // meta source as types 6 and 0 do, 0 shows the start time, 2 and 3
                                // show an ended or cancelled notice, and any other status does
                                // nothing.
                                if (adapter.data.getList().get(index).getLive_status().equalsIgnoreCase("1")) {
                                    adapter.selectedItem = adapter.data.getList().get(index);
                                    adapter.isMetaRequested = true;
                                    new ApiRequester(adapter, adapter.activity)
                                            .request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                                    "", true, false);
                                } else if (adapter.data.getList().get(index).getLive_status().equalsIgnoreCase("0")) {
                                    // start_date is read as seconds since the epoch and multiplied
                                    // by 1000, because Date takes milliseconds; a non-numeric
                                    // value makes Long.parseLong throw NumberFormatException. The
                                    // literal duration 0 equals Toast.LENGTH_SHORT.
                                    Toast.makeText(adapter.activity,
                                            "Live Class will start on "
                                                    + new SimpleDateFormat("dd MMM yyyy hh:mm a")
                                                    .format(new Date(Long.parseLong(adapter.data.getList().get(index)
                                                            .getStart_date()) * 1000L)), 0).show();
                                } else if (adapter.data.getList().get(index).getLive_status().equalsIgnoreCase("2")) {
                                    Toast.makeText(adapter.activity, "Live class is ended", Toast.LENGTH_SHORT).show();
                                } else if (adapter.data.getList().get(index).getLive_status().equalsIgnoreCase("3")) {
                                    Toast.makeText(adapter.activity, "Live class is cancelled", Toast.LENGTH_SHORT).show();
                                }
                            } else if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("0")) {
                                adapter.selectedItem = adapter.data.getList().get(index);
                                adapter.isMetaRequested = true;
                                new ApiRequester(adapter, adapter.activity)
                                        .request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                                "", true, false);
                            }
                        }
                    } else {
                        ArrayList<Lists> list = adapter.data.getList();
                        index--;
                        // In an unpurchased course, a locked entry opens the trial prompt instead
                        // of playing. If singleStudy is null, the tap does nothing more.
                        if (list.get(index).getIs_locked().equalsIgnoreCase("1")) {
                            SingleStudy study = adapter.singleStudy;
                            if (study != null) {
                                study.try_it_now();
                            }
                        } else if (TextUtils.isEmpty(adapter.data.getList().get(index).getId())) {
                            Toast.makeText(adapter.activity, "No video found!", Toast.LENGTH_SHORT).show();
                        } else {
                            // This branch casts the activity to CourseActivity, so the activity
                            // must be one; the purchased branch passes it without a cast.
                            Helper.prepareForPlayback((CourseActivity) adapter.activity);
                            if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("6")) {
                                adapter.selectedItem = adapter.data.getList().get(index);
                                adapter.isMetaRequested = true;
                                new ApiRequester(adapter, adapter.activity)
                                        .request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                                "", true, false);
                            } else if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("1")) {
                                String chatNode = adapter.data.getList().get(index).getChat_node();
                                Helper.playVideo(chatNode, adapter.activity,
                                        adapter.data.getList().get(index).getFile_url(),
                                        adapter.data.getList().get(index).getVideo_type(),
                                        adapter.data.getList().get(index).getId(),
                                        adapter.data.getList().get(index).getTitle(), "1",
                                        adapter.data.getList().get(index).getThumbnail_url(),
                                        adapter.data.getList().get(index).getIs_chat_lock(),
                                        adapter.data.getList().get(index).getPayload().getCourse_id(),
                                        String.valueOf(index), SingleStudy.parentCourseId,
                                        adapter.data.getList().get(index).getPayload().getTile_id(),
                                        adapter.data.getList().get(index).getPayload().getTile_type());
                            } else if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("5")) {
                                // Unlike the purchased branch, type 5 here requests the meta
                                // source without checking live_status.
                                adapter.selectedItem = adapter.data.getList().get(index);
                                adapter.isMetaRequested = true;
                                new ApiRequester(adapter, adapter.activity)
                                        .request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                                "", true, false);
                            } else if (adapter.data.getList().get(index).getVideo_type().equalsIgnoreCase("0")) {
                                adapter.selectedItem = adapter.data.getList().get(index);
                                adapter.isMetaRequested = true;
                                new ApiRequester(adapter, adapter.activity)
                                        .request("https://api.example/index.php/data_model/meta_distributer/on_request_meta_source",
                                                "", true, false);
                            }
                        }
                    }
                } else {
                    Toast.makeText(adapter.activity, "No Internet Connection.", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }

    public final Object target;
    /**
     * Adapter position of the tapped row; the course branch subtracts one from it before reading
     * the list.
     */
    public final int position;
    public final int viewType;

    /**
     * The target is an AddressAdapter when viewType is 0,
     * otherwise a CourseListAdapter2.ItemClickHandler.
     */
    public CourseItemClickListener(Object target, int position, int viewType) {
        this.viewType = viewType;
        this.target = target;
        this.position = position;
    }


}

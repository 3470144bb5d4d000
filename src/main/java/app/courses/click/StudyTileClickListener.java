/*
 * Handles taps on course tiles by opening their content through Helper.openContent, or by a
 * purchase or trial path for locked tiles. The click type fixed at construction picks one of two
 * flows: type 0 opens study material as "pdf" or "video" by the tile's file and video type codes,
 * and any other type opens it as "test" with the tile's image. In both flows an adapter access
 * flag of "1" skips the lock check, and the parent course id always comes from SingleStudy's
 * static field.
 */
package app.courses.click;

import android.content.Intent;
import android.view.View;

import com.elranex.android.Model.Courses.Lists;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;

public final class StudyTileClickListener implements View.OnClickListener {
    // Selects which tile's click handling this listener performs.
    public final int clickType;
    /**
     * Row holder whose adapter supplies the context, access flag, course detail and SingleStudy
     * reference used on click.
     */
    public final CourseListAdapter.CourseItemHolder holder;
    public final Lists item;

    public StudyTileClickListener(CourseListAdapter.CourseItemHolder courseItemHolder, Lists lists, int clickType) {
        this.clickType = clickType;
        this.holder = courseItemHolder;
        this.item = lists;
    }

    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                CourseListAdapter.CourseItemHolder courseItemHolder = this.holder;
                Lists lists = this.item;
                // Access flag "1" opens the tile whatever its own lock flag says; the routing
                // inside matches the unlocked routing further down.
                if (courseItemHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                    // File type "8" is checked before any video type, so such a tile opens as
                    // "pdf" even if it also carries a video type code.
                    if (lists.getFile_type().equalsIgnoreCase("8")) {
                        Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "pdf", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                    } else if (!lists.getVideo_type().equalsIgnoreCase("4") && !lists.getVideo_type().equalsIgnoreCase("1")) {
                        // Only "6", "0" and "5" open as video here; any other code matches no
                        // branch, so for example video type "3" with file type "2" makes the tap
                        // do nothing.
                        if (lists.getVideo_type().equalsIgnoreCase("6")) {
                            Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "video", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                        } else if (lists.getVideo_type().equalsIgnoreCase("0") || lists.getVideo_type().equalsIgnoreCase("5")) {
                            Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "video", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                        }
                    } else {
                        Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "video", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                    }
                } else if (lists.getIs_locked().equalsIgnoreCase("1")) {
                    Intent intent = new Intent(courseItemHolder.adapter.context, PurchaseActivity.class);
                    intent.putExtra("single_study", courseItemHolder.adapter.courseDetail);
                    Helper.openActivity(intent, courseItemHolder.adapter.context);
                } else if (lists.getFile_type().equalsIgnoreCase("8")) {
                    Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "pdf", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                } else if (!lists.getVideo_type().equalsIgnoreCase("4") && !lists.getVideo_type().equalsIgnoreCase("1")) {
                    if (lists.getVideo_type().equalsIgnoreCase("6")) {
                        Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "video", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                    } else if (lists.getVideo_type().equalsIgnoreCase("0") || lists.getVideo_type().equalsIgnoreCase("5")) {
                        Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "video", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                    }
                } else {
                    Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "video", lists.getThumbnail_url(), lists.getTitle(), SingleStudy.parentCourseId);
                }
                return;
            }
            // Every click type other than 0 opens the tile as "test", passing the tile image
            // instead of the thumbnail URL.
            default: {
                CourseListAdapter.CourseItemHolder courseItemHolder = this.holder;
                Lists lists = this.item;
                if (courseItemHolder.adapter.accessFlag.equalsIgnoreCase("1")) {
                    Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "test", lists.getImage(), lists.getTitle(), SingleStudy.parentCourseId);
                } else if (lists.getIs_locked().equalsIgnoreCase("1")) {
                    SingleStudy singleStudy = courseItemHolder.adapter.singleStudy;
                    if (singleStudy != null) {
                        singleStudy.try_it_now();
                    }
                } else {
                    // Unlocked test tiles open the same way as with access.
                    Helper.openContent(courseItemHolder.adapter.context, lists.getPayload().getCourse_id(), lists.getId(), lists.getPayload().getTopic_id(), lists.getPayload().getTile_type(), lists.getPayload().getTile_id(), lists.getPayload().getRevert_api(), "test", lists.getImage(), lists.getTitle(), SingleStudy.parentCourseId);
                }
                return;
            }
        }
    }
}

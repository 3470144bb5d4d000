/*
 * Single click handler that performs one of eight actions chosen by type, casting the stored
 * target and payload to the pair that action expects. Type 0 shows a course transfer list, type 1
 * opens a PDF note in a player screen, type 2 opens or sells course content, and type 3 deletes a
 * revision and closes its dialog. The remaining types pass target, payload and the clicked view to
 * static methods of feed classes. A mismatched target, payload and type fail with
 * ClassCastException on click.
 */
package app.listeners3;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import com.pdfview.PDFView;
import com.elranex.android.CourseTransfer.CourseTransferActivity;
import com.elranex.android.JWextractor.JWVideoPlayer;
import com.elranex.android.Model.PlayerPojo.Pdf;
import com.elranex.android.Model.Video;
import com.elranex.android.Payment.PurchaseActivity;
import com.elranex.android.Utils.Helper;
import com.elranex.android.courses.Fragment.SingleStudy;
import com.elranex.android.feeds.activity.FeedDetails;
import com.elranex.android.feeds.activity.FeedsActivity;
import com.elranex.android.feeds.adapters.FeedAdapter;
import com.elranex.android.feeds.dataclass.Data;
import com.elranex.android.table.PostDataTable;

import app.courses.click.CourseContentAdapter;

import app.feed.databinding.FeedDetailBinding;

import app.feed.databinding.FeedItemBinding4;

import app.ids.ApiRequester;

import app.player.ui.NotesAdapter;

import java.io.File;

import org.json.JSONObject;

public final class ViewClickListener implements View.OnClickListener {
   public final int type;
   public final Object target;
   /**
    * Second object the chosen case needs, such as a JSON course, a Pdf, a Video, a Dialog or a
    * Spanned. Its class depends on type.
    */
   public final Object payload;

   public ViewClickListener(Object target, Object payload, int type) {
      this.type = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0:
            CourseTransferActivity transferActivity = (CourseTransferActivity)this.target;
            JSONObject course = (JSONObject)this.payload;
            Dialog transferDialog = transferActivity.transferDialog;
            // The transfer dialog is closed only if it exists and is showing, before the view
            // switches to the course list.
            if (transferDialog != null && transferDialog.isShowing()) {
               transferActivity.transferDialog.dismiss();
               transferActivity.transferDialog.cancel();
            }

            transferActivity.contentLayout.setVisibility(View.VISIBLE);
            // The transfer button starts disabled and carries the clicked course's id as its tag.
            // optString returns an empty string when the id is missing.
            transferActivity.transferButton.setEnabled(false);
            transferActivity.transferButton.setTag(course.optString("id"));
            transferActivity.courseRecycler.setVisibility(View.VISIBLE);
            transferActivity.titleText.setText("Course Transfer");
            // A new CourseAdapter, an inner class of the activity, is built over courseList on
            // every click.
            transferActivity.courseRecycler.setAdapter(transferActivity.new CourseAdapter(transferActivity.courseList));
            break;
         case 1:
            NotesAdapter notesAdapter = (NotesAdapter)this.target;
            Pdf pdf = (Pdf)this.payload;
            File pdfFile = notesAdapter.pdfFile;
            // Nothing happens when the adapter holds no local PDF file. Otherwise the player's
            // video layout is swapped for the PDF view.
            if (pdfFile != null) {
               ((JWVideoPlayer)notesAdapter.activity).pdfView.fromFile(pdfFile);
               PDFView pdfView = ((JWVideoPlayer)notesAdapter.activity).pdfView;
               pdfView.show();
               ((JWVideoPlayer)notesAdapter.activity).videoLayout.setVisibility(View.GONE);
               ((JWVideoPlayer)notesAdapter.activity).pdfLayout.setVisibility(View.VISIBLE);
               boolean downloadable;
               // The note counts as downloadable only when the flag is non-empty and equals "1",
               // ignoring case. A null or any other value gives false.
               if (!TextUtils.isEmpty(pdf.getIsDownloadable()) && pdf.getIsDownloadable().equalsIgnoreCase("1")) {
                  downloadable = true;
               } else {
                  downloadable = false;
               }

               Helper.openPdf(notesAdapter.activity, pdf.getId(), pdf.getPdfUrl(), downloadable, pdf.getPdfTitle(), notesAdapter.pdfSource);
            }
            break;
         case 2:
            CourseContentAdapter.VideoViewHolder videoHolder = (CourseContentAdapter.VideoViewHolder)this.target;
            Video video = (Video)this.payload;
            // Purchased courses open content directly. For a course that is not purchased, a
            // locked item leads to the purchase screen, and an unlocked one follows the same
            // routing as a purchased course.
            if (videoHolder.adapter.isPurchased.equalsIgnoreCase("1")) {
               // File type "8" opens as "pdf". Other items open as "video" when the video type is
               // 4, 1, 6, 0 or 5. For any other video type the click does nothing; for example,
               // file type "2" with video type "3" opens nothing.
               if (video.getFile_type().equalsIgnoreCase("8")) {
                  Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "pdf", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
               } else if (!video.getVideo_type().equalsIgnoreCase("4") && !video.getVideo_type().equalsIgnoreCase("1")) {
                  if (video.getVideo_type().equalsIgnoreCase("6")) {
                     Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "video", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
                  } else if (video.getVideo_type().equalsIgnoreCase("0") || video.getVideo_type().equalsIgnoreCase("5")) {
                     Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "video", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
                  }
               } else {
                  Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "video", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
               }
            } else if (video.getIs_locked().equalsIgnoreCase("1")) {
               Intent purchaseIntent = new Intent(videoHolder.adapter.activity, PurchaseActivity.class);
               purchaseIntent.putExtra("single_study", videoHolder.adapter.courseDetail);
               Helper.openActivity(purchaseIntent, videoHolder.adapter.activity);
            } else if (video.getFile_type().equalsIgnoreCase("8")) {
               Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "pdf", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
            } else if (!video.getVideo_type().equalsIgnoreCase("4") && !video.getVideo_type().equalsIgnoreCase("1")) {
               if (video.getVideo_type().equalsIgnoreCase("6")) {
                  Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "video", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
               } else if (video.getVideo_type().equalsIgnoreCase("0") || video.getVideo_type().equalsIgnoreCase("5")) {
                  Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "video", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
               }
            } else {
               Helper.openContent(videoHolder.adapter.activity, video.getPayloadData().getCourse_id(), video.getId(), video.getPayloadData().getTopic_id(), video.getPayloadData().getTile_type(), video.getPayloadData().getTile_id(), video.getPayloadData().getRevert_api(), "video", video.getThumbnail_url(), video.getTitle(), SingleStudy.parentCourseId);
            }
            break;
         case 3:
            CourseContentAdapter.VideoViewHolder revisionHolder = (CourseContentAdapter.VideoViewHolder)this.target;
            Dialog revisionDialog = (Dialog)this.payload;
            CourseContentAdapter adapter = revisionHolder.adapter;
            (new ApiRequester(adapter, adapter.activity)).request("https://api.example/index.php/data_model/revision/delete_revision", "", true, false);
            revisionDialog.dismiss();
            revisionDialog.cancel();
            break;
         case 4:
            // Types 4 to 6 and the default pass the clicked view, together with target and
            // payload, to static handlers. The default covers every type other than 0 to 6.
            FeedDetails.onPostClick((FeedDetailBinding)this.target, (PostDataTable)this.payload, view);
            break;
         case 5:
            FeedsActivity.onSheetItemClick((FeedsActivity)this.target, (com.google.android.material.bottomsheet.BottomSheetDialog)this.payload, view);
            break;
         case 6:
            FeedAdapter.onTextClick((FeedItemBinding4)this.target, (Spanned)this.payload, view);
            break;
         default:
            FeedAdapter.onItemClick((FeedAdapter)this.target, (Data)this.payload, view);
      }

   }
}

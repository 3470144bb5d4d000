/*
 * Builds its layout in code: a scroll view holding a vertical list whose first child is the title
 * and whose other children are one image per PDF page. The file path comes from fileName and
 * getPdfFile, and pages are drawn only when that file exists. pdfisdownloaded separately records
 * whether a file of the same name is in the public Downloads folder.
 */
package com.elranex.android.courses.Activity;

import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/**
 * Shows a course PDF kept in the app's files (named prefix_course_file_suffix.pdf from its
 * "course#file" name), one page under the other; the download and share actions work on the same
 * file.
 */
public class PdfDetailScreen extends AppCompatActivity {
    public String pdfName = "";
    public String namePrefix = "";
    public String nameSuffix = "";
    public String extension = ".pdf";
    public String pdfToadd = "";
    public boolean pdfisdownloaded;
    public boolean isFileSaved;
    public boolean isFileAvailable;
    public LinearLayout pagesLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        pdfName = extras.getString("pdf_name", "");
        namePrefix = extras.getString("name_prefix", "");
        nameSuffix = extras.getString("name_suffix", "");
        pdfToadd = extras.getString("pdf_path", "");
        ScrollView scrollView = new ScrollView(this);
        pagesLayout = new LinearLayout(this);
        pagesLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesLayout);
        setContentView(scrollView);
        TextView title = new TextView(this);
        title.setPadding(24, 24, 24, 24);
        title.setText(extras.getString("title", ""));
        pagesLayout.addView(title);
        File file = getPdfFile();
        isFileAvailable = file.exists();
        pdfisdownloaded = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName()).exists();
        if (isFileAvailable) {
            showPages(file);
        }
    }

    /**
     * With prefix p and suffix s: "12#34" gives "p_12_34_s.pdf"; "12#" gives "p_12_s.pdf" because
     * split drops the trailing empty part; and "12" also gives "p_12_s.pdf".
     */
    public String fileName() {
        if (pdfName.contains("#")) {
            String[] parts = pdfName.split("#");
            return namePrefix + "_" + pdfName.replace("#", "_") + (parts.length == 2 ? "_" : "") + nameSuffix + extension;
        }
        return namePrefix + "_" + pdfName + "_" + nameSuffix + extension;
    }

    public File getPdfFile() {
        // pdfToadd is appended to the directory as a plain string, so a non-empty pdf_path must
        // start with a separator.
        return new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath() + pdfToadd, fileName());
    }

    private void showPages(File file) {
        try (PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))) {
            // Each page is closed before the next is opened, because PdfRenderer allows only one
            // open page at a time.
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The bitmap is sized from the page's width and height in points, one pixel per
                // point.
                Bitmap bitmap = Bitmap.createBitmap(page.getWidth(), page.getHeight(), Bitmap.Config.ARGB_8888);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                page.close();
                ImageView image = new ImageView(this);
                image.setImageBitmap(bitmap);
                pagesLayout.addView(image);
            }
            // Set only after every page is drawn. Any exception while opening or drawing leaves it
            // false and shows a toast, and the pages drawn so far stay on screen.
            isFileSaved = true;
        } catch (Exception e) {
            isFileSaved = false;
            Toast.makeText(this, "This PDF could not be opened", Toast.LENGTH_LONG).show();
        }
    }
}

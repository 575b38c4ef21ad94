/*
 * Displays a file that a listener supplies on request. A name ending in .pdf is rendered as a
 * bitmap of its first page into the ImageView. Any other file, or a failed render, puts the file
 * name in the TextView instead. All view updates happen inside a Runnable posted to the view.
 * onStopDisplay only drops the bitmap.
 */
package com.example.g150t.bandenglicai.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;

/**
 * Shows a local file: the first page of a PDF as an image, any other file (or a PDF that cannot be
 * rendered) as its name. {@link #show()} asks the listener for the file, which calls
 * {@link #displayFile(File)}; that may be called from any thread.
 */
public class SuperFileView extends FrameLayout {

    public interface OnGetFilePathListener {
        void onGetFilePath(SuperFileView superFileView);
    }

    private OnGetFilePathListener listener;
    private final ImageView imageView;
    private final TextView textView;

    public SuperFileView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_START);
        // The text view is added after the image, so it draws above it; its text is cleared
        // whenever a page image is shown.
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnGetFilePathListener(OnGetFilePathListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set.
     */
    public void show() {
        if (listener != null) {
            listener.onGetFilePath(this);
        }
    }

    public void displayFile(final File file) {
        // post runs the Runnable on the UI thread, so the PDF rendering below also runs there.
        post(new Runnable() {
            @Override
            public void run() {
                // The extension check ignores case, so "A.PDF" counts; the file's content is not
                // checked.
                Bitmap page = file.getName().toLowerCase().endsWith(".pdf") ? renderFirstPage(file) : null;
                imageView.setImageBitmap(page);
                textView.setText(page == null ? file.getName() : "");
            }
        });
    }

    private Bitmap renderFirstPage(File file) {
        // try-with-resources closes the page, the renderer and the descriptor in reverse order of
        // opening, including on failure.
        try (ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(fd);
             PdfRenderer.Page page = renderer.openPage(0)) {
            // Before layout the width is 0, so twice the page's own width is used instead.
            int width = getWidth() > 0 ? getWidth() : page.getWidth() * 2;
            // Keeps the page's aspect ratio in integer maths: a 595 by 842 page at 1080 px wide
            // gives 1080 * 842 / 595 = 1528 px.
            int height = width * page.getHeight() / page.getWidth();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // Filled white first so the rendered page has a white background.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            return bitmap;
        } catch (Exception | LinkageError e) {
            return null;
        }
    }

    /**
     * Only the image is cleared; the text view keeps whatever it showed.
     */
    public void onStopDisplay() {
        imageView.setImageBitmap(null);
    }
}

// Stand-in for UCropActivity (com.yalantis.ucrop), not served by the registries here: crops the
// image at the InputUri extra to the centred area of the requested aspect ratio, scales it down to
// MaxSizeX by MaxSizeY, writes it to OutputUri in CompressionFormatName and returns OutputUri;
// a failure returns RESULT_ERROR (96) with the throwable under Error. It shows no crop screen.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yalantis.ucrop.view.GestureCropImageView;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCropActivity extends Activity {
    public static final int RESULT_ERROR = 96;
    /** The crop image view and the angle label that the app's folded rotate buttons use; the stand-in shows neither. */
    public GestureCropImageView A;
    public TextView J;
    /** The aspect ratio buttons (each a group around an AspectRatioTextView); the stand-in shows none. */
    public final ArrayList<ViewGroup> I = new ArrayList<>();
    private static final String EXTRA = "com.yalantis.ucrop.";
    /** The compression format used when the intent names none. */
    public static final Bitmap.CompressFormat S = Bitmap.CompressFormat.JPEG;
    /** The id of the chosen bottom option (the app's folded option click selects it); the stand-in shows no options. */
    public int selectedState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Uri input = intent.getParcelableExtra(EXTRA + "InputUri");
        Uri output = intent.getParcelableExtra(EXTRA + "OutputUri");
        try {
            Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                throw new IllegalArgumentException("Not an image: " + input);
            }
            float ratioX = intent.getFloatExtra(EXTRA + "AspectRatioX", 0f);
            float ratioY = intent.getFloatExtra(EXTRA + "AspectRatioY", 0f);
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.round(height * ratioX / ratioY);
                } else {
                    height = Math.round(width * ratioY / ratioX);
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            int maxX = intent.getIntExtra(EXTRA + "MaxSizeX", 0);
            int maxY = intent.getIntExtra(EXTRA + "MaxSizeY", 0);
            float scale = 1f;
            if (maxX > 0 && width > maxX) {
                scale = Math.min(scale, (float) maxX / width);
            }
            if (maxY > 0 && height > maxY) {
                scale = Math.min(scale, (float) maxY / height);
            }
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }
            String format = intent.getStringExtra(EXTRA + "CompressionFormatName");
            Bitmap.CompressFormat compressFormat = format != null
                    ? Bitmap.CompressFormat.valueOf(format) : S;
            // a file Uri is written as a file, as the library's crop task does (the content resolver's file descriptors
            // need java.io opened to reflection on this JVM)
            try (OutputStream out = "file".equals(output.getScheme()) ? new FileOutputStream(output.getPath())
                    : getContentResolver().openOutputStream(output)) {
                cropped.compress(compressFormat, 90, out);
            }
            setResult(RESULT_OK, new Intent().putExtra(EXTRA + "OutputUri", output));
        } catch (Exception e) {
            setResult(RESULT_ERROR, new Intent().putExtra(EXTRA + "Error", e));
        }
        finish();
    }

    /** Selects the bottom option whose view has the given id. */
    public void g(int stateViewId) {
        selectedState = stateViewId;
    }
}

/*
 * Renders a view tree two ways for inspection. describe walks it depth-first into an indented text
 * outline of visible views, with resource names and TextView texts. screenshot draws the root onto
 * a white bitmap and writes it as a PNG.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/** What a screen shows: its visible views and texts as lines, and a PNG of it. */
public final class Screens {

    private Screens() {
    }

    public static String describe(View root) {
        StringBuilder out = new StringBuilder();
        describe(root, 0, out);
        return out.toString();
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree, because children are
     * reached only through this call. Each level indents two spaces, so depth 2 gives four spaces.
     */
    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException unnamed) {
                out.append(" #").append(Integer.toHexString(view.getId()));
            }
        }
        // Empty texts are left out, so a blank TextView shows only its class and id.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), depth + 1, out);
            }
        }
    }

    public static File screenshot(View root, File file) throws IOException {
        // A root that has not been laid out has zero size, so 1080x1920 is used instead. A root
        // 720 wide and 0 high gives 720x1920.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill shows through wherever the views draw no background.
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        // The target directory is created first so that FileOutputStream can open the file.
        file.getParentFile().mkdirs();
        try (OutputStream stream = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return file;
    }
}

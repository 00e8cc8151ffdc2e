package com.wellador.org.ff;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): launches the app's launcher against the replacement backend,
 * runs the steps given in -Dsteps ("type:ID=TEXT;click:ID;back;wait:MS;answer", where answer
 * allows the permissions a screen asked for, or gives the picture picker a new picture), and after each step
 * prints the screen's views and writes target/screens/N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRunner {

    @Test
    public void run() throws Exception {
        Screens s = new Screens();
        s.launch();
        show(s, 0, "start");
        // With no -Dsteps the split yields one empty step, which is skipped below, so only screen
        // 0 is written.
        String steps = System.getProperty("steps", "");
        int n = 1;
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) {
                continue;
            }
            // Splits at the first colon only, so an ID or a text may itself hold colons; "back"
            // and "answer" carry no argument.
            String[] kv = step.trim().split(":", 2);
            switch (kv[0]) {
                case "type":
                    // A type step needs "=" after the ID; the text keeps any further "=".
                    String[] it = kv[1].split("=", 2);
                    s.type(it[0], it[1]);
                    break;
                case "click":
                    s.click(kv[1]);
                    break;
                case "back":
                    s.back();
                    break;
                case "wait":
                    s.pass(Long.parseLong(kv[1]));
                    break;
                case "answer":
                    answer(s);
                    break;
                default:
                    throw new IllegalArgumentException("unknown step " + step);
            }
            // Blank steps don't advance n, so N.png follows the steps actually run.
            show(s, n++, step);
        }
    }

    /**
     * Answers what the current screen last asked of the system, as its user would: allows the
     * permissions it asked for (the user then taps again), or gives the picture picker or crop
     * screen a new picture.
     */
    private static void answer(Screens s) throws Exception {
        Activity a = s.current();
        ShadowActivity.IntentForResult asked = null;
        // Drains every request still queued and keeps the last, so answer replies to the most
        // recent ask; an earlier step must have asked something.
        for (ShadowActivity.IntentForResult next; (next = shadowOf(a).getNextStartedActivityForResult()) != null; ) {
            asked = next;
        }
        String[] permissions = asked.intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        if (permissions != null) {
            shadowOf(a.getApplication()).grantPermissions(permissions);
            return;
        }
        // With EXTRA_OUTPUT the asker names the file and expects an empty result; a picker instead
        // gets the file's URI as data.
        Uri out = asked.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File file = MeTest.picture(out != null ? new File(out.getPath()) : new File(a.getCacheDir(), "picked.png"));
        shadowOf(a).receiveResult(asked.intent, Activity.RESULT_OK, out != null ? new Intent() : new Intent().setData(Uri.fromFile(file)));
        s.settle();
    }

    private static void show(Screens s, int n, String step) throws Exception {
        System.out.println("== " + n + ": " + step + "\n" + s.tree());
        View root = s.current().getWindow().getDecorView();
        // A decor view not yet laid out has size 0, which createBitmap refuses, so 480x800 is used
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, n + ".png"))) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package com.jalnelia.alrabex;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.PopupWindow;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the app the way a user does, with Robolectric as the Android host (README: "Start the app"):
 * {@code mvn -q test -Dtest=StartApp [-Dsteps=steps.txt]}. The server stand-in answers the app's requests. After each
 * step it prints the top activity, any dialog, a pending permission prompt, the visible texts, and saves
 * target/screen-N.png. Steps: click ID, click-text TEXT, type ID TEXT, sms ID PHONE, item LIST_ID POSITION, page ID N,
 * ime ID, tap ID X_DP Y_DP, allow, deny, back, wait MS.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    static {
        AppDriver.useServerStandIn();
    }

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver().launch().waitFor(1500);
        report(app, 0, "start");
        String stepsFile = System.getProperty("steps");
        List<String> steps = stepsFile == null || stepsFile.isEmpty() ? new ArrayList<>()
                : Files.readAllLines(new File(stepsFile).toPath(), StandardCharsets.UTF_8);
        int n = 0;
        for (String line : steps) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            List<String> w = new ArrayList<>(Arrays.asList(line.split("\\s+", 3)));
            switch (w.get(0)) {
                case "click": app.click(w.get(1)); break;
                case "click-text": app.clickText(line.substring("click-text".length()).trim()); break;
                case "type": app.type(w.get(1), w.size() > 2 ? w.get(2) : ""); break;
                case "sms": app.sms(w.get(1), w.get(2)); break;
                case "item": app.item(w.get(1), Integer.parseInt(w.get(2))); break;
                case "page": app.page(w.get(1), Integer.parseInt(w.get(2))); break;
                case "ime": app.ime(w.get(1)); break;
                case "tap": {
                    String[] xy = w.get(2).split("\\s+");
                    app.tap(w.get(1), Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                    break;
                }
                case "allow": app.answerPermissions(true); break;
                case "deny": app.answerPermissions(false); break;
                case "back": app.back(); break;
                case "wait": app.pass(Long.parseLong(w.get(1))); break;
                default: throw new IllegalArgumentException("unknown step: " + line);
            }
            report(app, ++n, line);
        }
    }

    private static void report(AppDriver app, int n, String step) throws Exception {
        System.out.println("== step " + n + ": " + step);
        System.out.println("   screen: " + app.describe());
        String[] asked = app.permissionPrompt();
        if (asked != null) {
            System.out.println("   permission prompt: " + String.join(", ", asked) + " (answer: allow / deny)");
        }
        String toast = AppDriver.lastToast();
        if (toast != null) {
            System.out.println("   last toast: " + toast);
        }
        View base = app.top() == null ? null : app.top().getWindow().getDecorView();
        if (base != null && base.getWidth() > 0 && base.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            Canvas canvas = new Canvas(bitmap);
            base.draw(canvas);          // a pager scrolls inside its own draw, after the tab strip above it was drawn:
            bitmap.eraseColor(Color.WHITE);
            base.draw(canvas);          // the second pass is the frame a phone shows once the scroll is done
            View over = app.screen();
            PopupWindow popup = app.popup();
            if (over != base && over != null && over.getWidth() > 0) {
                canvas.save();
                if (popup != null) {    // a pop-up where it drops down; a dialog centred over a dimmed screen
                    Rect at = app.popupBounds(popup);
                    canvas.translate(at.left, at.top);
                    over = over.getRootView();
                } else {
                    canvas.drawColor(0x66000000);
                    canvas.translate((base.getWidth() - over.getWidth()) / 2f, (base.getHeight() - over.getHeight()) / 2f);
                }
                over.draw(canvas);
                canvas.restore();
            }
            File out = new File("target/screen-" + n + ".png");
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("   picture: " + out.getPath());
        }
    }
}

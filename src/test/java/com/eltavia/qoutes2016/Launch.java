/*
 * Runs the app instead of checking it. FirstPage is built through Robolectric, the text of each
 * laid-out category row is printed, and the whole window is drawn into a PNG file.
 */
package com.eltavia.qoutes2016;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher would, through Robolectric, the app's host here: prints the
 * category rows FirstPage shows and writes a picture of its screen to target/first_page.png.
 * Run it with: mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        FirstPage page = Robolectric.setupActivity(FirstPage.class);
        // Drains pending main-thread work so the list is laid out before it is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ListView listView = (ListView) page.findViewById(R.id.listView);
        // Counts only the children the list has created, not every adapter item.
        for (int i = 0; i < listView.getChildCount(); i++) {
            System.out.println(((TextView) listView.getChildAt(i)).getText());
        }
        View screen = page.getWindow().getDecorView();
        // The decor view must already have a size, because a zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        // Native graphics mode is what lets this draw real pixels.
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/first_page.png")) {
            // PNG is lossless, so the quality value has no effect. The target folder must already
            // exist relative to the working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Boots MainActivity as the launcher would and waits for the home data to arrive over HTTP. It
 * then checks two labels from the server's feed and draws the whole window into a PNG file. Native
 * graphics mode makes the draw produce real pixels and not a blank bitmap.
 */
package com.pritavio.nhshop.home;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.pritavio.nhshop.AppTestCase;
import com.pritavio.nhshop.ui.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The start: the launcher opens on the home tab filled from the shop server. Also saves the first
 * screen as target/first-screen.png (README: mvn -q -B test -Dtest=FirstScreenTest).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FirstScreenTest extends AppTestCase {

    @Test
    public void startsOnTheHomeTabFilledFromTheServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home data comes from HTTP calls, so checking before they finish would find an empty
        // feed.
        waitForHttp();
        View root = main.getWindow().getDecorView();
        assertFalse(HomeTestCase.texts(root, "限时秒杀").isEmpty());
        assertFalse(HomeTestCase.texts(root, "鲜活基围虾").isEmpty());

        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/first-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the file.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(png.length() > 0);
    }
}

/*
 * Robolectric tests that check that the app's and the blur library's generated R fields match
 * packaged resources, that the bundled icon font and back icon load, that the blur view's
 * styleable attribute parses a color, and that the launcher intent opens MainActivity with its
 * theme and title. All tests share the one application context that the Robolectric runtime
 * supplies.
 */
package com.moe.trace;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.TypedValue;
import com.eightbitlab.blurview.R.styleable;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Context app = RuntimeEnvironment.getApplication();

  @Test
  public void everyRFieldNamesAPackagedResource() throws Exception {
    Resources res = app.getResources();
    for (Class<?> r : new Class<?>[] {R.class, com.eightbitlab.blurview.R.class}) {
      for (Class<?> type : r.getClasses()) {
        // Styleable holds int arrays and attribute indexes, not resource IDs, so getInt on its
        // array fields would throw.
        if (type == styleable.class) continue;
        for (Field f : type.getFields()) {
          int id = f.getInt(null);
          assertEquals(type.getSimpleName(), res.getResourceTypeName(id));
          // Resource entry names may contain dots that R field names spell as underscores, so dots
          // are mapped before comparing.
          assertEquals(f.getName(), res.getResourceEntryName(id).replace('.', '_'));
        }
      }
    }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void bundledIconFontAndBackIconLoad() throws Exception {
    // Typeface.createFromFile needs a file path, so the raw font bytes are copied into a temporary
    // .ttf file first.
    Path font = Files.write(Files.createTempFile(null, ".ttf"), app.getResources().openRawResource(
        R.raw.node_modules_expo_vectoricons_build_vendor_reactnativevectoricons_fonts_antdesign).readAllBytes());
    assertNotNull(Typeface.createFromFile(font.toFile()));
    assertTrue(app.getDrawable(R.drawable.node_modules_reactnavigation_elements_src_assets_backicon)
        .getIntrinsicWidth() > 0);
  }

  @Test
  public void blurViewReadsOverlayColor() {
    int color = app.obtainStyledAttributes(Robolectric.buildAttributeSet()
        .addAttribute(com.eightbitlab.blurview.R.attr.blurOverlayColor, "#80ff0000").build(),
        styleable.BlurView).getColor(styleable.BlurView_blurOverlayColor, 0);
    // "#80ff0000" parses to alpha 0x80 with full red, while the fallback 0 would mean the
    // attribute was not read.
    assertEquals(0x80ff0000, color);
  }

  @Test
  public void launcherStartsMainActivity() {
    Intent launch = app.getPackageManager().getLaunchIntentForPackage("com.moe.trace");
    Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(launch.getComponent(), activity.getComponentName());
    TypedValue v = new TypedValue();
    activity.getTheme().resolveAttribute(android.R.attr.colorPrimary, v, true);
    // With resolveRefs true, resourceId holds the colorPrimary resource that the theme points to.
    assertEquals(R.color.colorPrimary, v.resourceId);
    assertEquals(app.getString(R.string.app_name), activity.getTitle());
  }
}

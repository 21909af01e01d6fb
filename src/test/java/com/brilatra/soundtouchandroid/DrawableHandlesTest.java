/*
 * Loads the app's resources under Robolectric, then walks each handle class by reflection,
 * checking that every static int field names a drawable of the same entry name that loads, and
 * pins how many fields each class has.
 */
package com.brilatra.soundtouchandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Checks that the handles of the app and of its library resolve in the app's resource table. */
@RunWith(RobolectricTestRunner.class)
public class DrawableHandlesTest {
  @Test
  public void appHandlesGiveTheirDrawables() throws IllegalAccessException {
    // Adding or removing a drawable handle changes this count.
    assertEquals(500, resolveAll(R$drawable.class));
  }

  @Test
  public void libraryHandlesGiveTheirDrawablesFromTheAppTable() throws IllegalAccessException {
    // Resolved against the app's resources, so library ids must exist in that table.
    assertEquals(162, resolveAll(com.huantansheng.easyphotos.R$drawable.class));
  }

  /** Looks up every public int field of a handle class and returns how many were looked up. */
  private static int resolveAll(Class<?> handles) throws IllegalAccessException {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    int count = 0;
    for (Field field : handles.getFields()) {
      // getFields yields only public fields; instance and non-int ones are skipped.
      if (Modifier.isStatic(field.getModifiers()) && field.getType() == int.class) {
        // A null receiver suffices because the field is static.
        int id = field.getInt(null);
        assertEquals(field.getName(), resources.getResourceEntryName(id));
        assertEquals("drawable", resources.getResourceTypeName(id));
        assertNotNull(field.getName(), resources.getDrawable(id, null));
        count++;
      }
    }
    return count;
  }
}

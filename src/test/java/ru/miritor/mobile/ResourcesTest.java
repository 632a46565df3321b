/*
 * Robolectric checks on the app's compiled resources, sharing one set-up MainActivity per test
 * instance. One test walks every nested class of R by reflection and loads each id with the getter
 * for its type. The other checks the splash theme's window background and the default EditText
 * background.
 */
package ru.miritor.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.LayerDrawable;
import android.widget.EditText;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void everyFieldOfRLoadsAsItsTypeAndName() throws Exception {
        Resources resources = activity.getResources();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getDeclaredFields()) {
                // Each field is a static int resource id, so getInt takes a null receiver.
                int id = field.getInt(null);
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                // R field names replace the dots in resource names with underscores, so
                // Theme.App.SplashScreen becomes Theme_App_SplashScreen. The entry name is mapped
                // the same way before comparing.
                assertEquals(field.getName(), resources.getResourceEntryName(id).replace('.', '_'));
                switch (type.getSimpleName()) {
                    case "color": resources.getColor(id, null); break;
                    case "drawable": case "mipmap": assertNotNull(resources.getDrawable(id, null)); break;
                    case "integer": resources.getInteger(id); break;
                    case "string": assertNotNull(resources.getString(id)); break;
                    case "raw":
                        try (InputStream in = resources.openRawResource(id)) {
                            in.readAllBytes();
                        }
                        break;
                    case "style": resources.newTheme().applyStyle(id, true); break;
                    // Any resource type without a case here fails the test, so a new kind of
                    // resource needs its own branch.
                    default: throw new AssertionError(type);
                }
            }
        }
    }

    @Test
    public void splashShowsLogoLayerAndEditFieldsUseRnBackground() {
        Resources.Theme splash = activity.getResources().newTheme();
        splash.applyStyle(R.style.Theme_App_SplashScreen, true);
        TypedArray window = splash.obtainStyledAttributes(new int[] {android.R.attr.windowBackground});
        assertEquals(R.drawable.ic_launcher_background, window.getResourceId(0, 0));
        // The splash window background is ic_launcher_background, which is expected to be a
        // two-layer LayerDrawable.
        assertEquals(2, ((LayerDrawable) window.getDrawable(0)).getNumberOfLayers());
        window.recycle();

        // Matching constant states show that a plain EditText gets rn_edit_text_material as its
        // background through the activity theme.
        assertSame(activity.getDrawable(R.drawable.rn_edit_text_material).getConstantState(),
                new EditText(activity).getBackground().getConstantState());
    }
}

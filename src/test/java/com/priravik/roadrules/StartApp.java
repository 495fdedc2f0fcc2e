/*
 * Drives MainActivity from system properties and dumps the result, reusing MainActivityTest's
 * helpers to finish seeding and to pick a state. It then ticks vehicle boxes, sets the units
 * switch and idles the main looper once more before reading the list, so the printout and the
 * picture reflect every choice made.
 */
package com.priravik.roadrules;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

/**
 * Starts the app under Robolectric, the host here, as a user would:
 * {@code mvn -B -ntp test -Dtest=StartApp [-Dstate=FL] [-Dvehicles=Motorcycle,Truck] [-Dunits=Metric]}.
 * Prints the chosen state, the units and every category with its rules, and writes the screen to
 * target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.finishTasks();

        String state = System.getProperty("state", "");
        // An empty property keeps the state the activity opened on; otherwise the code is
        // uppercased, so fl matches the spinner entry FL.
        if (!state.isEmpty()) {
            MainActivityTest.choose(activity, state.toUpperCase());
        }
        for (String vehicle : System.getProperty("vehicles", "").split(",")) {
            if (!vehicle.trim().isEmpty()) {
                // Each name is trimmed and lowercased into a view id name, e.g. Motorcycle becomes
                // the motorcycle id, and that box is clicked.
                activity.findViewById(activity.getResources().getIdentifier(
                        vehicle.trim().toLowerCase(), "id", activity.getPackageName())).performClick();
            }
        }
        Switch units = activity.findViewById(R.id.units);
        // The property defaults to the current units, so without it nothing is clicked; with it,
        // the switch is clicked only when its checked state differs from the request.
        if (units.isChecked() != System.getProperty("units", activity.getUnits()).equalsIgnoreCase("Metric")) {
            units.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        Spinner states = activity.findViewById(R.id.states);
        System.out.println("State: " + states.getSelectedItem() + "    Units: " + activity.getUnits());
        ExpandableListAdapter rules =
                ((ExpandableListView) activity.findViewById(R.id.rules)).getExpandableListAdapter();
        for (int i = 0; i < rules.getGroupCount(); i++) {
            System.out.println();
            System.out.println("== " + ((Map<?, ?>) rules.getGroup(i)).get("category"));
            for (int j = 0; j < rules.getChildrenCount(i); j++) {
                Map<?, ?> rule = (Map<?, ?>) rules.getChild(i, j);
                System.out.println("[" + rule.get("vehicle") + "] " + rule.get("text"));
            }
        }

        View screen = activity.getWindow().getDecorView();
        // Ends the boxes' check animations, which no clock runs here.
        screen.jumpDrawablesToCurrentState();
        // The decor view was laid out by setup, so its width and height size the bitmap, and
        // native graphics mode makes the draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument has no effect; the path is relative to the
            // working directory.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

/*
 * Robolectric tests that start MainActivity, let it seed the rules table on the AsyncTask serial
 * executor, and then check the screen's expandable list against what RuleDatabase returns for the
 * same inputs. Each test starts through start(), which drains that executor and the main looper,
 * so the seeding, its progress dialog and its toasts are complete before anything is asserted. The
 * tests read and write the app's database through one RuleDatabaseHelper of their own. tearDown
 * closes that helper only after any task a test left queued has finished.
 */
package com.priravik.roadrules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.Switch;

import com.priravik.roadrules.data.RuleDatabase;
import com.priravik.roadrules.data.RuleDatabaseHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProgressDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Waits for the seeding task, then delivers its progress and onPostExecute. */
    static void finishTasks() throws InterruptedException {
        // SERIAL_EXECUTOR runs one runnable at a time in submission order, so this countDown runs
        // only after every task queued before it, the seeding included, has returned from its
        // background work.
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        // A false result means the queue did not drain within 120 seconds, so the test fails here
        // instead of asserting against a half-seeded table.
        assertTrue(latch.await(120, TimeUnit.SECONDS));
        // Progress updates and onPostExecute are posted to the main thread, so they take effect
        // only once its looper is idled; without this the dialog and toasts would still be
        // pending.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity start() throws InterruptedException {
        // setup() takes the activity through create, start and resume with its views attached,
        // which is what starts seeding when the table is empty.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        finishTasks();
        return activity;
    }

    /** The test's own connection to roadRules.db, closed after each test. */
    private RuleDatabaseHelper testHelper;

    @After
    public void tearDown() throws InterruptedException {
        // Drains any task a test started, such as the seeding from a late start(), so it cannot
        // outlive the test, and only then closes the test's connection.
        finishTasks();
        if (testHelper != null) {
            testHelper.close();
        }
    }

    private static List<String> groups(MainActivity activity) {
        ExpandableListAdapter adapter =
                ((ExpandableListView) activity.findViewById(R.id.rules)).getExpandableListAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            // Each group is a map whose category key holds the heading shown, in adapter order, so
            // the list compares position by position with getCategories.
            names.add(((Map<?, ?>) adapter.getGroup(i)).get("category").toString());
        }
        return names;
    }

    /** Every rule text on the screen, one per child. */
    private static List<String> texts(MainActivity activity) {
        ExpandableListAdapter adapter =
                ((ExpandableListView) activity.findViewById(R.id.rules)).getExpandableListAdapter();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            for (int j = 0; j < adapter.getChildrenCount(i); j++) {
                texts.add(((Map<?, ?>) adapter.getChild(i, j)).get("text").toString());
            }
        }
        return texts;
    }

    /** Picks a jurisdiction in the spinner, as a user does. */
    static void choose(MainActivity activity, String state) {
        Spinner states = activity.findViewById(R.id.states);
        @SuppressWarnings("unchecked")
        ArrayAdapter<CharSequence> adapter = (ArrayAdapter<CharSequence>) states.getAdapter();
        // animate is false so the selection applies at once; getPosition matches by equals, so the
        // code must equal a spinner entry exactly, e.g. CA.
        states.setSelection(adapter.getPosition(state), false);
        // Idles the main looper so that anything the selection posts there has run before the
        // caller reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private SQLiteDatabase database(MainActivity activity) {
        // Opened lazily and then reused, so a test holds at most one extra helper, which tearDown
        // closes.
        if (testHelper == null) {
            testHelper = new RuleDatabaseHelper(activity);
        }
        return testHelper.getWritableDatabase();
    }

    private List<String> allValues(MainActivity activity) {
        List<String> values = new ArrayList<>();
        // Ordering by id makes two snapshots comparable element by element, which the units test
        // relies on to prove an exact round trip.
        try (Cursor cursor = database(activity).rawQuery("SELECT value FROM rules ORDER BY id", null)) {
            while (cursor.moveToNext()) {
                values.add(cursor.getString(0));
            }
        }
        return values;
    }

    private String value(MainActivity activity, String state, String category) {
        try (Cursor cursor = database(activity).rawQuery(
                "SELECT value FROM rules WHERE state = ? AND category = ?",
                new String[]{state, category})) {
            // Fails the test when no row matches; with several matches only the first is returned.
            assertTrue(cursor.moveToFirst());
            return cursor.getString(0);
        }
    }

    @Test
    public void firstStartSeedsEveryJurisdictionAndALaterStartDoesNot() throws Exception {
        MainActivity activity = start();

        // A full seed leaves countRules equal to getExpectedVersion, so the row count serves as
        // the seeded version.
        assertEquals(activity.getExpectedVersion(), new RuleDatabase(activity).countRules());
        try (Cursor cursor = database(activity).rawQuery("SELECT COUNT(DISTINCT state) FROM rules", null)) {
            cursor.moveToFirst();
            assertEquals(51, cursor.getInt(0));
        }
        // The latest dialog is the seeding progress dialog: a horizontal bar whose max and final
        // progress both equal the row count, dismissed once seeding ends.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        ShadowProgressDialog shadow = shadowOf(dialog);
        assertEquals(ProgressDialog.STYLE_HORIZONTAL, shadow.getProgressStyle());
        assertEquals(activity.getExpectedVersion(), dialog.getMax());
        assertEquals(activity.getExpectedVersion(), dialog.getProgress());
        assertFalse(dialog.isShowing());
        assertTrue(ShadowToast.showedToast("Thank you for your patience as we update the rules."));
        assertEquals("Rules Updated", ShadowToast.getTextOfLatestToast());
        // With no spinner change the list shows AL, the state the first start opens on, with the
        // emergency number as its first group.
        assertEquals(new RuleDatabase(activity).getCategories("AL", false, false, false, false,
                false, false, false), groups(activity));
        assertEquals(activity.getString(R.string.emergency_number), groups(activity).get(0));

        ShadowToast.reset();
        // A second start over a full table must not seed: no toast, no new dialog, and the same
        // groups as the first activity.
        Dialog before = ShadowDialog.getLatestDialog();
        MainActivity again = start();
        assertEquals(0, ShadowToast.shownToastCount());
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(groups(activity), groups(again));
    }

    @Test
    public void choosingAStateShowsItsCategoriesAndRules() throws Exception {
        MainActivity activity = start();
        choose(activity, "CA");

        assertEquals(new RuleDatabase(activity).getCategories("CA", false, false, false, false,
                false, false, false), groups(activity));
        assertTrue(texts(activity).contains("800-TELL-CHP"));
        assertTrue(texts(activity).contains(activity.getString(R.string.set_rise_thirty) + "\n\n"
                + activity.getString(R.string.wipers) + "\n\n"
                + activity.getString(R.string.visib_below) + " 1,000 feet\n\n"
                + activity.getString(R.string.no_park)));

        // Every jurisdiction's windshield-mount and radar rules are for all vehicles, and the
        // radar rule is its own, not the windshield-mount text repeated.
        String mounts = activity.getString(R.string.window_mounts);
        String radar = activity.getString(R.string.radar);
        RuleDatabase rules = new RuleDatabase(activity);
        for (String state : activity.getResources().getStringArray(R.array.states)) {
            HashMap<String, ArrayList<Rule>> byCategory =
                    rules.getRulesByCategory(state, false, false, false, false, false, false, false);
            assertEquals(state, 1, byCategory.get(mounts).size());
            assertEquals(state, 1, byCategory.get(radar).size());
            // A Rule's getCategory returns the row's rule text here, not its category name, as the
            // ZZ test also shows.
            String radarRule = byCategory.get(radar).get(0).getCategory();
            assertTrue(state + ": " + radarRule, radarRule.equals(activity.getString(R.string.allowed))
                    || !radarRule.equals(byCategory.get(mounts).get(0).getCategory()));
        }
    }

    @Test
    public void aVehicleBoxAddsItsRowsAndUntickingRemovesThem() throws Exception {
        MainActivity activity = start();
        String helmet = activity.getString(R.string.helmet);
        assertFalse(groups(activity).contains(helmet));

        // performClick ticks the motorcycle box, which adds rows such as the helmet category and
        // the req_driv_pass text; the second click must drop them again.
        activity.findViewById(R.id.motorcycle).performClick();
        assertTrue(groups(activity).contains(helmet));
        assertTrue(texts(activity).contains(activity.getString(R.string.req_driv_pass)));

        activity.findViewById(R.id.motorcycle).performClick();
        assertFalse(groups(activity).contains(helmet));
    }

    @Test
    public void metricRewritesTheRowsKeepsTheChoiceAndImperialRestoresThemExactly() throws Exception {
        MainActivity activity = start();
        // Snapshot of every stored value in id order, taken before switching, to compare against
        // after switching back.
        List<String> imperial = allValues(activity);
        Switch units = activity.findViewById(R.id.units);

        // Switching to metric rewrites the stored rows themselves, not only the display, so no
        // value in the table may still contain mph.
        units.performClick();
        assertEquals("Metric", activity.getUnits());
        // Index 1 is the second child across all groups in order, which in AL's default list is
        // the speeds text.
        String speeds = texts(activity).get(1);
        assertTrue(speeds, speeds.startsWith("113 km/h - Interstates"));
        assertFalse(speeds.contains("mph"));
        for (String value : allValues(activity)) {
            assertFalse(value, value.contains("mph"));
        }
        // A fresh activity must come up in metric with the switch checked, so the choice outlives
        // the activity that made it.
        MainActivity restarted = start();
        assertEquals("Metric", restarted.getUnits());
        assertTrue(((Switch) restarted.findViewById(R.id.units)).isChecked());

        // Clicking the first activity's switch again returns to imperial, and the table must hold
        // exactly the original strings, not values converted twice.
        units.performClick();
        assertEquals("Imperial", activity.getUnits());
        assertEquals(imperial, allValues(activity));
    }

    @Test
    public void theNewJurisdictionsAreSeededWithTheirOwnFuelTax() throws Exception {
        MainActivity activity = start();
        // DC, FL and ND must each have at least one category after seeding.
        for (String state : new String[]{"DC", "FL", "ND"}) {
            assertFalse(new RuleDatabase(activity).getCategories(state, false, false, false,
                    false, false, false, false).isEmpty());
        }
        String[] gas = activity.getResources().getStringArray(R.array.gas_tax);
        String[] diesel = activity.getResources().getStringArray(R.array.diesel_tax);
        // Entries 0 and 10 of each tax array are added as BigDecimal, so the sum carries no binary
        // rounding, e.g. 0.1 plus 0.2 gives 0.3 where double addition gives 0.30000000000000004,
        // and is then printed through doubleValue.
        assertEquals(activity.getString(R.string.gas) + ": "
                        + new BigDecimal(gas[0]).add(new BigDecimal(gas[10])).doubleValue() + "\n"
                        + activity.getString(R.string.diesel) + ": "
                        + new BigDecimal(diesel[0]).add(new BigDecimal(diesel[10])).doubleValue(),
                value(activity, "FL", activity.getString(R.string.gas_tax)));
    }

    @Test
    public void aCategoryThatReappearsIsListedOnceWithAllItsRules() throws Exception {
        MainActivity activity = start();
        SQLiteDatabase db = database(activity);
        // Four rows for the made-up state ZZ, inserted through the test's connection, with
        // category A appearing both before and after B.
        for (String category : new String[]{"A", "A", "B", "A"}) {
            db.execSQL("INSERT INTO rules (state, vehicle, category, value) VALUES (?, ?, ?, ?)",
                    new Object[]{"ZZ", "All", category, category + " rule"});
        }
        RuleDatabase rules = new RuleDatabase(activity);

        // Categories come back once each, in order of first appearance, and all three A rows
        // gather under one key.
        assertEquals(Arrays.asList("A", "B"),
                rules.getCategories("ZZ", false, false, false, false, false, false, false));
        HashMap<String, ArrayList<Rule>> byCategory =
                rules.getRulesByCategory("ZZ", false, false, false, false, false, false, false);
        assertEquals(2, byCategory.size());
        assertEquals(3, byCategory.get("A").size());
        // getCategory holds the row's value column and getHeading its vehicle column.
        assertEquals("A rule", byCategory.get("A").get(0).getCategory());
        assertEquals("All", byCategory.get("A").get(0).getHeading());
    }

    @Test
    public void youngVehicleRowsNeedBothTheYouthAndTheVehicleFlag() throws Exception {
        MainActivity activity = start();
        RuleDatabase rules = new RuleDatabase(activity);
        String helmet = activity.getString(R.string.helmet);

        // Kentucky's only helmet row is for young motorcyclists.
        assertFalse(rules.getCategories("KY", false, true, false, false, false, false, false)
                .contains(helmet));
        assertFalse(rules.getCategories("KY", false, false, false, false, false, false, true)
                .contains(helmet));
        assertTrue(rules.getCategories("KY", false, true, false, false, false, false, true)
                .contains(helmet));
    }

    @Test
    public void aSchemaUpgradeOrDowngradeEmptiesTheTableSoTheNextStartSeedsAgain() throws Exception {
        MainActivity activity = start();

        // Calling onUpgrade directly on the test's connection empties the rules table, and the
        // next start finds it empty and seeds again to the full count.
        new RuleDatabaseHelper(activity).onUpgrade(database(activity), 1, 2);
        assertEquals(0, new RuleDatabase(activity).countRules());
        MainActivity reseeded = start();
        assertEquals(reseeded.getExpectedVersion(), new RuleDatabase(reseeded).countRules());

        // onDowngrade empties the table the same way, and the following start shows the Rules
        // Updated toast again.
        new RuleDatabaseHelper(reseeded).onDowngrade(database(reseeded), 2, 1);
        assertEquals(0, new RuleDatabase(reseeded).countRules());
        ShadowToast.reset();
        start();
        assertEquals("Rules Updated", ShadowToast.getTextOfLatestToast());
    }
}

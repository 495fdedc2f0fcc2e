/*
 * Wraps a local SQLite table named rules, reached through a RuleDatabaseHelper, with counting,
 * filtered reads and in-place rewriting of text. Each public method loads a handle into the shared
 * database field through openDatabase, does its work, then calls closeDatabase, so calls must not
 * overlap on that field. The canClose flag ties updateRules to the rest: while it is false, every
 * closeDatabase call does nothing, so the writable handle given to the update task stays open
 * until allowClose is called. Both filtered reads build the same twelve query arguments from the
 * vehicle flags, and convertUnits rewrites the value column between two sets of string resources.
 */
package com.priravik.roadrules.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.Rule;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Convenience methods for querying the local rules database.
 *
 * @see RuleDatabaseHelper
 */
@SuppressWarnings({"SameParameterValue", "unused"})
public class RuleDatabase {
    // Holds the only connection. Calling close on it also closes the handle in the database field,
    // because that field only ever holds handles this helper returned.
    private SQLiteOpenHelper helper;
    // Column list used by countRules and getRulesByCategory. getRulesByCategory looks each column
    // up by name, so renaming one here means renaming those lookups too.
    private static final String[] COLUMNS = {"id", "state", "vehicle", "category", "value"};
    // Starts true, is cleared by updateRules, and is set again only by allowClose. While it is
    // false, closeDatabase leaves the helper open for every caller, not only for the update.
    private boolean canClose = true;
    // Used to show toasts and to load the string resources that convertUnits swaps. It is also
    // handed to the update task.
    private MainActivity activity;
    // Replaced on each openDatabase call and read straight after by the calling method. It is not
    // cleared on close, so between calls it can point at a closed handle.
    private SQLiteDatabase database;

    // The context is cast to MainActivity, so passing any other Context throws ClassCastException.
    // Building the helper opens nothing; a handle is only obtained later, in openDatabase.
    public RuleDatabase(Context ctx) {
        activity = (MainActivity) ctx;
        helper = new RuleDatabaseHelper(ctx);
    }

    /**
     * Open the database for read or write operations.
     *
     * @param access What is the intended action?
     */
    private void openDatabase(String access) {
        // Only the first letter is checked, ignoring case: "Write" or "w" gives a writable handle,
        // while "Read", an empty string or any other word gives a readable one. A null access
        // throws NullPointerException.
        if (access.toLowerCase().startsWith("w")) {
            database = helper.getWritableDatabase();
        } else {
            // If the helper already has a writable handle open, for example while an update holds
            // it, getReadableDatabase can return that same handle.
            database = helper.getReadableDatabase();
        }
    }

    /**
     * Close the database.
     */
    void closeDatabase() {
        // This is the only place canClose is checked. When it is false the method returns without
        // closing, and nothing queues the close for later, so the helper stays open until
        // closeDatabase runs again after allowClose.
        if (canClose) {
            // Closing the helper closes the handle that every method shares through the database
            // field.
            helper.close();
        }
    }

    /**
     * Update the rules with a {@link RuleUpdateTask}. Closing the
     * database is blocked until {@link #allowClose()} is called.
     */
    public void updateRules() {
        // The notice is shown before any database work starts. "Long" is passed through to
        // MainActivity.showToast unchanged.
        activity.showToast("Thank you for your patience as we update the rules.", "Long");
        // Cleared before the handle is opened. As a result, the closeDatabase at the end of this
        // method, and any close another method makes in the meantime, leave the writable handle
        // open for the task.
        canClose = false;
        RuleUpdateTask task = new RuleUpdateTask();
        // Must come before attach, so the task receives the handle just opened rather than
        // whatever the field held from an earlier call.
        openDatabase("Write");
        // The task gets the activity, the writable handle and this object, all of which are set
        // before execute is called.
        task.attach(activity, database, this);
        task.execute();
        // Closes nothing, because canClose is still false here. The handle is only closed after
        // allowClose is called and some method then calls closeDatabase again.
        closeDatabase();
    }

    /**
     * Count the number of rules in the local database.
     *
     * @return The number of rules in the local database
     * @see RuleDatabase#updateRules()
     */
    public int countRules() {
        // Counts every row in rules with no filter, so an empty table gives 0. If an update has
        // blocked closing, the close at the end does nothing and the shared handle stays open.
        openDatabase("Read");

        Cursor cursor = database.query("rules", COLUMNS, null, null, null, null, null);
        // getCount gives the total row count here because the query passes no selection, grouping
        // or limit.
        int result = cursor.getCount();
        cursor.close();
        // The count is read before the cursor and handle are closed, since a closed cursor can no
        // longer report it.
        closeDatabase();
        return result;
    }

    /**
     * Return a list of rule group categories, skipping a category
     * that is already listed.
     *
     * @param currentState The state to filter the results.
     * @param truck        @true = Include truck rules.
     * @param motorcycle   @true = Include motorcycle rules.
     * @param towed        @true = Include towed rules.
     * @param commercial   @true = Include commercial rules.
     * @param school       @true = Include school rules.
     * @param state        @true = Include state rules.
     * @param youth        @true = Include youth rules.
     * @return A list of rule categories.
     */
    public ArrayList<String> getCategories(String currentState, boolean truck,
                                           boolean motorcycle, boolean towed, boolean commercial,
                                           boolean school, boolean state, boolean youth) {
        // Loads a readable handle into the shared field; the query below reads it from there.
        openDatabase("Read");
        // These youth-only vehicle names start empty and are filled in only when youth is set.
        String cargo = "";
        String moto = "";
        String comm = "";
        String young = "";

        // Each unset flag leaves an empty string in its slot, and that slot then matches only rows
        // whose vehicle is exactly empty. The query always keeps twelve arguments for its twelve
        // placeholders. For example, truck=true with every other flag false gives the state,
        // "All", "Truck" and nine empty strings.
        String tt = (truck) ? "Truck" : "";
        String tm = (motorcycle) ? "Motorcycle" : "";
        String tc = (towed) ? "Towed" : "";
        String cc = (commercial) ? "Commercial" : "";
        String ss = (school) ? "School" : "";
        String su = (state) ? "State" : "";
        // A youth variant needs both youth and the matching base flag. Youth with truck adds
        // "Young Truck", youth alone adds only "Youth", and truck without youth never adds "Young
        // Truck". Towed, school and state have no youth variant.
        if (youth) {
            young = "Youth";
            cargo = (truck) ? "Young Truck" : "";
            moto = (motorcycle) ? "Young Motorcycle" : "";
            comm = (commercial) ? "Young Commercial" : "";
        }

        // The list follows cursor order. With no ORDER BY, it holds first appearances in whatever
        // order SQLite returns them.
        ArrayList<String> result = new ArrayList<>();
        // Reads only the category column, for the given state and for a vehicle equal to "All" or
        // to any of the ten flag-derived names. The argument array must line up with the
        // placeholders, with state first.
        Cursor cursor = database.query("rules",
                new String[]{"category"},
                "state=? AND (vehicle=? OR vehicle=? OR vehicle=? OR vehicle=? OR vehicle=?" +
                        " OR vehicle=? OR vehicle=? OR vehicle=? OR vehicle=? OR vehicle=?" +
                        " OR vehicle=?) ",
                new String[]{currentState, "All", tt, cargo, tm, moto, tc, cc, comm, ss, su, young},
                null, null, null);
        // Holds the previous row's category, not the last one added, so it is updated on every
        // row, including rows that are skipped.
        String last = null;
        // An empty cursor skips the loop and returns an empty list.
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                // The previous row is compared ignoring case, and the query has no ORDER BY, so a
                // category that reappears later is skipped too: A, a, B, A yields A, B. last
                // starts as null, which equalsIgnoreCase never equals, so the first row is always
                // added.
                if (!cursor.getString(cursor.getColumnIndex("category")).equalsIgnoreCase(last)
                        && !result.contains(cursor.getString(cursor.getColumnIndex("category")))) {
                    // Both checks must pass. result.contains is case-sensitive while the check
                    // against last ignores case, so a case variant is dropped only when it comes
                    // straight after its match: A, B, a yields A, B, a.
                    result.add(cursor.getString(cursor.getColumnIndex("category")));
                }
                last = cursor.getString(cursor.getColumnIndex("category"));
            }
        }
        // The cursor is closed after the loop, since the strings have already been copied into
        // result. The handle close after it is skipped while an update has closing blocked.
        cursor.close();
        closeDatabase();
        return result;
    }

    /**
     * Get rules for the requested state that match vehicle settings.
     *
     * @param currentState The state to filter the results.
     * @param truck        @true = Include truck rules.
     * @param motorcycle   @true = Include motorcycle rules.
     * @param towed        @true = Include towed rules.
     * @param commercial   @true = Include commercial rules.
     * @param school       @true = Include school rules.
     * @param state        @true = Include state rules.
     * @param youth        @true = Include youth rules.
     * @return The rules grouped by category.
     */
    public HashMap<String, ArrayList<Rule>>
    getRulesByCategory(String currentState, boolean truck, boolean motorcycle,
                       boolean towed, boolean commercial, boolean school, boolean state,
                       boolean youth) {
        // Loads a readable handle and builds the same twelve arguments as getCategories, but reads
        // every column and returns whole rules keyed by category.
        openDatabase("Read");

        // Same flag-to-vehicle mapping as in getCategories. The two methods need to change
        // together, or the categories one lists will stop matching the keys the other returns.
        String cargo = "";
        String moto = "";
        String comm = "";
        String young = "";

        // Keyed by the category column. Each list holds its rules in cursor order and can collect
        // rows from several runs that are not adjacent.
        HashMap<String, ArrayList<Rule>> result = new HashMap<>();
        String tt = (truck) ? "Truck" : "";
        String tm = (motorcycle) ? "Motorcycle" : "";
        String tc = (towed) ? "Towed" : "";
        String cc = (commercial) ? "Commercial" : "";
        String ss = (school) ? "School" : "";
        String su = (state) ? "State" : "";
        if (youth) {
            young = "Youth";
            cargo = (truck) ? "Young Truck" : "";
            moto = (motorcycle) ? "Young Motorcycle" : "";
            comm = (commercial) ? "Young Commercial" : "";
        }
        // Same WHERE clause and argument array as getCategories, but it selects every column in
        // COLUMNS so each row can become a Rule.
        Cursor cursor = database.query("rules", COLUMNS,
                "state=? AND (vehicle=? OR vehicle=? OR vehicle=? OR vehicle=? OR vehicle=?" +
                        " OR vehicle=? OR vehicle=? OR vehicle=? OR vehicle=? OR vehicle=?" +
                        " OR vehicle=?) ",
                new String[]{currentState, "All", tt, cargo, tm, moto, tc, cc, comm, ss, su, young},
                null, null, null);
        // With no rows the map stays empty. This guard also makes sure workingList is non-empty
        // when the final put reads its first element.
        if (cursor.getCount() > 0) {
            // The list for the run being read. It goes into the map only when the category
            // changes, and once more after the loop.
            ArrayList<Rule> workingList = new ArrayList<>();
            while (cursor.moveToNext()) {
                // The setters receive columns that do not match their names: id goes to version,
                // vehicle to heading, category to number and value to category. That is why
                // getNumber is the grouping key below.
                Rule rule = new Rule();
                rule.setVersion(cursor.getLong(cursor.getColumnIndex("id")));
                rule.setHeading(cursor.getString(cursor.getColumnIndex("vehicle")));
                rule.setNumber(cursor.getString(cursor.getColumnIndex("category")));
                rule.setCategory(cursor.getString(cursor.getColumnIndex("value")));

                // Groups are built from runs of adjacent rows, and each run's category comes from
                // its first rule. The query has no ORDER BY, so a category that reappears after
                // another one starts a new run, which continues the list saved under that key:
                // rows A, A, B, A give A mapped to three rules and B to one.
                if (workingList.size() > 0 && !rule.getNumber().equals(workingList.get(0).getNumber())) {
                    // The saved list now belongs to the map, so a new list is made rather than
                    // clearing this one, unless the map already holds this category's list.
                    result.put(workingList.get(0).getNumber(), workingList);
                    workingList = result.containsKey(rule.getNumber())
                            ? result.get(rule.getNumber()) : new ArrayList<Rule>();
                }
                // Added after the branch so the first rule of a new run lands in its own list.
                workingList.add(rule);
            }
            // Saves the last run, since no category change follows it inside the loop. Keys are
            // compared with equals, so categories that differ only in case become separate keys,
            // while getCategories can merge adjacent case variants.
            result.put(workingList.get(0).getNumber(), workingList);
        }
        cursor.close();
        // The map is returned whether or not the close actually happens.
        closeDatabase();
        return result;
    }

    /**
     * Permit the database to be closed again.
     */
    void allowClose() {
        // Only lets closing happen again; it closes nothing itself, so the helper stays open until
        // the next closeDatabase call from any method.
        canClose = true;
    }

    /**
     * Convert the rules database to a desired unit.
     *
     * @param unit Do we want "Metric" or "Imperial" units?
     */
    public void convertUnits(String unit) {
        // Loads the writable handle into the shared field. Each UPDATE below runs on its own
        // through execSQL, so if one throws, the replacements made before it stay in place.
        openDatabase("Write");
        // Only "Metric", in any case, converts to metric. Any other string, "Imperial" included,
        // runs the reverse list, and a null unit throws NullPointerException. Each statement runs
        // SQLite replace on value for one pair of string resources, and its LIKE filter limits the
        // write to rows that contain the source text. The statements run in order, each on the
        // text the earlier ones left, so where one source string contains another, the earlier
        // statement wins.
        if (unit.equalsIgnoreCase("Metric")) {

            /* Conversion to metric for speed limits */

            // 75 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.seventy_five_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.seventy_five_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.seventy_five_mph_imp) + "%'");
            // 70 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.seventy_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.seventy_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.seventy_mph_imp) + "%'");
            // 65 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.sixty_five_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.sixty_five_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.sixty_five_mph_imp) + "%'");
            // 60 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.sixty_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.sixty_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.sixty_mph_imp) + "%'");
            // 55 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.fifty_five_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.fifty_five_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.fifty_five_mph_imp) + "%'");
            // 50 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.fifty_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.fifty_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.fifty_mph_imp) + "%'");
            // 45 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.forty_five_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.forty_five_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.forty_five_mph_imp) + "%'");
            // 40 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.forty_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.forty_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.forty_mph_imp) + "%'");
            // 35 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.thirty_five_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.thirty_five_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.thirty_five_mph_imp) + "%'");
            // 30 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.thirty_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.thirty_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.thirty_mph_imp) + "%'");
            // 25 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.twenty_five_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.twenty_five_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.twenty_five_mph_imp) + "%'");
            // 20 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.twenty_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.twenty_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.twenty_mph_imp) + "%'");
            // 15 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.fifteen_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.fifteen_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.fifteen_mph_imp) + "%'");
            // 10 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.ten_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.ten_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.ten_mph_imp) + "%'");
            // 5 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.five_mph_imp) + "', '" +
                    activity.getResources().getString(R.string.five_mph_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.five_mph_imp) + "%'");

            /* Convert distances to metric */

            // One Thousand Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.one_thou_feet_imp) + "', '" +
                    activity.getResources().getString(R.string.one_thou_feet_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.one_thou_feet_imp) + "%'");
            // 500 Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.five_hund_feet_imp) + "', '" +
                    activity.getResources().getString(R.string.five_hund_feet_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.five_hund_feet_imp) + "%'");
            // 400 Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.four_hund_feet_imp) + "', '" +
                    activity.getResources().getString(R.string.four_hund_feet_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.four_hund_feet_imp) + "%'");
            // 200 Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.two_hund_feet_imp) + "', '" +
                    activity.getResources().getString(R.string.two_hund_feet_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.two_hund_feet_imp) + "%'");

            /* Convert units for weight */

            // Tons
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.one_half_tons_imp) + "', '" +
                    activity.getResources().getString(R.string.one_half_tons_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.one_half_tons_imp) + "%'");
            // 26,000 pounds
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.twenty_six_thous_pounds_imp) + "', '" +
                    activity.getResources().getString(R.string.twenty_six_thous_pounds_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.twenty_six_thous_pounds_imp) + "%'");
            // 18,000 pounds
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.eighteen_thous_pounds_imp) + "', '" +
                    activity.getResources().getString(R.string.eighteen_thous_pounds_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.eighteen_thous_pounds_imp) + "%'");
            // 8,000 pounds
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.eight_thous_pounds_imp) + "', '" +
                    activity.getResources().getString(R.string.eight_thous_pounds_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.eight_thous_pounds_imp) + "%'");

            /* Convert lengths in inches */

            // 4 inches
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.four_in_imp) + "', '" +
                    activity.getResources().getString(R.string.four_in_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.four_in_imp) + "%'");
            // 5 inches
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.five_in_imp) + "', '" +
                    activity.getResources().getString(R.string.five_in_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.five_in_imp) + "%'");
            // 6 inches
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.six_in_imp) + "', '" +
                    activity.getResources().getString(R.string.six_in_met) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.six_in_imp) + "%'");
        } else {

            /* Conversion back to Imperial system */

            // 75 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.seventy_five_mph_met) + "', '" +
                    activity.getResources().getString(R.string.seventy_five_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.seventy_five_mph_met) + "%'");
            // 70 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.seventy_mph_met) + "', '" +
                    activity.getResources().getString(R.string.seventy_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.seventy_mph_met) + "%'");
            // 65 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.sixty_five_mph_met) + "', '" +
                    activity.getResources().getString(R.string.sixty_five_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.sixty_five_mph_met) + "%'");
            // 60 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.sixty_mph_met) + "', '" +
                    activity.getResources().getString(R.string.sixty_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.sixty_mph_met) + "%'");
            // 55 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.fifty_five_mph_met) + "', '" +
                    activity.getResources().getString(R.string.fifty_five_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.fifty_five_mph_met) + "%'");
            // 50 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.fifty_mph_met) + "', '" +
                    activity.getResources().getString(R.string.fifty_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.fifty_mph_met) + "%'");
            // 45 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.forty_five_mph_met) + "', '" +
                    activity.getResources().getString(R.string.forty_five_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.forty_five_mph_met) + "%'");
            // 40 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.forty_mph_met) + "', '" +
                    activity.getResources().getString(R.string.forty_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.forty_mph_met) + "%'");
            // 35 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.thirty_five_mph_met) + "', '" +
                    activity.getResources().getString(R.string.thirty_five_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.thirty_five_mph_met) + "%'");
            // 30 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.thirty_mph_met) + "', '" +
                    activity.getResources().getString(R.string.thirty_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.thirty_mph_met) + "%'");
            // 25 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.twenty_five_mph_met) + "', '" +
                    activity.getResources().getString(R.string.twenty_five_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.twenty_five_mph_met) + "%'");
            // 20 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.twenty_mph_met) + "', '" +
                    activity.getResources().getString(R.string.twenty_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.twenty_mph_met) + "%'");
            // 15 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.fifteen_mph_met) + "', '" +
                    activity.getResources().getString(R.string.fifteen_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.fifteen_mph_met) + "%'");
            // 10 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.ten_mph_met) + "', '" +
                    activity.getResources().getString(R.string.ten_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.ten_mph_met) + "%'");
            // 5 miles per hour
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.five_mph_met) + "', '" +
                    activity.getResources().getString(R.string.five_mph_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.five_mph_met) + "%'");

            /* Convert distances to feet */

            // One Thousand Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.one_thou_feet_met) + "', '" +
                    activity.getResources().getString(R.string.one_thou_feet_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.one_thou_feet_met) + "%'");
            // 500 Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.five_hund_feet_met) + "', '" +
                    activity.getResources().getString(R.string.five_hund_feet_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.five_hund_feet_met) + "%'");
            // 400 Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.four_hund_feet_met) + "', '" +
                    activity.getResources().getString(R.string.four_hund_feet_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.four_hund_feet_met) + "%'");
            // 200 Feet
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.two_hund_feet_met) + "', '" +
                    activity.getResources().getString(R.string.two_hund_feet_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.two_hund_feet_met) + "%'");


            /* Convert units for weight */

            // Tons
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.one_half_tons_met) + "', '" +
                    activity.getResources().getString(R.string.one_half_tons_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.one_half_tons_met) + "%'");
            // 26,000 pounds
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.twenty_six_thous_pounds_met) + "', '" +
                    activity.getResources().getString(R.string.twenty_six_thous_pounds_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.twenty_six_thous_pounds_met) + "%'");
            // 18,000 pounds
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.eighteen_thous_pounds_met) + "', '" +
                    activity.getResources().getString(R.string.eighteen_thous_pounds_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.eighteen_thous_pounds_met) + "%'");
            // 8,000 pounds
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.eight_thous_pounds_met) + "', '" +
                    activity.getResources().getString(R.string.eight_thous_pounds_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.eight_thous_pounds_met) + "%'");

            /* Convert lengths back to inches */

            // 4 inches
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.four_in_met) + "', '" +
                    activity.getResources().getString(R.string.four_in_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.four_in_met) + "%'");
            // 5 inches
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.five_in_met) + "', '" +
                    activity.getResources().getString(R.string.five_in_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.five_in_met) + "%'");
            // 6 inches
            database.execSQL("UPDATE rules SET value = replace(value, '" +
                    activity.getResources().getString(R.string.six_in_met) + "', '" +
                    activity.getResources().getString(R.string.six_in_imp) + "') WHERE " +
                    "value LIKE '%" + activity.getResources().getString(R.string.six_in_met) + "%'");
        }
        // Closes the helper unless an update has closing blocked; by this point every replacement
        // has already been written.
        closeDatabase();
    }
}

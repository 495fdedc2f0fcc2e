/*
 * Writes the 22 District of Columbia rows into the rules table and calls advanceProgress after
 * each, so the task's progress reaches the DC share of MainActivity's expected total. The units
 * flag is read once at the start and selects the _imp or _met speed strings, and the fuel tax row
 * adds the federal and District entries of the gas and diesel arrays. Each put overwrites only the
 * column it names, so the order of puts and inserts decides what every row holds; the state column
 * is put once for all 22 rows.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Inserts the District of Columbia ("DC") rows with one reused ContentValues: each row keeps
 * every column not put since the previous insert. There are 22 inserts and 22 progress steps.
 */
public class DcRulesSeeder {

    /**
     * Context must be a MainActivity, or the cast throws before any row is written.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        final MainActivity mainActivity = (MainActivity) context;
        // Read once, so every row of this run uses the same units; a later switch of units goes
        // through convertUnits rather than re-running this method.
        final boolean imperial = mainActivity.getUnits().equalsIgnoreCase("Imperial");
        ContentValues contentValues = new ContentValues();

        // Entry 0 is the federal tax and entry 9 the District's own; both are truncated to
        // thousandths before they are added, like in the other seeders.
        final String[] gasTaxes = mainActivity.getResources().getStringArray(R.array.gas_tax);
        final String[] dieselTaxes = mainActivity.getResources().getStringArray(R.array.diesel_tax);
        // Each part is multiplied by 1000 and cast to int, which drops digits past the third
        // decimal before adding: 0.1849 and 0.0231 give (184 + 23) / 1000 = 0.207. Dividing by a
        // double keeps the fraction, and an entry that is not a number throws
        // NumberFormatException before any row is written.
        final double gasTax = ((int) (Double.valueOf(gasTaxes[0]) * 1000)
                + (int) (Double.valueOf(gasTaxes[9]) * 1000)) / (double) 1000;
        final double dieselTax = ((int) (Double.valueOf(dieselTaxes[0]) * 1000)
                + (int) (Double.valueOf(dieselTaxes[9]) * 1000)) / (double) 1000;

        // Put once and never changed, so all 22 rows carry "DC".
        contentValues.put("state", "DC");
        contentValues.put("vehicle", "All");
        // The category is the resource text for the device's language at seeding time, not a fixed
        // key, so grouping in the list follows that text.
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.emergency_number));
        contentValues.put("value", "911");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.traffic_info));
        contentValues.put("value", "311");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.default_speed));
        // Three speed limits joined by blank lines, each followed by its district type; imperial
        // picks the _imp strings, otherwise the _met ones.
        contentValues.put("value",
                (imperial ? mainActivity.getResources().getString(R.string.twenty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.twenty_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.urban_dist)
                        + "\n\n" +
                        (imperial ? mainActivity.getResources().getString(R.string.twenty_mph_imp) :
                                mainActivity.getResources().getString(R.string.twenty_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.resid_dist)
                        + "\n\n" +
                        (imperial ? mainActivity.getResources().getString(R.string.fifteen_mph_imp) :
                                mainActivity.getResources().getString(R.string.fifteen_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.alley));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        // Concatenating a double uses Java's default formatting, so a sum of 0.2 shows as 0.2, not
        // 0.200.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.gas) + ": " + gasTax + "\n" +
                        mainActivity.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        contentValues.put("value", mainActivity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.handheld));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Only vehicle and category change here, so this School row keeps the no_driv value from
        // the handheld row before it.
        contentValues.put("vehicle", "School");
        contentValues.put("category", mainActivity.getResources().getString(R.string.cell));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Keeps the cell category from the School row; only vehicle and value change.
        contentValues.put("vehicle", "Youth");
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.no_driv_learn_provis));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Vehicle goes back to All; without this, the text row and every row after it would stay
        // tagged Youth.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.text));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.left_ride));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.headlights));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.wipers) + "\n\n" +
                        mainActivity.getResources().getString(R.string.set_rise));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.hazard));
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Motorcycle stays set for the eyewear row as well, until Truck replaces it.
        contentValues.put("vehicle", "Motorcycle");
        contentValues.put("category", mainActivity.getResources().getString(R.string.helmet));
        contentValues.put("value", mainActivity.getResources().getString(R.string.req_driv_pass));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.eyewear));
        contentValues.put("value", mainActivity.getResources().getString(R.string.required));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "Truck");
        contentValues.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.prohib_seat_belt));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "Towed");
        contentValues.put("category", mainActivity.getResources().getString(R.string.tow_pass));
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // All must be put again before the BAC row, or it would inherit Towed from the row above.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.bac));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .08\n" +
                        mainActivity.getResources().getString(R.string.hi_intox) + ": .20");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Keeps the BAC category, so the commercial and then the youth limits group under the same
        // heading as the general one.
        contentValues.put("vehicle", "Commercial");
        contentValues.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "Youth");
        contentValues.put("value", mainActivity.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Resets vehicle from Youth to All for the three remaining rows.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources()
                .getString(R.string.window_mounts));
        contentValues.put("value", mainActivity.getResources().getString(R.string.non_windshield));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // The District bans radar detectors in every vehicle.
        contentValues.put("category", mainActivity.getResources().getString(R.string.radar));
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Three camera types, each with its status, separated by blank lines; this is the 22nd
        // insert and progress step.
        contentValues.put("category", mainActivity.getResources().getString(R.string.cameras));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.red_light) + " - " +
                        mainActivity.getResources().getString(R.string.allowed) + "\n\n" +
                        mainActivity.getResources().getString(R.string.speeding) + " - " +
                        mainActivity.getResources().getString(R.string.allowed) + "\n\n" +
                        mainActivity.getResources().getString(R.string.bus) + " - " +
                        mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();
    }
}

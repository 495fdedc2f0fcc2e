/*
 * Writes the 19 North Dakota rows into the rules table and calls advanceProgress after each, so
 * the task's count reaches the ND share of MainActivity's total. It picks imperial or metric
 * strings once, for both the speed row and the headlight visibility distance, and sums entries 0
 * and 35 of the tax arrays for the fuel row. Rows depend on columns left by earlier rows in the
 * shared ContentValues, so the order of puts and inserts is part of the data.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Inserts the North Dakota ("ND") rows with one reused ContentValues: each row keeps every
 * column not put since the previous insert. There are 19 inserts and 19 progress steps.
 */
public class NdRulesSeeder {

    /**
     * Context must be a MainActivity, or the cast throws before any row is written.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        final MainActivity mainActivity = (MainActivity) context;
        // Read once; the same flag decides both the speed strings and the headlight distance
        // below.
        final boolean imperial = mainActivity.getUnits().equalsIgnoreCase("Imperial");
        ContentValues contentValues = new ContentValues();

        // Entry 0 is the federal tax and entry 35 the state's own; both are truncated to
        // thousandths before they are added, like in the other seeders.
        final String[] gasTaxes = mainActivity.getResources().getStringArray(R.array.gas_tax);
        final String[] dieselTaxes = mainActivity.getResources().getStringArray(R.array.diesel_tax);
        // Each part is cut to thousandths before the sum: 0.1849 and 0.0231 give (184 + 23) / 1000
        // = 0.207. Index 35 must exist in both arrays, or the method throws before any insert.
        final double gasTax = ((int) (Double.valueOf(gasTaxes[0]) * 1000)
                + (int) (Double.valueOf(gasTaxes[35]) * 1000)) / (double) 1000;
        final double dieselTax = ((int) (Double.valueOf(dieselTaxes[0]) * 1000)
                + (int) (Double.valueOf(dieselTaxes[35]) * 1000)) / (double) 1000;

        // Put once; every row below inherits ND.
        contentValues.put("state", "ND");
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        contentValues.put("value", "911");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.traffic_info));
        contentValues.put("value", "511");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Four speed limits, each followed by its road type and joined by blank lines; each
        // ternary picks the _imp or _met string.
        contentValues.put("value", (imperial ? mainActivity.getResources().getString(R.string.seventy_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.seventy_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.interstate)
                        + "\n\n" + (imperial ? mainActivity.getResources().getString(R.string.seventy_mph_imp) :
                        mainActivity.getResources().getString(R.string.seventy_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.four_div_hwy)
                        + "\n\n" + (imperial ? mainActivity.getResources().getString(R.string.sixty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.sixty_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.two_lane)
                        + "\n\n" + (imperial ? mainActivity.getResources().getString(R.string.twenty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.twenty_five_mph_met))
                        + " - " + mainActivity.getResources().getString(R.string.urban_dist));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        contentValues.put("value", mainActivity.getResources().getString(R.string.gas) + ": " + gasTax + "\n"
                        + mainActivity.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        contentValues.put("value", mainActivity.getResources().getString(R.string.front_seat) + "\n\n"
                        + mainActivity.getResources().getString(R.string.all_occ_under).replace("?", "18"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // A Youth cell-phone row, with every "?" in no_driv_under replaced by 18; the next row
        // resets vehicle to All before the text rule.
        contentValues.put("vehicle", "Youth");
        contentValues.put("category", mainActivity.getResources().getString(R.string.cell));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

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
        // This headlights value also depends on units: after the set_rise text comes the
        // visibility threshold, using the _imp or _met distance string chosen by the flag read at
        // the start.
        contentValues.put("value", mainActivity.getResources().getString(R.string.set_rise) + "\n\n"
                        + mainActivity.getResources().getString(R.string.visib_below) + " " + (imperial ? mainActivity.getResources().getString(R.string.one_thou_feet_imp) :
                        mainActivity.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("category", mainActivity.getResources().getString(R.string.hazard));
        contentValues.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Only a Young Motorcycle helmet row is written here, with every "?" set to 18; no row for
        // plain Motorcycle follows.
        contentValues.put("vehicle", "Young Motorcycle");
        contentValues.put("category", mainActivity.getResources().getString(R.string.helmet));
        contentValues.put("value", mainActivity.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Truck replaces Young Motorcycle; All comes back only at the BAC row.
        contentValues.put("vehicle", "Truck");
        contentValues.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        contentValues.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.bac));
        contentValues.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n"
                        + mainActivity.getResources().getString(R.string.hi_intox) + ": .16");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Keeps the BAC category; the Commercial and then the Youth rows each get their own limit
        // under it.
        contentValues.put("vehicle", "Commercial");
        contentValues.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        contentValues.put("vehicle", "Youth");
        contentValues.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Resets vehicle from Youth to All before the window mounts row.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.window_mounts));
        contentValues.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // No value is put, so this row keeps "allowed" from the window mounts row.
        contentValues.put("category", mainActivity.getResources().getString(R.string.radar));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Keeps the radar category and overrides the inherited value with prohibited, for
        // Commercial only.
        contentValues.put("vehicle", "Commercial");
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        task.advanceProgress();

        // Resets vehicle from Commercial; this cameras row is the 19th and last insert.
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.cameras));
        contentValues.put("value", mainActivity.getResources().getString(R.string.red_light) + " - " + mainActivity.getResources().getString(R.string.no_law) + "\n\n"
                        + mainActivity.getResources().getString(R.string.speeding) + " - " + mainActivity.getResources().getString(R.string.no_law));
        db.insert("rules", null, contentValues);
        task.advanceProgress();
    }
}

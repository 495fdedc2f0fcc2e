/*
 * Seeds the rules table with Wyoming's road rules, writing rows one after another through a shared
 * ContentValues buffer and calling advanceProgress after each insert. Columns set for one row
 * remain set for the next, so each block changes only the columns that differ, and the sequence of
 * puts is what defines every row. Besides resource-driven labels, a few rows store literal phone
 * and service numbers. Speed texts follow the activity's imperial or metric setting. The fuel-tax
 * row uses sums of entries 0 and 51 from the gas and diesel arrays, computed before the first
 * insert.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Static-only holder; no state survives between calls.
 */
public class WyomingRulesSeeder {

    /**
     * Expects a writable database and a MainActivity passed as the context. It inserts 20 rows
     * with one advanceProgress call after each.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdateTask, Context appContext) {

        // The cast fails with ClassCastException for any other Context; the activity supplies both
        // resources and getUnits.
        MainActivity activity = (MainActivity) appContext;
        // Keys are never cleared, so state WY put below stays in every row and other columns carry
        // forward until re-put.
        ContentValues values = new ContentValues();


        //each rate is multiplied by 1000 and truncated to an int before summing,
        //then the sum is divided by 1000 again

        //gas tax
        int gasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[51]) * 1000);

        //diesel tax
        int dieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[51]) * 1000);

        // Because each rate was truncated after scaling by 1000, the result keeps three decimals:
        // 0.24 and 0.184 would give 240 + 184 = 424, shown as 0.424.
        double gasTaxValue = gasTax / 1000d;
        // Floating division via 1000d matters here; int division would turn any sum under 1000
        // into 0.
        double dieselTaxValue = dieselTax / 1000d;


        //state
        values.put("state", "WY");
        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.emergency_number));
        //value
        values.put("value", "#HELP");
        //insert data
        db.insert("rules", null, values);
        // The result of insert (-1 on failure) is not read, so progress moves on for each
        // attempted row.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.dwi_hotline));
        //value
        values.put("value", "800-442-9090");
        //insert data
        db.insert("rules", null, values);
        // The hotline row keeps vehicle All and changes only category and a literal value.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.traffic_info));
        //value
        values.put("value", "511");
        //insert data
        db.insert("rules", null, values);
        // The traffic-info row also stores a literal number rather than resource text.
        ruleUpdateTask.advanceProgress();



        //category
        values.put("category", activity.getResources().getString(R.string.default_speed));
        //value
        values.put("value", (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.seventy_five_mph_imp) :
                activity.getResources().getString(R.string.seventy_five_mph_met)) +
                " - " + activity.getResources().getString(R.string.interstate) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.sixty_five_mph_imp) :
                        activity.getResources().getString(R.string.sixty_five_mph_met)) +
                " - " +  activity.getResources().getString(R.string.other_hwy) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.thirty_mph_imp) :
                        activity.getResources().getString(R.string.thirty_mph_met)) +
                " - " +  activity.getResources().getString(R.string.urban_dist));
        //insert data
        db.insert("rules", null, values);
        // Three speed bands are joined by blank lines; imperial text is chosen only when getUnits
        // equals Imperial, ignoring case, and metric otherwise.
        ruleUpdateTask.advanceProgress();




        //category
        values.put("category", activity.getResources().getString(R.string.gas_tax));
        //value
        values.put("value", activity.getResources().getString(R.string.gas) + ": " + gasTaxValue +
                "\n" + activity.getResources().getString(R.string.diesel) + ": " + dieselTaxValue);
        //insert data
        db.insert("rules", null, values);
        // No vehicle reset is needed because every row so far uses All.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.seat_belt));
        //value
        values.put("value", activity.getResources().getString(R.string.all_occ));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Youth");
        //category
        values.put("category", activity.getResources().getString(R.string.cell));
        //value
        values.put("value", activity.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        //insert data
        db.insert("rules", null, values);
        // The Youth cell text has each "?" in the template replaced by 18.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.text));
        //value
        values.put("value", activity.getResources().getString(R.string.no_driv));
        //insert data
        db.insert("rules", null, values);
        // Vehicle goes back to All so the text row and the next two are not filed under Youth.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.left_ride));
        //value
        values.put("value", activity.getResources().getString(R.string.no_slow));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.hazard));
        //value
        values.put("value", activity.getResources().getString(R.string.allowed));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();



        //vehicle
        values.put("vehicle", "Young Motorcycle");
        //category
        values.put("category", activity.getResources().getString(R.string.helmet));
        //value
        values.put("value", activity.getResources().getString(R.string.req_under_age).replace("?", "18"));
        //insert data
        db.insert("rules", null, values);
        // The helmet rule uses the vehicle label Young Motorcycle and fills each "?" with 18.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Truck");
        //category
        values.put("category", activity.getResources().getString(R.string.truck_bed));
        //value
        values.put("value", activity.getResources().getString(R.string.allowed));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Towed");
        //category
        values.put("category", activity.getResources().getString(R.string.tow_pass));
        //value
        values.put("value", activity.getResources().getString(R.string.prohibited));
        //insert data
        db.insert("rules", null, values);
        // The Towed row stores the prohibited text under a towing-passenger category of its own.
        ruleUpdateTask.advanceProgress();



        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.bac));
        //value
        values.put("value", activity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .15");
        //insert data
        db.insert("rules", null, values);
        // The BAC category and vehicle All set here carry into the following Commercial and Youth
        // rows, which change only vehicle and value.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Commercial");
        //value
        values.put("value", activity.getResources().getString(R.string.per_se) + ": .04");
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Youth");
        //value
        values.put("value", activity.getResources().getString(R.string.per_se) + ": .02");
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //category
        values.put("vehicle", "All");
        // The vehicle reset just above keeps Youth from leaking into the window-mount row.
        values.put("category", activity.getResources().getString(R.string.window_mounts));
        //value
        values.put("value", activity.getResources().getString(R.string.allowed));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.radar));
        //value is the same
        //insert data
        db.insert("rules", null, values);
        // The radar row inherits vehicle All and the allowed value, so only category changes.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Commercial");
        //value
        values.put("value", activity.getResources().getString(R.string.prohibited));
        //insert data
        db.insert("rules", null, values);
        // The Commercial radar row keeps the radar category and swaps in the prohibited value.
        ruleUpdateTask.advanceProgress();



        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.cameras));
        //value
        values.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.no_law) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.no_law));
        //insert data
        db.insert("rules", null, values);
        // The last row resets vehicle to All and pairs both camera types with the no-law text.
        ruleUpdateTask.advanceProgress();
    }
}

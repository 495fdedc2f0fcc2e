/*
 * Writes Mississippi's road rules into the rules table of an open SQLite database, one row per
 * vehicle type and category, and calls advanceProgress on the task after each insert. A single
 * ContentValues buffer is refilled step by step, so each row inherits every column the previous
 * row set unless a later put overwrites it. The order of the puts therefore decides what each row
 * holds. Labels and speed texts come from the app's resources, with imperial or metric variants
 * chosen from the activity's unit setting. The fuel-tax figures are computed from two entries of
 * each tax array before any row is written.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Holds only a static entry point and keeps no state between calls.
 */
public class MississippiRulesSeeder {

    /**
     * Needs an open, writable database and a context that is really the MainActivity. It inserts
     * 21 rows and calls advanceProgress once after each. Category labels are read with getString,
     * so the stored text follows the resource configuration active when seeding runs.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdateTask, Context appContext) {

        // The cast throws ClassCastException for any other Context; the activity is needed for
        // getUnits as well as for resources.
        MainActivity activity = (MainActivity) appContext;
        // One buffer serves every row, and keys are never removed, so state is put once and
        // vehicle, category or value are re-put only when they change.
        ContentValues values = new ContentValues();


        //each rate is multiplied by 1000 and truncated to an int before summing,
        //then the sum is divided by 1000 again

        //gas tax
        int gasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[25]) * 1000);

        //diesel tax
        int dieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[25]) * 1000);

        // Dividing by 1000d forces floating division: entries 0.5 and 0.25 become 500 and 250, sum
        // to 750, and 750 / 1000d gives 0.75, where int division would give 0. Digits past the
        // third decimal are dropped by the truncation, so 0.1234 contributes only 123.
        double gasTaxValue = gasTax / 1000d;
        // Diesel uses the same scaling; a whole sum such as 1000 gives 1.0, which prints as "1.0"
        // in the tax row.
        double dieselTaxValue = dieselTax / 1000d;


        //state
        values.put("state", "MS");
        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.emergency_number));
        //value
        values.put("value", "*HP");
        //insert data
        db.insert("rules", null, values);
        // insert signals failure by returning -1 rather than throwing, and that result is not
        // read, so progress advances once per attempted row.
        ruleUpdateTask.advanceProgress();



        //category
        values.put("category", activity.getResources().getString(R.string.default_speed));
        //value
        values.put("value", (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.seventy_mph_imp) :
                activity.getResources().getString(R.string.seventy_mph_met)) +
                " - " + activity.getResources().getString(R.string.inter_four_hwy) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.sixty_five_mph_imp) :
                        activity.getResources().getString(R.string.sixty_five_mph_met)) +
                " - " +  activity.getResources().getString(R.string.other_hwy));
        //insert data
        db.insert("rules", null, values);
        // Vehicle is still All from the first row. Each unit check picks the imperial string only
        // when getUnits equals Imperial, ignoring case; any other setting gives the metric string.
        ruleUpdateTask.advanceProgress();




        //vehicle
        values.put("vehicle", "Towed");
        //value
        values.put("value", (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.sixty_mph_imp) :
                activity.getResources().getString(R.string.sixty_mph_met)) +
                " - " + activity.getResources().getString(R.string.four_lane_hwy) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.fifty_five_mph_imp) :
                        activity.getResources().getString(R.string.fifty_five_mph_met)) +
                " - " +  activity.getResources().getString(R.string.other_hwy));

        //insert data
        db.insert("rules", null, values);
        // The Towed row keeps the default-speed category because only vehicle and value were
        // re-put.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Commercial");
        //Default Speed is the same, so no need to change any of the other values

        //insert data
        db.insert("rules", null, values);
        // The Commercial row copies both category and value from the Towed row, so editing the
        // Towed text changes this row too.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.gas_tax));
        //value
        values.put("value", activity.getResources().getString(R.string.gas) + ": " + gasTaxValue +
                "\n" + activity.getResources().getString(R.string.diesel) + ": " + dieselTaxValue);
        //insert data
        db.insert("rules", null, values);
        // Vehicle must be set back to All first, or the tax row would be stored under Commercial.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.seat_belt));
        //value
        values.put("value", activity.getResources().getString(R.string.front_seat));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "School");
        //category
        values.put("category", activity.getResources().getString(R.string.cell));
        //value
        values.put("value", activity.getResources().getString(R.string.no_driv));
        //insert data
        db.insert("rules", null, values);
        // School set here covers both this cell row and the text row after it.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.text));
        //value is the same
        //insert data
        db.insert("rules", null, values);
        // Only category changed, so the text row keeps School and the same value as the cell row.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Youth");
        //value
        values.put("value", activity.getResources().getString(R.string.no_driv_learn_provis));
        //insert data
        db.insert("rules", null, values);
        // The Youth row keeps the text category and replaces only vehicle and value.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.left_ride));
        //value
        values.put("value", activity.getResources().getString(R.string.no_slow));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.headlights));
        //value
        values.put("value", activity.getResources().getString(R.string.visib_below) + " " +
                        (activity.getUnits().equalsIgnoreCase("Imperial") ?
                                activity.getResources().getString(R.string.five_hund_feet_imp) :
                                activity.getResources().getString(R.string.five_hund_feet_met)) +
                        "\n\n" + activity.getResources().getString(R.string.set_rise));
        //insert data
        db.insert("rules", null, values);
        // The headlight value puts the unit-dependent distance between two strings and adds a
        // blank line before the last part.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.hazard));
        //value
        values.put("value", activity.getResources().getString(R.string.allowed));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Motorcycle");
        //category
        values.put("category", activity.getResources().getString(R.string.helmet));
        //value
        values.put("value", activity.getResources().getString(R.string.required));
        //insert data
        db.insert("rules", null, values);
        // Motorcycle covers this helmet row alone; the next block switches vehicle again.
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
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.bac));
        //value
        values.put("value", activity.getResources().getString(R.string.per_se) + ": .08");
        //insert data
        db.insert("rules", null, values);
        // Category is set once here for BAC; the Commercial and Youth rows that follow inherit it
        // and change only vehicle and threshold text.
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
        // Vehicle was reset to All on the line above; without that, Youth from the last BAC row
        // would carry into the window-mount row.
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
        // The radar row inherits vehicle All and the allowed value from the window-mount row.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Commercial");
        //value
        values.put("value", activity.getResources().getString(R.string.prohibited));
        //insert data
        db.insert("rules", null, values);
        // The Commercial radar row keeps the radar category and overrides only the value.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.cameras));
        //value
        values.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.prohibited) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.prohibited));
        //insert data
        db.insert("rules", null, values);
        // The last row resets vehicle to All and joins two label-status pairs with a blank line.
        // The buffer is not used after this, so nothing needs clearing.
        ruleUpdateTask.advanceProgress();

    }

}

/*
 * Builds West Virginia's default rule rows and inserts them into the "rules" table, calling
 * task.advanceProgress() after each of the twenty-two inserts. A single ContentValues is reused
 * across every row, so any column a row does not put keeps its value from the row before. That
 * includes "value": the radar row stores the window-mounts text because it sets only "category".
 * Display strings come from the context's resources. The context is cast to MainActivity so that
 * getUnits() can choose imperial or metric speed and distance strings.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Seeds the default traffic rules for West Virginia into the rules table,
 * advancing the task's progress after each inserted row.
 */

public class WvRulesSeeder{

    /**
     * The context must be a MainActivity, or the cast at the speed row throws ClassCastException
     * after two rows are already inserted. db must accept inserts into "rules" with state,
     * vehicle, category and value columns.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask task, Context context){

        // Holds one row at a time; put replaces existing keys, and every key that is not put again
        // is carried into the next insert.
        ContentValues cv = new ContentValues();

        // Federal tax (index 0) plus the state's tax, summed in thousandths
        int gasTax = (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[0])*1000);
        gasTax += (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[49])*1000);
        // The int cast truncates each rate to whole thousandths before summing. For example,
        // "0.25" and "0.1256" give 250 + 125 = 375, shown as 0.375. The arrays need at least 50
        // entries, and each entry must parse as a double.
        double gas = gasTax;
        gas /= 1000;

        int dieselTax = (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        // Diesel is summed the same way, from the same two indexes as gas.
        dieselTax += (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[49])*1000);
        double diesel = dieselTax;
        diesel /= 1000;

        // West Virginia seed contents
        cv.put("state", "WV");
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.emergency_number));
        // Stored as this literal string rather than a resource.
        cv.put("value", "*SP");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.traffic_info));
        cv.put("value", "511");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.default_speed));
        // Two speed and road pairs; each speed string is picked by a case-insensitive match of
        // getUnits() against "Imperial", and any other value selects the metric string.
        cv.put("value", (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.fifty_five_mph_imp): context.getResources().getString(R.string.fifty_five_mph_met)) + " - " + context.getResources().getString(R.string.hwys) + "\n\n"
                + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.twenty_five_mph_imp): context.getResources().getString(R.string.twenty_five_mph_met)) + " - " + context.getResources().getString(R.string.bus_resid_dist));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.gas_tax));
        cv.put("value", context.getResources().getString(R.string.gas) + ": " + gas + "\n"
                + context.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.seat_belt));
        // String.replace turns every "?" in all_occ_under into "18". The front-seat line comes
        // first, separated by a blank line.
        cv.put("value", context.getResources().getString(R.string.front_seat) + "\n\n"
                + context.getResources().getString(R.string.all_occ_under).replace("?", "18"));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.handheld));
        cv.put("value", context.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Youth");
        cv.put("category", context.getResources().getString(R.string.cell));
        // Every "?" in no_driv_under becomes "18", limiting this cell rule to the Youth vehicle.
        cv.put("value", context.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.text));
        cv.put("value", context.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.left_ride));
        cv.put("value", context.getResources().getString(R.string.no_slow));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.headlights));
        // The visibility distance follows the same units test as the speed row.
        cv.put("value", context.getResources().getString(R.string.set_rise) + "\n\n"
                + context.getResources().getString(R.string.visib_below) + " " + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.five_hund_feet_imp): context.getResources().getString(R.string.five_hund_feet_met)));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Motorcycle");
        cv.put("value", context.getResources().getString(R.string.always));
        db.insert("rules", null, cv);

        task.advanceProgress();

        // Keeps the headlights category and the always value from the Motorcycle row above; only
        // the vehicle changes.
        cv.put("vehicle", "School");
        cv.put("value", context.getResources().getString(R.string.always));
        db.insert("rules", null, cv);

        task.advanceProgress();

        // Vehicle goes back to "All" so that the hazard row does not inherit "School".
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.hazard));
        cv.put("value", context.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, cv);

        task.advanceProgress();

        // Motorcycle is set again here because the hazard row reset the vehicle to "All".
        cv.put("vehicle", "Motorcycle");
        cv.put("category", context.getResources().getString(R.string.helmet));
        cv.put("value", context.getResources().getString(R.string.required));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Truck");
        cv.put("category", context.getResources().getString(R.string.truck_bed));
        cv.put("value", context.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);

        task.advanceProgress();


        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.bac));
        // The limits are literal text. The next two rows keep this BAC category and change only
        // vehicle and value.
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .08\n"
                + context.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Commercial");
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Youth");
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.window_mounts));
        cv.put("value", context.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.radar));
        // Only the category changes here, so this row stores the allowed value from the
        // window-mounts row, still for vehicle "All".
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Commercial");
        cv.put("value", context.getResources().getString(R.string.prohibited));
        // Keeps the radar category; this row gives Commercial vehicles the prohibited value.
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.cameras));
        // Red-light and speeding cameras both show the prohibited string, separated by a blank
        // line.
        cv.put("value", context.getResources().getString(R.string.red_light) + " - " + context.getResources().getString(R.string.prohibited) + "\n\n"
                + context.getResources().getString(R.string.speeding) + " - " + context.getResources().getString(R.string.prohibited));

        db.insert("rules", null, cv);

        // Twenty-second progress step, matching the last insert.
        task.advanceProgress();
    }
}

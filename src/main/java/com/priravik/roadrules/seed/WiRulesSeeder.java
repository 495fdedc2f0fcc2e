/*
 * Builds Wisconsin's default rule rows and inserts them one at a time into the "rules" table,
 * calling task.advanceProgress() after each insert, for twenty-one steps in all. One ContentValues
 * is reused throughout. A row carries over any column it does not put, so "state" stays "WI" and
 * "category" often stays the same while only "vehicle" and "value" change. Display text comes from
 * the context's resources. The context must be a MainActivity, because its getUnits() value
 * chooses imperial or metric strings for speeds and visibility distance.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Seeds the default traffic rules for Wisconsin into the rules table,
 * advancing the task's progress after each inserted row.
 */

public class WiRulesSeeder {

    /**
     * Requires a database with a "rules" table that accepts state, vehicle, category and value
     * columns, and a MainActivity as the context. A different Context throws ClassCastException at
     * the speed row, after the earlier inserts have already happened.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask task, Context context){

        // Reused for every row; put overwrites a key's previous value, and keys that are not put
        // keep their old values in the next insert.
        ContentValues cv = new ContentValues();

        // Federal tax (index 0) plus the state's tax, summed in thousandths
        int gasTax = (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[0])*1000);
        gasTax += (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[50])*1000);
        // Each entry is truncated to whole thousandths by the int cast. For example, "0.25" plus
        // "0.1256" gives 250 + 125 = 375, printed as 0.375. Parsing fails with
        // NumberFormatException on non-numeric text, and the array must have at least 51 entries.
        double gas = gasTax;
        gas /= 1000;

        int dieselTax = (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        // Diesel uses the same indexes and the same truncation as gas.
        dieselTax += (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[50])*1000);
        double diesel = dieselTax;
        diesel /= 1000;

        cv.put("state", "WI");
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.emergency_number));
        cv.put("value", "911");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.traffic_info));
        // The traffic-info number is stored as this literal string.
        cv.put("value", "800-ROAD-WIS");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.default_speed));
        // Each speed string is chosen by comparing getUnits() case-insensitively with "Imperial",
        // and any other value gives the _met variant. Four speed and road pairs are separated by
        // blank lines.
        cv.put("value", (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.fifty_five_mph_imp): context.getResources().getString(R.string.fifty_five_mph_met)) + " - " + context.getResources().getString(R.string.hwys) + "\n\n"
                        + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.forty_five_mph_imp): context.getResources().getString(R.string.forty_five_mph_met)) + " - " + context.getResources().getString(R.string.rustic_rd) + "\n\n"
                        + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.thirty_five_mph_imp): context.getResources().getString(R.string.thirty_five_mph_met)) + " - " + context.getResources().getString(R.string.semi_urban_hwy) + "\n\n"
                        + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.twenty_five_mph_imp): context.getResources().getString(R.string.twenty_five_mph_met)) + " - " + context.getResources().getString(R.string.city_vill));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.gas_tax));
        cv.put("value", context.getResources().getString(R.string.gas) + ": " + gas + "\n"
                                                                        + context.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.seat_belt));
        cv.put("value", context.getResources().getString(R.string.all_occ));
        db.insert("rules", null, cv);

        task.advanceProgress();

        // Only the Youth row carries the cell-phone rule; the next row resets vehicle to "All" for
        // texting.
        cv.put("vehicle", "Youth");
        cv.put("category", context.getResources().getString(R.string.cell));
        cv.put("value", context.getResources().getString(R.string.no_driv_learn_intermed));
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
        // The distance after visib_below follows the same units test as the speed row, so the
        // whole headlights text matches the chosen unit system.
        cv.put("value", context.getResources().getString(R.string.set_rise_thirty) + "\n\n"
                                + context.getResources().getString(R.string.visib_below) + " " + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.five_hund_feet_imp): context.getResources().getString(R.string.five_hund_feet_met)));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Motorcycle");
        // Keeps the headlights category; only the vehicle and the value differ from the row above.
        cv.put("value", context.getResources().getString(R.string.always));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.hazard));
        cv.put("value", context.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Young Motorcycle");
        cv.put("category", context.getResources().getString(R.string.helmet));
        // String.replace substitutes every "?" in req_under_age with "18", so the resource may
        // hold the placeholder more than once. The instruction-licence line follows after a blank
        // line.
        cv.put("value", context.getResources().getString(R.string.req_under_age).replace("?", "18")
                                + "\n\n" + context.getResources().getString(R.string.req_instr_lic));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Truck");
        cv.put("category", context.getResources().getString(R.string.truck_bed));
        cv.put("value", context.getResources().getString(R.string.enclosed));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Towed");
        cv.put("category", context.getResources().getString(R.string.tow_pass));
        // Every "?" in pass_under_age_adult becomes "12".
        cv.put("value", context.getResources().getString(R.string.pass_under_age_adult).replace("?", "12"));

        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.bac));
        // The limits are literal text in the value column. The next two rows keep this BAC
        // category and change only vehicle and value, for the Commercial and Youth limits.
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .08\n"
                + context.getResources().getString(R.string.hi_intox) + ": .17");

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
        cv.put("value", context.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.radar));
        // Follows the window-mounts row, so vehicle is still "All"; the Commercial row below
        // reuses this radar category.
        cv.put("value", context.getResources().getString(R.string.non_windshield));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Commercial");
        cv.put("value", context.getResources().getString(R.string.prohibited));

        db.insert("rules", null, cv);

        task.advanceProgress();

        // Vehicle is reset from "Commercial" to "All" before the last row.
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.cameras));
        // Both camera types share the prohibited string, joined as "label - value" with a blank
        // line between them.
        cv.put("value", context.getResources().getString(R.string.red_light) + " - " + context.getResources().getString(R.string.prohibited) + "\n\n"
                                        + context.getResources().getString(R.string.speeding) + " - " + context.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);

        // Twenty-first and last progress step, one for each insert above.
        task.advanceProgress();

    }
}

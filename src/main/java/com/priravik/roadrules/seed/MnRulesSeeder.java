/*
 * Builds Minnesota's default rule rows and writes them one at a time into the "rules" table of the
 * given database. It calls task.advanceProgress() after every insert, so the task receives twenty
 * steps for twenty rows. A single ContentValues is reused for every row, and each row overwrites
 * only the columns that change, so "state", "vehicle" and "category" carry over from the row
 * before unless they are set again. Display text comes from the context's resources. The context
 * must be a MainActivity, because its unit setting picks the imperial or metric speed strings.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Seeds the default traffic rules for Minnesota into the rules table,
 * advancing the task's progress after each inserted row.
 */

public class MnRulesSeeder {

    /**
     * Preconditions: db must accept inserts into a "rules" table with state, vehicle, category and
     * value columns, and context must be a MainActivity, because later lines cast it and call
     * getUnits(). Any other Context throws ClassCastException at the speed row, after the first
     * two rows have already been inserted by this method.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask task, Context context){

        // Shared by all rows: ContentValues.put replaces the earlier value for the same key, which
        // lets each later row set only the fields that differ.
        ContentValues cv = new ContentValues();

        // Federal tax (index 0) plus the state's tax, summed in thousandths
        int gasTax = (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[0])*1000);
        gasTax += (int)(Double.valueOf(context.getResources().getStringArray(R.array.gas_tax)[24])*1000);
        // Each array entry is parsed with Double.valueOf, scaled by 1000 and cast to int, which
        // truncates anything past three decimals; for example "0.25" and "0.1256" become 250 and
        // 125, total 375. A non-numeric entry throws NumberFormatException, and an array with
        // fewer than 25 entries throws ArrayIndexOutOfBoundsException.
        double gas = gasTax;
        // Dividing the integer total gives the double nearest the thousandths sum, so the string
        // concatenation below prints 375 as 0.375 rather than a sum of two separately rounded
        // doubles.
        gas /= 1000;

        int dieselTax = (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        // Same truncate-and-sum as for gas, applied to the diesel_tax array at the same two
        // indexes.
        dieselTax += (int)(Double.valueOf(context.getResources().getStringArray(R.array.diesel_tax)[24])*1000);
        double diesel = dieselTax;
        diesel /= 1000;

        // The contents of the Minnesota seed below depicts the state-specific traffic rules/values
        cv.put("state", "MN");
        // "state" is never put again, so every row in this method is stored as "MN". "vehicle"
        // stays "All" until a later row overwrites it.
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.emergency_number));
        cv.put("value", "911");
        db.insert("rules", null, cv);

        // One progress step follows each insert, in insert order, so adding or removing a row
        // changes the number of steps the task receives.
        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.traffic_info));
        cv.put("value", "511");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.default_speed));
        // getUnits() is compared case-insensitively with "Imperial", and any other value selects
        // the _met strings. Each speed is joined to its road type with " - ", and entries are
        // separated by blank lines.
        cv.put("value", (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.seventy_mph_imp): context.getResources().getString(R.string.seventy_mph_met)) + " - " + context.getResources().getString(R.string.rural_interstate) + "\n\n"
                        + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.sixty_five_mph_imp): context.getResources().getString(R.string.sixty_five_mph_met)) + " - " + context.getResources().getString(R.string.urban_int_express) + "\n\n"
                        + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.fifty_five_mph_imp): context.getResources().getString(R.string.fifty_five_mph_met)) + " - " + context.getResources().getString(R.string.outside_urban) + "\n\n"
                        + (((MainActivity)context).getUnits().equalsIgnoreCase("Imperial") ? context.getResources().getString(R.string.thirty_mph_imp): context.getResources().getString(R.string.thirty_mph_met)) + " - " + context.getResources().getString(R.string.urban_rd));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.gas_tax));
        // Uses the gas and diesel values computed at the top of the method, one per line.
        cv.put("value", context.getResources().getString(R.string.gas) + ": " + gas + "\n"
                + context.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.seat_belt));
        cv.put("value", context.getResources().getString(R.string.all_occ));
        db.insert("rules", null, cv);

        task.advanceProgress();

        // From here the vehicle changes from row to row. The cell category set on this row is kept
        // by the Youth row below, which sets only vehicle and value.
        cv.put("vehicle", "School");
        cv.put("category", context.getResources().getString(R.string.cell));
        cv.put("value", context.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);

        task.advanceProgress();


        cv.put("vehicle", "Youth");
        cv.put("value", context.getResources().getString(R.string.no_driv_young_learn));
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
        cv.put("value", context.getResources().getString(R.string.wipers)
                + "\n\n" + context.getResources().getString(R.string.set_rise)
                + "\n\nRequired When Visibility Under 500 Feet");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Motorcycle");
        // Still in the headlights category from the row above; only the vehicle and the value
        // change.
        cv.put("value", context.getResources().getString(R.string.always));
        db.insert("rules", null, cv);

        task.advanceProgress();

        // Vehicle goes back to "All" so that the hazard row does not inherit "Motorcycle".
        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.hazard));
        cv.put("value", context.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Young Motorcycle");
        cv.put("category", context.getResources().getString(R.string.helmet));
        cv.put("value", "Required For Under 18 Years Old");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Truck");
        cv.put("category", context.getResources().getString(R.string.truck_bed));
        cv.put("value", context.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);

        task.advanceProgress();


        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.bac));
        // The limits are literal text inside the value, not numeric columns.
        cv.put("value", context.getResources().getString(R.string.per_se) + ": .08\n"
                + context.getResources().getString(R.string.hi_intox) + ": .2");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Youth");
        // Category is still the BAC category, so this row holds the Youth limit.
        cv.put("value", context.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.window_mounts));
        cv.put("value", "Allowed At The Bottom Of Windshield");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("category", context.getResources().getString(R.string.radar));
        cv.put("value", "Allowed, But Not On Windshield");
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "Commercial");
        // Keeps the radar category from the row above, giving Commercial vehicles their own radar
        // entry.
        cv.put("value", context.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);

        task.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", context.getResources().getString(R.string.cameras));
        cv.put("value", "Red Light - " + context.getResources().getString(R.string.no_law) + "\n\nSpeeding - " + context.getResources().getString(R.string.no_law));
        db.insert("rules", null, cv);

        // Twentieth and last progress step, matching the twentieth insert.
        task.advanceProgress();

    }
}

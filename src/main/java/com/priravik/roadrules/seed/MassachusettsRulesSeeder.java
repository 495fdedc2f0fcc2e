/*
 * Inserts Massachusetts road-rule rows into the "rules" table as state, vehicle, category and
 * value columns, taking labels and most values from the activity's string resources. One
 * ContentValues object gets the state once and is then changed field by field, so any column not
 * overwritten before an insert carries over from the previous row. Speed limits follow the
 * activity's units setting, and fuel tax is summed from two string-array entries. Progress
 * advances once after each of the twenty inserts.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Only a static entry point; nothing is kept between calls, so each call issues every insert
 * again.
 */
public class MassachusettsRulesSeeder {

    /**
     * The context must be a MainActivity, because it is cast to one to reach getUnits; any other
     * Context throws ClassCastException. No transaction is begun here. Progress advances whatever
     * row id insert returns, including the -1 that SQLiteDatabase.insert returns for a row it
     * could not add.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask rulesUpdate, Context context) {

        // Current context
        MainActivity myContext = (MainActivity) context;

        // put replaces the value under a key, so state stays the same for every row, while
        // vehicle, category and value persist until the next put.
        ContentValues values = new ContentValues();

        // Tax is the first entry plus this state's entry, rounded down to thousandths
        double gas = (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.gas_tax)[0]) * 1000);
            // Each term is truncated to thousandths before the sum: entries "0.1839" and "0.2406"
            // give 183 + 240 = 423, which becomes 0.423 below. A non-numeric entry throws
            // NumberFormatException, and the array needs at least 23 entries for index 22 to
            // exist.
            gas += (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.gas_tax)[22]) * 1000);
            gas /= 1000;
        double diesel = (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000);
            diesel += (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.diesel_tax)[22]) * 1000);
            diesel /= 1000;

        // Rules data for Massachusetts
        values.put("state", "MA");

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.emergency_number));
        values.put("value", "*SP");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.traffic_info));
        values.put("value", "*511");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.default_speed));
        // Three limits, each written as "limit - road type", separated by blank lines. getUnits
        // matched to "Imperial" ignoring case picks the imperial strings, and any other value
        // picks the metric ones.
        values.put("value", (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.fifty_mph_imp) :
                        myContext.getResources().getString(R.string.fifty_mph_met)) + " - " +
                myContext.getResources().getString(R.string.non_urban_div_hwy) + "\n\n" +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.forty_mph_imp) :
                        myContext.getResources().getString(R.string.forty_mph_met)) + " - " +
                myContext.getResources().getString(R.string.non_urban_undiv_hwy) + "\n\n" +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.thirty_mph_imp) :
                        myContext.getResources().getString(R.string.thirty_mph_met)) + " - " +
                myContext.getResources().getString(R.string.urban_dist));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.gas_tax));
        // Gas and diesel go on separate lines, and each double is appended in its default string
        // form, for example 0.423.
        values.put("value", myContext.getResources().getString(R.string.gas) + ": " + gas +
                "\n" + myContext.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.seat_belt));
        values.put("value", myContext.getResources().getString(R.string.all_occ));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "School");
        values.put("category", myContext.getResources().getString(R.string.cell));
        values.put("value", myContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category stays the cell label from the school row. replace swaps every "?" in the
        // resource text for 18 and leaves text without one unchanged.
        values.put("vehicle", "Youth");
        values.put("value", myContext.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Vehicle goes back to "All"; without this, the texting row and later rows would be stored
        // under "Youth".
        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.text));
        values.put("value", myContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.left_ride));
        values.put("value", myContext.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.headlights));
        values.put("value", myContext.getResources().getString(R.string.set_rise_thirty));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.hazard));
        values.put("value", myContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Motorcycle");
        values.put("category", myContext.getResources().getString(R.string.helmet));
        values.put("value", myContext.getResources().getString(R.string.required));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Truck");
        values.put("category", myContext.getResources().getString(R.string.truck_bed));
        values.put("value", myContext.getResources().getString(R.string.allow_over_age).replace("?", "12"));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.bac));
        values.put("value", myContext.getResources().getString(R.string.per_se) + ": .08\n" +
                myContext.getResources().getString(R.string.hi_intox) + ": .2");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category stays the BAC label. This value replaces the two-limit text, so the commercial
        // row and the youth row below each hold one limit.
        values.put("vehicle", "Commercial");
        values.put("value", myContext.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Youth");
        values.put("value", myContext.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.window_mounts));
        values.put("value", myContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Value is not reset, so radar for all vehicles reuses the "allowed" text from window
        // mounts.
        values.put("category", myContext.getResources().getString(R.string.radar));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category is still radar, which gives commercial vehicles their own radar row.
        values.put("vehicle", "Commercial");
        values.put("value", myContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.cameras));
        values.put("value", myContext.getResources().getString(R.string.red_light) + " - " +
                myContext.getResources().getString(R.string.no_law) + "\n\n" +
                myContext.getResources().getString(R.string.speeding) + " - " +
                myContext.getResources().getString(R.string.no_law));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();
    }
}

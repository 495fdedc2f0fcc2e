/*
 * Inserts Michigan road-rule rows into the "rules" table, with labels and most text drawn from the
 * activity's string resources plus a few literal numbers. A single ContentValues gets the state
 * once and is updated in place, so vehicle, category and value each carry into the next insert
 * unless replaced. Units-dependent strings switch on the activity's getUnits, and fuel tax adds
 * array index 0 to index 23. The update task's progress moves once per insert, twenty in all.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Only a static entry point; nothing is kept between calls, so each call issues all twenty inserts
 * again.
 */
public class MichiganRulesSeeder {

    /**
     * The context is cast to MainActivity so getUnits can be called, so a Context of any other
     * type fails with ClassCastException before anything is inserted. Each insert runs on its own,
     * and no transaction is opened here.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask rulesUpdate, Context context) {

        // Current context
        MainActivity myContext = (MainActivity) context;

        ContentValues values = new ContentValues();

        // Tax is the first entry plus this state's entry, rounded down to thousandths
        double gas = (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.gas_tax)[0]) * 1000);
            // Each term is cut to whole thousandths separately: entries "0.2637" and "0.1058"
            // become 263 + 105 = 368, which the division turns into 0.368. Both arrays must have
            // at least 24 entries, and every entry used must parse as a double.
            gas += (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.gas_tax)[23]) * 1000);
            gas /= 1000;
        double diesel = (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000);
            diesel += (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.diesel_tax)[23]) * 1000);
            diesel /= 1000;

        // Rules for Michigan
        values.put("state", "MI");

        // The first row sets vehicle to "All", and the speed, tax and seat-belt rows below inherit
        // it without setting it again.
        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.emergency_number));
        values.put("value", "911");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.default_speed));
        // Limit and road type are joined by " - ", and the three pairs are separated by blank
        // lines. The units test is a case-insensitive match on "Imperial", and every other value
        // chooses metric.
        values.put("value", (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.seventy_mph_imp) :
                        myContext.getResources().getString(R.string.seventy_mph_met)) + " - " +
                myContext.getResources().getString(R.string.freeway) + "\n\n" +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.fifty_five_mph_imp) :
                        myContext.getResources().getString(R.string.fifty_five_mph_met)) + " - " +
                myContext.getResources().getString(R.string.other_hwy) + "\n\n" +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.twenty_five_mph_imp) :
                        myContext.getResources().getString(R.string.twenty_five_mph_met)) + " - " +
                myContext.getResources().getString(R.string.resid_dist));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.gas_tax));
        values.put("value", myContext.getResources().getString(R.string.gas) + ": " + gas +
                "\n" + myContext.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.seat_belt));
        values.put("value", myContext.getResources().getString(R.string.front_seat));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "School");
        values.put("category", myContext.getResources().getString(R.string.cell));
        values.put("value", myContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Keeps the cell category from the school row, which adds a youth-specific cell rule.
        values.put("vehicle", "Youth");
        values.put("value", myContext.getResources().getString(R.string.no_driv_level));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Resetting vehicle to "All" keeps the texting and left-lane rows from being stored under
        // "Youth".
        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.text));
        values.put("value", myContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.left_ride));
        values.put("value", myContext.getResources().getString(R.string.no_slow));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.headlights));
        // Three parts separated by blank lines: the visibility phrase followed by a distance
        // string chosen by units, then the sunset-to-sunrise text, then the parking text.
        values.put("value", myContext.getResources().getString(R.string.visib_below) + " " +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.five_hund_feet_imp) :
                        myContext.getResources().getString(R.string.five_hund_feet_met)) +
                "\n\n" + myContext.getResources().getString(R.string.set_rise_thirty) +
                "\n\n" + myContext.getResources().getString(R.string.no_park));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.hazard));
        values.put("value", myContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Motorcycle");
        values.put("category", myContext.getResources().getString(R.string.helmet));
        values.put("value", myContext.getResources().getString(R.string.req_no_insurance));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category is still helmet, so young riders get a separate row. Every "?" in the text
        // becomes 21.
        values.put("vehicle", "Young Motorcycle");
        values.put("value", myContext.getResources().getString(R.string.req_under_age).replace("?", "21"));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Truck");
        values.put("category", myContext.getResources().getString(R.string.truck_bed));
        values.put("value", myContext.getResources().getString(R.string.allow_over_age).replace("?", "18"));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.bac));
        values.put("value", myContext.getResources().getString(R.string.per_se) + ": .08\n" +
                myContext.getResources().getString(R.string.hi_intox) + ": .17");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category stays BAC. This row and the youth row each overwrite the value with a single
        // limit.
        values.put("vehicle", "Commercial");
        values.put("value", myContext.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Youth");
        // Youth uses the zero-tolerance label with ".00" instead of a per-se limit.
        values.put("value", myContext.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.window_mounts));
        values.put("value", myContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Value is left as the "allowed" text from the window-mount row, so radar for all vehicles
        // is stored as allowed.
        values.put("category", myContext.getResources().getString(R.string.radar));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category remains radar, and commercial vehicles get the prohibited text.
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

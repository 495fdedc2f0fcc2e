/*
 * Inserts Washington road-rule rows into the "rules" table, reading category labels and most
 * values from the activity's string resources. State is put once on a shared ContentValues, and
 * the other three columns are overwritten as needed. Each insert therefore stores whatever the
 * object holds at that moment, including values left from earlier rows. Distance and speed strings
 * depend on the activity's units setting, and fuel tax combines array entries 0 and 48. The update
 * task's progress is advanced after every one of the twenty-two inserts.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Only a static entry point with no fields, so every call starts from a fresh ContentValues.
 */
public class WashingtonRulesSeeder {

    /**
     * The context has to be a MainActivity, since the cast that reaches getUnits throws
     * ClassCastException for any other type. insert reports failure by returning -1 rather than by
     * throwing, so progress still advances for a row that was not added.
     */
    public static void seedRules(SQLiteDatabase db, RuleUpdateTask rulesUpdate, Context context) {

        // Current context
        MainActivity myContext = (MainActivity) context;

        ContentValues values = new ContentValues();

        // Tax is the first entry plus this state's entry, rounded down to thousandths
        double gas = (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.gas_tax)[0]) * 1000);
            // Truncation happens per term before adding: entries "0.1449" and "0.4941" give 144 +
            // 494 = 638, so the division yields 0.638. Index 48 means both arrays need at least 49
            // entries, and each entry must be parseable by Double.valueOf.
            gas += (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.gas_tax)[48]) * 1000);
            gas /= 1000;
        double diesel = (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000);
            diesel += (int)(Double.valueOf(myContext.getResources().getStringArray(R.array.diesel_tax)[48]) * 1000);
            diesel /= 1000;

        // Rules data for Washington
        values.put("state", "WA");

        // The emergency and traffic numbers are literal strings, not resources.
        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.emergency_number));
        values.put("value", "360-438-7700");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.traffic_info));
        values.put("value", "511");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.default_speed));
        // Three "limit - road type" pairs separated by blank lines. getUnits equal to "Imperial"
        // in any letter case gives the imperial strings, and any other value gives the metric
        // ones.
        values.put("value", (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.sixty_mph_imp) :
                        myContext.getResources().getString(R.string.sixty_mph_met)) + " - " +
                myContext.getResources().getString(R.string.state_hwy) + "\n\n" +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.fifty_mph_imp) :
                        myContext.getResources().getString(R.string.fifty_mph_met)) + " - " +
                myContext.getResources().getString(R.string.county_rd) + "\n\n" +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.twenty_five_mph_imp) :
                        myContext.getResources().getString(R.string.twenty_five_mph_met)) + " - " +
                myContext.getResources().getString(R.string.city_town));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.gas_tax));
        values.put("value", myContext.getResources().getString(R.string.gas) + ": " + gas +
                "\n" + myContext.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.seat_belt));
        values.put("value", myContext.getResources().getString(R.string.all_occ));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Vehicle is still "All", so the handheld rule applies to every driver.
        values.put("category", myContext.getResources().getString(R.string.handheld));
        values.put("value", myContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Youth");
        values.put("category", myContext.getResources().getString(R.string.cell));
        values.put("value", myContext.getResources().getString(R.string.no_driv_learn_intermed));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Vehicle returns to "All" so the texting, left-lane and headlight rows are not stored
        // under "Youth".
        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.text));
        values.put("value", myContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.left_ride));
        values.put("value", myContext.getResources().getString(R.string.prohib_fast));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("category", myContext.getResources().getString(R.string.headlights));
        // Sunset-to-sunrise text, then a blank line, then the visibility phrase and a distance
        // string that depends on units.
        values.put("value", myContext.getResources().getString(R.string.set_rise_thirty) + "\n\n" +
                myContext.getResources().getString(R.string.visib_below) + " " +
                (myContext.getUnits().equalsIgnoreCase("Imperial") ?
                        myContext.getResources().getString(R.string.one_thou_feet_imp) :
                        myContext.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category stays headlights and only vehicle and value change, which adds a motorcycle
        // headlight row.
        values.put("vehicle", "Motorcycle");
        values.put("value", myContext.getResources().getString(R.string.always));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Vehicle is reset before the hazard row, since it would otherwise still be "Motorcycle".
        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.hazard));
        values.put("value", myContext.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Motorcycle");
        values.put("category", myContext.getResources().getString(R.string.helmet));
        values.put("value", myContext.getResources().getString(R.string.required));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "Truck");
        values.put("category", myContext.getResources().getString(R.string.truck_bed));
        // Unlike the age-based text, the allowed text has no "?" placeholder, so it is stored as
        // is.
        values.put("value", myContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Towed vehicles get their own passenger row with the prohibited text.
        values.put("vehicle", "Towed");
        values.put("category", myContext.getResources().getString(R.string.tow_pass));
        values.put("value", myContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.bac));
        values.put("value", myContext.getResources().getString(R.string.per_se) + ": .08\n" +
                myContext.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category stays BAC. The commercial row and the youth row each replace the two-limit text
        // with one per-se limit.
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

        // With no new value, radar for all vehicles stores the "allowed" text from window mounts.
        values.put("category", myContext.getResources().getString(R.string.radar));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        // Category is still radar, so this row sets commercial vehicles apart as prohibited.
        values.put("vehicle", "Commercial");
        values.put("value", myContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", myContext.getResources().getString(R.string.cameras));
        // Three camera types, each written as "type - status" with blank lines between them. The
        // speed-camera entry uses the school-zone text.
        values.put("value", myContext.getResources().getString(R.string.red_light) + " - " +
                myContext.getResources().getString(R.string.allowed) + "\n\n" +
                myContext.getResources().getString(R.string.speeding) + " - " +
                myContext.getResources().getString(R.string.allowed_school) + "\n\n" +
                myContext.getResources().getString(R.string.rail_cross) + " - " +
                myContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        rulesUpdate.advanceProgress();
    }
}

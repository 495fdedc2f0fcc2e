/*
 * Fills the rules table with Missouri's road rules through one ContentValues buffer that is reused
 * for every insert, with advanceProgress called after each row. Because columns persist between
 * inserts, each row is the previous row with a few puts changed, so moving or removing a put
 * shifts data into neighbouring rows. Speed texts switch between imperial and metric strings by
 * the activity's unit setting. Some resource texts have each "?" replaced by an age before
 * storage. The combined gas and diesel tax is computed from entries 0 and 26 of the tax arrays
 * before the first insert.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Has no fields; every call rebuilds its rows from scratch.
 */
public class MissouriRulesSeeder {
    
    /**
     * Requires a writable database and a context that is the MainActivity. It inserts 17 rows,
     * calling advanceProgress once after each insert.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask ruleUpdateTask, Context appContext) {

        // Any Context other than MainActivity fails here with ClassCastException, before anything
        // is written.
        MainActivity activity = (MainActivity) appContext;
        // Keys put into this buffer stay until overwritten, so state MO set below is carried into
        // all 17 rows.
        ContentValues values = new ContentValues();


        //each rate is multiplied by 1000 and truncated to an int before summing,
        //then the sum is divided by 1000 again

        //gas tax
        int gasTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[26]) * 1000);

        //diesel tax
        int dieselTax = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[26]) * 1000);

        // Each rate was scaled by 1000 and truncated, so only three decimals survive: 0.1234 plus
        // 0.05 gives 123 + 50 = 173, which becomes 0.173 here.
        double gasTaxValue = gasTax / 1000d;
        // The 1000d literal keeps this a floating division; an int divisor would round any sum
        // below 1000 down to 0.
        double dieselTaxValue = dieselTax / 1000d;


        //state
        values.put("state", "MO");
        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.emergency_number));
        //value
        values.put("value", "*MO");
        //insert data
        db.insert("rules", null, values);
        // insert reports failure with -1 rather than an exception, and the result is not read, so
        // each attempted row advances progress.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.default_speed));
        //value
        values.put("value", (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.seventy_mph_imp) :
                activity.getResources().getString(R.string.seventy_mph_met)) +
                " - " + activity.getResources().getString(R.string.rural_inter_free) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.sixty_five_mph_imp) :
                        activity.getResources().getString(R.string.sixty_five_mph_met)) +
                " - " +  activity.getResources().getString(R.string.rural_express) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.sixty_mph_imp) :
                        activity.getResources().getString(R.string.sixty_mph_met)) +
                " - " + activity.getResources().getString(R.string.urban_interstate_other) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.fifty_five_mph_imp) :
                        activity.getResources().getString(R.string.fifty_five_mph_met)) +
                " - " +  activity.getResources().getString(R.string.other_rd));
        //insert data
        db.insert("rules", null, values);
        // Still vehicle All; the four speed bands are joined with blank lines, each choosing
        // imperial text only when getUnits equals Imperial, ignoring case.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.gas_tax));
        //value
        values.put("value", activity.getResources().getString(R.string.gas) + ": " + gasTaxValue +
                "\n" + activity.getResources().getString(R.string.diesel) + ": " + dieselTaxValue);
        //insert data
        db.insert("rules", null, values);
        // The tax row needs no vehicle reset because nothing since the first row changed vehicle.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.seat_belt));
        //value
        values.put("value", activity.getResources().getString(R.string.front_seat));
        //insert data
        db.insert("rules", null, values);
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Youth");
        //category
        values.put("category", activity.getResources().getString(R.string.text));
        //value
        values.put("value", activity.getResources().getString(R.string.no_driv_under).replace("?", "22"));
        //insert data
        db.insert("rules", null, values);
        // String.replace swaps every "?" in the resource text for 22, not just the first, so the
        // template may use the mark more than once.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.left_ride));
        //value
        values.put("value", activity.getResources().getString(R.string.no_slow));
        //insert data
        db.insert("rules", null, values);
        // Vehicle returns to All so the left-lane row is not filed under Youth.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("category", activity.getResources().getString(R.string.headlights));
        //value
        values.put("value", activity.getResources().getString(R.string.wipers) + "\n\n" +
                activity.getResources().getString(R.string.set_rise_thirty));
        //insert data
        db.insert("rules", null, values);
        // The headlight value is two resource strings separated by a blank line, with no
        // unit-dependent part.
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
        // Motorcycle applies to the helmet row only; the truck block right after overwrites
        // vehicle.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Truck");
        //category
        values.put("category", activity.getResources().getString(R.string.truck_bed));
        //value
        values.put("value", activity.getResources().getString(R.string.allow_over_age).replace("?", "18"));
        //insert data
        db.insert("rules", null, values);
        // The truck-bed text gets every "?" replaced by 18, the same way as the Youth row above.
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
        // Vehicle All and the BAC category set here are inherited by the Commercial and Youth rows
        // that follow.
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
        // The Youth BAC row keeps the BAC category and replaces only vehicle and value.
        ruleUpdateTask.advanceProgress();


        //category
        values.put("vehicle", "All");
        // The reset of vehicle just above stops Youth from carrying into the window-mount row.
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
        // The radar row reuses vehicle All and the allowed value, changing only category.
        ruleUpdateTask.advanceProgress();


        //vehicle
        values.put("vehicle", "Commercial");
        //value
        values.put("value", activity.getResources().getString(R.string.prohibited));
        //insert data
        db.insert("rules", null, values);
        // The Commercial radar row keeps the radar category and overrides the value.
        ruleUpdateTask.advanceProgress();



        //vehicle
        values.put("vehicle", "All");
        //category
        values.put("category", activity.getResources().getString(R.string.cameras));
        //value
        values.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.allowed) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.allowed));
        //insert data
        db.insert("rules", null, values);
        // The final camera row resets vehicle to All and pairs each camera type with the allowed
        // status.
        ruleUpdateTask.advanceProgress();
    }
}

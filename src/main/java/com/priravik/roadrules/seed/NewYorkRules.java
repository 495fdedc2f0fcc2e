/*
 * Seeds the "rules" table with New York's road rules in a fixed order, reusing a single
 * ContentValues so each insert writes the latest state, vehicle, category and value. Labels and
 * most value text are resolved from the MainActivity's string resources. Where a speed, distance
 * or weight appears, the units setting chooses between the "_imp" and "_met" strings. The fuel-tax
 * value adds element 0 and element 33 of the gas_tax and diesel_tax arrays. Each of the 20 inserts
 * is followed by one task.advanceProgress() call.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class NewYorkRules {
    public static void populate(SQLiteDatabase mDatabase, RuleUpdateTask task, Context context) {

        // A context that is not a MainActivity makes this cast throw ClassCastException before any
        // row is written.
        MainActivity activity = (MainActivity) context;

        ContentValues rCV = new ContentValues();

        // Same scheme as the other state seeders but with index 33. Each term is scaled by 1000
        // and truncated, so "0.3" plus "0.0256" gives 300 + 25 = 325, which then becomes 0.325.
        int gasTot = ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0])))
                + ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[33])));

        double gasTot2 = (double)gasTot/1000;

        int dieselTot = ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])))
                + ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[33])));

        double dieselTot2 = (double)dieselTot/1000;


        // "NY" is put once and never replaced, so every row carries it.
        rCV.put("state", "NY");
        rCV.put("vehicle", "All");

        rCV.put("category", activity.getResources().getString(R.string.emergency_number));
        rCV.put("value", "911");

        mDatabase.insert("rules", null, rCV);

        // One progress step per insert; the order and count of inserts therefore set the progress
        // total this method reports.
        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.traffic_info));
        rCV.put("value", "511");

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.default_speed));

        String holder = "";

        // A units value of "Imperial", in any case, picks the imperial string; anything else falls
        // through to metric.
        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = activity.getResources().getString(R.string.fifty_five_mph_imp);
        } else {
            holder = activity.getResources().getString(R.string.fifty_five_mph_met);
        }

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.gas_tax));
        rCV.put("value", activity.getResources().getString(R.string.gas) + ": " + gasTot2 + "\n" + activity.getResources().getString(R.string.diesel) + ": " + dieselTot2);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.seat_belt));

        holder = "";

        // The "?" placeholder in the all-occupants text becomes "16"; every occurrence is
        // replaced.
        holder = holder + activity.getResources().getString(R.string.front_seat) + "\n\n" + activity.getResources().getString(R.string.all_occ_under).replace("?", "16");

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.handheld));
        rCV.put("value", activity.getResources().getString(R.string.no_driv));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // No value is put, so the text row repeats the handheld row's no_driv value.
        rCV.put("category", activity.getResources().getString(R.string.text));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.left_ride));
        rCV.put("value", activity.getResources().getString(R.string.no_slow));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.headlights));

        holder = "";

        // The headlight text joins three conditions with blank lines; only the visibility
        // threshold depends on units.
        holder = holder + activity.getResources().getString(R.string.wipers) + "\n\n" + activity.getResources().getString(R.string.set_rise_thirty) + "\n\n" + activity.getResources().getString(R.string.visib_below) + " ";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.one_thou_feet_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.one_thou_feet_met);
        }

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // The category is left as headlights, so this adds a motorcycle-only headlight row with
        // the "always" value.
        rCV.put("vehicle", "Motorcycle");

        rCV.put("value", activity.getResources().getString(R.string.always));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // Vehicle goes back to "All" before the hazard row; without this reset the row would be
        // tagged "Motorcycle".
        rCV.put("vehicle", "All");

        rCV.put("category", activity.getResources().getString(R.string.hazard));
        rCV.put("value", activity.getResources().getString(R.string.allowed));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "Motorcycle");

        rCV.put("category", activity.getResources().getString(R.string.helmet));
        rCV.put("value", activity.getResources().getString(R.string.required));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "Truck");

        rCV.put("category", activity.getResources().getString(R.string.truck_bed));

        holder = "";

        // The placeholder becomes "4" and is followed by the all-seated rule after a blank line.
        holder = holder + activity.getResources().getString(R.string.no_more_than).replace("?", "4") + "\n\n" + activity.getResources().getString(R.string.all_seated);

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "All");

        // The bac category set here carries through the "Commercial" and "Youth" rows below, which
        // change only vehicle and value.
        rCV.put("category", activity.getResources().getString(R.string.bac));

        holder = "";

        holder = holder + activity.getResources().getString(R.string.per_se) + ": .08";
        holder = holder + "\n" + activity.getResources().getString(R.string.hi_intox) + ": .18";

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "Commercial");

        holder = "";

        holder = holder + activity.getResources().getString(R.string.per_se) + ": .04";

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "Youth");

        holder = "";

        holder = holder + activity.getResources().getString(R.string.per_se) + ": .02";

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "All");
        rCV.put("category", activity.getResources().getString(R.string.window_mounts));
        rCV.put("value", activity.getResources().getString(R.string.allowed));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.radar));

        holder = "";

        // The radar value for "All" is a label followed by a space and the unit-specific weight
        // string.
        holder = holder + activity.getResources().getString(R.string.allowed_heavy) + " ";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.eighteen_thous_pounds_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.eighteen_thous_pounds_met);
        }

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // Keeping category radar and changing only vehicle and value yields a separate commercial
        // radar row.
        rCV.put("vehicle", "Commercial");

        rCV.put("value", activity.getResources().getString(R.string.prohibited));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "All");

        rCV.put("category", activity.getResources().getString(R.string.cameras));
        holder = "";

        // The red-light and speeding camera lines use different permission strings and are
        // separated by a blank line.
        holder = holder + activity.getResources().getString(R.string.red_light) + " - " + activity.getResources().getString(R.string.allowed_local);
        holder = holder + "\n\n";
        holder = holder + activity.getResources().getString(R.string.speeding) + " - " + activity.getResources().getString(R.string.allowed_school);

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();



    }
}

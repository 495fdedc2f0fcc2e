/*
 * Seeds the "rules" table with Colorado's road rules: each row is one (state, vehicle, category,
 * value) record, inserted in a fixed order with one ContentValues object that is reused
 * throughout. Category labels and most value text come from the hosting MainActivity's string
 * resources. Wherever a speed or distance appears, the "_imp" or "_met" variant is chosen from the
 * activity's units setting. The fuel-tax row sums two entries of the gas_tax and diesel_tax
 * arrays. After each of the 22 inserts the method calls task.advanceProgress() once, so the
 * caller's progress tracking depends on that count.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class ColoradoRules {
    /**
     * Expects a database that already has a "rules" table with state, vehicle, category and value
     * columns. Stored text is resolved from resources when this runs, so it follows the device
     * locale and units setting at that moment.
     */
    public static void populate(SQLiteDatabase mDatabase, RuleUpdateTask task, Context context) {

        // The cast throws ClassCastException unless the context is a MainActivity; getUnits() is
        // only reachable through that type.
        MainActivity activity = (MainActivity) context;

        // Each put overwrites only its own key and nothing is ever cleared, so every insert writes
        // whatever state, vehicle, category and value were set last; several later rows rely on
        // this carry-over.
        ContentValues rCV = new ContentValues();

        // Each array element is parsed, scaled by 1000 and truncated to an int before adding, so
        // any digits past the third decimal are dropped. For example "0.2" and "0.0105" give 200 +
        // 10 = 210. A non-numeric element throws NumberFormatException before anything is
        // inserted.
        int gasTot = ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0])))
                + ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[6])));

        // Dividing by 1000 restores the decimal form, so 210 becomes 0.21.
        double gasTot2 = (double) gasTot/1000;

        int dieselTot = ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])))
                + ((int) (1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[6])));

        double dieselTot2 = (double)dieselTot/1000;

        // State is set once and never changed, so every row in this method is tagged "CO".
        rCV.put("state", "CO");
        rCV.put("vehicle", "All");

        rCV.put("category", activity.getResources().getString(R.string.emergency_number));
        rCV.put("value", "*CSP");

        // The first insert uses vehicle "All"; vehicle stays "All" until the Youth row further
        // down.
        mDatabase.insert("rules", null, rCV);

        // Progress advances once per inserted row, keeping the caller's count in step with the 22
        // inserts.
        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.dwi_hotline));
        rCV.put("value", "*DUI");

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.traffic_info));
        rCV.put("value", "511");

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // The default-speed value is assembled as six "limit - road type" lines, each one followed
        // by a blank line except the last.
        rCV.put("category", activity.getResources().getString(R.string.default_speed));

        String holder = "";

        // Any getUnits() value equal to "Imperial", ignoring case, selects the "_imp" strings;
        // every other value selects "_met". The same test is repeated before each limit.
        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = activity.getResources().getString(R.string.sixty_five_mph_imp);
        } else {
            holder = activity.getResources().getString(R.string.sixty_five_mph_met);
        }

        holder = holder + " - " + activity.getResources().getString(R.string.interstate) + "\n\n";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.fifty_five_mph_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.fifty_five_mph_met);
        }

        holder = holder + " - " + activity.getResources().getString(R.string.hwys) + "\n\n";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.forty_mph_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.forty_mph_met);
        }

        holder = holder + " - " + activity.getResources().getString(R.string.mt_hwy) + "\n\n";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.thirty_mph_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.thirty_mph_met);
        }

        holder = holder + " - " + activity.getResources().getString(R.string.resid_dist) + "\n\n";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.twenty_five_mph_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.twenty_five_mph_met);
        }

        holder = holder + " - " + activity.getResources().getString(R.string.bus_dist) + "\n\n";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.twenty_mph_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.twenty_mph_met);
        }

        // The last entry has no trailing newlines, so the stored text ends on the road-type label.
        holder = holder + " - " + activity.getResources().getString(R.string.narrow_mt_rd);

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.gas_tax));
        // The doubles are concatenated through their default string form, so 0.21 appears as
        // "0.21" and 0.2 as "0.2", not padded to three decimals.
        rCV.put("value", activity.getResources().getString(R.string.gas) + ": " + gasTot2 + "\n" + activity.getResources().getString(R.string.diesel) + ": " + dieselTot2);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.seat_belt));
        rCV.put("value", activity.getResources().getString(R.string.front_seat));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // The vehicle is narrowed for this row only; it must be reset to "All" afterwards, because
        // every later insert would otherwise inherit "Youth".
        rCV.put("vehicle", "Youth");

        rCV.put("category", activity.getResources().getString(R.string.cell));
        // String.replace swaps every "?" in the resource text for "18", not just the first.
        rCV.put("value", activity.getResources().getString(R.string.no_driv_under).replace("?", "18"));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "All");

        rCV.put("category", activity.getResources().getString(R.string.text));
        rCV.put("value", activity.getResources().getString(R.string.no_driv));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.left_ride));
        rCV.put("value", activity.getResources().getString(R.string.prohib_pass));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("category", activity.getResources().getString(R.string.headlights));

        holder = "";

        // The headlight text is built from scratch: holder is reset so the speed-limit text does
        // not leak into it.
        holder = holder + activity.getResources().getString(R.string.set_rise) + "\n\n" + activity.getResources().getString(R.string.visib_below) + " ";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.one_thou_feet_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.one_thou_feet_met);
        }

        holder = holder + "\n\n" + activity.getResources().getString(R.string.no_park);

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "All");

        rCV.put("category", activity.getResources().getString(R.string.hazard));

        holder = "";

        holder = holder + activity.getResources().getString(R.string.allowed_slow) + " ";

        if(activity.getUnits().equalsIgnoreCase("Imperial")) {
            holder = holder + activity.getResources().getString(R.string.twenty_five_mph_imp);
        } else {
            holder = holder + activity.getResources().getString(R.string.twenty_five_mph_met);
        }

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // The helmet row applies to "Young Motorcycle" and the eyewear row after it to
        // "Motorcycle"; each vehicle stays in place until the next put.
        rCV.put("vehicle", "Young Motorcycle");

        rCV.put("category", activity.getResources().getString(R.string.helmet));
        rCV.put("value", activity.getResources().getString(R.string.req_under_age).replace("?", "18"));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "Motorcycle");

        rCV.put("category", activity.getResources().getString(R.string.eyewear));
        rCV.put("value", activity.getResources().getString(R.string.req_driv_pass));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "Truck");

        rCV.put("category", activity.getResources().getString(R.string.truck_bed));
        rCV.put("value", activity.getResources().getString(R.string.allow_seat_enclose));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "Towed");

        rCV.put("category", activity.getResources().getString(R.string.tow_pass));
        rCV.put("value", activity.getResources().getString(R.string.prohibited));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "All");

        // The category is set once here and shared by the next three rows (All, Commercial,
        // Youth); only vehicle and value change between them.
        rCV.put("category", activity.getResources().getString(R.string.bac));

        holder = "";

        holder = holder + activity.getResources().getString(R.string.ability_imp) + ": .05";
        holder = holder + "\n" + activity.getResources().getString(R.string.per_se) + ": .08";
        holder = holder + "\n" + activity.getResources().getString(R.string.hi_intox) + ": .15";

        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // No category is put here, so this row keeps the bac category from the row above.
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

        // No value is put, so the radar row for "All" stores the same "allowed" text as the
        // window-mounts row before it.
        rCV.put("category", activity.getResources().getString(R.string.radar));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        // The category stays radar, so this inserts a second radar row that differs only in
        // vehicle and value.
        rCV.put("vehicle", "Commercial");

        rCV.put("value", activity.getResources().getString(R.string.prohibited));

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();

        rCV.put("vehicle", "All");

        rCV.put("category", activity.getResources().getString(R.string.cameras));

        holder = "";

        // Both camera lines reuse the same warning string, separated by a blank line.
        holder = holder + activity.getResources().getString(R.string.red_light) + " - " + activity.getResources().getString(R.string.warning);
        holder = holder + "\n\n";
        holder = holder + activity.getResources().getString(R.string.speeding) + " - " + activity.getResources().getString(R.string.warning);
        rCV.put("value", holder);

        mDatabase.insert("rules", null, rCV);

        task.advanceProgress();


    }
}

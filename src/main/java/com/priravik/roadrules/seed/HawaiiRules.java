/*
 * Seeds the rules table with the HI rows, one per rule, each holding a state, vehicle, category
 * and value. A single ContentValues object is reused for every insert, so a key keeps its last put
 * value until it is overwritten, and each row takes only the keys changed since the row before.
 * Each insert is followed by one advanceProgress call on the task, 21 in all. Text comes from the
 * activity's resources, and speed strings depend on its unit setting. The fuel tax totals are
 * summed from two entries of the shared tax arrays before any row is written.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class HawaiiRules {

    /**
     * The context must be the MainActivity, because the cast below throws ClassCastException for
     * any other Context. Resources and the unit setting are read through it on every use.
     */
    public static void populate(SQLiteDatabase db, RuleUpdateTask taskManager, Context c) {
        // The activity is needed
        MainActivity main = (MainActivity)c;

        // Contents variable
        ContentValues values = new ContentValues();

        // Calculate gasoline and diesel tax totals from state array
        // Gasoline
        int gasThousandths = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[12]) * 1000);
        // Each array entry is parsed, scaled to thousandths and truncated by the int cast before
        // the add, so digits past the third decimal are dropped. For example, entries 0.5 and 0.25
        // give 500 + 250 = 750, and 750 / 1000 = 0.75. A non-numeric entry makes Double.valueOf
        // throw NumberFormatException before any row is inserted.
        double gasTotal = (double)gasThousandths / 1000;

        // Diesel
        int dieselThousandths = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[12]) * 1000);
        // Same sum as for gasoline, with index 12 of the diesel array paired with index 0.
        double dieselTotal = (double)dieselThousandths / 1000;

        // State identifier
        values.put("state", "HI");

        // Vehicle identifier
        values.put("vehicle", "All");

        // From here each insert stores whatever state, vehicle, category and value the shared
        // ContentValues holds at that moment, so moving a put or an insert changes the rows
        // written.
        values.put("category", main.getResources().getString(R.string.emergency_number));
        values.put("value", "911");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.traffic_info));
        values.put("value", "511");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.default_speed));

        String value = "";
        // A unit setting of Imperial, in any letter case, picks the imperial string; any other
        // setting picks the metric one. The two tiers are separated by a blank line.
        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.sixty_mph_imp) : main.getResources().getString(R.string.sixty_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.interstate);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp) : main.getResources().getString(R.string.fifty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.other_hwy);

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.gas_tax));

        value = "";
        value += main.getResources().getString(R.string.gas);
        value += ": ";
        // The double is appended in its default string form, so a total of 0.75 shows as 0.75 and
        // a whole total such as 1.0 keeps its .0.
        value += gasTotal;
        value += "\n";
        value += main.getResources().getString(R.string.diesel);
        value += ": ";
        value += dieselTotal;

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.seat_belt));
        values.put("value", main.getResources().getString(R.string.all_occ));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.handheld));
        values.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Youth");

        values.put("category", main.getResources().getString(R.string.cell));
        // String.replace swaps every literal question mark in the resource text for 18, not only
        // the first one.
        values.put("value", main.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // Vehicle goes back to All here; without this the rows that follow would be stored under
        // Youth.
        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.text));
        values.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.left_ride));

        value = "";
        value += main.getResources().getString(R.string.no_slow);
        value += "\n\n";
        // The question mark in this text is replaced by the unit-chosen speed string, using the
        // same Imperial test as the speed limits.
        value += main.getResources().getString(R.string.no_slow_speed)
                .replace("?", main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.five_mph_imp) : main.getResources().getString(R.string.five_mph_met));

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.headlights));
        values.put("value", main.getResources().getString(R.string.no_reg));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.hazard));
        values.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Young Motorcycle");

        values.put("category", main.getResources().getString(R.string.helmet));
        values.put("value", main.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Truck");

        values.put("category", main.getResources().getString(R.string.truck_bed));

        value = "";
        value += main.getResources().getString(R.string.full_seats);
        value += "\n\n";
        value += main.getResources().getString(R.string.allow_seat_enclose);

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Towed");

        values.put("category", main.getResources().getString(R.string.tow_pass));
        values.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.bac));
        values.put("value", main.getResources().getString(R.string.per_se) + ": .08");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // The category stays the blood alcohol one from the row above, so the Commercial and Youth
        // rows change only vehicle and value.
        values.put("vehicle", "Commercial");
        values.put("value", main.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Youth");
        values.put("value", main.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", main.getResources().getString(R.string.window_mounts));
        values.put("value", main.getResources().getString(R.string.bottom_windshield_corners));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // This row keeps vehicle All and value allowed. The Commercial row after it then swaps
        // vehicle and value while the radar category carries over.
        values.put("category", main.getResources().getString(R.string.radar));
        values.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Commercial");
        values.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.cameras));

        value = "";
        value += main.getResources().getString(R.string.red_light);
        value += " - ";
        value += main.getResources().getString(R.string.no_law);
        value += "\n\n";
        value += main.getResources().getString(R.string.speeding);
        value += " - ";
        value += main.getResources().getString(R.string.no_law);

        values.put("value", value);

        // This is the last of the 21 inserts, so progress has been advanced 21 times when populate
        // returns.
        db.insert("rules", null, values);
        taskManager.advanceProgress();
    }

}

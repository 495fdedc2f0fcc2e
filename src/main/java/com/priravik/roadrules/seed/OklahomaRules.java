/*
 * Seeds the rules table with the OK rows by setting keys on one reused ContentValues and inserting
 * after each change, so every row inherits any key not put since the insert before it. Fuel tax
 * totals are computed first from index 0 and index 37 of the gas and diesel arrays. The texts come
 * from the activity's resources, with the speed tiers switched by its unit setting. Each of the 20
 * inserts is paired with one advanceProgress call on the task.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class OklahomaRules {

    /**
     * The context is cast to MainActivity, so passing any other Context throws ClassCastException
     * before anything is inserted.
     */
    public static void populate(SQLiteDatabase db, RuleUpdateTask taskManager, Context c) {
        // The activity is needed
        MainActivity main = (MainActivity)c;

        // Contents variable
        ContentValues values = new ContentValues();

        // Calculate gasoline and diesel tax totals from state array
        // Gasoline
        int gasThousandths = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[37]) * 1000);
        // Both entries are truncated to whole thousandths before they are added. For example, 0.5
        // and 0.125 give 500 + 125 = 625, which divides back to 0.625. An entry that does not
        // parse as a number throws before the first insert.
        double gasTotal = (double)gasThousandths / 1000;

        // Diesel
        int dieselThousandths = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[37]) * 1000);
        // Diesel uses the same two positions, 0 and 37, of its own array.
        double dieselTotal = (double)dieselThousandths / 1000;

        // State identifier
        values.put("state", "OK");

        // Vehicle identifier
        values.put("vehicle", "All");

        // Row contents depend on call order: each insert writes the state, vehicle, category and
        // value put most recently, so a row that omits a put reuses the previous row's value for
        // that key.
        values.put("category", main.getResources().getString(R.string.emergency_number));
        values.put("value", "*55");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.traffic_info));
        values.put("value", "405-425-2385");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.default_speed));

        String value = "";
        // Five tiers are joined with blank lines, and each picks the imperial string only when the
        // unit setting equals Imperial in any letter case; any other setting picks metric.
        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.seventy_five_mph_imp) : main.getResources().getString(R.string.seventy_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.turnpike_inter);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.seventy_mph_imp) : main.getResources().getString(R.string.seventy_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.four_lane_hwy);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.sixty_five_mph_imp) : main.getResources().getString(R.string.sixty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.other_hwy);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp) : main.getResources().getString(R.string.fifty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.county_rd);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.thirty_five_mph_imp) : main.getResources().getString(R.string.thirty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.state_park);

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.gas_tax));

        value = "";
        value += main.getResources().getString(R.string.gas);
        value += ": ";
        // gasTotal is appended as a double, so 0.625 prints as 0.625 and a whole number such as
        // 1.0 keeps its trailing .0.
        value += gasTotal;
        value += "\n";
        value += main.getResources().getString(R.string.diesel);
        value += ": ";
        value += dieselTotal;

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.seat_belt));
        values.put("value", main.getResources().getString(R.string.front_seat));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Youth");

        values.put("category", main.getResources().getString(R.string.handheld));
        values.put("value", main.getResources().getString(R.string.no_driv_learn_intermed));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // Vehicle is reset after the single Youth row so the rows that follow are not filed under
        // Youth.
        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.text));
        values.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.left_ride));
        values.put("value", main.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.headlights));
        values.put("value", main.getResources().getString(R.string.set_rise_thirty));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.hazard));
        values.put("value", main.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Young Motorcycle");

        values.put("category", main.getResources().getString(R.string.helmet));
        // Every literal question mark in the resource text becomes 18.
        values.put("value", main.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Motorcycle");

        values.put("category", main.getResources().getString(R.string.eyewear));
        values.put("value", main.getResources().getString(R.string.no_windshield_plus_pass));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Truck");

        values.put("category", main.getResources().getString(R.string.truck_bed));
        values.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.bac));

        // Two thresholds share one value, per se and high intoxication, on separate lines joined
        // by a single newline.
        value = "";
        value += main.getResources().getString(R.string.per_se);
        value += ": .08";
        value += "\n";
        value += main.getResources().getString(R.string.hi_intox);
        value += ": .15";

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // The blood alcohol category carries over, so this row and the Youth row change only
        // vehicle and value.
        values.put("vehicle", "Commercial");
        values.put("value", main.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Youth");
        values.put("value", main.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");
        values.put("category", main.getResources().getString(R.string.window_mounts));
        values.put("value", main.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.radar));
        // No value is put for this row, so the radar row stores the allowed value left from the
        // window mounts row; removing or moving that earlier put changes the radar text too.
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // The category stays radar, so only the vehicle and value differ for the Commercial row.
        values.put("vehicle", "Commercial");
        values.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // Vehicle returns to All, otherwise the camera row would inherit Commercial.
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

        // This is the final insert, the twentieth, and it brings progress to 20 advances.
        db.insert("rules", null, values);
        taskManager.advanceProgress();
    }
}

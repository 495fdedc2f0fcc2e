/*
 * Seeds the rules table with the OR rows, 27 of them, using one reused ContentValues whose keys
 * persist between inserts. Several rows are written by changing only the vehicle: the School speed
 * row, the Towed and Commercial left lane rows, and the radar rows. Each of these depends on the
 * category and value left by the row just before it. Fuel tax totals are summed first from index 0
 * and index 38 of the gas and diesel arrays. The text comes from the activity's resources and unit
 * setting, and every insert is followed by one advanceProgress call.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class OregonRules {

    /**
     * The cast to MainActivity throws ClassCastException for any other Context, and it happens
     * before any database write.
     */
    public static void populate(SQLiteDatabase db, RuleUpdateTask taskManager, Context c) {
        // The activity is needed
        MainActivity main = (MainActivity)c;

        // Contents variable
        ContentValues values = new ContentValues();

        // Calculate gasoline and diesel tax totals from state array
        // Gasoline
        int gasThousandths = (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(main.getResources().getStringArray(R.array.gas_tax)[38]) * 1000);
        // The int cast truncates each scaled entry to whole thousandths before the sum. For
        // example, 0.5 and 0.375 give 500 + 375 = 875, which is 0.875 after the division.
        // Non-numeric text in either entry throws NumberFormatException here.
        double gasTotal = (double)gasThousandths / 1000;

        // Diesel
        int dieselThousandths = (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int)(Double.valueOf(main.getResources().getStringArray(R.array.diesel_tax)[38]) * 1000);
        // Diesel pairs index 0 with index 38 of its own array, the same way as gasoline.
        double dieselTotal = (double)dieselThousandths / 1000;

        // State identifier
        values.put("state", "OR");

        // Vehicle identifier
        values.put("vehicle", "All");

        // Each insert writes the current contents of the shared ContentValues, so a row's fields
        // are whatever was put most recently before that insert.
        values.put("category", main.getResources().getString(R.string.emergency_number));
        values.put("value", "911");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.dwi_hotline));
        values.put("value", "800-24-DRUNK");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.traffic_info));
        values.put("value", "511");
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.default_speed));

        String value = "";
        // Four tiers are separated by blank lines. The Imperial test ignores letter case, and
        // every other unit setting selects the metric string.
        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.sixty_five_mph_imp) : main.getResources().getString(R.string.sixty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.interstate);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp) : main.getResources().getString(R.string.fifty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.hwys);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.twenty_five_mph_imp) : main.getResources().getString(R.string.twenty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.resid_dist);
        value += "\n\n";

        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.twenty_mph_imp) : main.getResources().getString(R.string.twenty_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.bus_dist);

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // The category is still the default speed one. Only the vehicle and value change, and the
        // value holds a single interstate tier.
        values.put("vehicle", "Commercial");

        value = "";
        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.fifty_five_mph_imp) : main.getResources().getString(R.string.fifty_five_mph_met);
        value += " - ";
        value += main.getResources().getString(R.string.interstate);

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // School vehicles share the commercial speed limit
        values.put("vehicle", "School");
        // This insert reuses the category and value from the Commercial row, so it has to stay
        // directly after that insert.
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // Vehicle must be reset here, or the gas tax row and everything after it would be stored
        // under School.
        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.gas_tax));

        value = "";
        value += main.getResources().getString(R.string.gas);
        value += ": ";
        // The totals are appended as doubles, so a whole number such as 1.0 keeps its .0 and 0.875
        // prints as 0.875.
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
        // String.replace substitutes 18 for every literal question mark in the text.
        values.put("value", main.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.text));
        values.put("value", main.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("category", main.getResources().getString(R.string.left_ride));
        values.put("value", main.getResources().getString(R.string.no_slow));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Towed");

        // The left lane category carries over from the row above, so this Towed row differs only
        // in vehicle and value.
        values.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Commercial");

        // Nothing but the vehicle changes, so the Commercial row stores the same left lane
        // category and prohibited value as the Towed row.
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // Vehicle goes back to All before the headlight row so it is not filed under Commercial.
        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.headlights));

        value = "";
        value += main.getResources().getString(R.string.wipers);
        value += "\n\n";
        value += main.getResources().getString(R.string.set_rise);
        value += "\n\n";
        value += main.getResources().getString(R.string.visib_below);
        value += " ";
        // The visibility text and the distance string chosen by the unit setting are joined by one
        // space, and they form the last of three blank-line-separated paragraphs.
        value += main.getUnits().equalsIgnoreCase("Imperial") ? main.getResources().getString(R.string.one_thou_feet_imp) : main.getResources().getString(R.string.one_thou_feet_met);

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.hazard));
        values.put("value", main.getResources().getString(R.string.allowed_posted));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Motorcycle");

        values.put("category", main.getResources().getString(R.string.helmet));
        values.put("value", main.getResources().getString(R.string.required));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Truck");

        values.put("category", main.getResources().getString(R.string.truck_bed));
        // Every literal question mark in the allowance text is replaced with 18.
        values.put("value", main.getResources().getString(R.string.allow_over_age).replace("?", "18"));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "Towed");

        values.put("category", main.getResources().getString(R.string.tow_pass));
        values.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.bac));

        // Per se and high intoxication thresholds go on two lines separated by a single newline.
        value = "";
        value += main.getResources().getString(R.string.per_se);
        value += ": .08";
        value += "\n";
        value += main.getResources().getString(R.string.hi_intox);
        value += ": .15";

        values.put("value", value);

        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // The blood alcohol category carries over, so the Commercial and Youth rows put only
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
        // No value is put here, so the radar row stores the allowed value from the window mounts
        // row; that put must stay before this insert.
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // The category stays radar, so only the vehicle and value change for the Commercial row.
        values.put("vehicle", "Commercial");
        values.put("value", main.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        values.put("vehicle", "All");

        values.put("category", main.getResources().getString(R.string.smoking));
        // The age placeholder, every literal question mark, becomes 18.
        values.put("value", main.getResources().getString(R.string.prohib_pass_under_age).replace("?", "18"));
        db.insert("rules", null, values);
        taskManager.advanceProgress();

        // The camera row keeps vehicle All from the smoking row and uses the city-allowed text for
        // both camera types.
        values.put("category", main.getResources().getString(R.string.cameras));

        value = "";
        value += main.getResources().getString(R.string.red_light);
        value += " - ";
        value += main.getResources().getString(R.string.allowed_city);
        value += "\n\n";
        value += main.getResources().getString(R.string.speeding);
        value += " - ";
        value += main.getResources().getString(R.string.allowed_city);

        values.put("value", value);

        // This is the twenty-seventh and last insert, so progress has advanced once per row when
        // populate returns.
        db.insert("rules", null, values);
        taskManager.advanceProgress();
    }
}

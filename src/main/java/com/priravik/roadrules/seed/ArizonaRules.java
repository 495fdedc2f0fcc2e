/*
 * Seeds the "rules" table with Arizona's driving rules. One reused ContentValues is filled and
 * inserted once per rule, and task.advanceProgress is called after each of the 17 inserts so the
 * caller's progress moves in step with the rows written. Display text comes from the activity's
 * string resources, and the unit setting picks imperial or metric variants. The fuel tax figures
 * are summed from two entries of resource arrays. Keys persist between inserts, so each row
 * inherits state, vehicle and category from the row before unless they are put again; the order of
 * put calls therefore decides every row's columns.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class ArizonaRules {

    /**
     * The context must really be a MainActivity, or the cast throws ClassCastException; it
     * supplies both the resources and getUnits. The gas_tax and diesel_tax arrays must each hold
     * at least four entries that parse as numbers, or an ArrayIndexOutOfBoundsException or
     * NumberFormatException stops the seeding midway.
     */
    public static void populate(SQLiteDatabase db, RuleUpdateTask task, Context context) {

        //Get the context
        MainActivity activity = (MainActivity) context;

        //Create a ContentValues object
        ContentValues rulesValues = new ContentValues();

        //Handle the gas and diesel taxes
        int gasInt1 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000);
        // Entry 3 is added to entry 0 of the same array. Each entry is parsed, scaled to
        // thousandths and truncated to an int, so any digit past the third decimal is dropped
        // before the sum.
        int gasInt2 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[3]) * 1000);
        int dieselInt1 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000);
        int dieselInt2 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[3]) * 1000);
        // The sum is done in whole thousandths and divided back once: for example, entries "0.18"
        // and "0.194" give 180 + 194 = 374, stored as 0.374.
        double gas = (double) (gasInt1 + gasInt2) / 1000;
        double diesel = (double) (dieselInt1 + dieselInt2) / 1000;

        /*--------------------------------------------------------------------------------------------*/

        //Insert General information
        rulesValues.put("state", "AZ");
        // State is put only here and stays in rulesValues for every later insert in this method;
        // vehicle "All" holds until the motorcycle section replaces it.
        rulesValues.put("vehicle", "All");

        rulesValues.put("category",
                activity.getResources().getString(R.string.emergency_number));
        // Values are stored as text, so numbers such as 911 and 511 go in as strings.
        rulesValues.put("value", "911");
        // SQLiteDatabase.insert signals failure by returning -1 rather than throwing; the result
        // is ignored here and progress still advances.
        db.insert("rules", null, rulesValues);

        // Each insert is followed by exactly one advanceProgress call, keeping the progress count
        // equal to the number of rows attempted.
        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.traffic_info));
        rulesValues.put("value", "511");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.default_speed));
        // The unit choice is a case-insensitive match on "Imperial"; any other setting gets the
        // metric string, and a null setting would throw NullPointerException. The two speed lines
        // are separated by a blank line.
        rulesValues.put("value",
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.sixty_five_mph_imp) :
                activity.getResources().getString(R.string.sixty_five_mph_met))
                        + " - " +
                        activity.getResources().getString(R.string.outside_urban) + "\n\n" +

                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.twenty_five_mph_imp) :
                activity.getResources().getString(R.string.twenty_five_mph_met))
                        + " - " +
                        activity.getResources().getString(R.string.inside_urban));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.gas_tax));
        // The doubles use Java's default conversion to text, so 0.374 prints as "0.374" and 0.4 as
        // "0.4".
        rulesValues.put("value",
                activity.getResources().getString(R.string.gas) + ": " + gas +
                        "\n" + activity.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.seat_belt));
        // String.replace swaps every "?" in all_occ_under for "16", not just the first.
        rulesValues.put("value",
                activity.getResources().getString(R.string.front_seat) + "\n\n" +
                        activity.getResources().getString(R.string.all_occ_under)
                                .replace("?", "16"));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.left_ride));
        rulesValues.put("value",
                activity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.headlights));
        // The distance after visib_below is the only unit-dependent part of this row.
        rulesValues.put("value",
                activity.getResources().getString(R.string.set_rise) + "\n\n" +
                        activity.getResources().getString(R.string.visib_below) + " " +
                        (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.five_hund_feet_imp) :
                        activity.getResources().getString(R.string.five_hund_feet_met)));

        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.hazard));
        rulesValues.put("value",
                activity.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        /*--------------------------------------------------------------------------------------------*/

        //Insert Motorcycle information
        rulesValues.put("vehicle", "Motorcycle");
        rulesValues.put("category",
                activity.getResources().getString(R.string.helmet));
        // Every "?" in req_pass_under_age becomes "18".
        rulesValues.put("value",
                activity.getResources().getString(R.string.req_pass_under_age)
                        .replace("?", "18"));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.eyewear));
        rulesValues.put("value",
                activity.getResources().getString(R.string.no_windshield));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        /*---------------------------------------------------------------------------------------------*/

        //Insert Truck information
        rulesValues.put("vehicle", "Truck");
        rulesValues.put("category",
                activity.getResources().getString(R.string.truck_bed));
        rulesValues.put("value",
                activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        /*---------------------------------------------------------------------------------------------*/

        //Insert BAC information
        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.bac));
        rulesValues.put("value",
                activity.getResources().getString(R.string.per_se) + ": .08\n" +
                        activity.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // The Commercial row keeps category bac from the put above; only vehicle and value change,
        // and its value carries the per se figure alone.
        rulesValues.put("vehicle", "Commercial");
        rulesValues.put("value",
                activity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        /*---------------------------------------------------------------------------------------------*/

        //Insert Junk information
        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.window_mounts));
        rulesValues.put("value",
                activity.getResources().getString(R.string.bottom_windshield_corners));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.radar));
        // This row inherits vehicle "All"; the Commercial row below reuses category radar with a
        // different value.
        rulesValues.put("value",
                activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("vehicle", "Commercial");
        rulesValues.put("value",
                activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        /*---------------------------------------------------------------------------------------------*/

        //Insert Cameras information
        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.cameras));
        // Two camera types are listed, each as "type - status", separated by a blank line.
        rulesValues.put("value",
                activity.getResources().getString(R.string.red_light) + " - " +
                        activity.getResources().getString(R.string.allowed) + "\n\n" +
                        activity.getResources().getString(R.string.speeding) + " - " +
                        activity.getResources().getString(R.string.warning));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();
    }
}

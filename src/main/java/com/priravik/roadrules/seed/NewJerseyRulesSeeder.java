/*
 * Fills the "rules" table with New Jersey road rules using the same pattern as the other state
 * seeders. One ContentValues is reused for every insert, and each insert is followed by one
 * updateTask.advanceProgress call. Fuel tax totals come from index 0 and index 31 of the tax
 * arrays. Keys not put again carry into the next row, so the order of puts decides each row's
 * vehicle and category.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class NewJerseyRulesSeeder {
    /**
     * Casts the Context to MainActivity, so a different Context throws ClassCastException. The
     * method makes 22 inserts and 22 progress calls. Insert results are ignored, so progress
     * advances even when insert returns -1.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask updateTask, Context context)
    {
        MainActivity activity = (MainActivity)context;
        // Shared by all rows; unchanged keys keep their previous values.
        ContentValues cv = new ContentValues();
        int gas1 = 0, gas2 = 0, diesel1 = 0, diesel2 = 0;
        double totalG, totalD;

        //Grab the gas tax values at index 0 and at this state's index
        gas1 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0])*1000);
        // Index 31 is this state's entry. Parsing and truncation work as for index 0: "0.1049"
        // would become 104, and 104 plus an index-0 value of 184 gives 288, stored as 0.288.
        gas2 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[31])*1000);
        //Add tax values together
        totalG = gas1 + gas2;
        //Get tax values ready for database
        totalG = totalG/1000;

        //Grab the diesel tax values at index 0 and at this state's index
        diesel1 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        // Index 31 again; a shorter array throws ArrayIndexOutOfBoundsException, and a non-numeric
        // entry throws NumberFormatException.
        diesel2 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[31])*1000);
        //Add tax values together
        totalD = diesel1 + diesel2;
        //Get tax values ready for database
        totalD = totalD/1000;

        // state is put once and stays "NJ" for all 22 rows.
        cv.put("state", "NJ");
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.emergency_number));
        cv.put("value", "#SP");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.traffic_info));
        cv.put("value", "511");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.default_speed));
        // Any units value other than "Imperial", ignoring case, picks the metric speed strings;
        // the three lines are separated by blank lines.
        cv.put("value", ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.fifty_five_mph_imp):
                activity.getResources().getString(R.string.fifty_five_mph_met)) + " - "
                + activity.getResources().getString(R.string.hwys) + "\n\n"

                + ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.thirty_five_mph_imp):
                activity.getResources().getString(R.string.thirty_five_mph_met)) + " - "
                + activity.getResources().getString(R.string.suburban_bus_res) + "\n\n"

                + ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.twenty_five_mph_imp):
                activity.getResources().getString(R.string.twenty_five_mph_met)) + " - "
                + activity.getResources().getString(R.string.urban_bus_res));

        // Insert new row
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Vehicle is still "All" from the first row, so only category and value change.
        cv.put("category", activity.getResources().getString(R.string.gas_tax));
        cv.put("value", activity.getResources().getString(R.string.gas) + ": " + totalG + "\n" +
                activity.getResources().getString(R.string.diesel) + ": " + totalD);
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.seat_belt));
        cv.put("value", activity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.handheld));
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // No value is put, so this School cell row stores the no_driv text carried from the
        // handheld row.
        cv.put("vehicle", "School");
        cv.put("category", activity.getResources().getString(R.string.cell));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category cell carries over from the School row; only vehicle and value change.
        cv.put("vehicle", "Youth");
        cv.put("value", activity.getResources().getString(R.string.no_driv_learn_provis));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Vehicle is reset so that the text row does not inherit "Youth".
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.text));
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.left_ride));
        cv.put("value", activity.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.right_pass));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.headlights));
        // Unlike the Arkansas version, the headlight text ends at the distance string, with no
        // parking clause.
        cv.put("value", activity.getResources().getString(R.string.wipers) + "\n\n"
                + activity.getResources().getString(R.string.set_rise_thirty) + "\n\n"
                + activity.getResources().getString(R.string.visib_below) + " " +
                ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                        activity.getResources().getString(R.string.five_hund_feet_imp):
                        activity.getResources().getString(R.string.five_hund_feet_met)));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Vehicle is already "All" here, so this put changes nothing.
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.hazard));
        cv.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "Motorcycle");
        cv.put("category", activity.getResources().getString(R.string.helmet));
        cv.put("value", activity.getResources().getString(R.string.required));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "Truck");
        cv.put("category", activity.getResources().getString(R.string.truck_bed));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.bac));
        // Both thresholds share one value, separated by a newline.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category stays bac; only vehicle and the per-se limit change in this and the next row.
        cv.put("vehicle", "Commercial");
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "Youth");
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.window_mounts));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.radar));
        cv.put("value", activity.getResources().getString(R.string.non_windshield));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category radar carries over from the row above, giving a separate commercial radar row.
        cv.put("vehicle", "Commercial");
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Vehicle is reset so that the cameras row does not inherit "Commercial".
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.cameras));
        // Each camera type is followed by the allowed or prohibited text, and the two entries are
        // separated by a blank line.
        cv.put("value", activity.getResources().getString(R.string.red_light) + " - "
                + activity.getResources().getString(R.string.allowed) + "\n\n"
                + activity.getResources().getString(R.string.speeding) + " - "
                + activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();
    }
}

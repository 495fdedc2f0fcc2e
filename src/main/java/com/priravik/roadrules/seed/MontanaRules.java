/*
 * Seeds the "rules" table with Montana rows for state "MT", following the same pattern as the
 * other seed class: one reused ContentValues, so columns persist between inserts and statement
 * order matters, with advanceProgress called after each of the 17 inserts. The fuel tax sums
 * elements 0 and 27 of the tax arrays. Speed and distance texts follow the activity's unit
 * setting, and the rows include a traffic info number and a helmet rule tied to rider age.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class MontanaRules {

    /**
     * The context must be a MainActivity, or the cast below throws ClassCastException.
     */
    public static void populateRules(SQLiteDatabase mDb, RuleUpdateTask task, Context context) {

        MainActivity activity = (MainActivity)context;

        // Reused for every row; keys not re-put keep their previous values.
        ContentValues cv = new ContentValues();

        // Taxes are summed in thousandths to avoid floating point drift
        int gas = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[27]) * 1000);
        // Element 27 is read here, so each tax array needs at least 28 entries or
        // ArrayIndexOutOfBoundsException is thrown.
        int diesel = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])
                * 1000) + (int)(Double.valueOf(activity.getResources().getStringArray
                (R.array.diesel_tax)[27]) * 1000);

        // Truncation to thousandths happens before summing; e.g. "0.25" and "0.3" give 250 + 300 =
        // 550, and 550 / 1000.0 yields 0.55.
        double gasUpdated = gas / 1000.0;
        double dieselUpdated = diesel / 1000.0;

        // "state" is put only here, so all 17 rows carry "MT".
        cv.put("state", "MT"); cv.put("vehicle", "All"); cv.put("category", activity.getResources().getString(R.string.emergency_number)); cv.put("value", "800-525-5555");
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        // Vehicle is still "All" from the previous row; only category and value change.
        cv.put("category", activity.getResources().getString(R.string.traffic_info)); cv.put("value", "511");
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.default_speed));
        // Any unit setting other than "Imperial" picks the metric strings; the 65 limit appears
        // twice, once for urban interstates and once for highways at night.
        cv.put("value", (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.seventy_five_mph_imp) : activity.getResources().getString(R.string.seventy_five_mph_met)) + " - " + activity.getResources().getString(R.string.rural_interstate) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.seventy_mph_imp) : activity.getResources().getString(R.string.seventy_mph_met)) + " - " + activity.getResources().getString(R.string.day_hwy) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.sixty_five_mph_imp) : activity.getResources().getString(R.string.sixty_five_mph_met)) + " - " + activity.getResources().getString(R.string.urban_inter) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.sixty_five_mph_imp) : activity.getResources().getString(R.string.sixty_five_mph_met)) + " - " + activity.getResources().getString(R.string.night_hwy) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.twenty_five_mph_imp) : activity.getResources().getString(R.string.twenty_five_mph_met)) + " - " + activity.getResources().getString(R.string.urban_rd));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        // Totals print with Java's double formatting, so a whole number shows as e.g. "1.0".
        cv.put("category", activity.getResources().getString(R.string.gas_tax)); cv.put("value", activity.getResources().getString(R.string.gas) + ": " + gasUpdated + "\n" +
                activity.getResources().getString(R.string.diesel) + ": " + dieselUpdated);
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.seat_belt)); cv.put("value", activity.getResources().getString(R.string.all_occ));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.left_ride)); cv.put("value", activity.getResources().getString(R.string.no_slow));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.headlights));
        cv.put("value", activity.getResources().getString(R.string.visib_below) + " " +
                (activity.getUnits().equalsIgnoreCase("Imperial") ? activity.getResources().getString(R.string.five_hund_feet_imp) : activity.getResources().getString(R.string.five_hund_feet_met)) +
                "\n\n" + activity.getResources().getString(R.string.set_rise_thirty));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        cv.put("vehicle", "All"); cv.put("category", activity.getResources().getString(R.string.hazard)); cv.put("value", activity.getResources().getString(R.string.prohibit_hazard));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // MOTORCYCLE:
        cv.put("vehicle", "Young Motorcycle"); cv.put("category", activity.getResources().getString(R.string.helmet));
        // replace substitutes the age 18 for every "?" in the resource text; the vehicle label
        // "Young Motorcycle" is stored as is.
        cv.put("value", activity.getResources().getString(R.string.req_under_age).replace("?", "18"));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // TRUCK:
        cv.put("vehicle", "Truck"); cv.put("category", activity.getResources().getString(R.string.truck_bed)); cv.put("value", activity.getResources().getString(R.string.allowed));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // ALL:
        cv.put("vehicle", "All");
        // This BAC category is kept by the next two rows, which change only vehicle and value.
        cv.put("category", activity.getResources().getString(R.string.bac));
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .08\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .16");
        mDb.insert("rules", null, cv);
        task.advanceProgress();


        // COMMERCIAL:
        cv.put("vehicle", "Commercial");
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .04");
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // YOUTH:
        cv.put("vehicle", "Youth");
        // The Youth row uses the zero-tolerance label with ".00" in place of a per-se limit.
        cv.put("value", activity.getResources().getString(R.string.zero_tol) + ": .00");
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // The "allowed" value is reused by the radar row that follows.
        cv.put("vehicle", "All"); cv.put("category", activity.getResources().getString(R.string.window_mounts)); cv.put("value", activity.getResources().getString(R.string.allowed));
        mDb.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.radar));
        mDb.insert("rules", null, cv);
        task.advanceProgress();

        // COMMERCIAL:
        cv.put("vehicle", "Commercial"); cv.put("value", activity.getResources().getString(R.string.prohibited)); mDb.insert("rules", null, cv);
        task.advanceProgress();

        // The value lists red-light, speeding and rail-crossing cameras, each with its status.
        cv.put("vehicle", "All"); cv.put("category", activity.getResources().getString(R.string.cameras)); cv.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.prohibited) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.prohibited) + "\n\n" +
                activity.getResources().getString(R.string.rail_cross) + " - " +
                activity.getResources().getString(R.string.allowed));
        mDb.insert("rules", null, cv);
        // This call matches the 17th and final insert.
        task.advanceProgress();
    }
}

/*
 * Seeds the "rules" table with New Hampshire's driving rules, in the same way as the other state
 * seeders. One ContentValues is reused across 22 inserts, each followed by task.advanceProgress,
 * and every column not put again carries over from the previous row. Several rows depend on that
 * carry-over. Two work zone and trailer speed rows sit under the default speed category without
 * setting it. A radar row reuses the window-mount value. Vehicle is switched to Commercial, Youth,
 * Truck or Towed and then put back to "All". Text comes from string resources, with imperial or
 * metric variants picked from the activity's unit setting.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class NewHampshireRules {

    /**
     * The context must be a MainActivity, or the cast throws ClassCastException. The gas_tax and
     * diesel_tax arrays need at least 31 entries each, since index 30 is read, and both read
     * entries must parse as numbers.
     */
    public static void populate(SQLiteDatabase db, RuleUpdateTask task, Context context) {

        //Get the context
        MainActivity activity = (MainActivity) context;

        //Create a ContentValues object
        ContentValues rulesValues = new ContentValues();

        //Handle the gas and diesel taxes
        int gasInt1 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000);
        // Entry 30 is added to entry 0. Each is scaled to thousandths and truncated to an int, so
        // for example "0.18" and "0.222" give 180 + 222 = 402, later divided back to 0.402.
        int gasInt2 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[30]) * 1000);
        int dieselInt1 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000);
        int dieselInt2 = (int) (Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[30]) * 1000);
        // Dividing the int sum once by 1000 yields a value with at most three decimals for the row
        // text.
        double gas = (double) (gasInt1 + gasInt2) / 1000;
        double diesel = (double) (dieselInt1 + dieselInt2) / 1000;

        /*---------------------------------------------------------------------------------------------*/

        //Insert General information
        rulesValues.put("state", "NH");
        rulesValues.put("vehicle", "All");

        rulesValues.put("category",
                activity.getResources().getString(R.string.emergency_number));
        // The emergency entry is a literal string, not a number, and is shown as stored.
        rulesValues.put("value", "*NH");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.traffic_info));
        rulesValues.put("value", "511");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.default_speed));
        // Four speed lines, each "limit - road type" and separated by blank lines, with units
        // picked per line. Only a case-insensitive "Imperial" gives imperial strings; anything
        // else gives metric.
        rulesValues.put("value",
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.sixty_five_mph_imp) :
                activity.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.interstate) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.fifty_five_mph_imp) :
                activity.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.hwys) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.thirty_five_mph_imp) :
                activity.getResources().getString(R.string.thirty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.rural_resid) + "\n\n" +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.thirty_mph_imp) :
                activity.getResources().getString(R.string.thirty_mph_met))
                + " - " + activity.getResources().getString(R.string.bus_urban_resid));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        //Work zone speed, stored under the default speed category
        rulesValues.put("value",
                activity.getResources().getString(R.string.work_zone_speed)
                        .replace("?", (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.ten_mph_imp) :
                        activity.getResources().getString(R.string.ten_mph_met)))
                        .replace("!", (activity.getUnits().equalsIgnoreCase("Imperial") ?
                        activity.getResources().getString(R.string.forty_five_mph_imp) :
                        activity.getResources().getString(R.string.forty_five_mph_met))));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // This row still carries category default_speed and holds a single forty-five limit with
        // the house_trl label.
        rulesValues.put("vehicle", "Commercial");
        rulesValues.put("value",
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.forty_five_mph_imp) :
                activity.getResources().getString(R.string.forty_five_mph_met))
                + " - " + activity.getResources().getString(R.string.house_trl));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // Vehicle goes back to "All" before the gas tax row, which otherwise would be filed under
        // Commercial.
        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.gas_tax));
        rulesValues.put("value",
                activity.getResources().getString(R.string.gas) + ": " + gas +
                "\n" + activity.getResources().getString(R.string.diesel) + ": " + diesel);
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.seat_belt));
        rulesValues.put("value",
                activity.getResources().getString(R.string.all_occ_under)
                        .replace("?", "18"));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("category",
                activity.getResources().getString(R.string.handheld));
        rulesValues.put("value",
                activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // The Youth cell row sets both vehicle and category, so nothing stale from the handheld
        // row survives except state.
        rulesValues.put("vehicle", "Youth");
        rulesValues.put("category",
                activity.getResources().getString(R.string.cell));
        rulesValues.put("value",
                activity.getResources().getString(R.string.no_driv_under)
                        .replace("?", "18"));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // Reset to "All" so the texting and later rows are not filed under Youth.
        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.text));
        rulesValues.put("value",
                activity.getResources().getString(R.string.no_driv));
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
        // The visibility rule comes first here, followed by set_rise_thirty after a blank line;
        // the distance is the only unit-dependent part.
        rulesValues.put("value",
                activity.getResources().getString(R.string.visib_below)
                + " " +
                (activity.getUnits().equalsIgnoreCase("Imperial") ?
                activity.getResources().getString(R.string.one_thou_feet_imp) :
                activity.getResources().getString(R.string.one_thou_feet_met))
                        + "\n\n" + activity.getResources().getString(R.string.set_rise_thirty));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.hazard));
        // The hazard value is the generic allowed string.
        rulesValues.put("value",
                activity.getResources().getString(R.string.allowed));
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

        //Insert Towed information
        rulesValues.put("vehicle", "Towed");
        // Towed gets its own vehicle value and category; the value shows that towing passengers is
        // prohibited.
        rulesValues.put("category",
                activity.getResources().getString(R.string.tow_pass));
        rulesValues.put("value",
                activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        /*---------------------------------------------------------------------------------------------*/

        //Insert BAC information
        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.bac));
        // Limits are literal text after each label: per se .08 and high intoxication .16, on
        // separate lines.
        rulesValues.put("value",
                activity.getResources().getString(R.string.per_se) + ": .08\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .16");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // The Commercial row inherits category bac and replaces value with the per se figure only.
        rulesValues.put("vehicle", "Commercial");
        rulesValues.put("value",
                activity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // The Youth row also inherits category bac, with its own per se figure of .02.
        rulesValues.put("vehicle", "Youth");
        rulesValues.put("value",
                activity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        /*---------------------------------------------------------------------------------------------*/

        //Insert Junk information
        rulesValues.put("vehicle", "All");
        rulesValues.put("category",
                activity.getResources().getString(R.string.window_mounts));
        // Vehicle was just reset to "All"; window mounts are stored as allowed.
        rulesValues.put("value",
                activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // No value is put, so the radar row for "All" inherits the allowed value from the window
        // mounts row above; moving that put would change this row.
        rulesValues.put("category",
                activity.getResources().getString(R.string.radar));
        db.insert("rules", null, rulesValues);

        task.advanceProgress();

        // The Commercial radar row keeps category radar and overrides value with prohibited.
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
        // Three camera types, each as "type - status", separated by blank lines; toll cameras
        // alone are allowed.
        rulesValues.put("value",
                activity.getResources().getString(R.string.red_light) + " - " +
                activity.getResources().getString(R.string.prohibited) + "\n\n" +
                activity.getResources().getString(R.string.speeding) + " - " +
                activity.getResources().getString(R.string.prohibited) + "\n\n" +
                activity.getResources().getString(R.string.toll) + " - " +
                activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, rulesValues);

        // The final advanceProgress brings the count to one per insert made in this method.
        task.advanceProgress();
    }
}

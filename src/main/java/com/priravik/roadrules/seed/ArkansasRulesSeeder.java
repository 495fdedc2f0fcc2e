/*
 * Fills the "rules" table with Arkansas road rules. It reuses one ContentValues row builder and
 * inserts it once per rule, calling updateTask.advanceProgress after each insert. Fuel tax totals
 * are computed first from two entries each of the gas_tax and diesel_tax string arrays. Most
 * displayed text comes from string resources, and measurement strings are chosen by the activity's
 * unit setting. Because the same ContentValues is reused, state, vehicle and category carry over
 * between rows until a later put overwrites them, so the order of puts decides what each row
 * holds.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class ArkansasRulesSeeder {
    /**
     * The Context must be a MainActivity, because it is cast to one to read resources and the unit
     * setting; any other Context throws ClassCastException. The method makes 29 inserts and 29
     * progress calls, one per rule row, so adding or removing a row changes how far the task's
     * progress moves. SQLiteDatabase.insert reports failure by returning -1 rather than throwing,
     * and that result is not checked, so progress advances even for a row that was not written.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask updateTask, Context context)
    {
        MainActivity activity = (MainActivity)context;
        // Shared by every insert below; only keys that are put again are replaced, and every other
        // key keeps its last value.
        ContentValues cv = new ContentValues();
        // Tax values are held as ints in thousandths so that the two entries are summed in whole
        // units before being scaled back.
        int gas1 = 0, gas2 = 0, diesel1 = 0, diesel2 = 0;
        double totalG, totalD;

        //Grab the gas tax values at index 0 and at this state's index
        gas1 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0])*1000);
        // Index 4 is this state's entry. Double.valueOf throws NumberFormatException on a
        // non-numeric entry, and the int cast truncates past the third decimal, so "0.1846"
        // becomes 184. For example, entries "0.184" and "0.215" give 184 + 215 = 399, and 399 /
        // 1000 = 0.399 is what the gas row later shows.
        gas2 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[4])*1000);
        //Add tax values together
        totalG = gas1 + gas2;
        //Get tax values ready for database
        totalG = totalG/1000;

        //Grab the diesel tax values at index 0 and at this state's index
        diesel1 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0])*1000);
        // Uses the same thousandths scaling and index 4 as the gas values; for example, 244 + 285
        // = 529 leaves totalD at 0.529.
        diesel2 = (int)(Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[4])*1000);
        //Add tax values together
        totalD = diesel1 + diesel2;
        //Get tax values ready for database
        totalD = totalD/1000;

        // state is put only here, so it stays "AR" for every later row.
        cv.put("state", "AR");
        cv.put("vehicle", "All");
        // Category holds resource text rather than a fixed key, so the stored text follows the
        // device's language at seeding time.
        cv.put("category", activity.getResources().getString(R.string.emergency_number));
        cv.put("value", "*55");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Only category and value change here; vehicle stays "All" from the row above.
        cv.put("category", activity.getResources().getString(R.string.traffic_info));
        cv.put("value", "800-245-1672");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Any units value other than "Imperial", compared case-insensitively, selects the metric
        // strings. The three speed lines are separated by blank lines.
        cv.put("category", activity.getResources().getString(R.string.default_speed));
        cv.put("value", ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.sixty_mph_imp):
                activity.getResources().getString(R.string.sixty_mph_met)) + " - "
                + activity.getResources().getString(R.string.non_urban_interstate) + "\n\n"
                + ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.forty_mph_imp):
                activity.getResources().getString(R.string.forty_mph_met)) + " - "
                + activity.getResources().getString(R.string.county_rd) + "\n\n"
                + ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.thirty_mph_imp):
                activity.getResources().getString(R.string.thirty_mph_met)) + " - "
                + activity.getResources().getString(R.string.inside_urban));

        // Insert new row
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category stays default_speed from the row above, so this row gives the commercial speed
        // limits.
        cv.put("vehicle", "Commercial");
        // heavy_outside_urban is used twice. String.replace swaps every "?" in it, first for the
        // one_half_tons string and then for the sixty_four_thous_pounds string in the chosen
        // units.
        cv.put("value", ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.fifty_mph_imp):
                activity.getResources().getString(R.string.fifty_mph_met)) + " - "
                + activity.getResources().getString(R.string.heavy_outside_urban).replace("?",
                (activity.getUnits().equalsIgnoreCase("Imperial"))? activity.getResources().getString(R.string.one_half_tons_imp):
                        activity.getResources().getString(R.string.one_half_tons_met)) + "\n\n"

                + ((activity.getUnits().equalsIgnoreCase("Imperial"))? activity.getResources().getString(R.string.thirty_mph_imp):
                activity.getResources().getString(R.string.thirty_mph_met)) + " - "
                + activity.getResources().getString(R.string.heavy_outside_urban).replace("?",
                (activity.getUnits().equalsIgnoreCase("Imperial"))? activity.getResources().getString(R.string.sixty_four_thous_pounds_imp):
                        activity.getResources().getString(R.string.sixty_four_thous_pounds_met)));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // This is still the default_speed category, now stored for towed vehicles.
        cv.put("vehicle", "Towed");
        cv.put("value", ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                activity.getResources().getString(R.string.fifty_five_mph_imp):
                activity.getResources().getString(R.string.fifty_five_mph_met)) + " - "
                + activity.getResources().getString(R.string.outside_urban));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Vehicle is reset to "All" here; without this the tax row would inherit "Towed" from the
        // previous insert.
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.gas_tax));
        // The doubles are concatenated as their decimal text, so 0.399 shows as "0.399", and a
        // whole total such as 1.0 keeps its ".0".
        cv.put("value", activity.getResources().getString(R.string.gas) + ": " + totalG + "\n" +
                activity.getResources().getString(R.string.diesel) + ": " + totalD);
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.seat_belt));
        cv.put("value", activity.getResources().getString(R.string.front_seat));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Only vehicle really changes; the category is put again with the same seat_belt text.
        cv.put("vehicle", "Youth");
        cv.put("category", activity.getResources().getString(R.string.seat_belt));
        cv.put("value", activity.getResources().getString(R.string.all_occ));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.handheld));
        cv.put("value", activity.getResources().getString(R.string.no_driv_constr_school));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category stays handheld, and the "?" in no_driv_under becomes "21".
        cv.put("vehicle", "Youth");
        cv.put("value", activity.getResources().getString(R.string.no_driv_under).replace("?", "21"));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // The value put here also carries into the Youth row below, which overwrites it.
        cv.put("vehicle", "School");
        cv.put("category", activity.getResources().getString(R.string.cell));
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category cell carries over from the School row; this Youth limit is 18, while the
        // handheld Youth row uses 21.
        cv.put("vehicle", "Youth");
        cv.put("value", activity.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.text));
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Vehicle stays "All" from the text row.
        cv.put("category", activity.getResources().getString(R.string.left_ride));
        cv.put("value", activity.getResources().getString(R.string.no_impede));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.headlights));
        // Joins four resource strings with blank lines, putting the unit-dependent distance after
        // visib_below with one space.
        cv.put("value", activity.getResources().getString(R.string.wipers) + "\n\n"
                + activity.getResources().getString(R.string.set_rise_thirty) + "\n\n"
                + activity.getResources().getString(R.string.visib_below) + " " +
                ((activity.getUnits().equalsIgnoreCase("Imperial"))?
                        activity.getResources().getString(R.string.five_hund_feet_imp):
                        activity.getResources().getString(R.string.five_hund_feet_met)) + "\n\n"
                + activity.getResources().getString(R.string.no_park));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "Motorcycle");
        cv.put("category", activity.getResources().getString(R.string.headlights));
        cv.put("value", activity.getResources().getString(R.string.always));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.hazard));
        cv.put("value", activity.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // "Young Motorcycle" is stored as its own vehicle value, with "?" replaced by "21".
        cv.put("vehicle", "Young Motorcycle");
        cv.put("category", activity.getResources().getString(R.string.helmet));
        cv.put("value", activity.getResources().getString(R.string.req_under_age).replace("?", "21"));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "Motorcycle");
        cv.put("category", activity.getResources().getString(R.string.eyewear));
        cv.put("value", activity.getResources().getString(R.string.req_driv_pass));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "Truck");
        cv.put("category", activity.getResources().getString(R.string.truck_bed));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // No value is put for this row, so it stores the prohibited text carried from the
        // truck-bed row.
        cv.put("vehicle", "Towed");
        cv.put("category", activity.getResources().getString(R.string.tow_pass));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.bac));
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .08");
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category stays bac; only the vehicle and the per-se limit change across these three
        // rows.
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
        // Every "?" in bottom_windshield is replaced by the four_half_in string for the chosen
        // units.
        cv.put("value", activity.getResources().getString(R.string.bottom_windshield).replace("?",
                (activity.getUnits().equalsIgnoreCase("Imperial"))? activity.getResources().getString(R.string.four_half_in_imp):
                        activity.getResources().getString(R.string.four_half_in_met)));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.radar));
        cv.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Category radar and its row layout carry over; only vehicle and value change.
        cv.put("vehicle", "Commercial");
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        // Vehicle goes back to "All" before the smoking row, and "?" becomes "14".
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.smoking));
        cv.put("value", activity.getResources().getString(R.string.prohib_pass_under_age).replace("?", "14"));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();

        cv.put("category", activity.getResources().getString(R.string.cameras));
        // school_rail and officer_operate appear under both the red light and the speeding
        // entries; each entry ends with a newline, and the two entries are separated by a blank
        // line.
        cv.put("value", activity.getResources().getString(R.string.red_light) + " - "
                + activity.getResources().getString(R.string.school_rail) + "\n"
                + activity.getResources().getString(R.string.officer_operate) + "\n\n"
                + activity.getResources().getString(R.string.speeding) + " - "
                + activity.getResources().getString(R.string.school_rail) + "\n"
                + activity.getResources().getString(R.string.officer_operate));
        db.insert("rules", null, cv);
        updateTask.advanceProgress();
    }
}

/*
 * Fills the "rules" table with Virginia road rules, one row per rule, tagged with state "VA", a
 * vehicle class, a localized category label and a value text. A single ContentValues object is
 * reused: each section replaces only the keys it puts, so vehicle, category and even value can
 * carry into the next insert. The towed speed row depends on this, because it is stored with the
 * commercial row's category and value. Fuel taxes add entry 0 and entry 47 of the tax string
 * arrays, units decide between imperial and metric texts, and advanceProgress is called once after
 * each insert.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class VirginiaRuleSeeder {
    /**
     * Needs a writable database and a context that is a MainActivity, since the cast throws
     * ClassCastException otherwise. It makes 22 inserts and 22 advanceProgress calls.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        MainActivity mainActivity = (MainActivity)context;
        ContentValues values = new ContentValues();

        // Entry 0 and entry 47 are each parsed, scaled to thousandths and cast to int before being
        // summed. For example, "0.25" and "0.5" give 250 + 500 = 750, and the later division gives
        // 0.75. A non-numeric entry or an array with fewer than 48 entries throws.
        double gas = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[47]) * 1000);
        double diesel = (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[47]) * 1000);

        // Returns the sums to units; concatenation later prints them with Double.toString, for
        // example "0.75".
        gas = gas / 1000;
        diesel = diesel / 1000;

        // Set once here, so every row below inherits this state code.
        values.put("state", "VA");

        //EMERGENCY NUMBER///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        // The emergency row is stored as a dial string rather than a numeric value.
        values.put("value", "#SP");
        db.insert("rules", null, values);
        task.advanceProgress();

        //TRAFFIC INFO NUMBER///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.traffic_info));
        values.put("value", "511");
        db.insert("rules", null, values);
        task.advanceProgress();

        //SPEED LIMIT///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Builds four entries, each as speed, " - ", road type, separated by blank lines. The
        // speed strings are imperial only when units equal "Imperial", ignoring case.
        values.put("value", (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                mainActivity.getResources().getString(R.string.sixty_five_mph_imp) :
                mainActivity.getResources().getString(R.string.sixty_five_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.rural_interstate) + "\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.fifty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.fifty_five_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.limit_acc_div_hwy) + "\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.thirty_five_mph_imp) :
                        mainActivity.getResources().getString(R.string.thirty_five_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.other_urban_hwy) + "\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                    mainActivity.getResources().getString(R.string.twenty_five_mph_imp) :
                    mainActivity.getResources().getString(R.string.twenty_five_mph_met)) + " - " +
                mainActivity.getResources().getString(R.string.bus_resid_dist));
        db.insert("rules", null, values);
        task.advanceProgress();

        //COMMERCIAL SPEED LIMIT///////////////////
        values.put("vehicle", "Commercial");
        // Category is still default_speed from the row above, so this row is the Commercial speed
        // limit. The value is a single 45-mph entry for divided limited-access highways.
        values.put("value", (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                mainActivity.getResources().getString(R.string.forty_five_mph_imp) :
                mainActivity.getResources().getString(R.string.forty_five_mph_met)) + " - " +
            mainActivity.getResources().getString(R.string.div_limit_acc_hwy));
        db.insert("rules", null, values);
        task.advanceProgress();

        //TOWED SPEED LIMIT///////////////////
        values.put("vehicle", "Towed");
        // Only the vehicle changes before this insert, so the Towed row stores the same
        // default_speed category and 45-mph value as the Commercial row.
        db.insert("rules", null, values);
        task.advanceProgress();

        //GAS TAX///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        values.put("value", mainActivity.getResources().getString(R.string.gas) + ": " +
                gas + "\n" + mainActivity.getResources().getString(R.string.diesel) +
                ": " + diesel);
        db.insert("rules", null, values);
        task.advanceProgress();

        //SEAT BELT///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        // A front-seat rule and an under-age rule, separated by a blank line, where every "?" in
        // the template becomes "18".
        values.put("value", mainActivity.getResources().getString(R.string.front_seat) + "\n\n"
        + mainActivity.getResources().getString(R.string.all_occ_under).replace("?", "18"));
        db.insert("rules", null, values);
        task.advanceProgress();

        //CELL///////////////////
        values.put("vehicle", "School");
        values.put("category", mainActivity.getResources().getString(R.string.cell));
        values.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        task.advanceProgress();

        values.put("vehicle", "Youth");
        // Every "?" in no_driv_under is replaced by "18" for the Youth cell row.
        values.put("value", mainActivity.getResources().getString(R.string.no_driv_under).replace("?", "18"));
        db.insert("rules", null, values);
        task.advanceProgress();

        //TEXT///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.text));
        values.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, values);
        task.advanceProgress();

        //LEFT LANE///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.left_ride));
        values.put("value", mainActivity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, values);
        task.advanceProgress();

        //HEADLIGHTS///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.headlights));
        // Inherits "All" from the text section. Three conditions are joined by blank lines, and
        // the last one ends with a 500-foot distance chosen by units.
        values.put("value", mainActivity.getResources().getString(R.string.wipers)
                + "\n\n" + mainActivity.getResources().getString(R.string.set_rise)
                + "\n\n" + mainActivity.getResources().getString(R.string.visib_below) + " " +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                        mainActivity.getResources().getString(R.string.five_hund_feet_imp) :
                        mainActivity.getResources().getString(R.string.five_hund_feet_met)));
        db.insert("rules", null, values);
        task.advanceProgress();

        //HAZARD///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.hazard));
        // Joins the prohibit_driving text and the 30-mph string with a single space, with the
        // speed string chosen by units.
        values.put("value", mainActivity.getResources().getString(R.string.prohibit_driving) + " "
                + (mainActivity.getUnits().equalsIgnoreCase("Imperial") ?
                mainActivity.getResources().getString(R.string.thirty_mph_imp) :
                mainActivity.getResources().getString(R.string.thirty_mph_met)));
        db.insert("rules", null, values);
        task.advanceProgress();

        //MOTORCYCLE HELMET///////////////////
        values.put("vehicle", "Motorcycle");
        values.put("category", mainActivity.getResources().getString(R.string.helmet));
        values.put("value", mainActivity.getResources().getString(R.string.required));
        db.insert("rules", null, values);
        task.advanceProgress();

        //TRUCK PASSENGERS///////////////////
        values.put("vehicle", "Truck");
        values.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        // Every "?" in allow_over_age becomes "16".
        values.put("value", mainActivity.getResources().getString(R.string.allow_over_age).replace("?", "16"));
        db.insert("rules", null, values);
        task.advanceProgress();

        //TOWED PASSENGERS///////////////////
        values.put("vehicle", "Towed");
        values.put("category", mainActivity.getResources().getString(R.string.tow_pass));
        values.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, values);
        task.advanceProgress();

        //BAC///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.bac));
        values.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                mainActivity.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, values);
        task.advanceProgress();

        //COMMERCIAL BAC///////////////////
        values.put("vehicle", "Commercial");
        // The bac category carries over, so this row and the Youth row below differ from the BAC
        // row only in vehicle and value.
        values.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, values);
        task.advanceProgress();

        //YOUTH BAC///////////////////
        values.put("vehicle", "Youth");
        values.put("value", mainActivity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, values);
        task.advanceProgress();

        //WINDOW MOUNTS///////////////////
        values.put("vehicle", "All");
        values.put("category", mainActivity.getResources().getString(R.string.window_mounts));
        values.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, values);
        task.advanceProgress();

        //RADAR ON WINDOW///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.radar));
        // Category radar is put here, and vehicle All carries over.
        values.put("value", mainActivity.getResources().getString(R.string.prohibited));
        // No Commercial radar row follows, so Virginia stores radar for all vehicles only.
        db.insert("rules", null, values);
        task.advanceProgress();

        //CAMERAS///////////////////
        values.put("category", mainActivity.getResources().getString(R.string.cameras));
        // Two camera types separated by a blank line; red light uses the allowed label and
        // speeding uses no_law.
        values.put("value", mainActivity.getResources().getString(R.string.red_light) + " - " +
                mainActivity.getResources().getString(R.string.allowed) + "\n\n" +
                mainActivity.getResources().getString(R.string.speeding) + " - " +
                mainActivity.getResources().getString(R.string.no_law));
        db.insert("rules", null, values);
        // This is the 22nd and last progress step for Virginia.
        task.advanceProgress();
    }
}

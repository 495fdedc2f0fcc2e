/*
 * Fills the "rules" table with one row per Georgia road rule, using string resources for all text
 * except a few literal numbers and labels. A single ContentValues is reused for every row, and
 * only the columns that differ are overwritten before each insert. Any column not re-put keeps its
 * value from the previous row, so the order of the puts and inserts decides each row's vehicle and
 * category. Each insert is followed by exactly one mTask.advanceProgress() call. Speed and
 * distance texts switch between imperial and metric resources according to
 * MainActivity.getUnits().
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class GeorgiaRulesSeeder {

    public static void insertRules(SQLiteDatabase db, RuleUpdateTask mTask, Context context){

        // The cast throws ClassCastException unless the caller passes the MainActivity itself,
        // because getUnits() is needed for every unit-dependent row.
        MainActivity mainActivity = (MainActivity)context;
        // One shared instance is used for all 23 rows. Keys stay set until overwritten, so moving
        // a block can silently change another row's vehicle or category.
        ContentValues contentValues = new ContentValues();

        // Each fuel tax is the sum of elements 0 and 11 of its resource array. Both are scaled to
        // whole thousandths and truncated to int before adding, so digits past the third decimal
        // are dropped; for example "0.184" and "0.311" become 184 + 311 = 495. A non-numeric entry
        // throws NumberFormatException, and an array shorter than 12 entries throws
        // ArrayIndexOutOfBoundsException.
        int gas = ((int) (Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000));
        int diesel = ((int) (Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000));
        gas += ((int) (Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[11]) * 1000));
        diesel += ((int) (Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[11]) * 1000));
        // Dividing by 1000d turns the thousandths back into a double, so 495 becomes 0.495 in the
        // gas tax row.
        double gasTax = gas / 1000d;
        double dieselTax = diesel / 1000d;

        // State is put once and never changed afterwards, so every row inserted here carries "GA".
        contentValues.put("state", "GA");
        contentValues.put("vehicle", "All");
        //Emergency Numbers
        contentValues.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        // The literal is stored unchanged as the value; it is not looked up in resources.
        contentValues.put("value", "*GSP");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();
        // Only category and value change here, so this row keeps state GA and vehicle All from the
        // row above.
        contentValues.put("category", mainActivity.getResources().getString(R.string.traffic_info));
        contentValues.put("value", "*DOT");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Default Speeds
        contentValues.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Each of the five speeds picks its _imp string when getUnits() equals "Imperial" ignoring
        // case, and its _met string for any other value. Each speed is followed by " - " and a
        // road type, and the entries are separated by blank lines.
        contentValues.put("value", (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.seventy_mph_imp)
                : mainActivity.getResources().getString(R.string.seventy_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.non_urban_interstate) +"\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                        ? mainActivity.getResources().getString(R.string.sixty_five_mph_imp)
                        : mainActivity.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.urban_interstate_state_div) +"\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                        ? mainActivity.getResources().getString(R.string.fifty_five_mph_imp)
                        : mainActivity.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.non_urban_paved) +"\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                        ? mainActivity.getResources().getString(R.string.thirty_five_mph_imp)
                        : mainActivity.getResources().getString(R.string.thirty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.unpaved_county) +"\n\n" +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                        ? mainActivity.getResources().getString(R.string.thirty_mph_imp)
                        : mainActivity.getResources().getString(R.string.thirty_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.urban_dist));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Gas Tax
        contentValues.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        // The taxes are concatenated with Double.toString formatting, so a total of 500
        // thousandths shows as "0.5" rather than "0.500".
        contentValues.put("value", mainActivity.getResources().getString(R.string.gas) + ": " + gasTax + "\n" +
                mainActivity.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Seat Belts
        contentValues.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        // String.replace swaps every "?" in the resource for "18", so the template must use "?"
        // only as the age placeholder.
        contentValues.put("value", mainActivity.getResources().getString(R.string.front_seat) + "\n\n" +
                mainActivity.getResources().getString(R.string.all_occ_under).replace("?","18"));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        // The vehicle switches to School for this cell-phone row. The next row inherits the cell
        // category set here.
        contentValues.put("vehicle", "School");
        contentValues.put("category", mainActivity.getResources().getString(R.string.cell));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Cell Phones
        contentValues.put("vehicle", "Youth");
        // The category is not re-put, so this Youth row still uses the cell category from the
        // School row.
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv_under).replace("?","18"));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Handheld CDL
        contentValues.put("vehicle", "Commercial");
        // This is a Commercial handheld row; the vehicle stays Commercial until the next block
        // resets it.
        contentValues.put("category", mainActivity.getResources().getString(R.string.handheld));
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Text Messaging
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.text));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Passing on Left
        contentValues.put("category", mainActivity.getResources().getString(R.string.left_ride));
        // Vehicle All is carried over from the text-messaging row.
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_slow));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Headlights
        contentValues.put("category", mainActivity.getResources().getString(R.string.headlights));
        // The three parts are joined by blank lines; only the visibility distance depends on
        // units.
        contentValues.put("value", mainActivity.getResources().getString(R.string.wipers) +"\n\n" +
                mainActivity.getResources().getString(R.string.set_rise_thirty) + "\n\n" +
                mainActivity.getResources().getString(R.string.visib_below) + " " +
                (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                        ? mainActivity.getResources().getString(R.string.five_hund_feet_imp)
                        : mainActivity.getResources().getString(R.string.five_hund_feet_met)));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Motorcycle
        contentValues.put("vehicle", "Motorcycle");
        // The category is not re-put, so this Motorcycle row is another headlights row.
        contentValues.put("value", mainActivity.getResources().getString(R.string.always));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Hazard
        contentValues.put("vehicle", "All");
        // The vehicle was reset to All just above because Motorcycle would otherwise carry over.
        contentValues.put("category", mainActivity.getResources().getString(R.string.hazard));
        contentValues.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Motorcycle Helmet
        contentValues.put("vehicle", "Motorcycle");
        // Motorcycle is set again because the hazard row reset the vehicle to All.
        contentValues.put("category", mainActivity.getResources().getString(R.string.helmet));
        contentValues.put("value", mainActivity.getResources().getString(R.string.required));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Windshield
        contentValues.put("category", mainActivity.getResources().getString(R.string.eyewear));
        // Vehicle Motorcycle carries over from the helmet row.
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_windshield));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Truck bed
        contentValues.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        // The put order does not matter within a block because nothing is written until db.insert.
        contentValues.put("vehicle", "Truck");
        // Every "?" becomes "18" in the truck-bed text.
        contentValues.put("value", mainActivity.getResources().getString(R.string.allow_over_age).replace("?","18"));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //BAC
        contentValues.put("vehicle", "All");
        // The BAC figures are literals appended after the resource labels, not resource values.
        contentValues.put("category", mainActivity.getResources().getString(R.string.bac));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                mainActivity.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Commercial BAC
        contentValues.put("vehicle", "Commercial");
        // Category BAC carries over, so only the vehicle and value distinguish this Commercial
        // row.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.zero_tol) + ": .00");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Youth BAC
        contentValues.put("vehicle", "Youth");
        // Category BAC still carries over here.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Window Mounts
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.window_mounts));
        // Vehicle All was reset just above, since Youth would otherwise carry over.
        contentValues.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Radar
        contentValues.put("category", mainActivity.getResources().getString(R.string.radar));
        // Only the category changes, so this radar row reuses vehicle All and the "allowed" value
        // from the window-mount row.
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        contentValues.put("vehicle", "Commercial");
        // This second radar row differs only in vehicle and value.
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Traffic Cameras
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.cameras));
        // Two labeled lines are joined by a blank line, each in "label - status" form.
        contentValues.put("value",
                        mainActivity.getResources().getString(R.string.red_light) + " - " +
                        mainActivity.getResources().getString(R.string.allowed) + "\n\n" +
                        mainActivity.getResources().getString(R.string.speeding) + " - " +
                        mainActivity.getResources().getString(R.string.no_law));
        db.insert("rules", null, contentValues);
        // This is the 23rd advanceProgress call, matching the 23 inserts. db.insert returns -1 on
        // failure instead of throwing, so progress still advances for a row that was not written.
        mTask.advanceProgress();
    }
}

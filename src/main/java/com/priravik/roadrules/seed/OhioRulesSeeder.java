/*
 * Fills the "rules" table with one row per Ohio road rule, mostly from string resources chosen by
 * MainActivity.getUnits() for speeds, weights and distances. A single ContentValues carries state,
 * vehicle, category and value across all 22 inserts. Each block overwrites only what differs, so
 * untouched columns come from the previous row and block order matters. Every insert is followed
 * by one mTask.advanceProgress() call. Fuel taxes are summed from two elements of the tax resource
 * arrays before any row is written.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class OhioRulesSeeder {
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask mTask, Context context){
        // The context must be the MainActivity itself, or the cast throws ClassCastException.
        MainActivity mainActivity = (MainActivity)context;

        // One shared instance means an omitted put inherits the previous row's value.
        ContentValues contentValues = new ContentValues();

        // Each tax adds elements 0 and 36 of its resource array in truncated thousandths; for
        // example "0.184" and "0.385" give 184 + 385 = 569. A missing element throws
        // ArrayIndexOutOfBoundsException and a non-numeric one throws NumberFormatException.
        int gas = ((int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[0]) * 1000));
        int diesel = ((int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[0]) * 1000));
        gas += ((int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.gas_tax)[36]) * 1000));
        diesel += ((int)(Double.valueOf(mainActivity.getResources().getStringArray(R.array.diesel_tax)[36]) * 1000));
        // Converting back gives 569 / 1000d = 0.569, which is the value printed in the gas tax
        // row.
        double gasTax = gas / 1000d;
        double dieselTax = diesel / 1000d;

        // State is never re-put, so all 22 rows get "OH".
        contentValues.put("state", "OH");
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.emergency_number));
        // The literal value is stored as written.
        contentValues.put("value", "877-S-PATROL");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Emergency Numbers
        contentValues.put("category", mainActivity.getResources().getString(R.string.dwi_hotline));
        // State and vehicle carry over from the first row.
        contentValues.put("value", "800-GRAB-DUI");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Default Speeds
        contentValues.put("category", mainActivity.getResources().getString(R.string.default_speed));
        // Five speed lines are built, each choosing its _imp or _met string by a case-insensitive
        // "Imperial" check on getUnits(). Any other units value yields metric text.
        contentValues.put("value", (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.sixty_five_mph_imp)
                : mainActivity.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.interstate) + "\n\n"
                + (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.fifty_five_mph_imp)
                : mainActivity.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.rural_hwy_free) + "\n\n"
                + (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.fifty_mph_imp)
                : mainActivity.getResources().getString(R.string.fifty_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.urban_express) + "\n\n"
                + (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.thirty_five_mph_imp)
                : mainActivity.getResources().getString(R.string.thirty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.state_thru) + "\n\n"
                + (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.twenty_five_mph_imp)
                : mainActivity.getResources().getString(R.string.twenty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.city_st));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Towed Speed Limit
        contentValues.put("vehicle", "Towed");
        // The category is not re-put, so this Towed row is still a default-speed row. Its weight
        // threshold also switches between imperial and metric.
        contentValues.put("value", (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.fifty_five_mph_imp)
                : mainActivity.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + mainActivity.getResources().getString(R.string.empty_heavy) + " " + (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                ? mainActivity.getResources().getString(R.string.eight_thous_pounds_imp)
                : mainActivity.getResources().getString(R.string.eight_thous_pounds_met)));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Commercial Vehicles
        contentValues.put("vehicle", "Commercial");
        // Only the vehicle changes, so this Commercial row repeats the Towed row's category and
        // value.
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        // The vehicle is reset to All so the gas tax row does not inherit Commercial.
        contentValues.put("vehicle", "All");
        //Gas Tax
        contentValues.put("category", mainActivity.getResources().getString(R.string.gas_tax));
        // Double.toString formatting applies, so a total such as 0.5 prints without trailing
        // zeros.
        contentValues.put("value", mainActivity.getResources().getString(R.string.gas) + ": " + gasTax + "\n" +
                mainActivity.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Seat Belts
        contentValues.put("category", mainActivity.getResources().getString(R.string.seat_belt));
        contentValues.put("value", mainActivity.getResources().getString(R.string.front_seat) + "\n\n" +
                mainActivity.getResources().getString(R.string.all_occ_under).replace("?","15"));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Cell Phones
        contentValues.put("vehicle", "Youth");
        contentValues.put("category", mainActivity.getResources().getString(R.string.cell));
        // Every "?" becomes "18" in this Youth cell-phone value.
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv_under).replace("?","18"));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Text Messaging
        contentValues.put("vehicle", "All");
        // Vehicle All is restored because Youth would otherwise carry into the text row.
        contentValues.put("category", mainActivity.getResources().getString(R.string.text));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Passing on Left
        contentValues.put("category", mainActivity.getResources().getString(R.string.left_ride));
        contentValues.put("value", mainActivity.getResources().getString(R.string.no_below_speed));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Headlights
        contentValues.put("category", mainActivity.getResources().getString(R.string.headlights));
        // Three parts are joined by blank lines, and the visibility distance is unit-dependent.
        contentValues.put("value", mainActivity.getResources().getString(R.string.wipers) + "\n\n"
                                                                 + mainActivity.getResources().getString(R.string.set_rise) + "\n\n"
                                                                 + mainActivity.getResources().getString(R.string.visib_below) + " "
                                                                 + (mainActivity.getUnits().equalsIgnoreCase("Imperial")
                                                                        ? mainActivity.getResources().getString(R.string.one_thou_feet_imp)
                                                                        : mainActivity.getResources().getString(R.string.one_thou_feet_met)));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Hazard
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.hazard));
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Youth Helmet
        contentValues.put("vehicle", "Young Motorcycle");
        contentValues.put("category", mainActivity.getResources().getString(R.string.helmet));
        // Only the first of the three paragraphs has its "?" replaced, with "18".
        contentValues.put("value", mainActivity.getResources().getString(R.string.req_under_age).replace("?","18") +"\n\n"+
                                                                 mainActivity.getResources().getString(R.string.licensed_under_year) + "\n\n" +
                                                                 mainActivity.getResources().getString(R.string.req_pass_if_driv_req));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Truck bed
        contentValues.put("category", mainActivity.getResources().getString(R.string.truck_bed));
        contentValues.put("vehicle", "Truck");
        // This truck-bed text substitutes "16" for "?".
        contentValues.put("value", mainActivity.getResources().getString(R.string.allow_over_age).replace("?","16"));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Towed Passengers
        contentValues.put("vehicle", "Towed");
        // Vehicle Towed is set above, and this category differs from the earlier Towed speed row.
        contentValues.put("category",
                mainActivity.getResources().getString(R.string.tow_pass));
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //BAC
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.bac));
        // The per-se and high-intoxication figures are literal text appended after resource
        // labels.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .08" + "\n" +
                mainActivity.getResources().getString(R.string.hi_intox) + ": .17");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Commercial BAC
        contentValues.put("vehicle", "Commercial");
        // Category BAC carries over, so this row differs from the general BAC row only in vehicle
        // and value.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Youth BAC
        contentValues.put("vehicle", "Youth");
        // Category BAC still carries over for this Youth row.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Window Mounts
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.window_mounts));
        // The vehicle was reset to All just above, since Youth would otherwise carry over.
        contentValues.put("value", mainActivity.getResources().getString(R.string.allowed));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Radar
        contentValues.put("category", mainActivity.getResources().getString(R.string.radar));
        // Only the category changes, so this radar row stores vehicle All with the "allowed" value
        // from the window-mount row.
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        contentValues.put("vehicle", "Commercial");
        // This is a second radar row, for Commercial, with its own value.
        contentValues.put("value", mainActivity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, contentValues);
        mTask.advanceProgress();

        //Traffic Cameras
        contentValues.put("vehicle", "All");
        contentValues.put("category", mainActivity.getResources().getString(R.string.cameras));
        // Both camera lines use the same allowed_local status, separated by a blank line.
        contentValues.put("value",
                mainActivity.getResources().getString(R.string.red_light) + " - " +
                mainActivity.getResources().getString(R.string.allowed_local) + "\n\n" +
                mainActivity.getResources().getString(R.string.speeding) + " - " +
                mainActivity.getResources().getString(R.string.allowed_local));
        db.insert("rules", null, contentValues);
        // This is the 22nd advanceProgress call, one per insert. A failed db.insert returns -1
        // rather than throwing, so progress advances regardless.
        mTask.advanceProgress();
    }
}

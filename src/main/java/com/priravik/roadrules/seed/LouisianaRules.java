/*
 * Seeds the rules table with Louisiana's rows. One call to insertRules writes 24 rows in a fixed
 * order, each tagged with state LA, a vehicle class, a localized category label and a localized
 * value text. A single ContentValues is reused for every insert, so each row keeps any column not
 * overwritten since the previous insert, and the order of the put calls decides what each row
 * holds. The fuel-tax figures sum two entries of the gas_tax and diesel_tax string arrays. Speed
 * texts switch between imperial and metric strings by the activity's unit setting, and the task's
 * progress advances once after each insert.
 */
package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

public class LouisianaRules {

    /**
     * Runs synchronously on the caller's thread and needs a writable db; every label is read
     * through the activity's resources, so the rows are stored in whatever language those
     * resources resolve to at seeding time.
     */
    public static void insertRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {

        // The context must actually be a MainActivity, because getUnits is needed later; any other
        // Context throws ClassCastException here before anything is inserted.
        MainActivity activity = (MainActivity) context;

        // Create an empty ContentValues object
        ContentValues cv = new ContentValues();

        // Get the raw value of the gasoline fuel tax (federal and state parts)
        double tempGas1 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[0]);
        // Entry 0 is read by all three seeders shown, while entry 19 is Louisiana's;
        // Double.valueOf throws NumberFormatException if the entry is not numeric, and a shorter
        // array throws ArrayIndexOutOfBoundsException.
        double tempGas2 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.gas_tax)[19]);
        // Convert the raw value to an int to drop anything past the thousandths place
        tempGas1 = (int) tempGas1;
        // The cast truncates toward zero, keeping three decimals: an entry of 0.2011 becomes
        // 201.1, then 201. Because the temps are doubles, the later division by 1000 is
        // floating-point, so 184 + 201 gives 0.385.
        tempGas2 = (int) tempGas2;
        // Add the two numbers and scale back to thousandths
        double gasTax = (tempGas1 + tempGas2) / 1000;
        // Get the raw value of the diesel fuel tax (federal and state parts)
        double tempDiesel1 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[0]);
        // Same scale-truncate-sum steps as the gasoline figures, applied to entries 0 and 19 of
        // diesel_tax.
        double tempDiesel2 = 1000 * Double.valueOf(activity.getResources().getStringArray(R.array.diesel_tax)[19]);
        // Convert the raw value to an int to drop anything past the thousandths place
        tempDiesel1 = (int) tempDiesel1;
        tempDiesel2 = (int) tempDiesel2;
        // Add the two numbers and scale back to thousandths
        double dieselTax = (tempDiesel1 + tempDiesel2) / 1000;
        // Data specific to LA
        final String STATE = "LA";
        // Stored verbatim as text in the value column, as are all values in this method.
        final String EMERGENCY_NUMBER = "*LSP";
        final String TRAFFIC_INFO = "511";

        // Emergency Number
        cv.put("state", STATE);
        // "All" stays in cv for every following row until a later put replaces the vehicle.
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.emergency_number));
        cv.put("value", EMERGENCY_NUMBER);
        // The null second argument is the nullColumnHack, unused here since cv is never empty; the
        // returned row id, or -1 on failure, is not checked, so progress advances either way.
        db.insert("rules", null, cv);
        // One advance per inserted row keeps the task's progress count in step with the rows
        // written.
        task.advanceProgress();
        // Traffic Info
        cv.put("category", activity.getResources().getString(R.string.traffic_info));
        cv.put("value", TRAFFIC_INFO);
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Default Speed Limit
        cv.put("category", activity.getResources().getString(R.string.default_speed));
        // Any unit setting other than "Imperial", in any letter case, selects the metric strings;
        // each speed tier is joined to its road type by " - ", and tiers are separated by a blank
        // line.
        cv.put("value", (activity.getUnits().equalsIgnoreCase("Imperial")) ?
                activity.getResources().getString(R.string.seventy_mph_imp) + " - " + activity.getResources().getString(R.string.inter_cont_acc) + "\n\n" +
                        activity.getResources().getString(R.string.sixty_five_mph_imp) + " - " + activity.getResources().getString(R.string.multi_div_hwy) + "\n\n" +
                        activity.getResources().getString(R.string.fifty_five_mph_imp) + " - " + activity.getResources().getString(R.string.other_hwy)
                : activity.getResources().getString(R.string.seventy_mph_met) + " - " + activity.getResources().getString(R.string.inter_cont_acc) + "\n\n" +
                activity.getResources().getString(R.string.sixty_five_mph_met) + " - " + activity.getResources().getString(R.string.multi_div_hwy) + "\n\n" +
                activity.getResources().getString(R.string.fifty_five_mph_met) + " - " + activity.getResources().getString(R.string.other_hwy));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Gas Tax Amount
        cv.put("category", activity.getResources().getString(R.string.gas_tax));
        // The doubles are concatenated with Java's default double-to-string form, so 0.385 shows
        // as 0.385 and a whole sum such as 1.0 keeps its trailing .0.
        cv.put("value", activity.getResources().getString(R.string.gas) + ": " + gasTax + "\n" +
                                    activity.getResources().getString(R.string.diesel) + ": " + dieselTax);
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Seat Belt
        cv.put("category", activity.getResources().getString(R.string.seat_belt));
        cv.put("value", activity.getResources().getString(R.string.all_occ));

        db.insert("rules", null, cv);
        task.advanceProgress();
        // Cell Phone
        cv.put("vehicle", "Youth");
        cv.put("category", activity.getResources().getString(R.string.handheld));
        cv.put("value", activity.getResources().getString(R.string.no_driv_learn_intermed));
        db.insert("rules", null, cv);
        task.advanceProgress();
        cv.put("category", activity.getResources().getString(R.string.cell));
        cv.put("value", activity.getResources().getString(R.string.no_driv_first_year));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // The School row reuses the cell category set just above.
        cv.put("vehicle", "School");
        cv.put("value", activity.getResources().getString(R.string.no_driv));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Texting
        cv.put("vehicle", "All");
        // No value is put for texting, so this row stores no_driv, left over from the School cell
        // row; moving or changing that earlier row changes this one too.
        cv.put("category", activity.getResources().getString(R.string.text));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Left Side Ride
        cv.put("category", activity.getResources().getString(R.string.left_ride));
        cv.put("value", activity.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Headlights
        cv.put("category", activity.getResources().getString(R.string.headlights));
        cv.put("value", activity.getResources().getString(R.string.wipers) + "\n\n" +
                activity.getResources().getString(R.string.set_rise));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Headlights Motorcycle
        cv.put("vehicle", "Motorcycle");
        cv.put("value", activity.getResources().getString(R.string.always));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Hazard Lights
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.hazard));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Motorcycle Helmet
        cv.put("vehicle", "Motorcycle");
        cv.put("category", activity.getResources().getString(R.string.helmet));
        cv.put("value", activity.getResources().getString(R.string.required));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Truck Bed Riding
        cv.put("vehicle", "Truck");
        cv.put("category", activity.getResources().getString(R.string.truck_bed));
        // replace swaps every "?" in the template for 12, so the string resource is expected to
        // mark the age with a question mark.
        cv.put("value", activity.getResources().getString(R.string.allow_over_age).replace("?", "12"));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Towing Passengers
        cv.put("vehicle", "Towed");
        cv.put("category", activity.getResources().getString(R.string.tow_pass));
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // BAC
        // General
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.bac));
        // The BAC limits are literal text appended to localized labels, not numbers, so they are
        // stored exactly as written.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .08\n" +
                activity.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Commercial
        cv.put("vehicle", "Commercial");
        // Category stays bac from the general row, so only vehicle and value need changing for the
        // commercial and youth limits.
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Youth
        cv.put("vehicle", "Youth");
        cv.put("value", activity.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Window Mounts
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.window_mounts));
        // Vehicle must return to All here after the Youth BAC row.
        cv.put("value", activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Radar Detectors
        cv.put("category", activity.getResources().getString(R.string.radar));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Commercial Driver Warning Devices
        cv.put("vehicle", "Commercial");
        cv.put("value", activity.getResources().getString(R.string.prohibited));
        db.insert("rules", null, cv);
        task.advanceProgress();
        // Smoking
        cv.put("vehicle", "All");
        cv.put("category", activity.getResources().getString(R.string.smoking));
        // The template's "?" becomes 13.
        cv.put("value", activity.getResources().getString(R.string.prohib_pass_under_age).replace("?", "13"));
        db.insert("rules", null, cv);
        task.advanceProgress();

        // Add new cv row for special types of automated enforcement
        cv.put("category", activity.getResources().getString(R.string.cameras));
        // Last row of the sequence; it carries state LA and vehicle All from earlier puts, and its
        // value lists both camera types with a blank line between them.
        cv.put("value", activity.getResources().getString(R.string.red_light) + " - " +
                                activity.getResources().getString(R.string.allowed) + "\n\n" +
                                activity.getResources().getString(R.string.speeding) + " - " +
                                activity.getResources().getString(R.string.allowed));
        db.insert("rules", null, cv);
        task.advanceProgress();
    }
}

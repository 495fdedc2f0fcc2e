package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Seeds this state's rows into the "rules" table. The ContentValues is reused for every row, so a
 * key not put again keeps its previous value.
 */
public class KansasRules {

    /**
     * context must be a MainActivity, otherwise the cast throws ClassCastException; it supplies
     * getUnits(). One advanceProgress call follows every insert.
     */
    public static void seedKansasRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        //Create context to enable the use of string resources
        MainActivity imContext = (MainActivity) context;

        //Create ContentValues objects to store data for insertion into the database
        ContentValues ksCv = new ContentValues();

        //Get the gas and diesel taxes directly from their arrays here to handle rounding errors
        double ksTotalGasTax = (int)(Double.valueOf(imContext.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(imContext.getResources().getStringArray(R.array.gas_tax)[17])
                        * 1000);
        // Both parts are scaled to thousandths and truncated by the int cast, so they add exactly,
        // e.g. 0.1239 and 0.25 give 123 + 250 = 373. Entry 0 is used by every seeder; entry 17
        // belongs to this one. Non-numeric text throws NumberFormatException.
        double ksTotalDieselTax = (int)(Double.valueOf(imContext.getResources().getStringArray(R.array.diesel_tax)[0])
                * 1000) + (int)(Double.valueOf(imContext.getResources().getStringArray(R.array.diesel_tax)[17]) * 1000);
        // Double division by 1000 gives the rate back: 373 becomes 0.373.
        ksTotalGasTax = ksTotalGasTax / 1000;
        ksTotalDieselTax = ksTotalDieselTax / 1000;

        //CV values and insert statament for emergency numbers info
        ksCv.put("state", "KS");
        // state is put only here and stays "KS" on every row.
        ksCv.put("vehicle", "All");
        ksCv.put("category",
                imContext.getResources().getString(R.string.emergency_number));
        // The value is stored as literal text, not as a dialable number.
        ksCv.put("value", "*HP");
        // insert returns -1 on failure instead of throwing; it is not checked, and progress still
        // advances.
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for traffic info
        ksCv.put("category",
                imContext.getResources().getString(R.string.traffic_info));
        ksCv.put("value", "511");
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for default speed info
        ksCv.put("category",
                imContext.getResources().getString(R.string.default_speed));
        // Any units value other than "Imperial" (case ignored) yields the metric text. Each line
        // pair is separated by a blank line.
        ksCv.put("value",
                (imContext.getUnits().equalsIgnoreCase("Imperial") ?
                        imContext.getResources().getString(R.string.seventy_five_mph_imp) :
                        imContext.getResources().getString(R.string.seventy_five_mph_met)) + " - "
                        + imContext.getResources().getString(R.string.multi_lane_hwy) + "\n\n"
                        + (imContext.getUnits().equalsIgnoreCase("Imperial") ?
                        imContext.getResources().getString(R.string.sixty_five_mph_imp) :
                        imContext.getResources().getString(R.string.sixty_five_mph_met)) + " - "
                        + imContext.getResources().getString(R.string.non_county_town_hwy) + "\n\n"
                        + (imContext.getUnits().equalsIgnoreCase("Imperial") ?
                        imContext.getResources().getString(R.string.fifty_five_mph_imp) :
                        imContext.getResources().getString(R.string.fifty_five_mph_met)) + " - "
                        + imContext.getResources().getString(R.string.county_town_hwy) + "\n\n"
                        + (imContext.getUnits().equalsIgnoreCase("Imperial") ?
                        imContext.getResources().getString(R.string.thirty_mph_imp) :
                        imContext.getResources().getString(R.string.thirty_mph_met)) + " - "
                        + imContext.getResources().getString(R.string.urban_dist));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for commercial driver default speed info
        ksCv.put("vehicle", "Commercial");
        ksCv.put("value",
                (imContext.getUnits().equalsIgnoreCase("Imperial") ?
                        imContext.getResources().getString(R.string.fifty_five_mph_imp) :
                        imContext.getResources().getString(R.string.fifty_five_mph_met)) + " - "
                        + imContext.getResources().getString(R.string.house_trl));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for gas taxes info
        ksCv.put("vehicle", "All");
        ksCv.put("category",
                imContext.getResources().getString(R.string.gas_tax));
        ksCv.put("value",
                imContext.getResources().getString(R.string.gas) + ": " + ksTotalGasTax + "\n"
                        + imContext.getResources().getString(R.string.diesel)
                        + ": " + ksTotalDieselTax);
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for seat belt info
        ksCv.put("category",
                imContext.getResources().getString(R.string.seat_belt));
        // replace swaps every "?" in all_occ_under for "18", so the text must contain only that
        // placeholder.
        ksCv.put("value",
                imContext.getResources().getString(R.string.front_seat) + "\n\n"
                        + imContext.getResources().getString(R.string.all_occ_under)
                        .replace("?", "18"));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for underage driver cell phone info
        ksCv.put("vehicle", "Youth");
        ksCv.put("category",
                imContext.getResources().getString(R.string.cell));
        ksCv.put("value",
                imContext.getResources().getString(R.string.no_driv_learn_intermed));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for text messaging info
        ksCv.put("vehicle", "All");
        ksCv.put("category",
                imContext.getResources().getString(R.string.text));
        ksCv.put("value",
                imContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for left lane to ride info
        ksCv.put("category",
                imContext.getResources().getString(R.string.left_ride));
        ksCv.put("value",
                imContext.getResources().getString(R.string.prohib_pass));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for hazard info
        ksCv.put("vehicle", "All");
        ksCv.put("category",
                imContext.getResources().getString(R.string.hazard));
        ksCv.put("value",
                imContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for helmet for underage motorcycle drivers info
        ksCv.put("vehicle", "Young Motorcycle");
        ksCv.put("category",
                imContext.getResources().getString(R.string.helmet));
        ksCv.put("value",
                imContext.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for ride in truck bed info
        ksCv.put("vehicle", "Truck");
        ksCv.put("category",
                imContext.getResources().getString(R.string.truck_bed));
        // The same "?" substitution gives the age 14; any other "?" in the text would also become
        // 14.
        ksCv.put("value",
                imContext.getResources().getString(R.string.allow_over_age).replace("?", "14"));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for riding in a towed vehicle info
        ksCv.put("vehicle", "Towed");
        ksCv.put("category",
                imContext.getResources().getString(R.string.tow_pass));
        ksCv.put("value",
                imContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for adult driver BAC info
        ksCv.put("vehicle", "All");
        ksCv.put("category",
                imContext.getResources().getString(R.string.bac));
        ksCv.put("value",
                imContext.getResources().getString(R.string.per_se) + ": .08\n"
                        + imContext.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for commercial driver BAC info
        ksCv.put("vehicle", "Commercial");
        ksCv.put("value",
                imContext.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for underage driver BAC info
        ksCv.put("vehicle", "Youth");
        ksCv.put("value",
                imContext.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for mounts on glass info
        ksCv.put("vehicle", "All");
        ksCv.put("category",
                imContext.getResources().getString(R.string.window_mounts));
        ksCv.put("value",
                imContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statemant for radar detectors info
        ksCv.put("category",
                imContext.getResources().getString(R.string.radar));
        // value is not put again, so this row keeps "allowed" from the window-mount row.
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for radar detectors for commercial drivers info
        ksCv.put("vehicle", "Commercial");
        ksCv.put("value",
                imContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, ksCv);
        task.advanceProgress();

        //CV values and insert statement for traffic cameras info
        ksCv.put("vehicle", "All");
        ksCv.put("category",
                imContext.getResources().getString(R.string.cameras));
        ksCv.put("value",
                imContext.getResources().getString(R.string.red_light) + " - "
                        + imContext.getResources().getString(R.string.no_law)
                        + "\n\n" + imContext.getResources().getString(R.string.speeding)
                        + " - " + imContext.getResources().getString(R.string.no_law));
        db.insert("rules", null, ksCv);
        task.advanceProgress();
    }
}

package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Seeds this state's rows into the "rules" table. A single ContentValues is reused, so any key not
 * put before an insert keeps the value from the previous row.
 */
public class SouthDakotaRules {

    /**
     * context must be a MainActivity, or the cast throws ClassCastException; getUnits() comes from
     * it. Each insert is followed by one advanceProgress call.
     */
    public static void seedSouthDakotaRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {
        //Create context to enable the use of string resources
        MainActivity sdContext = (MainActivity) context;

        //Create ContentValues objects to store data for insertion into the database
        ContentValues sdCv = new ContentValues();

        //Get the gas and diesel taxes directly from their arrays here to handle rounding errors
        double sdTotalGasTax = (int)(Double.valueOf(sdContext.getResources().getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(sdContext.getResources().getStringArray(R.array.gas_tax)[42])
                        * 1000);
        // Rates are scaled to thousandths and truncated before adding, so the sum is exact in
        // whole thousandths, e.g. 0.1239 and 0.25 give 123 + 250 = 373. Entry 0 is shared with the
        // other seeders; entry 42 is this seeder's own. A missing index throws
        // ArrayIndexOutOfBoundsException.
        double sdTotalDieselTax = (int)(Double.valueOf(sdContext.getResources().getStringArray(R.array.diesel_tax)[0])
                * 1000) + (int)(Double.valueOf(sdContext.getResources().getStringArray(R.array.diesel_tax)[42]) * 1000);
        // Dividing by 1000 as a double restores the fraction: 373 becomes 0.373.
        sdTotalGasTax = sdTotalGasTax / 1000;
        sdTotalDieselTax = sdTotalDieselTax / 1000;

        //CV values and insert statement for emergency numbers info
        sdCv.put("state", "SD");
        // state is put once and stays "SD" for every row.
        sdCv.put("vehicle", "All");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.emergency_number));
        sdCv.put("value", "911");
        // A failed insert returns -1 rather than throwing; it is not checked.
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for traffice info
        sdCv.put("category",
                sdContext.getResources().getString(R.string.traffic_info));
        sdCv.put("value", "511");
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for default speed info
        sdCv.put("category",
                sdContext.getResources().getString(R.string.default_speed));
        // Any units string other than "Imperial", ignoring case, selects the metric strings.
        sdCv.put("value",
                ((sdContext.getUnits().equalsIgnoreCase("Imperial")) ?
                        sdContext.getResources().getString(R.string.seventy_five_mph_imp) :
                        sdContext.getResources().getString(R.string.seventy_five_mph_met))
                + " - " + sdContext.getResources().getString(R.string.interstate) + "\n\n"
                + ((sdContext.getUnits().equalsIgnoreCase("Imperial")) ? sdContext.getResources()
                .getString(R.string.sixty_five_mph_imp) : sdContext.getResources()
                .getString(R.string.sixty_five_mph_met)) + " - "
                + sdContext.getResources().getString(R.string.hwys) + "\n\n"
                + ((sdContext.getUnits().equalsIgnoreCase("Imperial")) ? sdContext.getResources()
                .getString(R.string.fifty_five_mph_imp) : sdContext.getResources()
                .getString(R.string.fifty_five_mph_met)) + " - "
                + sdContext.getResources().getString(R.string.town_rd) + "\n\n"
                + ((sdContext.getUnits().equalsIgnoreCase("Imperial")) ? sdContext.getResources()
                .getString(R.string.twenty_five_mph_imp) : sdContext.getResources()
                .getString(R.string.twenty_five_mph_met)) + " - "
                + sdContext.getResources().getString(R.string.urban_rd));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for gas taxes info
        sdCv.put("category",
                sdContext.getResources().getString(R.string.gas_tax));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.gas) + ": " + sdTotalGasTax +
                        "\n" + sdContext.getResources().getString(R.string.diesel) + ": " +
                        sdTotalDieselTax);
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for passenger vehicle seat belt law info
        sdCv.put("category",
                sdContext.getResources().getString(R.string.seat_belt));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.front_seat));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for underage driver cell phone info
        sdCv.put("vehicle", "Youth");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.cell));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.no_driv_learn_intermed));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for text message info
        sdCv.put("vehicle", "All");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.text));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for left lane to ride info
        sdCv.put("category",
                sdContext.getResources().getString(R.string.left_ride));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.no_impede));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for headlight info
        sdCv.put("category",
                sdContext.getResources().getString(R.string.headlights));
        // The visibility distance follows the units setting in the same way as the speeds.
        sdCv.put("value",
                sdContext.getResources().getString(R.string.set_rise_thirty) + "\n\n"
                + sdContext.getResources().getString(R.string.visib_below) + " "
                + ((sdContext.getUnits().equalsIgnoreCase("Imperial")) ?
                        sdContext.getResources().getString(R.string.two_hund_feet_imp) :
                        sdContext.getResources().getString(R.string.two_hund_feet_met)));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for motorcycle headlight info
        sdCv.put("vehicle", "Motorcycle");
        sdCv.put("value", sdContext.getResources().getString(R.string.always));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for hazard info
        sdCv.put("vehicle", "All");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.hazard));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statament for helmet for underage motorcycle drivers info
        sdCv.put("vehicle", "Young Motorcycle");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.helmet));
        // replace swaps every "?" in the resource text for "18", so the string must hold exactly
        // the one placeholder.
        sdCv.put("value",
                sdContext.getResources().getString(R.string.req_under_age).replace("?", "18"));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for riding truck bed info
        sdCv.put("vehicle", "Truck");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.truck_bed));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for adult driver BAC info
        sdCv.put("vehicle", "All");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.bac));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.per_se) + ": .08");
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for commercial driver BAC info
        sdCv.put("vehicle", "Commercial");
        sdCv.put("value",
                sdContext.getResources().getString(R.string.per_se) + ": .04");
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for underage BAC info
        sdCv.put("vehicle", "Youth");
        sdCv.put("value",
                sdContext.getResources().getString(R.string.per_se) + ": .02");
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for mounts on glass info
        sdCv.put("vehicle", "All");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.window_mounts));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for radar detector info
        sdCv.put("category",
                sdContext.getResources().getString(R.string.radar));
        // value is not put again, so this row keeps "allowed" from the window-mount row.
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for radaar detectors for commercial drivers info
        sdCv.put("vehicle", "Commercial");
        sdCv.put("value",
                sdContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, sdCv);
        task.advanceProgress();

        //CV values and insert statement for traffic camera info
        sdCv.put("vehicle", "All");
        sdCv.put("category",
                sdContext.getResources().getString(R.string.cameras));
        sdCv.put("value",
                sdContext.getResources().getString(R.string.red_light) + " - "
                + sdContext.getResources().getString(R.string.no_law) + "\n\n"
                + sdContext.getResources().getString(R.string.speeding) + " - "
                + sdContext.getResources().getString(R.string.no_law));
        db.insert("rules", null, sdCv);
        task.advanceProgress();
    }
}

package com.priravik.roadrules.seed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.R;
import com.priravik.roadrules.data.RuleUpdateTask;

/**
 * Seeds this state's rows into the "rules" table. A single ContentValues is reused for every row,
 * so each row is the previous row plus whatever keys are put just before its insert.
 */
public class IowaRules {

    /**
     * context must be a MainActivity, or the cast below throws ClassCastException; the cast gives
     * access to getUnits(). Every insert is followed by exactly one advanceProgress call, so
     * progress counts rows.
     */
    public static void seedIowaRules(SQLiteDatabase db, RuleUpdateTask task, Context context) {

        //Create context to enable the use of string resources
        MainActivity imContext = (MainActivity) context;

        //Create ContentValues objects to store data for insertion into the database
        ContentValues iowaCv = new ContentValues();

        //Get the gas and diesel taxes directly from their arrays here to handle rounding errors
        double iowaTotalGasTax = (int)(Double.valueOf(imContext.getResources().
                getStringArray(R.array.gas_tax)[0]) * 1000) +
                (int)(Double.valueOf(imContext.getResources().getStringArray(R.array.gas_tax)[16])
                        * 1000);
        // Each rate is scaled to thousandths and truncated by the int cast, so the two parts add
        // as whole numbers, e.g. 0.1239 and 0.25 give 123 + 250 = 373. Entry 0 is added in every
        // state's total; entry 16 is the one this seeder pairs with it. A non-numeric entry throws
        // NumberFormatException.
        double iowaTotalDieselTax = (int)(Double.valueOf(imContext.getResources().
                getStringArray(R.array.diesel_tax)[0]) * 1000) +
                (int)(Double.valueOf(imContext.getResources().getStringArray(R.array.diesel_tax)[16])
                        * 1000);
        // Double division turns the thousandths back into a rate, so 373 gives 0.373.
        iowaTotalGasTax = iowaTotalGasTax / 1000;
        iowaTotalDieselTax = iowaTotalDieselTax / 1000;

        //CV values and insert statement for emergency number info
        iowaCv.put("state", "IA");
        // state is put only once, so every row below is stored as "IA".
        iowaCv.put("vehicle", "All");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.emergency_number));
        iowaCv.put("value", "800-555-HELP");
        // insert returns -1 instead of throwing when the row fails; the result is not checked and
        // progress still advances.
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for traffic info
        iowaCv.put("category",
                imContext.getResources().getString(R.string.traffic_info));
        iowaCv.put("value", "511");
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for default speed info
        iowaCv.put("category",
                imContext.getResources().getString(R.string.default_speed));
        // Any units string other than "Imperial" (case ignored) picks the metric text. Each speed
        // and road type pair is separated by a blank line.
        iowaCv.put("value",
                ((imContext.getUnits().equalsIgnoreCase("Imperial")) ?
                        imContext.getResources().getString(R.string.sixty_five_mph_imp) :
                        imContext.getResources().getString(R.string.sixty_five_mph_met))
                + " - " + imContext.getResources().getString(R.string.interstate)
                + "\n\n"
                + ((imContext.getUnits().equalsIgnoreCase("Imperial")) ?
                imContext.getResources().getString(R.string.fifty_five_mph_imp) :
                imContext.getResources().getString(R.string.fifty_five_mph_met))
                + " - " + imContext.getResources().getString(R.string.hwys)
                + "\n\n"
                + ((imContext.getUnits().equalsIgnoreCase("Imperial")) ?
                imContext.getResources().getString(R.string.forty_five_mph_imp) :
                imContext.getResources().getString(R.string.forty_five_mph_met))
                + " - " + imContext.getResources().getString(R.string.suburban_rd)
                 + "\n\n"
                + ((imContext.getUnits().equalsIgnoreCase("Imperial")) ?
                imContext.getResources().getString(R.string.thirty_five_mph_imp) :
                imContext.getResources().getString(R.string.thirty_five_mph_met))
                + " - " + imContext.getResources().getString(R.string.state_park)
                 + "\n\n"
                + ((imContext.getUnits().equalsIgnoreCase("Imperial")) ?
                imContext.getResources().getString(R.string.twenty_five_mph_imp) :
                imContext.getResources().getString(R.string.twenty_five_mph_met))
                + " - " + imContext.getResources().getString(R.string.resid_school_dist)
                 + "\n\n"
                + ((imContext.getUnits().equalsIgnoreCase("Imperial")) ?
                imContext.getResources().getString(R.string.twenty_mph_imp) :
                imContext.getResources().getString(R.string.twenty_mph_met))
                + " - " + imContext.getResources().getString(R.string.bus_dist));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for gas taxes
        iowaCv.put("category",
                imContext.getResources().getString(R.string.gas_tax));
        // The totals are appended with Double's default formatting, e.g. 0.373.
        iowaCv.put("value",
                imContext.getResources().getString(R.string.gas) + ": " + iowaTotalGasTax +
                        "\n" + imContext.getResources().getString(R.string.diesel) + ": "
                        + iowaTotalDieselTax);
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statemenet for passenger vehicle seat belt info
        iowaCv.put("category",
                imContext.getResources().getString(R.string.seat_belt));
        iowaCv.put("value",
                imContext.getResources().getString(R.string.front_seat));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for cell phone info
        iowaCv.put("vehicle", "Youth");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.cell));
        iowaCv.put("value",
                imContext.getResources().getString(R.string.no_driv_restr_intermed));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();


        //CV values and insert statement for text info
        iowaCv.put("vehicle", "All");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.text));
        iowaCv.put("value",
                imContext.getResources().getString(R.string.no_driv));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for left lane to ride info
        iowaCv.put("category",
                imContext.getResources().getString(R.string.left_ride));
        iowaCv.put("value",
                imContext.getResources().getString(R.string.no_slow));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV value and insert statement for hazard info
        iowaCv.put("vehicle", "All");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.hazard));
        iowaCv.put("value",
                imContext.getResources().getString(R.string.prohibit_hazard));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for riding truck bed
        iowaCv.put("vehicle", "Truck");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.truck_bed));
        iowaCv.put("value",
                imContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for adult driver BAC info
        iowaCv.put("vehicle", "All");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.bac));
        // The BAC rows that follow keep this category and change only vehicle and value.
        iowaCv.put("value",
                imContext.getResources().getString(R.string.per_se) + ": .08\n"
                        + imContext.getResources().getString(R.string.hi_intox) + ": .15");
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for commercial driver BAC info
        iowaCv.put("vehicle", "Commercial");
        iowaCv.put("value", imContext.getResources().
                getString(R.string.per_se) + ": .04");
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for underage driver BAC info
        iowaCv.put("vehicle", "Youth");
        iowaCv.put("value", imContext.getResources().
                getString(R.string.per_se) + ": .02");
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for window mount info
        iowaCv.put("vehicle", "All");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.window_mounts));
        iowaCv.put("value",
                imContext.getResources().getString(R.string.allowed));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for radar info
        iowaCv.put("category",
                imContext.getResources().getString(R.string.radar));
        // value is not put again, so this row keeps "allowed" from the window-mount row.
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for radar for commercial drivers info
        iowaCv.put("vehicle", "Commercial");
        iowaCv.put("value",
                imContext.getResources().getString(R.string.prohibited));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();

        //CV values and insert statement for camera info
        iowaCv.put("vehicle", "All");
        iowaCv.put("category",
                imContext.getResources().getString(R.string.cameras));
        // The same local_programs text is used for both camera types.
        iowaCv.put("value",
                imContext.getResources().getString(R.string.red_light) + " - "
                + imContext.getResources().getString(R.string.local_programs)
                + "\n\n" + imContext.getResources().getString(R.string.speeding)
                + " - " + imContext.getResources().getString(R.string.local_programs));
        db.insert("rules", null, iowaCv);
        task.advanceProgress();
    }
}

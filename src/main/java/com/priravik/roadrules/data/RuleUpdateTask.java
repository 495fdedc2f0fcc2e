package com.priravik.roadrules.data;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;

import com.priravik.roadrules.MainActivity;
import com.priravik.roadrules.seed.AlabamaRules;
import com.priravik.roadrules.seed.AlaskaRulesSeeder;
import com.priravik.roadrules.seed.ArizonaRules;
import com.priravik.roadrules.seed.ArkansasRulesSeeder;
import com.priravik.roadrules.seed.CaliforniaRuleSeeder;
import com.priravik.roadrules.seed.ColoradoRules;
import com.priravik.roadrules.seed.RulesSeederCT;
import com.priravik.roadrules.seed.RulesSeederDE;
import com.priravik.roadrules.seed.DcRulesSeeder;
import com.priravik.roadrules.seed.FlRulesSeeder;
import com.priravik.roadrules.seed.GeorgiaRulesSeeder;
import com.priravik.roadrules.seed.HawaiiRules;
import com.priravik.roadrules.seed.IdahoRules;
import com.priravik.roadrules.seed.IllinoisRules;
import com.priravik.roadrules.seed.IndianaRules;
import com.priravik.roadrules.seed.IowaRules;
import com.priravik.roadrules.seed.KansasRules;
import com.priravik.roadrules.seed.KentuckyRules;
import com.priravik.roadrules.seed.LouisianaRules;
import com.priravik.roadrules.seed.MaineRules;
import com.priravik.roadrules.seed.MarylandRuleSeeder;
import com.priravik.roadrules.seed.MassachusettsRulesSeeder;
import com.priravik.roadrules.seed.MichiganRulesSeeder;
import com.priravik.roadrules.seed.MnRulesSeeder;
import com.priravik.roadrules.seed.MississippiRulesSeeder;
import com.priravik.roadrules.seed.MissouriRulesSeeder;
import com.priravik.roadrules.seed.MontanaRules;
import com.priravik.roadrules.seed.NebraskaRulesSeeder;
import com.priravik.roadrules.seed.NevadaRulesSeeder;
import com.priravik.roadrules.seed.NewHampshireRules;
import com.priravik.roadrules.seed.NewJerseyRulesSeeder;
import com.priravik.roadrules.seed.NewMexicoRuleSeeder;
import com.priravik.roadrules.seed.NewYorkRules;
import com.priravik.roadrules.seed.RulesSeederNC;
import com.priravik.roadrules.seed.NdRulesSeeder;
import com.priravik.roadrules.seed.OhioRulesSeeder;
import com.priravik.roadrules.seed.OklahomaRules;
import com.priravik.roadrules.seed.OregonRules;
import com.priravik.roadrules.seed.PennsylvaniaRules;
import com.priravik.roadrules.seed.RhodeIslandRules;
import com.priravik.roadrules.seed.SouthCarolinaRules;
import com.priravik.roadrules.seed.SouthDakotaRules;
import com.priravik.roadrules.seed.TennesseeRules;
import com.priravik.roadrules.seed.TexasRules;
import com.priravik.roadrules.seed.UtahRules;
import com.priravik.roadrules.seed.VermontRuleSeeder;
import com.priravik.roadrules.seed.VirginiaRuleSeeder;
import com.priravik.roadrules.seed.WashingtonRulesSeeder;
import com.priravik.roadrules.seed.WvRulesSeeder;
import com.priravik.roadrules.seed.WiRulesSeeder;
import com.priravik.roadrules.seed.WyomingRulesSeeder;

/**
 * Clears the rules table and refills it by calling each per-state seeder in turn on a background
 * thread, while a horizontal progress dialog on the UI thread shows how far it has got. attach
 * must run before execute, because it supplies the activity, the open database, the callback and
 * the dialog maximum that onPreExecute and doInBackground read. Each seeder receives the database,
 * this task and the activity, so advanceProgress can be reached through this task to move the
 * shared counter that publishProgress forwards to the dialog. When seeding returns, onPostExecute
 * closes the database through the callback, shows a toast, dismisses the dialog and asks the
 * activity to display the rules.
 */
public class RuleUpdateTask extends AsyncTask<Void, Integer, Boolean> {
    /**
     * Set in attach and written to from the background thread in doInBackground.
     */
    private SQLiteDatabase database;
    /**
     * Set in attach; onPostExecute uses it to close the database once seeding has finished.
     */
    private RuleDatabase callback;
    /**
     * Null until attach casts the supplied context, so execute must not be called before attach.
     */
    @SuppressLint("StaticFieldLeak")
    private MainActivity activity;
    private String appName;
    /**
     * Becomes the dialog's maximum, read from the activity in attach; it stays 0 if attach is
     * never called.
     */
    private int maxProgress = 0;
    /**
     * Counts calls to advanceProgress; it starts at 0, and because an AsyncTask can execute only
     * once it never carries over between runs.
     */
    private Integer progress = 0;
    private ProgressDialog progressDialog;

    public RuleUpdateTask() {
        this.activity = null;
        this.appName = "RoadRules";
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // The where clause 1=1 matches every row, so the table is emptied first and reseeding does
        // not duplicate earlier rows.
        database.delete("rules", "1=1", null);
        AlabamaRules.populateRules(database, this, activity);
        AlaskaRulesSeeder.populateRules(database, this, activity);
        ArizonaRules.populate(database, this, activity);
        ArkansasRulesSeeder.insertRules(database, this, activity);
        CaliforniaRuleSeeder.seedRules(database, this, activity);
        ColoradoRules.populate(database, this, activity);
        RulesSeederCT.insertRules(database, this, activity);
        RulesSeederDE.insertRules(database, this, activity);
        DcRulesSeeder.seedRules(database, this, activity);
        FlRulesSeeder.seedRules(database, this, activity);
        GeorgiaRulesSeeder.insertRules(database, this, activity);
        HawaiiRules.populate(database, this, activity);
        IdahoRules.insertRules(database, this, activity);
        IllinoisRules.insertRules(database, this, activity);
        IndianaRules.insertRules(database, this, activity);
        IowaRules.seedIowaRules(database, this, activity);
        KansasRules.seedKansasRules(database, this, activity);
        KentuckyRules.insertRules(database, this, activity);
        LouisianaRules.insertRules(database, this, activity);
        MaineRules.insertRules(database, this, activity);
        MarylandRuleSeeder.insertRules(database, this, activity);
        MassachusettsRulesSeeder.seedRules(database, this, activity);
        MichiganRulesSeeder.seedRules(database, this, activity);
        MnRulesSeeder.seedRules(database, this, activity);
        MississippiRulesSeeder.insertRules(database, this, activity);
        MissouriRulesSeeder.insertRules(database, this, activity);
        MontanaRules.populateRules(database,this,activity);
        NebraskaRulesSeeder.populateRules(database, this, activity);
        NevadaRulesSeeder.populateRules(database, this, activity);
        NewHampshireRules.populate(database, this, activity);
        NewJerseyRulesSeeder.insertRules(database, this, activity);
        NewMexicoRuleSeeder.seedRules(database, this, activity);
        NewYorkRules.populate(database, this, activity);
        RulesSeederNC.insertRules(database, this, activity);
        NdRulesSeeder.seedRules(database, this, activity);
        OhioRulesSeeder.insertRules(database, this, activity);
        OklahomaRules.populate(database, this, activity);
        OregonRules.populate(database, this, activity);
        PennsylvaniaRules.insertRules(database, this, activity);
        RhodeIslandRules.insertRules(database, this, activity);
        SouthCarolinaRules.insertRules(database, this, activity);
        SouthDakotaRules.seedSouthDakotaRules(database, this, activity);
        TennesseeRules.insertRules(database, this, activity);
        TexasRules.insertRules(database, this, activity);
        UtahRules.insertRules(database, this, activity);
        VermontRuleSeeder.insertRules(database, this, activity);
        VirginiaRuleSeeder.insertRules(database, this, activity);
        WashingtonRulesSeeder.seedRules(database, this, activity);
        WvRulesSeeder.seedRules(database, this, activity);
        WiRulesSeeder.seedRules(database, this, activity);
        WyomingRulesSeeder.insertRules(database, this, activity);
        // Always reports success; the result is not inspected in onPostExecute.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // Runs on the UI thread after doInBackground returns, so the database is closed only after
        // every seeder has finished writing.
        callback.allowClose();
        callback.closeDatabase();
        activity.showToast("Rules Updated", "short");
        // The dialog is dismissed only if onPreExecute created it.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onPostExecute(result);
        // Called last, after the database has been closed and the dialog removed.
        activity.showRules();

    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        // Receives the value passed to publishProgress; for example, after three calls to
        // advanceProgress the bar shows 3 out of maxProgress.
        progressDialog.setProgress(values[0]);
    }

    void attach(Context context, SQLiteDatabase database, RuleDatabase callback) {
        // The cast throws ClassCastException unless the context is a MainActivity.
        this.activity = (MainActivity) context;
        this.maxProgress = activity.getExpectedVersion();
        this.database = database;
        this.callback = callback;
    }

    /**
     * The counter is incremented on the calling thread, and publishProgress posts the new value to
     * onProgressUpdate on the UI thread.
     */
    public void advanceProgress() {
        progress++;
        publishProgress(progress);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the UI thread before doInBackground, so the dialog is visible before the first
        // progress update arrives.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Updating Rules");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(maxProgress);
        progressDialog.setProgress(progress);
        progressDialog.show();
    }
}

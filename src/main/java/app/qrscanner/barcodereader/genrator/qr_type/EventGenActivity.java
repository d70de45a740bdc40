/*
 * Form for an event with name, subject, start date and end date. The two date fields open a
 * DatePickerDialog when tapped, and the start and end date listeners receive this activity and
 * calendars to handle the chosen day. The start picker blocks days before today. The end picker
 * blocks days before the start date already entered, or before today when the start field is
 * empty. Generate runs the same Dexter permission check as the other generator screens, with event
 * listeners taking over afterwards.
 */
package app.qrscanner.barcodereader.genrator.qr_type;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.qrscanner.barcodereader.R;

import com.karumi.dexter.Dexter;

import base.BaseActivity;

import helpers.DialogHelper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import generator.listeners.EventGenEndDateListener;
import generator.listeners.EventGenPermissionErrorListener;
import generator.listeners.EventGenPermissionListener;
import generator.listeners.EventGenStartDateListener;

import ads.AdsHelper;

public class EventGenActivity extends BaseActivity implements View.OnClickListener {

    public EditText nameInput, subjectInput, startDateInput, endDateInput;
    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_gen);
        context = this;
        nameInput = findViewById(R.id.edtName);
        subjectInput = findViewById(R.id.edtSubject);
        startDateInput = findViewById(R.id.edtStartDate);
        endDateInput = findViewById(R.id.edtEndDate);
        findViewById(R.id.linearBack).setOnClickListener(this);
        findViewById(R.id.txtGenerate).setOnClickListener(this);
        // The date fields take clicks, so tapping one opens a picker through onClick.
        startDateInput.setOnClickListener(this);
        endDateInput.setOnClickListener(this);
        AdsHelper.init(context);
        AdsHelper.loadBanner(this, (FrameLayout) findViewById(R.id.ad_view_container));
        AdsHelper.preload(context);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edtEndDate:
                try {
                    // Locale.ENGLISH matches the English month names built below. When parsing,
                    // SimpleDateFormat accepts a full month name for MMM.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
                    Calendar today = Calendar.getInstance();
                    // The picker opens on today. MONTH is zero-based both here and in DatePickerDialog.
                    DatePickerDialog endDateDialog = new DatePickerDialog(this.context, R.style.datePickerTheme, new EventGenEndDateListener(this, Calendar.getInstance(), today), today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                    // Trimmed, so a field holding only spaces counts as empty and falls back to
                    // the today limit.
                    String startDate = this.startDateInput.getText().toString().trim();
                    if (startDate.length() > 0) {
                        // The end date may not be earlier than the chosen start date.
                        startDate = startDate.split(" ")[0];
                        String[] st = startDate.split("-");
                        StringBuilder append = new StringBuilder().append("").append(st[0]).append("-");
                        List<String> list = DialogHelper.monthNames;
                        // Maps the month number to its English name. A value of 1, or any value
                        // outside 2 to 12, gives January. For example, "d-3-y" becomes
                        // "d-March-y". A non-numeric month makes parseInt throw, and the catch
                        // below handles it.
                        switch (Integer.parseInt(st[1])) {
                            case 2:
                                startDate = "February";
                                break;
                            case 3:
                                startDate = "March";
                                break;
                            case 4:
                                startDate = "April";
                                break;
                            case 5:
                                startDate = "May";
                                break;
                            case 6:
                                startDate = "June";
                                break;
                            case 7:
                                startDate = "July";
                                break;
                            case 8:
                                startDate = "August";
                                break;
                            case 9:
                                startDate = "September";
                                break;
                            case 10:
                                startDate = "October";
                                break;
                            case 11:
                                startDate = "November";
                                break;
                            case 12:
                                startDate = "December";
                                break;
                            default:
                                startDate = "January";
                                break;
                        }
                        // The day and year parts are kept exactly as typed around the month name.
                        startDate = append.append(startDate).append("-").append(st[2]).toString();
                        // The parsed start date, at the start of that day, becomes the earliest
                        // selectable day, so the end may fall on the same day as the start.
                        endDateDialog.getDatePicker().setMinDate(sdf.parse(startDate).getTime());
                    } else {
                        // One second before now blocks earlier days while keeping today
                        // selectable.
                        endDateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                    }
                    endDateDialog.show();
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    return;
                }
            case R.id.edtStartDate:
                // The start picker opens on today's date.
                Calendar startCalendar = Calendar.getInstance();
                DatePickerDialog startDateDialog = new DatePickerDialog(this.context, R.style.datePickerTheme, new EventGenStartDateListener(this, Calendar.getInstance(), startCalendar), startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
                // Same lower bound as the end picker uses when no start date is set.
                startDateDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
                startDateDialog.show();
                return;
            case R.id.linearBack:
                finish();
                return;
            case R.id.txtGenerate:
                // The permission listeners take over from here. No field is read in this method.
                Dexter.withContext(context)
                        .withPermissions(DialogHelper.permissions)
                        .withListener(new EventGenPermissionListener(this))
                        .withErrorListener(new EventGenPermissionErrorListener(this))
                        .check();
                return;
            default:
                return;
        }
    }
}

/*
 * Chains a date picker to a time picker to fill the event's end field. onDateSet writes the picked
 * day into dateCalendar and opens a 12-hour TimePickerDialog seeded from timeCalendar. The inner
 * TimeSetListener then adds the hour and minute to dateCalendar and shows the formatted result in
 * endDateInput.
 */
package generator.listeners;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.DatePicker;
import android.widget.TimePicker;

import app.qrscanner.barcodereader.R;
import app.qrscanner.barcodereader.genrator.qr_type.EventGenActivity;
import helpers.DialogHelper;

import java.util.Calendar;

public class EventGenEndDateListener implements DatePickerDialog.OnDateSetListener {
    public final EventGenActivity activity;
    /**
     * The calendar passed in is changed in place, so every other holder of the same instance sees
     * the new date.
     */
    public final Calendar dateCalendar;
    public final Calendar timeCalendar;

    public EventGenEndDateListener(EventGenActivity eventGenActivity, Calendar dateCalendar, Calendar timeCalendar) {
        this.activity = eventGenActivity;
        this.dateCalendar = dateCalendar;
        this.timeCalendar = timeCalendar;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        this.dateCalendar.set(year, month, dayOfMonth);
        new TimePickerDialog(this.activity.context, R.style.datePickerTheme, new TimeSetListener(),

                this.timeCalendar.get(Calendar.HOUR_OF_DAY),
                this.timeCalendar.get(Calendar.MINUTE),
                false
        ).show();
    }

    class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
        @Override
        public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
            // The picked time goes into dateCalendar, not timeCalendar, so timeCalendar keeps
            // seeding later pickers with its original hour and minute.
            EventGenEndDateListener.this.dateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            EventGenEndDateListener.this.dateCalendar.set(Calendar.MINUTE, minute);
            EventGenEndDateListener.this.activity.endDateInput.setText(DialogHelper.formatDateTime(EventGenEndDateListener.this.dateCalendar.getTime().toString()));
        }
    }
}

/*
 * Chains a date picker to a time picker to fill the event's start field. onDateSet stores the
 * picked day in dateCalendar and opens a 12-hour TimePickerDialog seeded from timeCalendar. The
 * inner TimeSetListener adds the hour and minute to dateCalendar and writes the formatted text to
 * startDateInput.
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

public class EventGenStartDateListener implements DatePickerDialog.OnDateSetListener {
    public final EventGenActivity activity;
    /**
     * The calendar passed in is changed in place, so every other holder of this instance sees the
     * new date.
     */
    public final Calendar dateCalendar;
    public final Calendar timeCalendar;

    public EventGenStartDateListener(EventGenActivity eventGenActivity, Calendar dateCalendar, Calendar timeCalendar) {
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
            // The time is written into dateCalendar, not timeCalendar, so later pickers still open
            // at timeCalendar's hour and minute.
            EventGenStartDateListener.this.dateCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            EventGenStartDateListener.this.dateCalendar.set(Calendar.MINUTE, minute);
            String dateTime = DialogHelper.formatDateTime(EventGenStartDateListener.this.dateCalendar.getTime().toString());

            // If formatDateTime returns null, the start field keeps its previous text.
            if (dateTime != null)
                EventGenStartDateListener.this.activity.startDateInput.setText(dateTime);

        }
    }
}

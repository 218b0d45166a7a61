// Stand-in for the jaaksi picker view's TimePicker (org.jaaksi.pickerview, not served here): picks
// a date and time inside a range, with one wheel per field the type names. Fields the type leaves
// out keep the value of the initially selected date (kept inside the range).
package org.jaaksi.pickerview.picker;

import android.content.Context;

import org.jaaksi.pickerview.widget.PickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePicker extends BasePicker {

    public static final int TYPE_YEAR = 0x01;
    public static final int TYPE_MONTH = 0x02;
    public static final int TYPE_DAY = 0x04;
    public static final int TYPE_HOUR = 0x08;
    public static final int TYPE_MINUTE = 0x10;
    /** One column for the whole date (year, month and day), in place of the three. */
    public static final int TYPE_MIXED_DATE = 0x20;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    /**
     * Text of one row. num is the year, the month (1-12), the day of month, the hour or the minute,
     * and for TYPE_MIXED_DATE the start of that day in milliseconds.
     */
    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int position, long num);
    }

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final int[] ORDER = {TYPE_YEAR, TYPE_MONTH, TYPE_DAY, TYPE_HOUR, TYPE_MINUTE};

    private final int mType;
    private final OnTimeSelectListener mListener;
    private Formatter mFormatter;
    private Calendar mStart;
    private Calendar mEnd;
    private int mMinuteStep = 1;
    private final Calendar mSelected = Calendar.getInstance();
    private final List<Column> mColumns = new ArrayList<>();

    private TimePicker(Context context, int type, OnTimeSelectListener listener) {
        super(context);
        mType = type;
        mListener = listener;
    }

    private boolean shows(int field) {
        if ((mType & TYPE_MIXED_DATE) != 0 && (field == TYPE_YEAR || field == TYPE_MONTH || field == TYPE_DAY)) {
            return false;
        }
        return (mType & field) != 0;
    }

    private void build() {
        if ((mType & TYPE_MIXED_DATE) != 0) {
            mColumns.add(new Column(TYPE_MIXED_DATE, createPickerView()));
        }
        for (int field : ORDER) {
            if (shows(field)) {
                mColumns.add(new Column(field, createPickerView()));
            }
        }
        for (int i = 0; i < mColumns.size(); i++) {
            final Column column = mColumns.get(i);
            column.view.setOnSelectedListener((view, position) -> {
                column.apply(column.valueAt(position));
                refresh();
            });
        }
        refresh();
    }

    /** Keeps the selection inside the range, field by field, and gives each column its rows. */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        // The date as a whole (also for the mixed column): first day to last day of the range.
        long day = startOfDay(mSelected.getTimeInMillis());
        long firstDay = startOfDay(mStart.getTimeInMillis());
        long lastDay = startOfDay(mEnd.getTimeInMillis());
        if (day < firstDay) {
            setDay(mStart);
        } else if (day > lastDay) {
            setDay(mEnd);
        }
        // Year, month and day one after the other, each bounded where the ones above match an end.
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        int[] lows = new int[fields.length];
        int[] highs = new int[fields.length];
        for (int i = 0; i < fields.length; i++) {
            int f = fields[i];
            int low = atStart ? mStart.get(f) : mSelected.getActualMinimum(f);
            int high = atEnd ? mEnd.get(f) : mSelected.getActualMaximum(f);
            if (f == Calendar.MINUTE) {
                low = (low + mMinuteStep - 1) / mMinuteStep * mMinuteStep;
                high = high / mMinuteStep * mMinuteStep;
            }
            int value = Math.max(low, Math.min(high, mSelected.get(f)));
            if (f == Calendar.MINUTE) {
                value = Math.max(low, value / mMinuteStep * mMinuteStep);
            }
            if (f == Calendar.YEAR || f == Calendar.MONTH) {
                setKeepingDay(f, value);
            } else {
                mSelected.set(f, value);
            }
            lows[i] = low;
            highs[i] = high;
            atStart = atStart && value == mStart.get(f);
            atEnd = atEnd && value == mEnd.get(f);
        }
        for (Column column : mColumns) {
            switch (column.type) {
                case TYPE_MIXED_DATE:
                    column.setRange(firstDay, lastDay, DAY);
                    break;
                case TYPE_YEAR:
                    column.setRange(lows[0], highs[0], 1);
                    break;
                case TYPE_MONTH:
                    column.setRange(lows[1] + 1, highs[1] + 1, 1);
                    break;
                case TYPE_DAY:
                    column.setRange(lows[2], highs[2], 1);
                    break;
                case TYPE_HOUR:
                    column.setRange(lows[3], highs[3], 1);
                    break;
                default:
                    column.setRange(lows[4], highs[4], mMinuteStep);
                    break;
            }
            column.view.setSelectedPosition(column.indexOf(column.current()));
        }
    }

    /** Sets the year or month, keeping the day within the new month (31 March -> 30 April). */
    private void setKeepingDay(int field, int value) {
        int day = mSelected.get(Calendar.DAY_OF_MONTH);
        mSelected.set(Calendar.DAY_OF_MONTH, 1);
        mSelected.set(field, value);
        mSelected.set(Calendar.DAY_OF_MONTH, Math.min(day, mSelected.getActualMaximum(Calendar.DAY_OF_MONTH)));
    }

    private void setDay(Calendar from) {
        mSelected.set(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
    }

    private static long startOfDay(long time) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    @Override
    protected void onConfirm() {
        if (mListener != null) {
            mListener.onTimeSelect(this, mSelected.getTime());
        }
    }

    private CharSequence text(int type, int position, long num) {
        if (mFormatter != null) {
            return mFormatter.format(this, type, position, num);
        }
        switch (type) {
            case TYPE_YEAR:
                return num + "年";
            case TYPE_MONTH:
                return num + "月";
            case TYPE_DAY:
                return num + "日";
            case TYPE_HOUR:
                return num + "时";
            case TYPE_MINUTE:
                return num + "分";
            default:
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(num);
                return (c.get(Calendar.MONTH) + 1) + "月" + c.get(Calendar.DAY_OF_MONTH) + "日";
        }
    }

    /** One wheel: the values from low to high by step (days for the mixed date). */
    private class Column implements PickerView.Adapter {
        final int type;
        final PickerView view;
        long low;
        long high;
        long step;

        Column(int type, PickerView view) {
            this.type = type;
            this.view = view;
        }

        void setRange(long low, long high, long step) {
            this.low = low;
            this.high = Math.max(low, high);
            this.step = step;
            view.setAdapter(this);
        }

        long valueAt(int position) {
            if (type == TYPE_MIXED_DATE) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(low);
                c.add(Calendar.DAY_OF_MONTH, position);
                return c.getTimeInMillis();
            }
            return low + position * step;
        }

        int indexOf(long value) {
            if (type == TYPE_MIXED_DATE) {
                return (int) Math.round((value - low) / (double) DAY);
            }
            return (int) ((value - low) / step);
        }

        long current() {
            switch (type) {
                case TYPE_MIXED_DATE:
                    return startOfDay(mSelected.getTimeInMillis());
                case TYPE_YEAR:
                    return mSelected.get(Calendar.YEAR);
                case TYPE_MONTH:
                    return mSelected.get(Calendar.MONTH) + 1;
                case TYPE_DAY:
                    return mSelected.get(Calendar.DAY_OF_MONTH);
                case TYPE_HOUR:
                    return mSelected.get(Calendar.HOUR_OF_DAY);
                default:
                    return mSelected.get(Calendar.MINUTE);
            }
        }

        void apply(long value) {
            switch (type) {
                case TYPE_MIXED_DATE:
                    Calendar c = Calendar.getInstance();
                    c.setTimeInMillis(value);
                    setDay(c);
                    break;
                case TYPE_YEAR:
                    setKeepingDay(Calendar.YEAR, (int) value);
                    break;
                case TYPE_MONTH:
                    setKeepingDay(Calendar.MONTH, (int) value - 1);
                    break;
                case TYPE_DAY:
                    mSelected.set(Calendar.DAY_OF_MONTH, (int) value);
                    break;
                case TYPE_HOUR:
                    mSelected.set(Calendar.HOUR_OF_DAY, (int) value);
                    break;
                default:
                    mSelected.set(Calendar.MINUTE, (int) value);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return indexOf(high) + 1;
        }

        @Override
        public CharSequence getText(int position) {
            return text(type, position, valueAt(position));
        }
    }

    public static class Builder {
        private final Context mContext;
        private final int mType;
        private final OnTimeSelectListener mListener;
        private boolean mContainsEndDate = true;
        private int mMinuteOffset = 1;
        private long mStart = Long.MIN_VALUE;
        private long mEnd = Long.MIN_VALUE;
        private long mSelected = Long.MIN_VALUE;
        private Interceptor mInterceptor;
        private Formatter mFormatter;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            mContext = context;
            mType = type;
            mListener = listener;
        }

        /** Whether the range's end itself can be picked. */
        public Builder setContainsEndDate(boolean containsEndDate) {
            mContainsEndDate = containsEndDate;
            return this;
        }

        /** The minute wheel's step. */
        public Builder setTimeMinuteOffset(int offset) {
            if (offset < 1 || offset > 30) {
                throw new IllegalArgumentException("minute offset must be 1..30");
            }
            mMinuteOffset = offset;
            return this;
        }

        public Builder setRangDate(long startDate, long endDate) {
            if (endDate < startDate) {
                throw new IllegalArgumentException("endDate is before startDate");
            }
            mStart = startDate;
            mEnd = endDate;
            return this;
        }

        public Builder setSelectedDate(long selectedDate) {
            mSelected = selectedDate;
            return this;
        }

        public Builder setInterceptor(Interceptor interceptor) {
            mInterceptor = interceptor;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            mFormatter = formatter;
            return this;
        }

        public TimePicker create() {
            TimePicker picker = new TimePicker(mContext, mType, mListener);
            picker.setInterceptor(mInterceptor);
            picker.mFormatter = mFormatter;
            picker.mMinuteStep = mMinuteOffset;
            Calendar start = Calendar.getInstance();
            Calendar end = Calendar.getInstance();
            if (mStart == Long.MIN_VALUE) {
                start.set(1970, Calendar.JANUARY, 1, 0, 0, 0);
                end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
            } else {
                start.setTimeInMillis(mStart);
                end.setTimeInMillis(mContainsEndDate ? mEnd : mEnd - 1);
            }
            // The wheels go down to minutes: the first minute at or after the start counts.
            if (start.get(Calendar.SECOND) > 0 || start.get(Calendar.MILLISECOND) > 0) {
                start.add(Calendar.MINUTE, 1);
            }
            start.set(Calendar.SECOND, 0);
            start.set(Calendar.MILLISECOND, 0);
            end.set(Calendar.SECOND, 0);
            end.set(Calendar.MILLISECOND, 0);
            if (end.before(start)) {
                end.setTimeInMillis(start.getTimeInMillis());
            }
            picker.mStart = start;
            picker.mEnd = end;
            picker.mSelected.setTimeInMillis(mSelected == Long.MIN_VALUE ? start.getTimeInMillis() : mSelected);
            picker.mSelected.set(Calendar.SECOND, 0);
            picker.mSelected.set(Calendar.MILLISECOND, 0);
            picker.build();
            return picker;
        }
    }
}

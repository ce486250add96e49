// Stand-in for CalendarView (com.kizitonwose), not served by the registries here: a RecyclerView of months whose header and day cells are filled by the app's binders.
package com.kizitonwose.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kizitonwose.calendarview.model.CalendarDay;
import com.kizitonwose.calendarview.model.CalendarMonth;
import com.kizitonwose.calendarview.ui.DayBinder;
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import java.util.ArrayList;
import java.util.List;

public class CalendarView extends RecyclerView {
    /** Layouts of a day cell and of a month header, from the cv_dayViewResource and cv_monthHeaderResource attributes. */
    private final int dayViewResource;
    private final int monthHeaderResource;
    @SuppressWarnings("rawtypes")
    private DayBinder dayBinder;
    @SuppressWarnings("rawtypes")
    private MonthHeaderFooterBinder monthHeaderBinder;
    private final List<CalendarMonth> months = new ArrayList<>();

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        dayViewResource = layoutAttribute(context, attrs, "cv_dayViewResource");
        monthHeaderResource = layoutAttribute(context, attrs, "cv_monthHeaderResource");
        // This stub reads only the cv_dayViewResource and cv_monthHeaderResource attributes and
        // always lays the months out as one horizontal list, whereas the library also reads other
        // cv_ attributes, such as cv_orientation and cv_scrollMode, that shape the layout and
        // scrolling.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        setAdapter(new MonthAdapter());
    }

    private static int layoutAttribute(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {attr});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    /** Shows every month from startMonth to endMonth, weeks starting on firstDayOfWeek. */
    public void setup(YearMonth startMonth, YearMonth endMonth, DayOfWeek firstDayOfWeek) {
        months.clear();
        for (YearMonth m = startMonth; !m.isAfter(endMonth); m = m.plusMonths(1)) {
            months.add(new CalendarMonth(m, firstDayOfWeek));
        }
        getAdapter().notifyDataSetChanged();
    }

    public void scrollToMonth(YearMonth month) {
        int index = indexOf(month);
        if (index >= 0) {
            scrollToPosition(index);
        }
    }

    public void notifyMonthChanged(YearMonth month) {
        int index = indexOf(month);
        if (index >= 0) {
            getAdapter().notifyItemChanged(index);
        }
    }

    public void notifyCalendarChanged() {
        getAdapter().notifyDataSetChanged();
    }

    /** Rebinds every shown cell of that date, in its own month and where it pads a neighbouring one. */
    public void notifyDateChanged(LocalDate date) {
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).contains(date)) {
                getAdapter().notifyItemChanged(i);
            }
        }
    }

    /** A new binder gets new pages, so that no cell keeps a holder of the one before. */
    public void setDayBinder(DayBinder<?> binder) {
        this.dayBinder = binder;
        setAdapter(new MonthAdapter());
    }

    public void setMonthHeaderBinder(MonthHeaderFooterBinder<?> binder) {
        this.monthHeaderBinder = binder;
        setAdapter(new MonthAdapter());
    }

    private int indexOf(YearMonth month) {
        for (int i = 0; i < months.size(); i++) {
            if (months.get(i).yearMonth.equals(month)) {
                return i;
            }
        }
        return -1;
    }

    /** One page: the header, then rows of seven cells, with the holders that the binders made for them. */
    private static final class MonthHolder extends ViewHolder {
        final LinearLayout page;
        View header;
        Object headerContainer;
        final List<LinearLayout> weeks = new ArrayList<>();
        final List<Object[]> dayContainers = new ArrayList<>();

        MonthHolder(LinearLayout page) {
            super(page);
            this.page = page;
        }
    }

    private final class MonthAdapter extends Adapter<MonthHolder> {
        @Override
        public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout page = new LinearLayout(parent.getContext());
            page.setOrientation(LinearLayout.VERTICAL);
            page.setLayoutParams(new LayoutParams(getWidth() > 0 ? getWidth() : LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            return new MonthHolder(page);
        }

        @Override
        public int getItemCount() {
            return months.size();
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(MonthHolder holder, int position) {
            CalendarMonth month = months.get(position);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            if (monthHeaderBinder != null) {
                if (holder.header == null) {
                    holder.header = monthHeaderResource != 0
                            ? inflater.inflate(monthHeaderResource, holder.page, false)
                            : new TextView(getContext());
                    holder.headerContainer = monthHeaderBinder.create(holder.header);
                    holder.page.addView(holder.header, 0);
                }
                monthHeaderBinder.bind(holder.headerContainer, month);
            }
            while (holder.weeks.size() < month.weekDays.size()) {
                LinearLayout row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                for (int i = 0; i < 7; i++) {
                    View cell = dayViewResource != 0
                            ? inflater.inflate(dayViewResource, row, false)
                            : new TextView(getContext());
                    row.addView(cell, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                }
                holder.weeks.add(row);
                holder.dayContainers.add(new Object[7]);
                holder.page.addView(row);
            }
            for (int w = 0; w < holder.weeks.size(); w++) {
                LinearLayout row = holder.weeks.get(w);
                boolean used = w < month.weekDays.size();
                row.setVisibility(used ? VISIBLE : GONE);
                if (!used || dayBinder == null) {
                    continue;
                }
                Object[] containers = holder.dayContainers.get(w);
                for (int d = 0; d < 7; d++) {
                    if (containers[d] == null) {
                        containers[d] = dayBinder.create(row.getChildAt(d));
                    }
                    CalendarDay day = month.weekDays.get(w).get(d);
                    dayBinder.bind(containers[d], day);
                }
            }
        }
    }
}

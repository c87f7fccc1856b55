/*
 * Tries out the calendar helper. The add button inserts one event built when the view is set up
 * and keeps the returned id. The update button then moves that event's start time.
 */
package com.talteto.cloudfactory.ui.example;

import com.talteto.cloudfactory.base.BaseActivity;
import com.talteto.cloudfactory.base.BaseDefaultPresenter;
import com.talteto.cloudfactory.databinding.ActivityTestBinding;
import com.talteto.cloudfactory.utils.calendar.CalendarEvent;
import com.talteto.cloudfactory.utils.calendar.CalendarProviderManager;

import java.util.Date;

public class TestActivity extends BaseActivity<BaseDefaultPresenter, ActivityTestBinding> {

    /**
     * Stays 0 until the add button has been tapped.
     */
    private long eventId;

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

        // Times are epoch milliseconds taken when the view is built. The event starts 1,000,000 ms
        // (about 16.7 min) later and ends 3,000,000 ms (50 min) later.
        CalendarEvent event = new CalendarEvent("title", "miaoshu", "data", new Date().getTime() + 1000000, new Date().getTime() + 3000000, 15, null);

        mBinding.add.setOnClickListener(view -> {
            eventId = CalendarProviderManager.addCalendarEvent(this, event);
            System.out.println("eventID---" + eventId);
        });

        // The new start is 5,000,000 ms (about 83 min) after the tap. If add was never tapped, id
        // 0 is used.
        mBinding.update.setOnClickListener(view -> CalendarProviderManager.updateCalendarEventbeginTime(this, eventId, new Date().getTime() + 5000000));

    }

}
